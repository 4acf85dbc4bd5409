/*
 * Declares only a view callback that receives a BannerList.
 */
package com.melvifen.by.mvp.contract;

import com.p.component_data.bean.BannerList;

public class GetBannerContract {

    public interface View {
        void reBanner(BannerList bannerList);
    }
}
