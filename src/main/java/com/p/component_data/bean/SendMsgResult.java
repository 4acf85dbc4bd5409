/*
 * Empty BaseData subclass; it only gives this response a distinct type.
 */
package com.p.component_data.bean;

public class SendMsgResult extends BaseData {
}
