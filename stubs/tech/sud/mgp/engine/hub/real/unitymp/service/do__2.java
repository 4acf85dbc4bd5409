// Stand-in for the game SDK's engine service interface (tech.sud.mgp.engine.hub.real.unitymp.service.do__2):
// the calls the bridge makes on the Unity engine's service process. Here no engine process runs, so nothing
// binds one and the bridge's service stays null.
package tech.sud.mgp.engine.hub.real.unitymp.service;

public interface do__2 {
    /** Drops the callback the bridge gave the service. */
    void do__9(Object callback);

    /** Tells the service whether the game is on screen. */
    void do__10(boolean visible);

    void pause();

    void resume();

    void destroyMG();
}
