// Stand-in for LayaAir's bridge into the game's JS, which is not served. No JS runs here: each
// script is written to Android's log under the tag "ConchJNI", where a run reads what the game
// would have received.
package layaair.game.browser;

import android.util.Log;

public class ConchJNI {

    public static void RunJS(String script) {
        Log.i("ConchJNI", script);
    }
}
