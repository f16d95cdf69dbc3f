/*
 * Exercises AskClient against a local MockWebServer: one test checks the returned body, the sent
 * JSON and the Authorization header, and the other expects null when nothing listens.
 */
package cn.evralio.ask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.Test;

public class AskClientTest {

    @Test
    public void askPostsSignedJsonAndReturnsBody() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("answer"));
        server.start();
        // The lambda acts as the AskPayload, and its JSON must arrive unchanged as the request
        // body.
        String body = new AskClient("key", "secret").ask(server.url("/ask").toString(), "n1", () -> "{\"q\":1}");
        RecordedRequest request = server.takeRequest();
        server.shutdown();
        assertEquals("answer", body);
        assertEquals("{\"q\":1}", request.getBody().readUtf8());
        // The header carries the access key, the cnonce, and the sign computed by Signature over
        // "n1" plus the body.
        assertEquals("accessKey=key;cnonce=n1;sign="
                + "f1073f5c125b0d303bdbde14935df6862ff5af584ea771ef907ce2f3fc0806e2",
                request.getHeader("Authorization"));
    }

    @Test
    public void askReturnsNullWhenNoServer() throws Exception {
        MockWebServer server = new MockWebServer();
        server.start();
        String url = server.url("/ask").toString();
        // Shutting down first leaves the URL pointing at a closed port.
        server.shutdown();
        assertNull(new AskClient("key", "secret").ask(url, "n1", () -> "{}"));
    }

}
