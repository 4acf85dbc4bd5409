// Stand-in for the game SDK's ISudFSMMG (tech.renlefen.mgp.core): the app's listener to a game's life.
package tech.renlefen.mgp.core;

public interface ISudFSMMG {
    void onGameDestroyed();
}
