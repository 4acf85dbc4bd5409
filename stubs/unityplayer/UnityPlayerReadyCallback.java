// Stand-in for the game SDK's UnityPlayerReadyCallback (unityplayer): waits for the one Unity player to be made.
package unityplayer;

public interface UnityPlayerReadyCallback {
}
