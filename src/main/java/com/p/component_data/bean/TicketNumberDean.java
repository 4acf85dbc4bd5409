/*
 * BaseData subclass whose data is a map from String keys to boxed Integers.
 */
package com.p.component_data.bean;

import java.util.Map;

public class TicketNumberDean extends BaseData {
    private Map<String, Integer> data;

    public Map<String, Integer> getData() {
        return data;
    }
}
