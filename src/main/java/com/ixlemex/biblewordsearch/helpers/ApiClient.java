/*
 * Sends one HTTP request per call to the base URL from the "api_url" preference, or
 * DEFAULT_API_URL when that is unset, joined with the path, and returns the whole response body as
 * UTF-8 text; get sends no body, while postJson sends its JSON as the request body.
 */
package com.ixlemex.biblewordsearch.helpers;

import com.ixlemex.biblewordsearch.e.AppPreferences;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Calls the game's server, whose base URL is the "api_url" setting.
 */
public class ApiClient {
    public static final String DEFAULT_API_URL = "https://apps.example/api";
    /**
     * Applies to both connecting and reading, so a server that stays silent fails the call after
     * 10 seconds at either stage with an IOException.
     */
    private static final int TIMEOUT_MILLIS = 10000;

    public static String get(String path) throws IOException {
        return request("GET", path, null);
    }

    public static String postJson(String path, String json) throws IOException {
        return request("POST", path, json);
    }

    private static String request(String method, String path, String json) throws IOException {
        String base = AppPreferences.getInstance().getString("api_url", DEFAULT_API_URL);
        // The path is appended as it stands, so it needs its own leading slash, as in "/words/".
        HttpURLConnection connection = (HttpURLConnection) new URL(base + path).openConnection();
        try {
            connection.setRequestMethod(method);
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            if (json != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(json.getBytes(StandardCharsets.UTF_8));
                }
            }
            // Any status from 400 up becomes an IOException, so callers handle network and server
            // failures as the same exception type.
            int status = connection.getResponseCode();
            if (status >= 400) {
                throw new IOException(method + " " + path + " answered " + status);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int read; (read = in.read(buffer)) != -1; ) {
                    body.write(buffer, 0, read);
                }
                return body.toString("UTF-8");
            }
        } finally {
            connection.disconnect();
        }
    }
}
