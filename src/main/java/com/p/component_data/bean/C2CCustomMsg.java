/*
 * Generic message wrapper that pairs a payload of any type T with a string naming its kind.
 */
package com.p.component_data.bean;

public class C2CCustomMsg<T> {
    public T data;
    public String type;
}
