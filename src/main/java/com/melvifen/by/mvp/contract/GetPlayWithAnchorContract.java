/*
 * The presenter takes a parameter map, the model emits PlayWithAnchorInfo through a Flowable, and
 * the view's rePlayWithAnchor receives it.
 */
package com.melvifen.by.mvp.contract;

import com.p.component_data.bean.PlayWithAnchorInfo;

import io.reactivex.Flowable;

import java.util.Map;

public class GetPlayWithAnchorContract {

    public interface Presenter {
        void getPlayWithAnchor(Map<String, Object> params);
    }

    public interface View {
        void rePlayWithAnchor(PlayWithAnchorInfo info);
    }

    public interface Model {
        Flowable<PlayWithAnchorInfo> getPlayWithAnchor(Map<String, Object> params);
    }
}
