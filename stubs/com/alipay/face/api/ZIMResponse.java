// Stand-in for the Alipay face-check SDK's result (com.alipay.face.api).
package com.alipay.face.api;

public class ZIMResponse {
    /** 1000 when the face check was done; 1003 when it was broken off. */
    public int code;
    public String reason;
}
