/*
 * Declares only a view callback, which gets the whole BaseObject<String>, wrapper included.
 */
package com.melvifen.by.mvp.contract;

import com.p.component_data.bean.BaseObject;

public class BindWxContract {

    public interface BindWxView {
        void bindSuccess(BaseObject<String> data);
    }
}
