/*
 * Adds no fields or methods; it carries only what BaseData declares.
 */
package com.p.component_data.bean;

public class NearLiveListInfo extends BaseData {
}
