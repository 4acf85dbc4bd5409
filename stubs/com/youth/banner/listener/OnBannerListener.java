// Stand-in for Banner 1.4 (com.youth.banner.listener.OnBannerListener), which no registry serves in this
// API: told which image of the banner was tapped. Written from this app's callers.
package com.youth.banner.listener;

public interface OnBannerListener {
    /** position is the index in the list given to Banner.setImages. */
    void OnBannerClick(int position);
}
