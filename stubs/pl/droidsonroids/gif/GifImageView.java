// Stand-in for android-gif-drawable's GifImageView (pl.droidsonroids.gif): an ImageView that plays a
// GIF given as its source or image resource through the stand-in GifDrawable; other images show as
// in any ImageView.
package pl.droidsonroids.gif;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.IOException;

public class GifImageView extends ImageView {
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";

    public GifImageView(Context context) {
        super(context);
    }

    public GifImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GifImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        int src = attrs == null ? 0 : attrs.getAttributeResourceValue(ANDROID, "src", 0);
        Drawable gif = gif(src);
        if (gif != null) {
            super.setImageDrawable(gif);
        }
    }

    @Override
    public void setImageResource(int resId) {
        Drawable gif = gif(resId);
        if (gif != null) {
            setImageDrawable(gif);
        } else {
            super.setImageResource(resId);
        }
    }

    /** The resource as a playing GifDrawable, or null when it is no GIF. */
    private Drawable gif(int resId) {
        if (resId == 0) {
            return null;
        }
        try {
            GifDrawable drawable = new GifDrawable(getResources(), resId);
            drawable.start();
            return drawable;
        } catch (IOException | Resources.NotFoundException e) {
            return null;
        }
    }
}
