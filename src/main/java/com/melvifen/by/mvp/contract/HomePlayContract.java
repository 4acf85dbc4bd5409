/*
 * Only a view role, receiving a list of GameInfo entries in one callback.
 */
package com.melvifen.by.mvp.contract;

import com.p.component_data.bean.GameInfo;

import java.util.List;

public class HomePlayContract {

    public interface HomePlayView {
        void getGameList(List<GameInfo> gameInfo);
    }
}
