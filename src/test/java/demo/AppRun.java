package demo;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app as Android does, and reads back what the game's JS was handed.
 */
public final class AppRun {

    public static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * The scripts that ConchJNI.RunJS was handed, in order.
     */
    public static List<String> scripts() {
        List<String> scripts = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ConchJNI")) {
            scripts.add(item.msg);
        }
        return scripts;
    }

    /**
     * Runs what is posted to the main thread, delayed posts included.
     */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).runToEndOfTasks();
    }
}
