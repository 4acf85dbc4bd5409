package com.melvifen.by.mvvm.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.p.component_base.base.MyBaseQuickAdapter;
import com.p.component_data.bean.MyMusicListItemBean;
import com.melvifen.by.R;

/**
 * Lists playlists with a song count.
 */
public class MyMusicListAdapter extends MyBaseQuickAdapter<MyMusicListItemBean, BaseViewHolder> {


    public MyMusicListAdapter(Context context,int resId) {
        super(context, resId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyMusicListItemBean item) {
        helper.setText(R.id.music_list_name_tv,item.getPlayListName());
        helper.setText(R.id.music_list_count_tv,"共"+item.getSongsNumber()+"首歌曲");
        // Taps on item_more_iv go to the adapter's child click listener, not to the row click
        // listener.
        helper.addOnClickListener(R.id.item_more_iv);
        // The play icon and the play animation always have opposite visibility, both driven by
        // isChecked.
        if (item.isChecked()) {
            helper.setVisible(R.id.play_music_iv, false);
        } else {
            helper.setVisible(R.id.play_music_iv, true);
        }
        helper.setVisible(R.id.iv_play_anim, item.isChecked());
    }
}
