/*
 * Only a view role; its success and error callbacks both receive a BaseObject<String>.
 */
package com.melvifen.by.mvp.contract;

import com.p.component_data.bean.BaseObject;

public class IdentityCheckContract {

    public interface IdentityCheckView {
        void identityCheck(BaseObject<String> result);
        void identityCheckError(BaseObject<String> result);
    }
}
