/*
 * Binds guild entries to the item_guildlist row, showing a rounded cover image and the guild's
 * name. It wires a "look" button that opens GuildDetailActivity for that guild. The activity is
 * started through ActivityUtils, with an intent built from an activity that
 * ReflectionUtils.getActivity supplies instead of from the adapter's context.
 */
package com.melvifen.by.mvp.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mobile.auth.gatewayauth.utils.ReflectionUtils;
import com.p.component_base.base.MyBaseQuickAdapter;
import com.p.component_data.bean.GuildListBean;
import com.melvifen.by.R;
import com.melvifen.by.mvp.view.activity.GuildDetailActivity;
import com.melvifen.by.mvvm.utils.PicUtils;

import java.util.List;

public class GuildListAdapter extends MyBaseQuickAdapter<GuildListBean.DataBean.GuildListBeans.ListBean, BaseViewHolder> {


    /**
     * The layoutResId argument is not passed on. Every row uses item_guildlist.
     */
    public GuildListAdapter(Context context, int layoutResId, List<GuildListBean.DataBean.GuildListBeans.ListBean> data) {
        super(context, R.layout.item_guildlist, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GuildListBean.DataBean.GuildListBeans.ListBean item) {
        ImageView headerImage = helper.getView(R.id.guild_head_image);
        // Loads the cover with a corner radius of 20. The final argument, 0, is passed through
        // unchanged to PicUtils.
        PicUtils.showPicWithRound(mContext, headerImage, item.getGuildCover(), 20, 0);
        TextView name = helper.getView(R.id.guild_name);
        name.setText(item.getGuildName());
        TextView look = helper.getView(R.id.guild_look);
        // The click handler is set again on every bind, replacing any handler from an earlier row
        // that used this view.
        look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ReflectionUtils.getActivity(), GuildDetailActivity.class);
                // Sends the item's showUserId under the "guildId" key.
                intent.putExtra("guildId", item.getShowUserId());
                ActivityUtils.startActivity(intent);
            }
        });
        Log.i("1111111111111", "onChanged111: " + item);
    }
}
