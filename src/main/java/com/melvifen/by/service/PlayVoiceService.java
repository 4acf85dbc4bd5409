/*
 * Plays an audio stream from a URL in a started service that owns a single Tencent live player
 * created in onCreate. Each start command stores the "voiceUrl" extra and calls startCDNPlay. That
 * call stops the player if it is playing and otherwise starts the stored URL, so start commands
 * act as a play/stop toggle. Playback also stops on any VoicePlayTypeEvent posted to the default
 * EventBus and when the service is destroyed.
 */
package com.melvifen.by.service;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import com.p.component_base.event.VoicePlayTypeEvent;
import com.p.component_base.utils.LogUtils;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.TXLivePlayer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PlayVoiceService extends Service {

    private TXLivePlayer mTXLivePlayer;
    private String voiceUrl = "";
    private String lastVoiceUrl = "";
    private String TAG = "PlayVoiceService";


    /**
     * Returns null so clients cannot bind; the service is driven only through start commands.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // One player lives for the whole service lifetime; startCDNPlay, the event handler and
        // onDestroy all act on it.
        mTXLivePlayer = new TXLivePlayer(getApplicationContext());
        TXLivePlayConfig mPlayConfig = new TXLivePlayConfig();
        mTXLivePlayer.setConfig(mPlayConfig);
        // Paired with the unregister in onDestroy; without this registration voicePlayTypeEvent
        // would never be delivered.
        EventBus.getDefault().register(this);
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent carries no URL, so the previous voiceUrl is kept and nothing is played or
        // stopped.
        if (intent == null) {
            return super.onStartCommand(intent, flags, startId);
        }
        voiceUrl = intent.getStringExtra("voiceUrl");
        startCDNPlay();
        return super.onStartCommand(intent, flags, startId);
    }

    public void startCDNPlay() {
        // While audio is playing this only stops it and returns, so a newly stored voiceUrl is not
        // started until a later call.
        if (mTXLivePlayer.isPlaying()){
            mTXLivePlayer.stopPlay(true);
            return;
        }
        LogUtils.e(TAG, "开始CDN播放");
        mTXLivePlayer.setPlayListener(new ITXLivePlayListener() {
            @Override
            public void onPlayEvent(int event, Bundle param) {
                // Only in-stream messages are acted on: their bytes are decoded as UTF-8 and
                // logged, while begin, end and error events do nothing.
                if (event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN) {

                } else if (event == TXLiveConstants.PLAY_EVT_PLAY_END) {

                } else if (event < 0) {

                } else if (event == TXLiveConstants.PLAY_EVT_GET_MESSAGE && param != null) {
                    byte[] data = param.getByteArray(TXLiveConstants.EVT_GET_MSG);
                    if (data != null && data.length > 0) {
                        try {
                            //消息接收
                            String content = new String(data, "UTF-8");
                            LogUtils.e(TAG, "消息: " + content);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onNetStatus(Bundle status) {

            }
        });
        // Starts the stored URL as a live FLV stream; whatever voiceUrl holds, even null or empty,
        // is passed to the player as is.
        mTXLivePlayer.startLivePlay(voiceUrl, TXLivePlayer.PLAY_TYPE_LIVE_FLV);
        LogUtils.e(TAG, "CDN播放成功");
    }

    /**
     * Stops playback for any VoicePlayTypeEvent, whatever the event carries.
     */
    @Subscribe
    public void voicePlayTypeEvent(VoicePlayTypeEvent voicePlayTypeEvent) {
        mTXLivePlayer.stopPlay(true);
    }


    @Override
    public void onDestroy() {
        mTXLivePlayer.stopPlay(true);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
