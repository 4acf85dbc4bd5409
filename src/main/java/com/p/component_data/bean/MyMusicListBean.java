/*
 * Pairs one page of MyMusicListItemBean entries with the total page count. Both are null and 0
 * until they are populated.
 */
package com.p.component_data.bean;

import java.util.List;

public class MyMusicListBean {
    private List<MyMusicListItemBean> list;
    private int totalPage;

    public List<MyMusicListItemBean> getList() {
        return list;
    }

    public int getTotalPage() {
        return totalPage;
    }
}
