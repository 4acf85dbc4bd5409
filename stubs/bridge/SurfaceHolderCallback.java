// Stand-in for the game SDK's SurfaceHolderCallback (bridge): would hand the drawing surface to the Unity engine;
// with no engine here it only logs the surface's life.
package bridge;

import android.view.SurfaceHolder;

import androidx.annotation.NonNull;

import tech.sud.mgp.logger.SudLogger;

public class SurfaceHolderCallback implements SurfaceHolder.Callback {
    private final GameController controller;

    public SurfaceHolderCallback(GameController controller) {
        this.controller = controller;
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {
        SudLogger.d(GameController.TAG, "surfaceCreated " + controller);
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
        SudLogger.d(GameController.TAG, "surfaceChanged " + width + "x" + height);
    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
        SudLogger.d(GameController.TAG, "surfaceDestroyed " + controller);
    }
}
