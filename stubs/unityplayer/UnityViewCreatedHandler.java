// Stand-in for the game SDK's UnityViewCreatedHandler (unityplayer): what the player activity hands the made
// player to: the manager, the context to run it in and the callback waiting for it.
package unityplayer;

import android.content.Context;

public class UnityViewCreatedHandler implements SudUnityPlayerMgr.OnUnityViewCreatedListener {
    public final SudUnityPlayerMgr mgr;
    public final Context context;
    public final UnityPlayerReadyCallback callback;

    public UnityViewCreatedHandler(SudUnityPlayerMgr mgr, Context context, UnityPlayerReadyCallback callback) {
        this.mgr = mgr;
        this.context = context;
        this.callback = callback;
    }
}
