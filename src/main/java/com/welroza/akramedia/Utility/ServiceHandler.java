package com.welroza.akramedia.Utility;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * The blocking HTTP call under JSONHelper: sends params as a JSON body and returns the answer's
 * text. Callers run it off the main thread. A failed connection or an error status gives null.
 */
public class ServiceHandler {

    public final static int GET = 1;
    public final static int POST = 2;
    public final static int PUT = 3;

    public String makeServiceCall(String url, int method, JSONObject params) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            if (method == GET) {
                connection.setRequestMethod("GET");
            } else {
                connection.setRequestMethod(method == PUT ? "PUT" : "POST");
                // A call without params still sends a body, an empty one.
                byte[] body = (params == null ? "" : params.toString()).getBytes(StandardCharsets.UTF_8);
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                OutputStream out = connection.getOutputStream();
                out.write(body);
                out.close();
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                answer.write(buffer, 0, n);
            }
            in.close();
            return answer.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
