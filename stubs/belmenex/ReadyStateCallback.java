// Stand-in for the game SDK's ReadyStateCallback (belmenex): hears how the engine took the request to load a game.
package belmenex;

import tech.sud.mgp.core.ISudListenerNotifyStateChange;
import tech.sud.mgp.logger.SudLogger;

public class ReadyStateCallback implements ISudListenerNotifyStateChange {
    private final UnityMPGame game;

    public ReadyStateCallback(UnityMPGame game) {
        this.game = game;
    }

    @Override
    public void onSuccess(String dataJson) {
        SudLogger.d(UnityMPGame.TAG, "load game " + game.mgId + " : " + dataJson);
    }

    @Override
    public void onFailure(int retCode, String retMsg) {
        SudLogger.e(UnityMPGame.TAG, "load game " + game.mgId + " failed " + retCode + " " + retMsg);
    }
}
