/*
 * Declares only a view callback that receives a GameAttributeInfo.
 */
package com.melvifen.by.mvp.contract;

import com.p.component_data.bean.GameAttributeInfo;

public class GetGameAttributeContract {

    public interface GetGameAttributeView {
        void reGameAttribute(GameAttributeInfo info);
    }
}
