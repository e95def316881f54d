/*
 * Every public post method passes into send with its own field map, file map and token. _post and
 * _post_image carry the session's access token, _post_with_secreteonly carries none, and only
 * _post_image builds a multipart body. send runs request on a shared pool and then returns to the
 * main looper through a Handler, so the listener's result callbacks run on the main thread. Posts
 * can run in parallel, so replies may arrive in any order, and listeners tell them apart by tag.
 */
package com.drarovel.all_in_one.multiService.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Posts to the backend off the main thread and reports back on it: onAPIRunningState(0, tag)
 * before the request, onAPIRunningState(2, tag) after it, then onFetchResultZero for a reply whose
 * "result" is "0" and onFetchComplete for any other reply. The system property api.base, when set,
 * replaces every URL's scheme and host.
 */
public class ApiManagerNew {
    /**
     * Shared by every manager. A cached pool starts a new thread when none is idle, so posts made
     * at the same time run in parallel.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public interface APIFETCHER {
        void onAPIRunningState(int runningState, String tag);

        void onFetchComplete(Object result, String tag);

        void onFetchResultZero(String message, String tag);
    }

    private final APIFETCHER fetcher;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public ApiManagerNew(APIFETCHER fetcher, Context context) {
        this.fetcher = fetcher;
    }

    /** Posts the fields as a form with the user's access token. */
    public void _post(String tag, String url, HashMap<String, String> fields, SessionManager sessionManager) {
        send(tag, url, fields, null, sessionManager.getAccessToken());
    }

    /** Posts the fields as a form without the user's token, for the calls made before login. */
    public void _post_with_secreteonly(String tag, String url, HashMap<String, String> fields, SessionManager sessionManager) {
        // The session is not read here, so no Authorization header is sent.
        send(tag, url, fields, null, null);
    }

    /** Posts the fields and files as multipart with the user's access token. */
    public void _post_image(String tag, String url, HashMap<String, String> fields, HashMap<String, File> files, SessionManager sessionManager) {
        send(tag, url, fields, files, sessionManager.getAccessToken());
    }

    /**
     * Replaces everything in front of the path, which starts at the first '/' after "://". For a
     * url whose path is /api/otp, the result is api.base with its trailing slashes removed,
     * followed by /api/otp. A url with no path returns api.base alone.
     */
    static String resolveUrl(String url) {
        String base = System.getProperty("api.base");
        if (base == null || base.isEmpty()) {
            return url;
        }
        // If the url has no "://", indexOf returns -1, so the search for '/' starts at index 2.
        int path = url.indexOf('/', url.indexOf("://") + 3);
        return base.replaceAll("/+$", "") + (path < 0 ? "" : url.substring(path));
    }

    private void send(String tag, String url, Map<String, String> fields, Map<String, File> files, String token) {
        // Called on the caller's thread before the request is queued, not through the main
        // handler.
        fetcher.onAPIRunningState(0, tag);
        EXECUTOR.execute(() -> {
            String body = null;
            try {
                body = request(resolveUrl(url), fields, files, token);
            } catch (IOException e) {
                // A failed request is only logged. body stays null, so the listener gets the
                // state-2 call and no result.
                DrarovelLog.logE(tag, "Request to " + url + " failed: " + e);
            }
            // body is assigned again above, so it is copied into an effectively final local that
            // the main-thread lambda can capture.
            String reply = body;
            mainHandler.post(() -> {
                fetcher.onAPIRunningState(2, tag);
                if (reply != null) {
                    deliver(tag, reply);
                }
            });
        });
    }

    private void deliver(String tag, String reply) {
        // A reply that isn't a JSON object leaves json null and goes to onFetchComplete as raw
        // text.
        JSONObject json = null;
        try {
            json = new JSONObject(reply);
        } catch (Exception notJson) {
        }
        // optString turns a numeric 0 into "0" as well and returns "" for a missing key, so a
        // reply without result goes to onFetchComplete.
        if (json != null && "0".equals(json.optString("result"))) {
            fetcher.onFetchResultZero(json.optString("message"), tag);
        } else {
            fetcher.onFetchComplete(reply, tag);
        }
    }

    private static String request(String url, Map<String, String> fields, Map<String, File> files, String token) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Accept", "application/json");
        if (token != null) {
            connection.setRequestProperty("Authorization", "Bearer " + token);
        }
        ByteArrayOutputStream payload = new ByteArrayOutputStream();
        if (files == null) {
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            StringBuilder form = new StringBuilder();
            for (Map.Entry<String, String> field : fields.entrySet()) {
                // Fields are joined in HashMap order and encoded with URLEncoder. For phone "+91
                // 90" the body is phone=%2B91+90, and a null value is sent as the text null.
                form.append(form.length() == 0 ? "" : "&").append(URLEncoder.encode(field.getKey(), "UTF-8"))
                        .append('=').append(URLEncoder.encode(String.valueOf(field.getValue()), "UTF-8"));
            }
            payload.write(form.toString().getBytes(StandardCharsets.UTF_8));
        } else {
            String boundary = UUID.randomUUID().toString();
            connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            for (Map.Entry<String, String> field : fields.entrySet()) {
                write(payload, "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + field.getKey() + "\"\r\n\r\n" + field.getValue() + "\r\n");
            }
            for (Map.Entry<String, File> file : files.entrySet()) {
                write(payload, "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + file.getKey() + "\"; filename=\""
                        + file.getValue().getName() + "\"\r\nContent-Type: application/octet-stream\r\n\r\n");
                payload.write(Files.readAllBytes(file.getValue().toPath()));
                write(payload, "\r\n");
            }
            write(payload, "--" + boundary + "--\r\n");
        }
        // The whole body, files included, is built in memory before the output stream opens, so a
        // file that can't be read stops the request before anything is sent.
        try (OutputStream out = connection.getOutputStream()) {
            payload.writeTo(out);
        }
        // getInputStream throws an IOException for HTTP error statuses, which send then logs;
        // disconnect runs in either case.
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            in.transferTo(reply);
            return reply.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }

    private static void write(ByteArrayOutputStream out, String text) throws IOException {
        out.write(text.getBytes(StandardCharsets.UTF_8));
    }
}
