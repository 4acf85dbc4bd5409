package com.melvifen.by.mvp.contract;

import com.p.component_data.bean.BaseData;

public class FeedBackContract {

    public interface FeedbackView {
        void feedback(BaseData data);

        /**
         * The feedback was refused, or the request failed (data is null then).
         */
        void feedbackError(BaseData data);
    }
}
