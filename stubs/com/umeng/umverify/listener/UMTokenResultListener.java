// Stand-in for Umeng's one-key login result listener (com.umeng.umverify.listener): the answer to
// a token request, as a JSON text.
package com.umeng.umverify.listener;

public interface UMTokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
