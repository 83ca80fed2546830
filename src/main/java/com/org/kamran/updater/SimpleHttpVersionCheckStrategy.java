/*
 * Fetches the url over HTTP, reads the whole body into memory, decodes it as UTF-8 and parses it
 * as one JSON object.
 */
package com.org.kamran.updater;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Reads the versionCode field of the JSON document at the url.
 */
public class SimpleHttpVersionCheckStrategy implements VersionCheckStrategy {

    private final String url;

    public SimpleHttpVersionCheckStrategy(String url) {
        this.url = url;
    }

    @Override
    public int getLatestVersionCode() throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
            // Throws JSONException when the body is not a JSON object, or when versionCode is
            // missing or not convertible to int. For example, {"versionCode": 42} gives 42.
            return new JSONObject(body.toString("UTF-8")).getInt("versionCode");
        } finally {
            // Disconnects on every path, including a failed read or parse.
            connection.disconnect();
        }
    }
}
