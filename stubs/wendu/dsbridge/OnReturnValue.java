// Stand-in for DSBridge's OnReturnValue (wendu.dsbridge): receives what a JavaScript handler
// called through DWebView.callHandler returned.
package wendu.dsbridge;

public interface OnReturnValue<T> {

    void onValue(T retValue);
}
