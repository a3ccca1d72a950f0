/*
 * Parses the splash app-list reply. Each element of its data array appends an icon, a name and a
 * link to the three AppData splash lists, which are cleared first, and the raw reply is kept in
 * splashResponse. A SplashAppAdapter is then built from those lists for Splash's list view. A
 * reply that fails to parse is only printed, and an error reply is ignored.
 */
package melvinex.audiovideomixer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import melvinex.audiovideomixer.adapter.SplashAppAdapter;
import melvinex.audiovideomixer.data.AppData;

// Like AppListResponseHandler, for the splash lists; the adapter goes to the UI thread.
class SplashAppListHandler implements ResponseCallback {

    final SplashAppListRunnable runnable;

    SplashAppListHandler(SplashAppListRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onResponse(int statusCode, String responseString) {
        try {
            // Throws before anything is cleared when the reply has no data array, so a reply of {}
            // leaves the lists and the shown adapter as they were.
            JSONArray data = new JSONObject(responseString).getJSONArray("data");
            AppData.splashAppNames.clear();
            AppData.splashAppIcons.clear();
            AppData.splashAppLinks.clear();
            for (int i = 0; i < data.length(); i++) {
                JSONObject app = data.getJSONObject(i);
                String name = app.getString("app_name");
                String link = app.getString("app_link");
                // All three fields are read before the first add, so an entry missing a key throws
                // with the three lists still the same length and index i still naming one app.
                AppData.splashAppIcons.add(app.getString("app_icon"));
                AppData.splashAppNames.add(name);
                AppData.splashAppLinks.add(link);
            }
            AppData.splashResponse = responseString;
            Splash splash = runnable.splash;
            // The adapter copies the lists here, on the request thread; only setting it on the
            // view needs the UI thread.
            splash.runOnUiThread(new SplashAdapterAssignRunnable(splash, new SplashAppAdapter(splash)));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(int statusCode, String errorString) {
    }
}
