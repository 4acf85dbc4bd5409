package com.melvifen.by.mvp.view.fragment.live.program.game;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.MutableLiveData;

import com.melvifen.by.mvvm.model.GameChatRoomModel;
import com.p.component_base.base.MineSubscriber;
import com.p.component_data.bean.BaseObject;
import com.p.component_data.bean.GameChatRoomCode;

import java.io.File;
import java.util.HashMap;

import belmenex.UnityMPGame;
import state.GameStateData;
import tech.sud.mgp.core.GameInfo;
import tech.sud.mgp.core.ISudFSMMG;
import tech.sud.mgp.core.ISudListenerNotifyStateChange;
import tech.sud.mgp.logger.SudLogger;

/**
 * Runs a room's mini-game through the game SDK's bridge (UnityMPGame). Switching a room to a game
 * loads that game for the room and posts its view to gameViewLiveData; the user's game code is then
 * fetched from the server and handed to the game. Pause, resume and destroy reach the loaded game,
 * and a destroyed game posts null so the screen clears its container.
 */
public class QuickStartGameViewModel {
    private static final String TAG = "QuickStartGameViewModel";

    /** The local user, set by the room screen before it switches to a game. */
    public static String userId;

    public final MutableLiveData<View> gameViewLiveData = new MutableLiveData<>();

    private UnityMPGame game;
    private String roomId;
    private long gameId;

    private final ISudFSMMG fsmmg = new ISudFSMMG() {
        @Override
        public void onGameDestroyed() {
            SudLogger.d(TAG, "onGameDestroyed room " + roomId + " game " + gameId);
            gameViewLiveData.setValue(null);
        }
    };

    /**
     * Loads gameId for roomId, unless that game already runs in that room. A game running before is
     * destroyed first.
     */
    public void switchGame(Activity activity, String roomId, long gameId) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (game != null && gameId == this.gameId && roomId != null && roomId.equals(this.roomId)) {
            return;
        }
        destroyMG();
        this.roomId = roomId;
        this.gameId = gameId;
        FrameLayout container = new FrameLayout(activity);
        UnityMPGame newGame = new UnityMPGame(activity, gameId, fsmmg, container, new GameStateData(fsmmg));
        game = newGame;
        File gameDir = new File(activity.getFilesDir(), "sudmgp");
        GameInfo info = new GameInfo();
        info.etCorePath = new File(gameDir, "core").getPath();
        info.unityFrameworkType = newGame.unityFrameworkType;
        newGame.startGame(info, new File(gameDir, String.valueOf(gameId)).getPath());
        gameViewLiveData.setValue(newGame.getGameView());
        loadCode(newGame);
    }

    /** Fetches the user's game code and gives it to the game, if that game is still the one loaded. */
    private void loadCode(UnityMPGame target) {
        new GameChatRoomModel().login(new HashMap<>(), new MineSubscriber<GameChatRoomCode>() {
            @Override
            public void next(BaseObject<GameChatRoomCode> result) {
                if (result.getCode() != 0 || result.getData() == null || target != game) {
                    return;
                }
                target.updateCode(result.getData().getCode(), new ISudListenerNotifyStateChange() {
                    @Override
                    public void onSuccess(String dataJson) {
                        SudLogger.d(TAG, "code taken for user " + userId + " in room " + roomId);
                    }

                    @Override
                    public void onFailure(int retCode, String retMsg) {
                        SudLogger.e(TAG, "code refused: " + retCode + " " + retMsg);
                    }
                });
            }

            @Override
            public void error(BaseObject<GameChatRoomCode> result) {
                SudLogger.e(TAG, "no game code for user " + userId);
            }
        });
    }

    public void onResume() {
        if (game != null) {
            game.playMG();
        }
    }

    public void onPause() {
        if (game != null) {
            game.pauseMG();
        }
    }

    /** Destroys the loaded game; its view is then taken off the screen. */
    public void destroyMG() {
        if (game == null) {
            return;
        }
        UnityMPGame old = game;
        game = null;
        // The bridge tells fsmmg, which posts null.
        old.destroyMG();
    }
}
