/*
 * Declares only a view callback that receives an AttributeListInfo.
 */
package com.melvifen.by.mvp.contract;

import com.p.component_data.bean.AttributeListInfo;

public class GetAttributeContract {

    public interface GetAttributeView {
        void reAttributeList(AttributeListInfo info);
    }
}
