// Stand-in for the Alibaba biometrics SDK's event listener (com.alibaba.security.biometrics.service.listener):
// one listener for every event that ABListenerOperator forwards.
package com.alibaba.security.biometrics.service.listener;

import com.alibaba.security.biometrics.service.model.ALBiometricsEvents;

public interface ALBiometricsEventListener extends OnLogTrackListener,
        ALBiometricsEvents.OnDetectStartListener, ALBiometricsEvents.OnDetectContinueListener,
        ALBiometricsEvents.OnAdjustStartListener, ALBiometricsEvents.OnAdjustEndListener,
        ALBiometricsEvents.OnActionStartListener, ALBiometricsEvents.OnActionEndListener,
        ALBiometricsEvents.OnRecognizeStartListener, ALBiometricsEvents.OnRecognizeEndListener,
        ALBiometricsEvents.OnReflectStartListener, ALBiometricsEvents.OnReflectEndListener,
        ALBiometricsEvents.OnFrameDetectedListener, ALBiometricsEvents.OnMessageListener,
        ALBiometricsEvents.OnFinishListener {
}
