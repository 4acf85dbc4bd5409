/*
 * Declares only a view callback that receives a GuessLikeList.
 */
package com.melvifen.by.mvp.contract;

import com.p.component_data.bean.GuessLikeList;

public class GetGuessLikeContract {

    public interface View {
        void reGuessLikeList(GuessLikeList guessLikeList);
    }
}
