package melvinex.audiovideomixer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

// Plain HTTP to the backend, run on the caller's thread.
class ApiClient {
    static final String BASE_URL = "http://backend.example/admin_management/api/v1/";

    static void request(String params, String path, boolean post, ResponseCallback callback) {
        int statusCode = 0;
        String body;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(BASE_URL + path).openConnection();
            if (post) {
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(params.getBytes("UTF-8"));
                }
            }
            statusCode = connection.getResponseCode();
            InputStream in = statusCode / 100 == 2 ? connection.getInputStream() : connection.getErrorStream();
            body = in == null ? "" : new String(in.readAllBytes(), "UTF-8");
        } catch (IOException e) {
            callback.onError(statusCode, e.toString());
            return;
        }
        if (statusCode / 100 == 2) {
            callback.onResponse(statusCode, body);
        } else {
            callback.onError(statusCode, body);
        }
    }
}
