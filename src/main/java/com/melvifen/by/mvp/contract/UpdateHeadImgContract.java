/*
 * Only a view role whose single callback receives the BaseData result.
 */
package com.melvifen.by.mvp.contract;

import com.p.component_data.bean.BaseData;

public class UpdateHeadImgContract {

    public interface UpdateHeadImgView {
        void updateHeadImgSuccess(BaseData data);
    }
}
