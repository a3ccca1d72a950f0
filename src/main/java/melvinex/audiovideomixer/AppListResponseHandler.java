/*
 * Parses the app-list reply, a JSON object whose "data" array holds app_name, app_link and
 * app_icon per entry, into the parallel AppData lists, then notifies the AppListRunnable's owner.
 * A parse error is printed and the owner is not notified; onError does nothing.
 */
package melvinex.audiovideomixer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import melvinex.audiovideomixer.data.AppData;

class AppListResponseHandler implements ResponseCallback {

    final AppListRunnable runnable;

    AppListResponseHandler(AppListRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onResponse(int statusCode, String responseString) {
        System.out.println("Response-" + responseString);
        System.out.println("Code-" + statusCode);
        try {

            // A reply without a "data" array throws here, before the lists are cleared, so the old
            // entries stay.
            JSONArray jarray = new JSONObject(responseString).getJSONArray("data");
            // Each reply replaces the lists, as SplashAppListHandler does, so a reopened Exit lists
            // each app once.
            AppData.appNames.clear();
            AppData.appIcons.clear();
            AppData.appLinks.clear();
            // Entry i lands at index i in all three lists, e.g. the third entry fills appNames[2],
            // appLinks[2] and appIcons[2].
            for (int i = 0; i < jarray.length(); i++) {
                JSONObject object = jarray.getJSONObject(i);
                String app_name = object.getString("app_name");
                String app_link = object.getString("app_link");
                String app_icon = object.getString("app_icon");
                System.out.println("photo_url -" + app_name);
                System.out.println("photo_url -" + app_link);
                System.out.println("photo_url -" + app_icon);
                AppData.appIcons.add(app_icon);
                AppData.appNames.add(app_name);
                AppData.appLinks.add(app_link);

            }
            // Reached only if every entry parsed; a bad entry midway throws first, leaving the
            // lists partly filled and the owner uncalled.
            runnable.owner.onAppListLoaded();

        } catch (JSONException e) {

            e.printStackTrace();
        }
    }

    @Override
    public void onError(int statusCode, String errorString) {
    }
}
