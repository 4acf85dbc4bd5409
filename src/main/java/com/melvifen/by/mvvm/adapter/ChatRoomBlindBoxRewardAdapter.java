/*
 * Shows each blind-box reward config as a text label and reports taps to one optional listener set
 * on the adapter. Each bind attaches a new click handler that captures that row's item, so the
 * listener receives the config of the tapped row.
 */
package com.melvifen.by.mvvm.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.p.component_data.bean.ActivityDetailBean;
import com.melvifen.by.R;

import java.util.List;

public class ChatRoomBlindBoxRewardAdapter extends BaseQuickAdapter<ActivityDetailBean.DataBean.ModelConfigDetailDtos.ModelConfig, BaseViewHolder> {
    /**
     * May stay null; a tap then does nothing beyond the enter and end calls.
     */
    private OnClickRewardListener onClickRewardListener;

    public void setOnClickRewardListener(OnClickRewardListener onClickRewardListener) {
        this.onClickRewardListener = onClickRewardListener;
    }

    public ChatRoomBlindBoxRewardAdapter(int layoutResId, List<ActivityDetailBean.DataBean.ModelConfigDetailDtos.ModelConfig> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActivityDetailBean.DataBean.ModelConfigDetailDtos.ModelConfig item) {
        TextView textView = helper.getView(R.id.textView);
        textView.setText(item.getName());
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The enter and end calls bracket the listener call, and both run whether or not a
                // listener is set.
                MethodInfo.onClickEventEnter(v, ChatRoomBlindBoxRewardAdapter.class);
                if (onClickRewardListener != null) {
                    onClickRewardListener.onClickReward(item);
                }
                MethodInfo.onClickEventEnd();
            }
        });
    }

    /**
     * Fired with the config of the tapped row.
     */
    public interface OnClickRewardListener {
        void onClickReward(ActivityDetailBean.DataBean.ModelConfigDetailDtos.ModelConfig modelConfig);
    }
}
