/*
 * Plays a burst of particles at a touch point. Each call to launch adds up to COUNT ImageViews,
 * places each one centred on (x, y) at half size, and animates it with a random sideways drift and
 * rise while it scales up and fades out. Each particle removes itself when its animation ends, so
 * repeated launches do not pile up views.
 */
package com.melvifen.by.mvvm.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.Random;

/**
 * The "super like" burst: launch(x, y) throws a handful of icons from that point (x from the
 * layout's left, y from its top); they rise, spread, grow and fade out. The icons come from the
 * provider.
 */
public class SuperLikeLayout extends FrameLayout {

    public interface BitmapProvider {
        /**
         * An icon for one particle; null skips it.
         */
        Bitmap getRandomBitmap();
    }

    /**
     * The number of attempts per launch; a null bitmap skips a particle, so fewer may appear.
     */
    private static final int COUNT = 6;
    /**
     * The length of each particle's animation in ms, not counting its start delay.
     */
    private static final long DURATION = 900;
    private final Random mRandom = new Random();
    private BitmapProvider mProvider;

    public SuperLikeLayout(Context context) {
        this(context, null);
    }

    public SuperLikeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperLikeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setProvider(BitmapProvider provider) {
        mProvider = provider;
    }

    public void launch(int x, int y) {
        if (mProvider == null) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        // Particle side length is 28 dp; at density 2 that is 56 px.
        int size = (int) (28 * density);
        for (int i = 0; i < COUNT; i++) {
            Bitmap bitmap = mProvider.getRandomBitmap();
            if (bitmap == null) {
                continue;
            }
            ImageView particle = new ImageView(getContext());
            particle.setImageBitmap(bitmap);
            addView(particle, new LayoutParams(size, size));
            // Shifting by half the size puts the particle's centre on the point. For example, x =
            // 200 with size 56 gives translationX 172.
            particle.setTranslationX(x - size / 2f);
            particle.setTranslationY(y - size / 2f);
            particle.setScaleX(0.5f);
            particle.setScaleY(0.5f);
            // Spread over -60..60 dp sideways, rise 80..160 dp.
            float dx = (mRandom.nextFloat() * 120 - 60) * density;
            // The negative value moves the particle upward. A nextFloat of 0.5 gives a rise of 120
            // dp.
            float dy = -(80 + mRandom.nextFloat() * 80) * density;
            particle.animate()
                    .translationXBy(dx)
                    .translationYBy(dy)
                    .scaleX(1.2f)
                    .scaleY(1.2f)
                    .alpha(0f)
                    .setStartDelay(i * 40L)
                    .setDuration(DURATION)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // The view is removed through its current parent, so a particle that
                            // was already detached is left alone.
                            ViewGroup parent = (ViewGroup) particle.getParent();
                            if (parent != null) {
                                parent.removeView(particle);
                            }
                        }
                    })
                    .start();
        }
    }
}
