/*
 * Response whose data is a list of boxed Integer room ids. Unboxing a null entry, or a null list,
 * would throw.
 */
package com.p.component_data.bean;

import java.util.List;

public class ChatRoomIdList extends BaseData {
    private List<Integer> data;

    public List<Integer> getData() {
        return data;
    }
}
