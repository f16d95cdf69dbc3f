package cn.evralio.ask.utils;

import okio.ByteString;

public class Signature {

    private String accessKey;

    private String accessSecret;

    public Signature(String accessKey, String accessSecret) {
        this.accessKey = accessKey;
        this.accessSecret = accessSecret;
    }

    public String getAccessKey() {
        return accessKey;
    }

    // HMAC-SHA256 keyed by the access secret over cnonce + body, as lower-case hex.
    public String getSign(String cnonce, String body) {
        return ByteString.encodeUtf8(cnonce + body).hmacSha256(ByteString.encodeUtf8(accessSecret)).hex();
    }

}
