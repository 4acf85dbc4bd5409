// Stand-in for AlphaPlayer's scale types (com.ss.ugc.android.alpha_player.model).
package com.ss.ugc.android.alpha_player.model;

public enum ScaleType {
    ScaleAspectFill,
    ScaleAspectFitCenter
}
