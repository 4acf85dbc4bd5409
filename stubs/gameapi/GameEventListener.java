// Stand-in for the game SDK's GameEventListener (gameapi): the app's listener to a game's events, which the bridge keeps.
package gameapi;

public interface GameEventListener {
}
