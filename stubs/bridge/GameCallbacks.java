// Stand-in for the game SDK's GameCallbacks (bridge): the game a controller belongs to.
package bridge;

public interface GameCallbacks {
}
