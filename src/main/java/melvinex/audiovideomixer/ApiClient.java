/*
 * Sends one blocking HTTP request to a path under BASE_URL and reports through the callback. The
 * body of a 2xx reply goes to onResponse; any other status, or an IOException, goes to onError.
 */
package melvinex.audiovideomixer;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

// Plain HTTP to the backend, run on the caller's thread.
class ApiClient {
    static final String BASE_URL = "http://backend.example/admin_management/api/v1/";

    static void request(String params, String path, boolean post, ResponseCallback callback) {
        // Stays 0 when the connection fails before any status arrives, and onError then receives
        // 0.
        int statusCode = 0;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(BASE_URL + path).openConnection();
            if (post) {
                connection.setDoOutput(true);
                connection.getOutputStream().write(params.getBytes("UTF-8"));
            }
            statusCode = connection.getResponseCode();
            // Integer division keeps only the status class: 204 gives 2 and passes, while 404
            // gives 4 and goes to onError with the server's message.
            if (statusCode / 100 != 2) {
                callback.onError(statusCode, connection.getResponseMessage());
                return;
            }
            String body = new String(connection.getInputStream().readAllBytes(), "UTF-8");
            callback.onResponse(statusCode, body);
        } catch (IOException e) {
            callback.onError(statusCode, e.toString());
        }
    }
}
