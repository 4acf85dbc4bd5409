/*
 * Public-field holder for a source type, a user id and a numeric room id.
 */
package com.melvifen.by.mvvm.event;

public class ConnectRecommendEvent {
    public int sourceType;
    public String userid;
    public int roomid;
}
