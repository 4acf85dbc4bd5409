/*
 * Event carrying a list of BannerList entries; the constructor stores the given reference and the
 * getter returns that same list.
 */
package com.p.component_data.event;

import com.p.component_data.bean.BannerList;

import java.util.List;

public class BannerEvent extends BaseEvent {

    private List<BannerList.DataBean> mAdvsBeans;


    public BannerEvent(List<BannerList.DataBean> advsBeans) {
        mAdvsBeans = advsBeans;
    }


    public List<BannerList.DataBean> getAdvsBeans() {
        return mAdvsBeans;
    }
}
