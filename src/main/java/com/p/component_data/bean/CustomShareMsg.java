/*
 * Plain holder of share-message strings with public fields only and no accessors or constructor
 * logic, so every field starts null.
 */
package com.p.component_data.bean;

public class CustomShareMsg {

    public String roomid;
    public String businessID;
    public String type;
    public String content;
    public String cover;
    public String uid;
    public String dynamicId;
    public String received;
    public String anchor;
}
