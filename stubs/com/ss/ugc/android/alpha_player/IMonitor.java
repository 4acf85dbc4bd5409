// Stand-in for AlphaPlayer's monitor (com.ss.ugc.android.alpha_player): told how each play went.
package com.ss.ugc.android.alpha_player;

public interface IMonitor {

    void monitor(boolean state, String playType, int what, int extra, String errorInfo);
}
