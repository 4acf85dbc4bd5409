/*
 * The model emits BaseObject<MineInfo> for a parameter map, while the view takes a bare MineInfo,
 * so the result is unwrapped somewhere between them.
 */
package com.melvifen.by.mvp.contract;

import com.p.component_data.bean.BaseObject;
import com.p.component_data.bean.MineInfo;

import io.reactivex.Flowable;

import java.util.Map;

public class BindPhoneContract {

    public interface BindPHonePresener {
        void bindPhone(Map<String, Object> params);
    }

    public interface BindPhoneView {
        void bindResult(MineInfo mineInfo);
    }

    public interface BIndPhoneModel {
        Flowable<BaseObject<MineInfo>> bindPhone(Map<String, Object> params);
    }
}
