// Stand-in for the Alipay face-check SDK's callback (com.alipay.face.api).
package com.alipay.face.api;

public interface ZIMCallback {

    /** Receives the result; returns whether the SDK may close its screen. */
    boolean response(ZIMResponse response);
}
