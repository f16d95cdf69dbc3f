/*
 * Sends a payload as JSON by HTTP POST to a given URL with an Authorization header signed over a
 * caller-supplied cnonce and the serialized body, and returns the response text.
 */
package cn.evralio.ask;

import cn.evralio.ask.utils.Signature;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class AskClient {

    private Signature signature;

    private OkHttpClient okHttpClient;

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    public AskClient(String accessKey, String accessSecret) {
        this.signature = new Signature(accessKey, accessSecret);
        this.okHttpClient = new OkHttpClient();
    }

    public String ask(String url, String cnonce, AskPayload payload) {
        String json = payload.toJson();
        RequestBody body = RequestBody.create(JSON, json);

        // The payload is serialized only once, so the signature covers exactly the bytes sent as
        // the body.
        String authorization = genAuthorizationHeader(cnonce, json);

        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .header("Authorization", authorization)
                .build();
        try {
            Response response = this.okHttpClient.newCall(request).execute();
            // A call returns null when the response has no body or when an IOException is printed
            // and swallowed.
            if (null == response.body()) {
                return null;
            }
            return response.body().string();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    private String genAuthorizationHeader(String cnonce, String body) {
        StringBuffer sb = new StringBuffer();
        // The header has the form accessKey=K;cnonce=N;sign=S, with no trailing semicolon.
        sb.append("accessKey=").append(signature.getAccessKey()).append(";")
                .append("cnonce=").append(cnonce).append(";")
                .append("sign=").append(signature.getSign(cnonce, body));
        return sb.toString();
    }



}
