// Stand-in for DSBridge's CompletionHandler (wendu.dsbridge): how an asynchronous native API
// method hands its result back to the page's JavaScript.
package wendu.dsbridge;

public interface CompletionHandler<T> {

    void complete(T retValue);
}
