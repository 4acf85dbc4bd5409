/*
 * Pairs one page of MusicListItemBean entries with the total page count. Both are null and 0 until
 * they are populated.
 */
package com.p.component_data.bean;

import java.util.List;

public class MusicListBean {
    private List<MusicListItemBean> list;
    private int totalPage;

    public List<MusicListItemBean> getList() {
        return list;
    }

    public int getTotalPage() {
        return totalPage;
    }
}
