/*
 * Fills item_thum_games rows from a list of strings, loading each string into the fans_head view
 * as a circular image with ic_default_face as the default.
 */
package com.melvifen.by.mvp.view.fragment.friend;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.p.component_base.base.MyBaseQuickAdapter;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.utils.PicUtils;

import java.util.List;

public class GamesSmallAdapter extends MyBaseQuickAdapter<String, BaseViewHolder> {

    public GamesSmallAdapter(Context context, List<String> dailyList) {

        super(context, R.layout.item_thum_games, dailyList);
    }

    @Override
    protected void convert(BaseViewHolder helper, String mFansSideBarListBean) {
        // Concatenating with "" turns a null item into the text "null" rather than passing null
        // on.
        PicUtils.showPicWithCircle(mContext, helper.getView(R.id.fans_head), "" + mFansSideBarListBean, R.drawable.ic_default_face);
    }
}
