/*
 * Plays a list of songs as background music through the TRTC audio effect manager, with list-loop,
 * single-song loop and random modes. A lazily created singleton holds the song list, the current
 * index and the playback state. Each play call uses the list index as the TRTC music id, and the
 * inner observer records progress and picks the next index by play mode when a song finishes.
 * setSongList has to be called before any play method, since every play path indexes into the
 * list. end() stops playback and rebuilds the manager and observer.
 */
package com.melvifen.by.mvvm.utils;

import android.content.Context;
import android.util.Log;

import com.p.component_data.bean.MusicListItemBean;
import com.tencent.liteav.audio.TXAudioEffectManager;
import com.tencent.trtc.TRTCCloud;

import java.util.ArrayList;
import java.util.List;

public class BackgroundMusicUtils {
    /**
     * Static, so the constructor initializes the engine only when it has not been set up already.
     */
    private static TRTCCloud mTRTCCloud;

    private static BackgroundMusicUtils backgroundmusic;
    public interface PlayTXAudioEffectManagerListener{
        void onStart(MusicListItemBean bean);
        void onPlayProgress(int id,long curPtsMS,long durationMS);
        void onComplete();
    }
    private Context mcontext;
    private TXAudioEffectManager mAudioEffectManager = null;
    private static BGMListener mBGMPlayListenr;
    private List<MusicListItemBean> songList = new ArrayList<MusicListItemBean>();
    /**
     * Holds both the index of the current song in songList and its TRTC music id; it is -1 until
     * the first play.
     */
    private int mBGMId = -1;

    private float mPitch = 0;
    private boolean mIsPlaying = false;
    private boolean mIsPlayEnd = false;
    private long mDurationMS;
    private int mBGMVolume = 100;
    private long mCurPtsMS;

    public static final int PLAY_TYPE_LOOP = 1;
    public static final int PLAY_TYPE_SING_LOOP = 2;
    public static final int PLAY_TYPE_RANDOM = 3;
    /**
     * BGMListener.onComplete reads this to choose which song follows a finished one. Values other
     * than the three constants stop advancing.
     */
    private int playType = PLAY_TYPE_LOOP;

    private MusicListItemBean curMusic;

    private int myMusicListId;

    private BackgroundMusicUtils(Context ctx){
        // The application context is kept so the singleton holds no activity.
        mcontext = ctx.getApplicationContext();
        if (mTRTCCloud==null){
            initdata();
        }
    }

    /**
     * The context of the first call builds the instance; later calls ignore their argument.
     */
    public static BackgroundMusicUtils getInstance(Context ctx){
        if (backgroundmusic==null){
            backgroundmusic = new BackgroundMusicUtils(ctx);
        }
        return backgroundmusic;
    }

    private void initdata(){
        mTRTCCloud = TRTCCloud.sharedInstance(mcontext);
        mAudioEffectManager = mTRTCCloud.getAudioEffectManager();
        mBGMPlayListenr = new BGMListener();
    }

    public void setPlayType(int playType){
        this.playType = playType;
    }

    public int getPlayType(){
        return this.playType;
    }

    /**
     * 播放下一首
     */
    public void playNextMusic(){
        // Wraps to the start. With three songs and mBGMId 2, index 3 is out of range, so index 0
        // plays.
        if ((mBGMId+1)<songList.size()){
            playBackgroundMusic(songList.get(mBGMId+1).getUrl(),mBGMId+1);
        }else {
            playBackgroundMusic(songList.get(0).getUrl(),0);
        }
    }

    /**
     * 循环播放当前歌曲
     */
    public void playLoopMusic(){
        // Replays the same index and throws if mBGMId is still -1.
        playBackgroundMusic(songList.get(mBGMId).getUrl(),mBGMId);
    }

    /**
     * 随机播放
     */
    public void playRandomMusic(){
        // Math.random() is in [0, 1), so the product truncates to 0..size-1; with 4 songs, 0.99
        // gives index 3. The current song may be picked again.
        int selectId = (int)(Math.random() * songList.size());
        playBackgroundMusic(songList.get(selectId).getUrl(),selectId);
    }

    /**
     * 播放上一首
     */
    public void playLastMusic(){
        // At the first song there is no previous one, so the client listener's onComplete is
        // called instead of playing.
        if ((mBGMId-1)>=0){
            playBackgroundMusic(songList.get(mBGMId-1).getUrl(),mBGMId-1);
        }else {
            if (playTXAudioEffectManagerListener!=null){
                playTXAudioEffectManagerListener.onComplete();
            }
        }
    }

    /**
     * 播放背景音乐
     * @param path
     */
    public void playBackgroundMusic(String path,int id) {
        if (mAudioEffectManager == null) {
            return;
        }
        // 若该音效已开始播放，则先停止才能进行其他操作
        if (mBGMId != -1) {
            // The previous id is stopped first. Pitch and both volumes are then applied to the new
            // id before starting, so it plays at the current mPitch and mBGMVolume.
            mAudioEffectManager.stopPlayMusic(mBGMId);
        }
        mBGMId = id;
        mAudioEffectManager.setMusicPitch(mBGMId, mPitch);
        mAudioEffectManager.setMusicPlayoutVolume(id, mBGMVolume);
        mAudioEffectManager.setMusicPublishVolume(id, mBGMVolume);
        TXAudioEffectManager.AudioMusicParam musicParam = new TXAudioEffectManager.AudioMusicParam(id, path);
        musicParam.publish = true;
        // id must be a valid songList index; this get throws otherwise, after the previous song
        // has already been stopped.
        curMusic = songList.get(mBGMId);
        mAudioEffectManager.setMusicObserver(mBGMId, mBGMPlayListenr);
        mIsPlaying = true;
        mAudioEffectManager.startPlayMusic(musicParam);
    }

    private PlayTXAudioEffectManagerListener playTXAudioEffectManagerListener;

    public void setPlayTXAudioEffectManagerListener(PlayTXAudioEffectManagerListener listener){
        this.playTXAudioEffectManagerListener = listener;
    }

    public void stopBackGroundMusic(){
        if (mAudioEffectManager != null) {
            mAudioEffectManager.stopPlayMusic(mBGMId);
            // end() resets mIsPlayEnd to false right after this, and it stops the id again before
            // recreating the manager.
            mIsPlayEnd = true;
        }
        end();
    }

    public void pauseBackGroundMusic(){
        if (mAudioEffectManager != null) {
            mAudioEffectManager.pausePlayMusic(mBGMId);
            mIsPlaying = false;
        }
    }

    public void resumeBackGroundMusic(){
        if (mAudioEffectManager != null) {
            mAudioEffectManager.resumePlayMusic(mBGMId);
            mIsPlaying = true;
        }
    }

    public void seekMusicToPosInMS(int ptsMS) {
        // ptsMS is used as a percentage of the track: with mDurationMS at 200000, ptsMS 25 seeks
        // to 50000 ms. mDurationMS stays 0 until the first progress callback, so earlier seeks go
        // to position 0.
        int position = (int) ((ptsMS * mDurationMS / 100));
        if (mAudioEffectManager != null) {
            mAudioEffectManager.seekMusicToPosInMS(mBGMId, position);
        }
    }

    public void end() {
        if (mAudioEffectManager != null) {
            mAudioEffectManager.stopPlayMusic(mBGMId);
            mAudioEffectManager = null;
        }
        mIsPlaying = false;
        mIsPlayEnd = false;
        // The listener and the manager are dropped here and recreated by initdata at the end.
        // mBGMId and songList are kept, so the next play first stops the old id.
        mBGMPlayListenr = null;
        mDurationMS = 0;
        mBGMVolume = 100;
        mCurPtsMS = 0;
        curMusic = null;
        myMusicListId = -1;
        initdata();
    }

    public MusicListItemBean getCurPlayMusic(){
        return this.curMusic;
    }

    public void setBackGroundVolume(int progress){
        this.mBGMVolume = progress;
        // With no song started yet, the volume is only stored, and the next playBackgroundMusic
        // applies it.
        if (mAudioEffectManager != null && mBGMId != -1) {
            mAudioEffectManager.setMusicPlayoutVolume(mBGMId, mBGMVolume);
            mAudioEffectManager.setMusicPublishVolume(mBGMId, mBGMVolume);
        }
    }

    public int getmBGMVolume(){
        return this.mBGMVolume;
    }

    public void setSongList(List<MusicListItemBean> songList){
        // Stores the caller's list itself, so later changes by the caller change what the
        // index-based play methods see.
        this.songList = songList;
    }

    public boolean ismIsPlaying(){
        return this.mIsPlaying;
    }

    private class BGMListener implements TXAudioEffectManager.TXMusicPlayObserver {
        public BGMListener() {
            super();
        }

        @Override
        public void onStart(int id, int errCode) {
            if (playTXAudioEffectManagerListener!=null){
                // Reports the song at mBGMId, which playBackgroundMusic set before startPlayMusic;
                // errCode is not checked.
                playTXAudioEffectManagerListener.onStart(songList.get(mBGMId));
            }
        }

        @Override
        public void onPlayProgress(int id, long curPtsMS, long durationMS) {
            // Cached so seekMusicToPosInMS and the getters use the latest duration and position.
            mCurPtsMS = curPtsMS;
            mDurationMS = durationMS;
            if (playTXAudioEffectManagerListener!=null){
                playTXAudioEffectManagerListener.onPlayProgress(id,curPtsMS,durationMS);
            }
        }

        @Override
        public void onComplete(int id, int errCode) {
            Log.d("onComplete", "onMusicPlayFinish id " + id);
            mIsPlayEnd = true;
            mIsPlaying = false;
            // Both flags are cleared first, and the chosen play call sets mIsPlaying back to true.
            // An unknown play type leaves playback stopped.
            switch (playType){
                case PLAY_TYPE_LOOP:
                    playNextMusic();
                    break;
                case PLAY_TYPE_RANDOM:
                    playRandomMusic();
                    break;
                case PLAY_TYPE_SING_LOOP:
                    playLoopMusic();
                    break;
            }
        }
    }

    public int getMyMusicListId() {
        return myMusicListId;
    }

    public void setMyMusicListId(int myMusicListId) {
        this.myMusicListId = myMusicListId;
    }

    public long getmDurationMS() {
        return mDurationMS;
    }

    public long getmCurPtsMS(){
        return mCurPtsMS;
    }
}
