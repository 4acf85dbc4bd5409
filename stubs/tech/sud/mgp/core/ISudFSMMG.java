// Stand-in for the game SDK's ISudFSMMG (tech.sud.mgp.core): the app's listener to a game's life.
package tech.sud.mgp.core;

public interface ISudFSMMG {
    void onGameDestroyed();
}
