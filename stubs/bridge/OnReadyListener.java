// Stand-in for the game SDK's OnReadyListener (bridge): told when the engine's game object is ready to take a game.
package bridge;

public interface OnReadyListener {
    void onReady();
}
