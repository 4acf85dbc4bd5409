/*
 * Fills each user search result with a circular head picture, a nickname, a display ID and a
 * follow button. It hides the divider under the last row. Row taps and follow-button taps go to an
 * optional AnchorClickListener together with the user id and the bean.
 */
package com.melvifen.by.mvp.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.p.component_base.base.MyBaseQuickAdapter;
import com.p.component_base.utils.LocalUserUtils;
import com.p.component_data.bean.SearchResultInfo;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.utils.PicUtils;

import java.util.List;

public class AnchorListAdapter extends MyBaseQuickAdapter<SearchResultInfo.DataBean.UserListBean, BaseViewHolder> {

    private List<SearchResultInfo.DataBean.UserListBean> mData;
    private AnchorClickListener anchorClickListener;

    public AnchorListAdapter(Context mContext, List<SearchResultInfo.DataBean.UserListBean> mData) {
        super(mContext, R.layout.item_anchor_search, mData);
        this.mData = mData;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchResultInfo.DataBean.UserListBean item) {
        PicUtils.showPicWithCircle(mContext, (ImageView) helper.getView(R.id.img_anchor_head), item.getHeadPortrait() + "", R.drawable.ic_default_face);
        helper.setText(R.id.tv_anchor_name, item.getNickname());
        helper.setText(R.id.tv_show_id, "ID:" + item.getShowUserId());
        // The follow button shows only when the row is not the local user and isFollow is 0. The
        // ids are compared as strings, so a user already followed, or the user themself, sees no
        // button.
        helper.setVisible(R.id.tv_watch_btn, !new LocalUserUtils().getUid().equals(item.getId()) && item.getIsFollow() == 0);
        // The divider is hidden on the last position, for example position 2 of 3 users.
        helper.setVisible(R.id.view, helper.getAbsoluteAdapterPosition() != mData.size() - 1);
        // Both handlers are attached only if a listener exists at bind time, so the listener must
        // be set before the rows are bound.
        if (anchorClickListener != null) {
            helper.getView(R.id.ll_anchor).setOnClickListener(view -> {
                anchorClickListener.onClickAnchor(item.getId(), item);
            });
            helper.getView(R.id.tv_watch_btn).setOnClickListener(view -> {
                anchorClickListener.onClickWatchAnchor(item.getId(), item);
            });
        }
    }

    public void setAnchorClickListener(AnchorClickListener anchorClickListener) {
        this.anchorClickListener = anchorClickListener;
    }

    public interface AnchorClickListener {
        void onClickAnchor(String userId, SearchResultInfo.DataBean.UserListBean UserListBean);

        void onClickWatchAnchor(String userId, SearchResultInfo.DataBean.UserListBean UserListBean);
    }
}
