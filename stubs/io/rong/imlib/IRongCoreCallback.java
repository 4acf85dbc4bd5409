// Stand-in for RongCloud IMLib's IRongCoreCallback (io.rong.imlib): the answer to a chat room service call.
package io.rong.imlib;

public class IRongCoreCallback {
    public abstract static class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(IRongCoreEnum.CoreErrorCode coreErrorCode);
    }
}
