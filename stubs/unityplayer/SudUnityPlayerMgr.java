// Stand-in for the game SDK's SudUnityPlayerMgr (unityplayer): keeps the one Unity player and the context it runs in.
package unityplayer;

import android.app.Activity;
import android.content.Context;

import tech.sud.mgp.logger.SudLogger;

public class SudUnityPlayerMgr {
    public static final String TAG = "SudMGP SudUnityPlayerMgr";
    /** The listener to the player's unload and quit that the player is made with; the stand-in has none. */
    public static Object playerEvents;

    /** Told when the player activity has made the player. */
    public interface OnUnityViewCreatedListener {
    }

    public Context appContext;
    public Activity currentActivity;
    public UnityPlayerWrapper unityPlayer;

    public void notifyPlayerCreated() {
        SudLogger.d(TAG, "player created: " + unityPlayer);
    }
}
