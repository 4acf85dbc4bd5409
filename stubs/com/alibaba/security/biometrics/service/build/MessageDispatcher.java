// Stand-in for the Alibaba biometrics SDK's MessageDispatcher (com.alibaba.security.biometrics.service.build):
// what the check's events are sent through; ABListenerOperator implements it.
package com.alibaba.security.biometrics.service.build;

import android.os.Message;

public interface MessageDispatcher {

    void dispatchMessage(Message msg);
}
