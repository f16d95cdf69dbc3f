/*
 * Abstraction for a request body that renders itself as JSON text.
 */
package cn.evralio.ask;

public interface AskPayload {

    String toJson();

}
