// Stand-in for BGABadgeView (cn.bingoogolapple.badgeview.BGABadgeViewHelper), which no registry serves: draws a
// badge, a dot or a number in a pill, at a corner of its view. Written from this app's callers.
package cn.bingoogolapple.badgeview;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.View;

/**
 * Draws only a dot or a text pill; unlike the BGABadgeView library's helper, which can also show a
 * bitmap badge, draw a border and let the user drag a badge away, this stub has none of those.
 */
public class BGABadgeViewHelper {

    public enum BadgeGravity {
        RightTop, RightCenter, RightBottom
    }

    private final View view;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int bgColor = Color.RED;
    private int textSize;
    private int verticalMargin;
    private int horizontalMargin;
    private BadgeGravity gravity = BadgeGravity.RightTop;
    private boolean showBadge;
    private String text;

    BGABadgeViewHelper(View view) {
        this.view = view;
        textSize = px(TypedValue.COMPLEX_UNIT_SP, 10);
        verticalMargin = px(TypedValue.COMPLEX_UNIT_DIP, 4);
        horizontalMargin = verticalMargin;
    }

    private int px(int unit, float value) {
        return (int) TypedValue.applyDimension(unit, value, view.getResources().getDisplayMetrics());
    }

    public void setBadgeBgColorInt(int badgeBgColor) {
        bgColor = badgeBgColor;
        view.invalidate();
    }

    public void setBadgeTextSizeSp(int badgeTextSize) {
        textSize = px(TypedValue.COMPLEX_UNIT_SP, badgeTextSize);
        view.invalidate();
    }

    public void setBadgeVerticalMarginDp(int badgeVerticalMargin) {
        verticalMargin = px(TypedValue.COMPLEX_UNIT_DIP, badgeVerticalMargin);
        view.invalidate();
    }

    public void setBadgeHorizontalMarginDp(int badgeHorizontalMargin) {
        horizontalMargin = px(TypedValue.COMPLEX_UNIT_DIP, badgeHorizontalMargin);
        view.invalidate();
    }

    public void setBadgeGravity(BadgeGravity badgeGravity) {
        gravity = badgeGravity;
        view.invalidate();
    }

    void showCirclePointBadge() {
        showBadge = true;
        text = null;
        view.invalidate();
    }

    void showTextBadge(String badgeText) {
        showBadge = true;
        text = badgeText;
        view.invalidate();
    }

    void hiddenBadge() {
        showBadge = false;
        view.invalidate();
    }

    void drawBadge(Canvas canvas) {
        if (!showBadge) {
            return;
        }
        paint.setTextSize(textSize);
        float height = text == null ? textSize / 2f : textSize * 1.4f;
        float width = text == null ? height : Math.max(height, paint.measureText(text) + textSize * 0.8f);
        float right = view.getWidth() - horizontalMargin;
        float top;
        if (gravity == BadgeGravity.RightTop) {
            top = verticalMargin;
        } else if (gravity == BadgeGravity.RightCenter) {
            top = (view.getHeight() - height) / 2;
        } else {
            top = view.getHeight() - verticalMargin - height;
        }
        rect.set(right - width, top, right, top + height);
        paint.setColor(bgColor);
        canvas.drawRoundRect(rect, height / 2, height / 2, paint);
        if (text != null) {
            paint.setColor(Color.WHITE);
            paint.setTextAlign(Paint.Align.CENTER);
            Paint.FontMetrics metrics = paint.getFontMetrics();
            canvas.drawText(text, rect.centerX(), rect.centerY() - (metrics.ascent + metrics.descent) / 2, paint);
        }
    }
}
