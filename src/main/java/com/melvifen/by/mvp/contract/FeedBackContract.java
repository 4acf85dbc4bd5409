package com.melvifen.by.mvp.contract;

import com.p.component_data.bean.BaseData;

public class FeedBackContract {

    public interface FeedbackView {
        void feedback(BaseData data);
    }
}
