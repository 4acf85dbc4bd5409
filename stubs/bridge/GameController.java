// Stand-in for the game SDK's GameController (bridge), the link between a game and the Unity engine that runs it.
// No engine runs here (the engine is not rebuilt): the engine counts as ready while the game's surface is on the
// screen, and it takes each state the game sends, answering through an FsmStateHandler so that the answer reaches
// the listener the app gave with it. States sent before the engine is ready wait until it is.
package bridge;

import android.app.Activity;
import android.content.ServiceConnection;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import belmenex.FsmStateHandler;
import common.ContextHolder;
import gameapi.GameEventListener;
import registry.GameRegistry;
import surface.UnitySurfaceView;
import tech.sud.mgp.core.ISudListenerNotifyStateChange;
import tech.sud.mgp.engine.hub.real.unitymp.service.do__2;
import tech.sud.mgp.logger.SudLogger;

public class GameController {
    public static final String TAG = "SudMGP GameController";

    /** A state waiting for the engine. */
    private static final class Message {
        final long ctxId;
        final String state;
        final String data;

        Message(long ctxId, String state, String data) {
            this.ctxId = ctxId;
            this.state = state;
            this.data = data;
        }
    }

    public final Activity activity;
    public final FrameLayout container;
    public GameCallbacks currentGame;
    public final Map<Long, ISudListenerNotifyStateChange> callbackMap = new ConcurrentHashMap<>();
    public final List<Message> pendingMessages = new ArrayList<>();
    public OnReadyListener readyListener;
    public GameEventListener eventListener;
    public UnitySurfaceView surfaceView;
    public String etCorePath;
    public boolean gameObjectReady;
    public boolean gameStarted;
    public boolean calledDestroyMG;
    public boolean playing;
    public boolean resumed;
    /** The engine's service process and its binding; none runs here, so these stay unset. */
    public do__2 service;
    public boolean serviceBound;
    public Object serviceCallback;
    public ServiceConnection serviceConnection;
    private long nextCtxId = 1;

    public GameController(Activity activity, FrameLayout container, GameCallbacks game) {
        this.activity = activity;
        this.container = container;
        this.currentGame = game;
        ContextHolder.setContext(activity);
        GameRegistry.Holder.INSTANCE.controllers.add(this);
    }

    /** Sends a state to the game in the engine; listener hears the engine's answer. */
    public void sendStateChange(String state, String data, ISudListenerNotifyStateChange listener) {
        Message message;
        synchronized (this) {
            message = new Message(nextCtxId++, state, data);
            if (listener != null) {
                callbackMap.put(message.ctxId, listener);
            }
            if (!gameObjectReady) {
                pendingMessages.add(message);
                return;
            }
        }
        deliver(message);
    }

    /** The engine's answer to the state request ctxId, handed to the listener that came with it. */
    public void onStateResult(long ctxId, boolean success, String state, String json) {
        ISudListenerNotifyStateChange listener = callbackMap.remove(ctxId);
        if (listener == null) {
            return;
        }
        if (success) {
            listener.onSuccess(json);
        } else {
            listener.onFailure(-1, json);
        }
    }

    /** The surface is on screen again for a new game: the engine is ready for it. */
    public void reuseSurfaceView() {
        if (surfaceView != null && surfaceView.isAttachedToWindow()) {
            onEngineReady();
        }
    }

    /** The engine can take games: the surface is shown, waiting states go in, and the game may load. */
    void onEngineReady() {
        if (calledDestroyMG) {
            return;
        }
        List<Message> waiting;
        synchronized (this) {
            gameObjectReady = true;
            waiting = new ArrayList<>(pendingMessages);
            pendingMessages.clear();
        }
        if (surfaceView != null) {
            surfaceView.setTranslationX(0);
        }
        for (Message m : waiting) {
            deliver(m);
        }
        if (gameStarted && readyListener != null) {
            readyListener.onReady();
        }
    }

    /** The engine takes the state and answers that it did. */
    private void deliver(Message message) {
        SudLogger.d(TAG, "state " + message.state + " : " + message.data);
        new FsmStateHandler(message.ctxId, message.state, this).success("{}");
    }
}
