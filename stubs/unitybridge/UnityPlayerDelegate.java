// Stand-in for the game SDK's UnityPlayerDelegate (unitybridge): the ready callback that takes the made Unity player.
package unitybridge;

import unityplayer.UnityPlayerReadyCallback;
import unityplayer.UnityPlayerWrapper;

public interface UnityPlayerDelegate extends UnityPlayerReadyCallback {
    void onUnityPlayerCreated(UnityPlayerWrapper player);
}
