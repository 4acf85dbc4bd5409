// Stand-in for the game SDK's GameStateStore (state): where a game's states are kept.
package state;

public interface GameStateStore {
}
