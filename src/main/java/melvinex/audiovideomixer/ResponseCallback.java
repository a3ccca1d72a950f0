/*
 * Carries the result of ApiClient.request: either a 2xx body, or a status and error text.
 */
package melvinex.audiovideomixer;

interface ResponseCallback {
    void onResponse(int statusCode, String body);

    void onError(int statusCode, String error);
}
