// Stand-in for the game SDK's UnitySurfaceView (surface): the surface the Unity engine draws a game on. No engine
// draws here: it is a plain dark view, which tells its listener when it is put on and taken off the screen.
package surface;

import android.content.Context;
import android.graphics.Color;
import android.view.SurfaceView;

public class UnitySurfaceView extends SurfaceView {
    public interface OnSudUnitySurfaceListener {
        void onSurfaceAttached(UnitySurfaceView view);

        void onSurfaceDetached(UnitySurfaceView view);
    }

    private OnSudUnitySurfaceListener listener;

    public UnitySurfaceView(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(0x20, 0x20, 0x40));
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    public void setOnSudUnitySurfaceListener(OnSudUnitySurfaceListener listener) {
        this.listener = listener;
        if (listener != null && isAttachedToWindow()) {
            listener.onSurfaceAttached(this);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (listener != null) {
            listener.onSurfaceAttached(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (listener != null) {
            listener.onSurfaceDetached(this);
        }
        super.onDetachedFromWindow();
    }
}
