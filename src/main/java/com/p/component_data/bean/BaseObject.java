package com.p.component_data.bean;

/**
 * Envelope of a server answer whose payload is one value of type T: the result code, its message
 * and the data. Code 0 is success; MineSubscriber routes the other codes.
 */
public class BaseObject<T> {

    public int code;
    public String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
