// Stand-in for the game SDK's GameRegistry (registry): the game controllers alive in the process.
package registry;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import bridge.GameController;

public class GameRegistry {
    public static final String TAG = "SudMGP GameRegistry";

    public static class Holder {
        public static final GameRegistry INSTANCE = new GameRegistry();
    }

    public final Set<GameController> controllers = new CopyOnWriteArraySet<>();
}
