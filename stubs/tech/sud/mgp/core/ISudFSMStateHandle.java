// Stand-in for the game SDK's ISudFSMStateHandle (tech.renlefen.mgp.core): the handle a state request is answered through.
package tech.renlefen.mgp.core;

public interface ISudFSMStateHandle {
    void success(String json);

    void failure(String msg);
}
