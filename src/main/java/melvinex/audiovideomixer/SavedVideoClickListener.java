package melvinex.audiovideomixer;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import melvinex.audiovideomixer.data.AppData;

class SavedVideoClickListener implements AdapterView.OnItemClickListener {

    final SaveVideoActivity activity;

    SavedVideoClickListener(SaveVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The path list is fetched again on each click, so the position must match the order the
        // adapter shows.
        String videoItem = AppData.getVideoPaths(AppData.savedVideoPath).get(position);
        SaveVideoActivity.isVideoOpened = true;
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(videoItem));
        // Replaces the data set by the constructor, adding the video MIME type so video players
        // are offered.
        i.setDataAndType(Uri.parse(videoItem), "video/*");
        this.activity.startActivity(i);
    }
}
