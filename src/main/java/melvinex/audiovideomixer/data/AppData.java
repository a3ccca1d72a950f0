/*
 * Static state shared across screens: the exit and splash app lists, the last raw splash reply,
 * and the saved-video folder, whose files getVideoPaths lists.
 */
package melvinex.audiovideomixer.data;

import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class AppData {
    public static ArrayList<String> appNames = new ArrayList<>();
    public static ArrayList<String> appIcons = new ArrayList<>();
    public static ArrayList<String> appLinks = new ArrayList<>();
    /**
     * SplashAppListHandler keeps the three splash lists aligned, so index i in each of them
     * describes one app.
     */
    public static ArrayList<String> splashAppNames = new ArrayList<>();
    public static ArrayList<String> splashAppIcons = new ArrayList<>();
    public static ArrayList<String> splashAppLinks = new ArrayList<>();
    public static String splashResponse;
    /**
     * Resolved once, when the class loads; tests reassign it before opening SaveVideoActivity.
     */
    public static String savedVideoPath = new File(Environment.getExternalStorageDirectory(), "AudioVideoMixer").getPath();

    public static ArrayList<String> getVideoPaths(String folder) {
        ArrayList<String> paths = new ArrayList<>();
        // listFiles returns null for a missing or unreadable folder, which yields an empty list.
        File[] files = new File(folder).listFiles();
        if (files != null) {
            // File compares by path name, so a.mp4 comes before b.mp4 whatever order the files
            // were created in.
            Arrays.sort(files);
            for (File file : files) {
                paths.add(file.getPath());
            }
        }
        return paths;
    }
}
