/*
 * One ranking answer: the entries as RankingListBean items and a PankingInfoBean summary, both
 * read-only.
 */
package com.p.component_data.bean;

import java.util.List;

public class AppRankingListBean {
    private List<RankingListBean> dataList;
    private PankingInfoBean rankingListDto;

    public List<RankingListBean> getDataList() {
        return dataList;
    }

    public PankingInfoBean getRankingListDto() {
        return rankingListDto;
    }
}
