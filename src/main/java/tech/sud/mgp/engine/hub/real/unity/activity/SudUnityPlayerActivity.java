/*
 * Builds a Unity player from native libraries in a directory named by the launching intent, hands
 * it to a waiting manager, and then steps aside. State passes through two static fields: the
 * listener must be set before the activity starts, and the created player is kept for later
 * launches. onCreate loads the libraries, creates the player, rewires it onto the listener's
 * context, notifies the manager and callback, then moves the task to the back. Without a player or
 * listener it finishes instead. The other lifecycle methods only log and trace.
 */
package tech.sud.mgp.engine.hub.real.unity.activity;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.SurfaceView;

import unityplayer.SudUnityPlayerMgr;
import unityplayer.UnityPlayerReadyCallback;
import unityplayer.UnityPlayerWrapper;
import unityplayer.UnityViewCreatedHandler;

import nativelib.DynamicLibraryLoader;

import com.openrum.sdk.agent.engine.external.ActivityInfo;
import com.unity3d.player.UnityPlayer;

import java.io.File;
import java.lang.reflect.InvocationTargetException;

import unitybridge.UnityPlayerDelegate;

import tech.sud.logger.LogUtils;
import tech.sud.mgp.logger.SudLogger;

import logtag.LogTagFormatter;

import stringutil.StringBuilderUtils;

import reflection.ReflectionFieldSetter;

public class SudUnityPlayerActivity extends Activity {

    private static final String FILE_TAG = "SudUnityPlayerActivity";
    private static final String _TAG = LogTagFormatter.join("SudMGP ", "SudUnityPlayerActivity");
    /**
     * Intent extra key for the directory holding the libraries to load; the same path is used as
     * the temporary native library dir.
     */
    public static final String LIBRARY_PATH = "SudUnityPlayer-LIBRARYPATH";

    /**
     * Shared across instances: once set, later onCreate calls skip creation and reuse this player.
     */
    public static UnityPlayerWrapper _unityPlayer;
    /**
     * One-shot hand-off; every onCreate clears it on both branches, and onCreate casts it to
     * UnityViewCreatedHandler, so another implementation would throw ClassCastException there.
     */
    public static SudUnityPlayerMgr.OnUnityViewCreatedListener onUnityViewCreatedListener;


    /**
     * Reflection failures propagate to onCreate's catch, which leaves the player null so the
     * activity finishes.
     */
    private void createUnityPlayer() throws IllegalAccessException, NoSuchFieldException, NoSuchMethodException, InvocationTargetException {
        if (SudUnityPlayerActivity.onUnityViewCreatedListener == null) {
            SudLogger.e(SudUnityPlayerActivity._TAG, "createUnityPlayer listener is null");
            LogUtils.file(SudUnityPlayerActivity.FILE_TAG, "createUnityPlayer listener is null");
            return;
        }

        // A missing extra gives null, and new File(null) throws NullPointerException, which ends
        // in the finish branch.
        String libraryPath = getIntent().getStringExtra(SudUnityPlayerActivity.LIBRARY_PATH);
        LogUtils.file(SudUnityPlayerActivity.FILE_TAG, "init dynamic so");
        SudLogger.d(SudUnityPlayerActivity._TAG, "init dynamic so");
        DynamicLibraryLoader.loadDynamicLibrary(getClassLoader(), new File(libraryPath));
        // Point the native library dir at the downloaded libraries while the player is created
        ApplicationInfo applicationInfo = this.getApplicationInfo();
        String nativeLibraryDir = applicationInfo.nativeLibraryDir;
        // The swap lasts only while the player is constructed; the finally restores the installed
        // dir even if the constructor throws, so later lookups in this app are unaffected.
        applicationInfo.nativeLibraryDir = libraryPath;
        try {
            SudUnityPlayerActivity._unityPlayer = new UnityPlayerWrapper(this, SudUnityPlayerMgr.playerEvents);
        } finally {
            applicationInfo.nativeLibraryDir = nativeLibraryDir;
        }

        Resources resources = getResources();
        // Resolved by name at runtime; if the wrapper finds no such view the surface keeps its
        // default format.
        int unitySurfaceViewId = resources.getIdentifier("unitySurfaceView", "id", getPackageName());
        SurfaceView unityView = (SurfaceView) _unityPlayer.findViewById(unitySurfaceViewId);
        if (unityView != null) {
            // A translucent format lets the surface carry alpha, and not ordering it on top keeps
            // it under the window's other views.
            unityView.getHolder().setFormat(PixelFormat.TRANSLUCENT);
            unityView.setZOrderOnTop(false);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        SudLogger.d(SudUnityPlayerActivity._TAG, "onCreate");
        LogUtils.file(SudUnityPlayerActivity.FILE_TAG, "onCreate");

        if (SudUnityPlayerActivity._unityPlayer == null) {
            try {
                createUnityPlayer();
            } catch (Throwable e) {
                e.printStackTrace();
                LogUtils.file(SudUnityPlayerActivity.FILE_TAG, "发生了错误：" + LogUtils.getErrorInfo(e));
                SudLogger.e(SudUnityPlayerActivity._TAG, StringBuilderUtils.newBuilder("发生了错误：").append(e.getMessage()).toString());
            }
        }

        UnityPlayerWrapper unityPlayer = SudUnityPlayerActivity._unityPlayer;
        SudUnityPlayerMgr.OnUnityViewCreatedListener listener;
        if (unityPlayer != null && (listener = SudUnityPlayerActivity.onUnityViewCreatedListener) != null) {
            UnityViewCreatedHandler handler = (UnityViewCreatedHandler) listener;
            SudLogger.d(SudUnityPlayerMgr.TAG, "onUnityViewCreated:" + unityPlayer);
            LogUtils.file("SudUnityPlayerMgr", "onUnityViewCreated:" + unityPlayer);
            SudUnityPlayerMgr mgr = handler.mgr;
            // The manager keeps the application context, not this activity, so it can outlive it.
            mgr.currentActivity = null;
            mgr.appContext = handler.context.getApplicationContext();
            handler.mgr.unityPlayer = unityPlayer;
            unityPlayer.setContextByReflect(handler.context);
            // Detach the player from this activity so it can outlive it
            UnityPlayerWrapper player = handler.mgr.unityPlayer;
            // Clearing the private field and the static currentActivity removes the player's
            // remaining references to this activity.
            ReflectionFieldSetter.setField(UnityPlayer.class, player, "mActivity", null);
            UnityPlayer.currentActivity = null;
            // Runs only after the manager holds the player, so anything it notifies can read it.
            handler.mgr.notifyPlayerCreated();
            UnityPlayerReadyCallback callback = handler.callback;
            if (callback != null) {
                UnityPlayerWrapper createdPlayer = handler.mgr.unityPlayer;
                ((UnityPlayerDelegate) callback).onUnityPlayerCreated(createdPlayer);
            }
            // Cleared so a later launch, without a new listener, takes the finish branch instead
            // of notifying twice.
            SudUnityPlayerActivity.onUnityViewCreatedListener = null;
            // The activity is kept alive but sent to the back rather than finished.
            moveTaskToBack(true);
        } else {
            SudUnityPlayerActivity.onUnityViewCreatedListener = null;
            finish();
        }
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    /**
     * Records the finish in the trace after the platform call.
     */
    @Override
    public void finish() {
        super.finish();
        ActivityInfo.finishActivity(getClass().getName());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SudLogger.d(SudUnityPlayerActivity._TAG, "onDestroy");
        LogUtils.file(SudUnityPlayerActivity.FILE_TAG, "onDestroy");
    }

    @Override
    public void onPause() {
        ActivityInfo.pauseActivity(getClass().getName());
        super.onPause();
        SudLogger.d(SudUnityPlayerActivity._TAG, "onPause");
        LogUtils.file(SudUnityPlayerActivity.FILE_TAG, "onPause");
        ActivityInfo.endPauseActivity(getClass().getName());
    }


    @Override
    public void onRestart() {
        ActivityInfo.onReStartTrace(getClass().getName());
        super.onRestart();
        ActivityInfo.endReStartTrace(getClass().getName());
    }

    @Override
    public void onResume() {
        ActivityInfo.resumeActivity(getClass().getName());
        super.onResume();
        SudLogger.d(SudUnityPlayerActivity._TAG, "onResume");
        LogUtils.file(SudUnityPlayerActivity.FILE_TAG, "onResume");
        ActivityInfo.endResumeTrace(getClass().getName());
    }

    @Override
    public void onStart() {
        ActivityInfo.onStartTrace(getClass().getName());
        super.onStart();
        SudLogger.d(SudUnityPlayerActivity._TAG, "onStart");
        LogUtils.file(SudUnityPlayerActivity.FILE_TAG, "onStart");
        ActivityInfo.endStartTrace(getClass().getName());
    }

    @Override
    public void onStop() {
        // Unlike the other trace calls, this one takes no class name.
        ActivityInfo.stopActivity();
        super.onStop();
        SudLogger.d(SudUnityPlayerActivity._TAG, "onStop");
        LogUtils.file(SudUnityPlayerActivity.FILE_TAG, "onStop");
    }
}
