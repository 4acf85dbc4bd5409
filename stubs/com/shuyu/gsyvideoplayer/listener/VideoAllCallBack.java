// Stand-in for GSYVideoPlayer's playback callback (com.shuyu.gsyvideoplayer.listener).
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {

    void onPrepared(String url);

    void onAutoComplete(String url);
}
