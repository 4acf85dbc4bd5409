/*
 * The view has two callbacks with separate types, one taking DynamicListInfo and one taking
 * HotDynamicListInfo.
 */
package com.melvifen.by.mvp.contract;

import com.p.component_data.bean.DynamicListInfo;
import com.p.component_data.bean.HotDynamicListInfo;

public class GetDynamicContract {

    public interface GetDynamicView {
        void reDynamic(DynamicListInfo info);
        void reHotDynamic(HotDynamicListInfo info);
    }
}
