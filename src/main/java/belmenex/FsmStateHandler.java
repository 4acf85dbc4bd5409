/*
 * Reports the outcome of one state operation back to the shared GameController. Each callback
 * writes a file log line with the context id, state name and payload, then forwards the same
 * values to onStateResult, with true for success and false for failure. An exception thrown by the
 * controller is caught and logged through ErrorLogger, so it does not propagate to the caller.
 */
package belmenex;

import bridge.GameController;
import errorlog.ErrorLogger;
import tech.sud.logger.LogUtils;
import tech.sud.mgp.core.ISudFSMStateHandle;
import textutil.StringBuilderUtils;

public class FsmStateHandler implements ISudFSMStateHandle {
    /**
     * ctxId and state are fixed at construction and passed back unchanged with each result.
     */
    public long ctxId;
    public String state;
    public GameController controller;

    public FsmStateHandler(long ctxId, String state, GameController controller) {
        this.ctxId = ctxId;
        this.state = state;
        this.controller = controller;
    }

    @Override
    public void failure(String msg) {
        LogUtils.file("UnityMPSudFSMStateHandleImpl", StringBuilderUtils.newBuilder("failure _ctxId:").append(ctxId)
                .append("  state:").append(state).append("  dataJson:").append(msg).toString());
        try {
            controller.onStateResult(ctxId, false, state, msg);
        } catch (Exception e) {
            StringBuilder err = StringBuilderUtils.newBuilder("failure _ctxId:").append(ctxId).append("  state:")
                    .append(state).append("  发生异常:");
            ErrorLogger.log(e, err, "UnityMPSudFSMStateHandleImpl");
        }
    }

    @Override
    public void success(String json) {
        LogUtils.file("UnityMPSudFSMStateHandleImpl", StringBuilderUtils.newBuilder("success _ctxId:").append(ctxId)
                .append("  state:").append(state).append("  dataJson:").append(json).toString());
        try {
            controller.onStateResult(ctxId, true, state, json);
        } catch (Exception e) {
            StringBuilder err = StringBuilderUtils.newBuilder("success _ctxId:").append(ctxId).append("  state:")
                    .append(state).append("  发生异常:");
            ErrorLogger.log(e, err, "UnityMPSudFSMStateHandleImpl");
        }
    }
}
