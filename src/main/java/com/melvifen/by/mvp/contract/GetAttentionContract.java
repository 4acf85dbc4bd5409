/*
 * The view gets either the AttentionListInfo result or a call to attentionListError, which carries
 * no detail.
 */
package com.melvifen.by.mvp.contract;

import com.p.component_data.bean.AttentionListInfo;

public class GetAttentionContract {

    public interface GetAttentionView {
        void reAttentionList(AttentionListInfo info);
        void attentionListError();
    }
}
