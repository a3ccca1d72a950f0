package melvinex.audiovideomixer;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

// Posts the app name and device token to the backend and keeps the JSON reply.
public class DeviceRegistrationTask extends AsyncTask {
    InputStream responseStream;
    JSONObject responseJson = null;
    private String serverUrl = "http://backend.example/admin_management/api/v1/melvinex";
    int statusCode;
    Context context;

    public DeviceRegistrationTask(Context context) {
        this.context = context;
    }

    /**
     * Sends a form-encoded POST with app name, package name, device token and app id.
     * Needs at least two strings, name then token; fewer throws before the try, so nothing is
     * sent.
     */
    protected Void registerDevice(String... strs) {
        String name = strs[0];
        Log.i("Name", name);
        String regToken = strs[1];
        Log.i("token", regToken);
        HttpClient httpClient = new DefaultHttpClient();
        HttpPost post = new HttpPost(this.serverUrl);
        try {


            List<NameValuePair> nameValuePair = new ArrayList<>();


            nameValuePair.add(new BasicNameValuePair("app_name", name));
            nameValuePair.add(new BasicNameValuePair("package_name", this.context.getApplicationContext().getPackageName()));
            nameValuePair.add(new BasicNameValuePair("device_token", regToken));
            // Same id as the splash request path in SplashAppListRunnable.
            nameValuePair.add(new BasicNameValuePair("app_id", "247"));

            post.setEntity(new UrlEncodedFormEntity(nameValuePair));
            HttpResponse response = httpClient.execute(post);
            // Set before reading the body, so it survives a body or JSON failure.
            this.statusCode = response.getStatusLine().getStatusCode();
            try {
                this.responseStream = response.getEntity().getContent();
                // Decoded as ISO-8859-1 with an 8-char buffer.
                BufferedReader reader = new BufferedReader(new InputStreamReader(this.responseStream, "iso-8859-1"), 8);
                StringBuilder sb = new StringBuilder();
                while (true) {
                    String line = reader.readLine();
                    if (line == null) {
                        break;
                    }
                    // Lines are joined without separators.
                    sb.append(line);
                    System.out.println(sb);
                }
                // Stays null if reading or parsing fails; that failure is dropped silently.
                this.responseJson = new JSONObject(sb.toString());
                return null;
            } catch (Exception e) {
            } finally {
                // Closed after a read failure too, which releases the connection.
                if (this.responseStream != null) {
                    this.responseStream.close();
                }
            }
            return null;
        } catch (Exception e) {
            // Network or encoding failures are only logged; the task always returns null.
            Log.e("Fail 1", e.toString());
            return null;
        }
    }

    protected void onPostResult(Void aVoid) {
        super.onPostExecute(aVoid);
        // A 200 marks the stored token as sent and tells the splash screen's receiver.
        if (this.statusCode == 200) {
            PreferenceManager.getDefaultSharedPreferences(this.context).edit().putBoolean("sentTokenToServer", true).apply();
            this.context.sendBroadcast(new Intent(Splash.REGISTRATION_COMPLETE).setPackage(this.context.getPackageName()));
        }
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // The params array itself must be a String[] at runtime.
        return registerDevice((String[]) params);
    }

    @Override
    protected void onPostExecute(Object o) {
        onPostResult((Void) o);
    }
}
