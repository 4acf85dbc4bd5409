/*
 * Declares only a view callback that receives a GameDanGradingInfo.
 */
package com.melvifen.by.mvp.contract;

import com.p.component_data.bean.GameDanGradingInfo;

public class GetGameDanGradingContract {

    public interface GetDanGradingView {
        void reDanGrading(GameDanGradingInfo info);
    }
}
