// Stand-in for the game SDK's UnityPlayerWrapper (unityplayer): the Unity player the SDK makes once and moves
// between screens by changing its context.
package unityplayer;

import android.content.Context;

import com.unity3d.player.UnityPlayer;

import reflection.ReflectionFieldSetter;

public class UnityPlayerWrapper extends UnityPlayer {
    /** lifecycleEvents: the SDK's listener to the player's unload and quit; the stand-in player has none to report. */
    public UnityPlayerWrapper(Context context, Object lifecycleEvents) {
        super(context);
    }

    /** Points the player's private context at context. */
    public void setContextByReflect(Context context) {
        ReflectionFieldSetter.setField(UnityPlayer.class, this, "mContext", context);
    }
}
