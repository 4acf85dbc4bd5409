/*
 * Only a view role, with two callbacks, getHomeDynamic and getRandomDynamic, that both receive a
 * HomeRecommendDynamicBean.
 */
package com.melvifen.by.mvp.contract;

import com.p.component_data.bean.HomeRecommendDynamicBean;

public class HomeDynamicContract {

    public interface HomeDynamicView {
        void getHomeDynamic(HomeRecommendDynamicBean bean);
        void getRandomDynamic(HomeRecommendDynamicBean bean);
    }
}
