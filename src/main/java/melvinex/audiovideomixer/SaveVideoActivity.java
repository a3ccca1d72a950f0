/*
 * Lists the files of AppData.savedVideoPath as plain text rows sorted by path, and sends taps to
 * SavedVideoClickListener.
 */
package melvinex.audiovideomixer;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import melvinex.audiovideomixer.data.AppData;

public class SaveVideoActivity extends Activity {
    static boolean isVideoOpened;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.save_video);
        ListView videoList = findViewById(R.id.video_list);
        // The paths are read once in onCreate, so files added later appear only when the activity
        // is created again; a missing folder gives an empty list.
        videoList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                AppData.getVideoPaths(AppData.savedVideoPath)));
        videoList.setOnItemClickListener(new SavedVideoClickListener(this));
    }
}
