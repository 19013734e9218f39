/*
 * Fetches JSON with a blocking HTTP GET, so it must run off Android's main thread. Every failure
 * is logged under zglog and returned as null rather than thrown.
 */
package com.ixvavia.uutadsdk.utils;

import android.util.Log;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

public class MyHttpUtils {

    /**
     * GETs url and returns its body as JSON on status 200; null on no answer, another status or a
     * body that isn't JSON.
     */
    public static JSONObject getJsonFromUrl(String url) {
        Log.i("zglog", "requesting " + url);
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                Log.i("zglog", "request answered " + connection.getResponseCode());
                return null;
            }
            InputStream in = connection.getInputStream();
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // body as one token. An empty body throws NoSuchElementException, which ends in null.
            String body = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            in.close();
            Log.i("zglog", "got " + body);
            return new JSONObject(body);
        } catch (Exception e) {
            Log.i("zglog", "request failed: " + e);
            return null;
        } finally {
            if (connection != null) {
                // Runs on every path, including the early return for a non-200 status.
                connection.disconnect();
            }
        }
    }
}
