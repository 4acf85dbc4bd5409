/*
 * Lists guild complaint contacts in item_customer rows, each with a head picture, nickname and
 * signature. Each row's speak button is wired to open ChatActivity with that contact's id and
 * nickname. Picture loading goes through PicUtils.showHeadPic with the default face resource.
 */
package com.melvifen.by.mvp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.p.component_base.base.MyBaseQuickAdapter;
import com.p.component_data.bean.GuildDetailBean;
import com.melvifen.by.R;
import com.melvifen.by.mvp.view.activity.ChatActivity;
import com.melvifen.by.mvvm.utils.PicUtils;

import java.util.List;

public class CustomerAdapter extends MyBaseQuickAdapter<GuildDetailBean.DataBean.ClientComplainerDtoListBean, BaseViewHolder> {


    public CustomerAdapter(Context context, int layoutResId, List<GuildDetailBean.DataBean.ClientComplainerDtoListBean> data) {
        super(context, R.layout.item_customer, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final GuildDetailBean.DataBean.ClientComplainerDtoListBean clientComplainerDtoListBean) {
        String imgUrl = clientComplainerDtoListBean.getHeadPortrait() + "";
        PicUtils.showHeadPic(mContext,(ImageView) helper.getView(R.id.user_head),imgUrl, R.drawable.ic_default_face);
        // Nickname and signature are both written only when the nickname is non-null. A null
        // nickname leaves both text views as they were.
        if(clientComplainerDtoListBean.getNickname()!=null){
            helper.setText(R.id.user_nickname,clientComplainerDtoListBean.getNickname());
            helper.setText(R.id.user_sign,clientComplainerDtoListBean.getAutograph());
        }

        // A new listener replaces the old one on every bind, so a click uses the item captured as
        // final for the current binding. The MethodInfo enter and end calls bracket the navigation
        // call.
        helper.getView(R.id.guild_speak).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, CustomerAdapter.class);
                ChatActivity.newStart(mContext,1,clientComplainerDtoListBean.getClientComplainerId(),clientComplainerDtoListBean.getNickname());
                MethodInfo.onClickEventEnd();
            }
        });
    }
}
