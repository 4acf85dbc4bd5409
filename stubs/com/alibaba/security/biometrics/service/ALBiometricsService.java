// Stand-in for the Alibaba biometrics SDK's service (com.alibaba.security.biometrics.service): holds
// the listener that ABListenerOperator forwards the check's events to. The check itself (camera,
// face detection) is an outside SDK that this build does not have.
package com.alibaba.security.biometrics.service;

import com.alibaba.security.biometrics.service.listener.ALBiometricsEventListener;

public class ALBiometricsService {
    private final ALBiometricsEventListener mEventListener;

    public ALBiometricsService(ALBiometricsEventListener eventListener) {
        mEventListener = eventListener;
    }

    public ALBiometricsEventListener getABEventListener() {
        return mEventListener;
    }
}
