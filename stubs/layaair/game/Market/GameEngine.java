// Stand-in for the LayaAir engine's plug-in entry, which is not served. It runs no game: it holds
// the one engine instance that the app creates, and gives a plain view where the game would draw.
package layaair.game.Market;

import android.content.Context;
import android.view.View;

import layaair.game.conch.LayaConch5;

public class GameEngine {
    private static GameEngine sInstance;

    public Object mLayaGameEngine;
    private final View mView;

    public GameEngine(Context context) {
        mLayaGameEngine = new LayaConch5(context);
        mView = new View(context);
        sInstance = this;
    }

    public static GameEngine getInstance() {
        return sInstance;
    }

    public View game_plugin_get_view() {
        return mView;
    }
}
