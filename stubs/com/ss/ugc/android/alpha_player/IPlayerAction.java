// Stand-in for AlphaPlayer's playback callbacks (com.ss.ugc.android.alpha_player).
package com.ss.ugc.android.alpha_player;

import com.ss.ugc.android.alpha_player.model.ScaleType;

public interface IPlayerAction {

    void onVideoSizeChanged(int videoWidth, int videoHeight, ScaleType scaleType);

    void startAction();

    /** The video ended, or could not be played. */
    void endAction();
}
