// Stand-in for the Unity engine core's IUnityCore (tech.unity3d.core): what a downloaded engine core tells of itself.
package tech.unity3d.core;

public interface IUnityCore {
    String getVersion();
}
