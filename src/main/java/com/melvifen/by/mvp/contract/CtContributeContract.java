/*
 * Declares only a view callback, given the whole list of CtContributeInfo in one call.
 */
package com.melvifen.by.mvp.contract;

import com.p.component_data.bean.CtContributeInfo;

import java.util.List;

public class CtContributeContract {

    public interface CtContributeView {
        void reCtContribute(List<CtContributeInfo> list);
    }
}
