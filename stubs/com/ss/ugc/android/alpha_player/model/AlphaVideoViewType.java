// Stand-in for AlphaPlayer's video view types (com.ss.ugc.android.alpha_player.model).
package com.ss.ugc.android.alpha_player.model;

public enum AlphaVideoViewType {
    GL_TEXTURE_VIEW,
    GL_SURFACE_VIEW
}
