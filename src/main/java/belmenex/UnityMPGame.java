/*
 * Drives a Unity mini game behind the MiniGame API by turning lifecycle calls into state messages
 * and service calls on a GameController it creates, which holds the surface view, the bound
 * service, listeners and queued messages. startGame registers a ready listener that sends the
 * load-game message once the game object is ready, and it creates or reuses the Unity surface;
 * reloadGame releases the service and runs startGame again. notifyStateChange records each message
 * in the GameStateStore when one is set and sends it through the controller. destroyMG runs once,
 * guarded by destroyed, and afterwards startGame, reloadGame and updateCode return early.
 */
package belmenex;

import android.app.Activity;
import android.graphics.Point;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import bridge.GameCallbacks;
import bridge.GameController;
import bridge.OnReadyListener;
import bridge.SurfaceHolderCallback;
import bridge.SurfaceListener;

import com.openrum.sdk.agent.engine.external.JSONObjectInstrumentation;

import common.ContextHolder;
import common.TagUtils;

import dalvik.system.DexClassLoader;

import gameapi.GameEventListener;
import gameapi.MiniGame;

import java.io.File;
import java.lang.reflect.Constructor;
import java.nio.ByteBuffer;

import org.json.JSONObject;

import registry.GameRegistry;

import state.GameStateData;
import state.GameStateStore;

import surface.UnitySurfaceView;

import tech.sud.logger.LogUtils;
import tech.sud.mgp.core.GameInfo;
import tech.sud.mgp.core.ISudFSMMG;
import tech.sud.mgp.core.ISudListenerNotifyStateChange;
import tech.sud.mgp.logger.SudLogger;
import tech.unity3d.core.IUnityCore;

import textutil.StringBuilderUtils;

public class UnityMPGame implements MiniGame, GameCallbacks {

    public static final String TAG = TagUtils.buildTag(UnityMPGame.class, StringBuilderUtils.newBuilder("SudMGP "));

    public final FrameLayout container;
    public final long mgId;
    public final ISudFSMMG fsmmg;
    public final GameController controller;
    /**
     * Cast to GameStateData wherever it is read; destroyMG sets it to null, after which the state
     * getters return an empty string.
     */
    public GameStateStore stateStore;

    /**
     * Set only by destroyMG and never reset; the ready listener also checks it, so a late
     * readiness signal does not load a destroyed game.
     */
    public boolean destroyed = false;

    /**
     * Overwritten by startGame from the GameInfo; this field and gamePath are read later by the
     * ready listener, which may run after startGame returns, so they are kept on the instance.
     */
    public int unityFrameworkType = 4;
    public String gamePath = "";

    public UnityMPGame(Activity activity, long mgId, ISudFSMMG fsmmg, FrameLayout container, GameStateStore stateStore) {
        this.container = container;
        this.mgId = mgId;
        this.fsmmg = fsmmg;
        this.stateStore = stateStore;
        this.controller = new GameController(activity, container, this);
    }

    /**
     * Loads unity-dex.jar from the given directory, using the same directory for optimized dex
     * output and native libraries, instantiates UnityCoreImpl through its no-argument constructor
     * and returns its version. For a directory D the jar path is D + File.separator +
     * "unity-dex.jar". Any Throwable, such as a missing jar or class or a failed cast, is printed
     * and yields null, which startGame only logs.
     */
    public final String getUnityVersion(String etCorePath) {
        try {
            String etCoredexPath = new StringBuilder().append(etCorePath).append(File.separator).append("unity-dex").append(".jar").toString();
            DexClassLoader dexClassLoader = new DexClassLoader(etCoredexPath, etCorePath, etCorePath, UnityMPGame.class.getClassLoader());
            Class<?> cls = dexClassLoader.loadClass("tech.unity3d.core.UnityCoreImpl");
            Constructor<?> constructor = cls.getConstructor();
            IUnityCore core = (IUnityCore) constructor.newInstance();
            return core.getVersion();
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public View getGameView() {
        LogUtils.file("UnityMPRealSudFSTAPPImpl", "getGameView");
        SudLogger.d(TAG, "getGameView");
        return container;
    }

    @Override
    public String getPlayerState(String userId, String key) {
        if (null != stateStore) {
            return ((GameStateData) stateStore).getPlayerState(userId, key);
        }
        return "";
    }

    /**
     * A missing key gives "{}", while a missing store, as after destroyMG, gives "", so the two
     * cases stay distinguishable.
     */
    @Override
    public String getGameState(String key) {
        if (null != stateStore) {
            String value = ((GameStateData) stateStore).gameStates.get(key);
            return null == value ? "{}" : value;
        }
        return "";
    }

    /**
     * Unlike destroyMG, this leaves destroyed, calledDestroyMG and currentGame untouched, so the
     * following startGame may reuse the existing surface view instead of creating one. Controller
     * callbacks, pending messages and the ready listener are dropped only when this game is the
     * controller's current game.
     */
    @Override
    public void reloadGame(GameInfo info, String gUrl) {
        if (destroyed) {
            return;
        }
        LogUtils.file("UnityMPRealSudFSTAPPImpl", "exeCommonGameReload");
        GameController controller = this.controller;
        if (controller.currentGame == this) {
            controller.callbackMap.clear();
            controller.pendingMessages.clear();
            controller.readyListener = null;
        }
        controller.gameStarted = false;
        tech.sud.mgp.engine.hub.real.unitymp.service.do__2 service = controller.service;
        if (service != null) {
            // The inner try lets destroyMG and unbindService still run if do__9 throws; the outer
            // one ensures the service reference is cleared and serviceBound reset even when those
            // calls fail.
            try {
                try {
                    service.do__9(controller.serviceCallback);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                controller.service.destroyMG();
                controller.activity.unbindService(controller.serviceConnection);
            } catch (Exception e) {
                e.printStackTrace();
            }
            controller.service = null;
            controller.serviceBound = false;
        }
        startGame(info, gUrl);
    }

    /**
     * Only logs; the game is actually started through startGame.
     */
    @Override
    public void startMG() {
        LogUtils.file("UnityMPRealSudFSTAPPImpl", "startMG");
        SudLogger.d(TAG, "startMG");
    }

    @Override
    public void startGame(GameInfo info, String gUrl) {
        SudLogger.d(TAG, "_startGame");
        LogUtils.file("UnityMPRealSudFSTAPPImpl", "_startGame");
        if (this.destroyed) {
            SudLogger.d(TAG, "_startGame intecept _isCalledDestroyMG");
            LogUtils.file("UnityMPRealSudFSTAPPImpl", "_startGame intecept _isCalledDestroyMG");
            return;
        }
        String etCorePath = info.etCorePath;
        LogUtils.file("UnityMPRealSudFSTAPPImpl",
                StringBuilderUtils.newBuilder("ut dynamic version:").append(getUnityVersion(etCorePath)).toString());
        SudLogger.d(TAG, "ut dynamic version:" + getUnityVersion(etCorePath));
        this.unityFrameworkType = info.unityFrameworkType;
        this.gamePath = gUrl;
        GameController controller = this.controller;
        // When run and the game is not destroyed, sends a2ms-notify-load-game with JSON holding
        // mgId, unityFrameworkType and gamePath, e.g.
        // {"mgId":5,"unityFrameworkType":4,"gamePath":"<gUrl>"}; if building the JSON throws, an
        // empty string is sent instead.
        OnReadyListener readyListener = new OnReadyListener() {
            @Override
            public void onReady() {
                LogUtils.file("UnityMPRealSudFSTAPPImpl", "onSudMGSDKGameObjectReady");
                SudLogger.d(TAG, "onSudMGSDKGameObjectReady");
                UnityMPGame game = UnityMPGame.this;
                if (!game.destroyed) {
                    SudLogger.d(TAG, "notifyLoadGame");
                    LogUtils.file("UnityMPRealSudFSTAPPImpl", "notifyLoadGame");
                    String data;
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("mgId", game.mgId);
                        jsonObject.put("unityFrameworkType", game.unityFrameworkType);
                        jsonObject.put("gamePath", game.gamePath);
                        data = JSONObjectInstrumentation.toString(jsonObject);
                    } catch (Exception e) {
                        SudLogger.e(TAG, e.toString());
                        data = "";
                    }
                    game.notifyStateChange("a2ms-notify-load-game", data, new ReadyStateCallback(game));
                }
            }
        };
        // The game object may already be ready before the listener is registered
        if (controller.gameObjectReady) {
            readyListener.onReady();
        }
        controller.readyListener = readyListener;
        controller.gameStarted = true;
        controller.etCorePath = info.etCorePath;
        // A surface is created only when none exists and destroyMG has not set calledDestroyMG;
        // otherwise an existing surface is reused whatever calledDestroyMG says, and with no
        // surface nothing happens.
        if (!controller.calledDestroyMG && controller.surfaceView == null) {
            SudLogger.d(GameController.TAG, "createUnitySurfaceView");
            LogUtils.file("SudUnityMPBridgeMgr", "createUnitySurfaceView");
            UnitySurfaceView surfaceView = controller.surfaceView = new UnitySurfaceView(controller.activity);
            // getRealSize gives the full display width including system decorations, so the
            // translation below moves the view fully past the right edge.
            WindowManager windowManager = (WindowManager) ContextHolder.getContext().getSystemService("window");
            Point point = new Point();
            windowManager.getDefaultDisplay().getRealSize(point);
            // Start the surface off-screen to the right
            surfaceView.setTranslationX(point.x);
            controller.surfaceView.setOnSudUnitySurfaceListener(new SurfaceListener(controller));
            controller.surfaceView.getHolder().addCallback(new SurfaceHolderCallback(controller));
            // Index 0 places the surface beneath any other children of the container; -1 is
            // MATCH_PARENT for both width and height.
            controller.container.addView(controller.surfaceView, 0, new FrameLayout.LayoutParams(-1, -1));
            controller.surfaceView.requestFocus();
        } else {
            SudLogger.d(GameController.TAG,
                    StringBuilderUtils.newBuilder("createUnitySurfaceView intecept _isCalledDestroyMG:")
                            .append(controller.calledDestroyMG).append(" mSudUnitySurfaceView:")
                            .append(controller.surfaceView).toString());
            LogUtils.file("SudUnityMPBridgeMgr",
                    "createUnitySurfaceView intecept _isCalledDestroyMG:" + controller.calledDestroyMG
                            + " mSudUnitySurfaceView:" + controller.surfaceView);
            if (controller.surfaceView != null) {
                controller.reuseSurfaceView();
            }
        }
    }

    /**
     * No-op; reloading goes through reloadGame.
     */
    @Override
    public void reloadMG() {
    }

    @Override
    public void stopMG() {
        LogUtils.file("UnityMPRealSudFSTAPPImpl", "stopMG");
        SudLogger.d(TAG, "stopMG");
    }

    /**
     * Idempotent and always returns true. It detaches this game from the controller, sets
     * calledDestroyMG so a later startGame creates no new surface, releases the service the same
     * way reloadGame does, and removes the controller from the GameRegistry singleton. It then
     * tells the FSM handler held by the store that the game is destroyed before dropping the
     * store.
     */
    @Override
    public boolean destroyMG() {
        if (!this.destroyed) {
            this.destroyed = true;
            SudLogger.d(TAG, "_destroyMGInternal");
            LogUtils.file("UnityMPRealSudFSTAPPImpl", "_destroyMGInternal");
            GameController controller = this.controller;
            if (controller.currentGame == this) {
                controller.currentGame = null;
                controller.callbackMap.clear();
                controller.pendingMessages.clear();
                controller.readyListener = null;
            }
            controller.gameStarted = false;
            controller.calledDestroyMG = true;
            tech.sud.mgp.engine.hub.real.unitymp.service.do__2 service = controller.service;
            if (service != null) {
                try {
                    try {
                        service.do__9(controller.serviceCallback);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    controller.service.destroyMG();
                    controller.activity.unbindService(controller.serviceConnection);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                controller.service = null;
                controller.serviceBound = false;
            }
            String registryTag = GameRegistry.TAG;
            GameRegistry.Holder.INSTANCE.controllers.remove(controller);
            if (this.stateStore != null) {
                // fsmmgRef may yield null, in which case onGameDestroyed is skipped but the store
                // is still dropped.
                ISudFSMMG fsmHandleRef = ((GameStateData) this.stateStore).fsmmgRef.get();
                if (null != fsmHandleRef) {
                    SudLogger.i(TAG, "onGameDestroyed");
                    fsmHandleRef.onGameDestroyed();
                }
                this.stateStore = null;
            }
        }
        return true;
    }

    /**
     * Sends the pause message before clearing the playing and resumed flags and pausing the
     * service; playMG does the reverse, resuming first and sending the resume message last.
     * Service errors are printed and ignored.
     */
    @Override
    public void pauseMG() {
        LogUtils.file("UnityMPRealSudFSTAPPImpl", "pauseMG");
        SudLogger.d(TAG, "pauseMG");
        notifyStateChange("a2ms-notify-pause-game", "{}", null);
        this.controller.playing = false;
        this.controller.resumed = false;
        if (this.controller.service != null) {
            try {
                this.controller.service.pause();
                this.controller.service.do__10(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void playMG() {
        LogUtils.file("UnityMPRealSudFSTAPPImpl", "playMG");
        SudLogger.d(TAG, "playMG");
        this.controller.playing = true;
        this.controller.resumed = true;
        if (this.controller.service != null) {
            try {
                this.controller.service.resume();
                this.controller.service.do__10(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        notifyStateChange("a2ms-notify-resume-game", "{}", null);
    }

    /**
     * pendingStates keeps only the latest data per state name, so a repeated state overwrites the
     * earlier value. The listener may be null, as in pauseMG and playMG. Exceptions from sending
     * are printed and swallowed, so callers always continue.
     */
    @Override
    public void notifyStateChange(String state, String data, ISudListenerNotifyStateChange listenerNotifyStateChange) {
        if (null != stateStore) {
            ((GameStateData) stateStore).pendingStates.put(state, data);
        }
        try {
            this.controller.sendStateChange(state, data, listenerNotifyStateChange);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void pushAudio(ByteBuffer buffer, int type) {
    }

    /**
     * Stores the code in the state store, then sends a2ms-update-code with JSON
     * {"ret_code":0,"ret_msg":"success","code":...}; if building the JSON fails, data stays empty
     * and an empty string is sent. Nothing happens after destroyMG.
     */
    @Override
    public void updateCode(String code, ISudListenerNotifyStateChange listener) {
        if (destroyed) {
            return;
        }
        if (null != stateStore) {
            ((GameStateData) stateStore).code = code;
        }
        String data = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("ret_code", 0);
            jsonObject.put("ret_msg", "success");
            jsonObject.put("code", code);
            data = JSONObjectInstrumentation.toString(jsonObject);
        } catch (Exception e) {
            SudLogger.e(TAG, e.toString());
        }
        notifyStateChange("a2ms-update-code", data, listener);
    }

    @Override
    public void setEventListener(GameEventListener eventListener) {
        this.controller.eventListener = eventListener;
    }
}
