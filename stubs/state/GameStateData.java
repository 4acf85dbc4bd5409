// Stand-in for the game SDK's GameStateData (state): a game's states, the players' states, the states the app
// sent and its login code, with the app's listener to the game.
package state;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import tech.sud.mgp.core.ISudFSMMG;

public class GameStateData implements GameStateStore {
    public final WeakReference<ISudFSMMG> fsmmgRef;
    public final Map<String, String> gameStates = new ConcurrentHashMap<>();
    public final Map<String, String> pendingStates = new ConcurrentHashMap<>();
    private final Map<String, Map<String, String>> playerStates = new HashMap<>();
    public String code;

    public GameStateData(ISudFSMMG fsmmg) {
        this.fsmmgRef = new WeakReference<>(fsmmg);
    }

    /** A player's state as JSON; "{}" when the game has told none. */
    public synchronized String getPlayerState(String userId, String key) {
        Map<String, String> states = playerStates.get(userId);
        String value = states == null ? null : states.get(key);
        return value == null ? "{}" : value;
    }
}
