/*
 * Contract for fetching splash images: the model emits a BaseObject wrapping a list of
 * SplashImgInfo, and the view receives only the list.
 */
package com.melvifen.by.mvp.contract;

import com.p.component_data.bean.BaseObject;
import com.p.component_data.bean.SplashImgInfo;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

public class GetSplashImgContract {
    public interface Presenter {
        void getSplashImg(Map<String, Object> body);
    }

    public interface View {
        void getSplashImg(List<SplashImgInfo> list);
    }

    public interface Model {
        Flowable<BaseObject<List<SplashImgInfo>>> getSplashImg(Map<String, Object> body);
    }
}
