// Stand-in for the game SDK's GameInfo (tech.sud.mgp.core): where a game's engine files are and which engine build it needs.
package tech.sud.mgp.core;

public class GameInfo {
    /** The folder of the downloaded engine core (unity-dex.jar and its libraries). */
    public String etCorePath;
    public int unityFrameworkType;
}
