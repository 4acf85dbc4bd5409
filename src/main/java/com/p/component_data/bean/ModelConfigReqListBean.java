/*
 * Two public String ids with no accessors; both are read and written directly and stay null until
 * assigned.
 */
package com.p.component_data.bean;

public class ModelConfigReqListBean {
    public String modelConfigId;//商品冗余id
    public String ticketId;//商品表id
}
