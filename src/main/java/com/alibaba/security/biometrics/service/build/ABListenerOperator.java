/*
 * Forwards biometric detection events from the service to its event listener on the Android main
 * thread. A caller passes a Message to dispatchMessage, which queues it on a handler bound to the
 * main looper. The handler's handleMessage switches on the message's what code and calls one
 * static notify method. That method reads the listener from the shared service and, if one is set,
 * calls the matching callback with the payload taken from msg.obj. The listener is looked up when
 * the message is delivered, not when it is posted, so a listener replaced or cleared in between
 * decides who gets the event.
 */
package com.alibaba.security.biometrics.service.build;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.alibaba.security.biometrics.service.ALBiometricsService;
import com.alibaba.security.biometrics.service.listener.OnLogTrackListener;
import com.alibaba.security.biometrics.service.model.ABDetectFrame;
import com.alibaba.security.biometrics.service.model.ALBiometricsEvents;
import com.alibaba.security.biometrics.service.model.result.ABImageResult;
import com.openrum.sdk.agent.engine.external.AsynchronousInstrumentation;

public final class ABListenerOperator implements MessageDispatcher {

    private static final String TAG = "ABListenerOperator";

    /**
     * Shared with every notify method, which reads the current listener from it on the main thread
     * at each delivery.
     */
    public ALBiometricsService service;

    /**
     * Created in the constructor with a back-reference to this operator, so the handler's static
     * switch can reach the service.
     */
    public ListenerHandler handler;

    public ABListenerOperator(ALBiometricsService service) {
        this.service = service;
        handler = new ListenerHandler(this);
    }

    /**
     * Message.obtain draws from the platform pool and sets the handler as target, so the result
     * can go straight to dispatchMessage.
     */
    private Message obtainMessage(int what) {
        return Message.obtain(handler, what);
    }

    private Message obtainMessage(int what, Object data) {
        return Message.obtain(handler, what, data);
    }

    /**
     * Returns at once; the callback runs later on the main thread, and messages sent to this one
     * handler are delivered in posting order.
     */
    @Override
    public final void dispatchMessage(final Message msg) {
        // A null message is dropped with no callback and no error.
        if (msg != null) {
            handler.sendMessage(msg);
        }
    }

    /**
     * Each notify method follows this pattern: the same service getter is assigned to the needed
     * listener type, and a null listener discards the event.
     */
    private static void notifyDetectStart(final ABListenerOperator operator) {
        ALBiometricsEvents.OnDetectStartListener listener = operator.service.getABEventListener();
        if (listener != null) {
            listener.onDetectStart();
        }
    }

    /**
     * The sender must attach an ABImageResult or null; any other type throws ClassCastException on
     * the main thread.
     */
    private static void notifyDetectContinue(final ABListenerOperator operator, final Message msg) {
        ALBiometricsEvents.OnDetectContinueListener listener = operator.service.getABEventListener();
        if (listener != null) {
            listener.onDetectContinue((ABImageResult) msg.obj);
        }
    }

    private static void notifyAdjustStart(final ABListenerOperator operator) {
        ALBiometricsEvents.OnAdjustStartListener listener = operator.service.getABEventListener();
        if (listener != null) {
            listener.onAdjustStart();
        }
    }

    private static void notifyAdjustEnd(final ABListenerOperator operator) {
        ALBiometricsEvents.OnAdjustEndListener listener = operator.service.getABEventListener();
        if (listener != null) {
            listener.onAdjustEnd();
        }
    }

    /**
     * msg.obj must be a non-null ActionInfo, since its fields are read before the call; total,
     * index and type are passed through unchanged in that order.
     */
    private static void notifyActionStart(final ABListenerOperator operator, final Message msg) {
        ALBiometricsEvents.OnActionStartListener listener = operator.service
            .getABEventListener();
        if (listener != null) {
            ActionInfo actionInfo = (ActionInfo) msg.obj;
            listener.onActionStart(
                actionInfo.actionTotal,
                actionInfo.actionIndex,
                actionInfo.actionType);
        }
    }

    private static void notifyActionEnd(final ABListenerOperator operator, final Message msg) {
        ALBiometricsEvents.OnActionEndListener listener = operator.service.getABEventListener();
        if (listener != null) {
            ActionInfo actionInfo = (ActionInfo) msg.obj;
            listener.onActionEnd(
                actionInfo.actionTotal,
                actionInfo.actionIndex,
                actionInfo.actionType);
        }
    }

    private static void notifyRecognizeStart(final ABListenerOperator operator) {
        ALBiometricsEvents.OnRecognizeStartListener listener = operator.service
            .getABEventListener();
        if (listener != null) {
            listener.onRecognizeStart();
        }
    }

    private static void notifyRecognizeEnd(final ABListenerOperator operator) {

        ALBiometricsEvents.OnRecognizeEndListener listener = operator.service.getABEventListener();
        if (listener != null) {
            listener.onRecognizeEnd();
        }
    }

    private static void notifyReflectStart(final ABListenerOperator operator) {
        ALBiometricsEvents.OnReflectStartListener listener = operator.service
            .getABEventListener();
        if (listener != null) {
            listener.onReflectStart();
        }
    }

    private static void notifyReflectEnd(final ABListenerOperator operator) {
        ALBiometricsEvents.OnReflectEndListener listener = operator.service
            .getABEventListener();
        if (listener != null) {
            listener.onReflectEnd();
        }
    }

    private static void notifyFrameDetected(final ABListenerOperator operator,
                                            final Message msg) {
        ALBiometricsEvents.OnFrameDetectedListener listener = operator.service.getABEventListener();
        if (listener != null) {
            listener.onFrameDetected((ABDetectFrame) msg.obj);
        }
    }

    /**
     * For example, a message with what 12 and a ResultInfo payload arrives here and becomes
     * onMessage(code, data). A null obj would fail when reading code.
     */
    private static void notifyMessage(final ABListenerOperator operator, final Message msg) {
        ALBiometricsEvents.OnMessageListener listener = operator.service.getABEventListener();
        if (listener != null) {
            ResultInfo resultInfo = (ResultInfo) msg.obj;
            listener.onMessage(
                resultInfo.code,
                resultInfo.data);
        }
    }

    /**
     * Same unpacking as notifyMessage, but it reaches onFinish, which what code 13 selects.
     */
    private static void notifyFinish(final ABListenerOperator operator, final Message msg) {
        ALBiometricsEvents.OnFinishListener listener = operator.service.getABEventListener();
        if (listener != null) {
            ResultInfo resultInfo = (ResultInfo) msg.obj;
            listener.onFinish(
                resultInfo.code,
                resultInfo.data);
        }
    }

    /**
     * The payload must be a Bundle, which is handed to onOldLogRecord as is.
     */
    private static void notifyOldLogRecord(final ABListenerOperator operator, final Message msg) {
        OnLogTrackListener onLogTrackListener = operator.service.getABEventListener();
        if (onLogTrackListener != null) {
            onLogTrackListener.onOldLogRecord((Bundle) msg.obj);
        }
    }

    /**
     * Delivers listener callbacks on the main thread.
     */
    static final class ListenerHandler extends Handler {

        private final ABListenerOperator operator;

        public ListenerHandler(ABListenerOperator operator) {
            // Binding to the main looper makes callbacks run on the UI thread whichever thread
            // built this operator or posted the message.
            super(Looper.getMainLooper());
            this.operator = operator;
        }

        @Override
        public final void handleMessage(Message msg) {
            // The instrumentation begin and end calls bracket every message, including those that
            // fall to the default branch.
            AsynchronousInstrumentation.handlerMessageBegin(this, msg);
            int what = msg.what;
            // The cases are not in numeric order, but each code from 1 to 14 maps to exactly one
            // notify method. Any other code goes to the base Handler implementation.
            switch (what) {
                case 1:
                    notifyDetectStart(operator);
                    break;

                case 3:
                    notifyAdjustStart(operator);
                    break;
                case 4:
                    notifyAdjustEnd(operator);
                    break;
                case 5:
                    notifyActionStart(operator, msg);
                    break;
                case 6:
                    notifyActionEnd(operator, msg);
                    break;
                case 2:
                    notifyDetectContinue(operator, msg);
                    break;
                case 7:
                    notifyRecognizeStart(operator);
                    break;
                case 8:
                    notifyRecognizeEnd(operator);
                    break;
                case 11:
                    notifyFrameDetected(operator, msg);
                    break;
                case 12:
                    notifyMessage(operator, msg);
                    break;
                case 9:
                    notifyReflectStart(operator);
                    break;
                case 10:
                    notifyReflectEnd(operator);
                    break;
                case 13:
                    notifyFinish(operator, msg);
                    break;
                case 14:
                    notifyOldLogRecord(operator, msg);
                    break;
                default:
                    super.handleMessage(msg);
                    break;
            }
            // No try/finally guards this call, so it is skipped if a listener callback throws.
            AsynchronousInstrumentation.handlerMessageEnd();
        }
    }
}
