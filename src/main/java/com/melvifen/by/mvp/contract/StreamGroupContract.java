/*
 * Declares presenter, view and model roles for fetching stream group data; the model emits
 * StreamGroupInfo, the type the view receives directly.
 */
package com.melvifen.by.mvp.contract;

import com.p.component_data.bean.StreamGroupInfo;

import io.reactivex.Flowable;

import java.util.Map;

public class StreamGroupContract {

    public interface StreamGroupPresenter {
        void getStreamGroup(Map<String, Object> params);
    }

    public interface StreamGroupView {
        void reStreamGroup(StreamGroupInfo info);
    }

    public interface StreamGroupModel {
        Flowable<StreamGroupInfo> getStreamGroup(Map<String, Object> params);
    }
}
