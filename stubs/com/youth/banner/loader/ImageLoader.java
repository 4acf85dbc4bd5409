// Stand-in for Banner 1.4 (com.youth.banner.loader.ImageLoader): the app's subclass puts each banner image
// into the page's ImageView. Written from this app's callers.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    /** path is the entry of the list given to Banner.setImages. */
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
