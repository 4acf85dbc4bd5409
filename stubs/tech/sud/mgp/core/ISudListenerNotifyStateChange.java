// Stand-in for the game SDK's ISudListenerNotifyStateChange (tech.sud.mgp.core): hears how the game took a state the app sent.
package tech.sud.mgp.core;

public interface ISudListenerNotifyStateChange {
    void onSuccess(String dataJson);

    void onFailure(int retCode, String retMsg);
}
