// Stand-in for WeChat's web API (api.weixin.qq.com), which is not reachable here: a small HTTP
// server on 127.0.0.1 answering the code exchange and the user-info request from their parameters.
package com.qq.weixin.api;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class WeixinApiServer {

    /**
     * Serves one app (its id and secret); returns the base address to use instead of WeChat's.
     */
    public static String start(final String appId, final String secret) throws IOException {
        final Map<String, String> tokens = new ConcurrentHashMap<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        final String base = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/sns/", (HttpExchange ex) -> {
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            Map<String, Object> out = new HashMap<>();
            String path = ex.getRequestURI().getPath();
            String code = q.get("code");
            String openid = q.get("openid");
            if (path.equals("/sns/oauth2/access_token")) {
                if (!appId.equals(q.get("appid")) || !secret.equals(q.get("secret"))) {
                    error(out, 40125, "invalid appsecret");
                } else if (code == null || code.isEmpty() || !"authorization_code".equals(q.get("grant_type"))) {
                    error(out, 40029, "invalid code");
                } else {
                    // Any non-empty code is accepted any number of times and gives the same token
                    // and openid each time, whereas WeChat lets a code be exchanged only once and
                    // only shortly after it is issued.
                    String token = "token-" + code;
                    // Tokens stay valid here until the server stops, so the stated expires_in of
                    // 7200 seconds is never enforced.
                    tokens.put(token, "openid-" + code);
                    out.put("access_token", token);
                    out.put("expires_in", 7200);
                    out.put("openid", "openid-" + code);
                    out.put("scope", "snsapi_userinfo");
                }
            } else if (path.equals("/sns/userinfo") && openid != null && openid.equals(tokens.get(q.get("access_token")))) {
                out.put("openid", openid);
                out.put("nickname", "nick-" + openid);
                out.put("headimgurl", base + "/head/" + openid + ".png");
                out.put("unionid", "union-" + openid);
            } else {
                error(out, 40001, "invalid access_token");
            }
            byte[] body = new JSONObject(out).toString().getBytes("UTF-8");
            ex.getResponseHeaders().set("Content-Type", "application/json");
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        });
        server.start();
        return base;
    }

    private static void error(Map<String, Object> out, int code, String msg) {
        out.put("errcode", code);
        out.put("errmsg", msg);
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> q = new HashMap<>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) {
                q.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
            }
        }
        return q;
    }
}
