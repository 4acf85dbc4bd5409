/*
 * Binds a given list of small emoji to a RecyclerView and posts the tapped item on the default
 * EventBus, for any subscriber of SmallEmojiBean.DataBean. The activity, binding and list come in
 * through the constructor, and setData must be called afterwards to build the adapter.
 */
package com.melvifen.by.mvvm.modelview;

import android.app.Activity;
import android.view.View;

import androidx.lifecycle.ViewModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.p.component_data.bean.SmallEmojiBean;
import com.melvifen.by.R;
import com.melvifen.by.databinding.FragmentSmallEmojiBinding;
import com.melvifen.by.mvp.adapter.SmallEmojiAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SmallEmojiModelView extends ViewModel {
    private FragmentSmallEmojiBinding binding;
    private List<SmallEmojiBean.DataBean> mList;
    private SmallEmojiAdapter smallEmojiAdapter;
    private Activity mContext;

    public SmallEmojiModelView(Activity mContext, FragmentSmallEmojiBinding binding, List<SmallEmojiBean.DataBean> mList) {
        this.mContext = mContext;
        this.binding = binding;
        this.mList = mList;
    }


    public void setData() {
        smallEmojiAdapter = new SmallEmojiAdapter(mContext, R.layout.item_small_emoji, mList);
        binding.recyclerview.setAdapter(smallEmojiAdapter);
        smallEmojiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from mList, the list the adapter was built on, so the position indexes it
                // directly.
                SmallEmojiBean.DataBean dataBean = mList.get(position);
                EventBus.getDefault().post(dataBean);
            }
        });
    }

}
