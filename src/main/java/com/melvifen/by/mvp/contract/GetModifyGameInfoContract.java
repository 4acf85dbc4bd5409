/*
 * Declares only a view callback that receives a ModifyGameInfo.
 */
package com.melvifen.by.mvp.contract;

import com.p.component_data.bean.ModifyGameInfo;

public class GetModifyGameInfoContract {

    public interface GameModifyGameInfoView {
        void reModifyGameInfo(ModifyGameInfo info);
    }
}
