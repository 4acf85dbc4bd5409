// Stand-in for RongCloud IMLib's RongChatRoomClient (io.rong.imlib.chatroom.base), the chat room service. In
// memory, with no server: it keeps the rooms joined and answers on the main thread.
package io.rong.imlib.chatroom.base;

import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;

public class RongChatRoomClient {
    private static final RongChatRoomClient INSTANCE = new RongChatRoomClient();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Set<String> joined = new HashSet<>();

    public static RongChatRoomClient getInstance() {
        return INSTANCE;
    }

    /** Joins a room the service already holds; defMessageCount is how much history to take (-1: none). */
    public void joinExistChatRoom(String chatRoomId, int defMessageCount, IRongCoreCallback.OperationCallback callback) {
        if (chatRoomId == null || chatRoomId.isEmpty()) {
            main.post(() -> callback.onError(IRongCoreEnum.CoreErrorCode.PARAMETER_ERROR));
            return;
        }
        synchronized (joined) {
            joined.add(chatRoomId);
        }
        main.post(callback::onSuccess);
    }
}
