// Stand-in for the game SDK's ISudFSMStateHandle (tech.sud.mgp.core): the handle a state request is answered through.
package tech.sud.mgp.core;

public interface ISudFSMStateHandle {
    void success(String json);

    void failure(String msg);
}
