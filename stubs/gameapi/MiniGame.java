// Stand-in for the game SDK's MiniGame (gameapi): a loaded mini-game, as the app drives it.
package gameapi;

import android.view.View;

import java.nio.ByteBuffer;

import tech.sud.mgp.core.GameInfo;
import tech.sud.mgp.core.ISudListenerNotifyStateChange;

public interface MiniGame {
    View getGameView();

    void startGame(GameInfo info, String gamePath);

    void reloadGame(GameInfo info, String gamePath);

    void startMG();

    void reloadMG();

    void stopMG();

    void pauseMG();

    void playMG();

    boolean destroyMG();

    String getGameState(String key);

    String getPlayerState(String userId, String key);

    void notifyStateChange(String state, String data, ISudListenerNotifyStateChange listener);

    void updateCode(String code, ISudListenerNotifyStateChange listener);

    void pushAudio(ByteBuffer buffer, int type);

    void setEventListener(GameEventListener listener);
}
