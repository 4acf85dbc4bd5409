/*
 * Contract for identity-card checking along with top-up and agreement requests. The presenter
 * exposes only checkIc, and the view receives the whole BaseObject so it can read the wrapper as
 * well as the data. The model's other calls have no matching presenter or view method here.
 */
package com.melvifen.by.mvp.contract;

import com.p.component_data.bean.AgreenmentBean;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.BaseObject;
import com.p.component_data.bean.TopUpIsHiddenBean;
import com.p.component_data.bean.UnauthorizedTopUpBean;

import io.reactivex.Flowable;

import java.util.Map;

public class CheckIcContract {
    public interface CheckIcPresenter {
        void checkIc(Map<String, Object> params);
    }

    public interface CheckIcView {
        void checkResult(BaseObject o);
    }

    public interface CheckIcModel {
        /**
         * 验证身份证
         */
        Flowable<BaseObject<String>> checkIc(Map<String, Object> params);

        /**
         * 非认证充值
         */
        Flowable<UnauthorizedTopUpBean> getNauthorizedTopUp(Map<String, Object> params);
        /**
         * 是否隐藏充值按钮
         */
        Flowable<TopUpIsHiddenBean> topUpIsHidden(Map<String, Object> params);

        /**
         * 获取用户协议
         */
        Flowable<AgreenmentBean> getUserDalongContract(Map<String, Object> params);
        /**
         * Wraps an Integer switch value in BaseObject, whereas idCardCertification below emits
         * only BaseData with no typed payload.
         */
        Flowable<BaseObject<Integer>> weChatTopUpSwitch(Map<String, Object> params);
        Flowable<BaseData> idCardCertification(Map<String, Object> params);
    }
}
