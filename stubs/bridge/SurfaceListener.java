// Stand-in for the game SDK's SurfaceListener (bridge): hears the game surface go on and off the screen and tells
// its controller, whose engine is ready while the surface is shown.
package bridge;

import surface.UnitySurfaceView;

public class SurfaceListener implements UnitySurfaceView.OnSudUnitySurfaceListener {
    private final GameController controller;

    public SurfaceListener(GameController controller) {
        this.controller = controller;
    }

    @Override
    public void onSurfaceAttached(UnitySurfaceView view) {
        controller.onEngineReady();
    }

    @Override
    public void onSurfaceDetached(UnitySurfaceView view) {
        controller.gameObjectReady = false;
    }
}
