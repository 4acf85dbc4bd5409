// Stand-in for GuideView (com.binioter.guideview.GuideBuilder): sets up a Guide, a dimmed layer over the
// screen with a rounded hole around the target view and the components beside it. Written from this
// app's callers.
package com.binioter.guideview;

import android.graphics.Rect;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class GuideBuilder {

    View targetView;
    int alpha = 255;
    int corner;
    final Rect padding = new Rect();
    int exitAnimationId = -1;
    OnVisibilityChangedListener listener;
    final List<Component> components = new ArrayList<>();

    public GuideBuilder setTargetView(View v) {
        targetView = v;
        return this;
    }

    /** How dark the layer is, 0 to 255. */
    public GuideBuilder setAlpha(int alpha) {
        this.alpha = alpha;
        return this;
    }

    /** The corner radius of the hole, in dp. */
    public GuideBuilder setHighTargetCorner(int corner) {
        this.corner = corner;
        return this;
    }

    /** How far the hole reaches past the target on each side, in dp. */
    public GuideBuilder setHighTargetPadding(int padding) {
        this.padding.set(padding, padding, padding, padding);
        return this;
    }

    public GuideBuilder setHighTargetPaddingLeft(int padding) {
        this.padding.left = padding;
        return this;
    }

    public GuideBuilder setHighTargetPaddingRight(int padding) {
        this.padding.right = padding;
        return this;
    }

    public GuideBuilder setHighTargetPaddingTop(int padding) {
        this.padding.top = padding;
        return this;
    }

    public GuideBuilder setHighTargetPaddingBottom(int padding) {
        this.padding.bottom = padding;
        return this;
    }

    public GuideBuilder setExitAnimationId(int id) {
        exitAnimationId = id;
        return this;
    }

    public GuideBuilder setOnVisibilityChangedListener(OnVisibilityChangedListener onVisibilityChangedListener) {
        listener = onVisibilityChangedListener;
        return this;
    }

    public GuideBuilder addComponent(Component component) {
        components.add(component);
        return this;
    }

    public Guide createGuide() {
        return new Guide(this);
    }

    public interface OnVisibilityChangedListener {
        void onShown();

        void onDismiss();
    }
}
