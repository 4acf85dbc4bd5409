// Stand-in for TUIChat's AudioPlayer (Tencent chat UI kit, com.tencent.qcloud.tuikit.tuichat.component): the one
// player of voice messages. The stand-in's chat rows play no voice, so there is never a playback to stop.
package com.tencent.qcloud.tuikit.tuichat.component;

public class AudioPlayer {
    private static final AudioPlayer INSTANCE = new AudioPlayer();

    public static AudioPlayer getInstance() {
        return INSTANCE;
    }

    public void stopPlay() {
    }
}
