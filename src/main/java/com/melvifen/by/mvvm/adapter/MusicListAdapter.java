/*
 * Renders the song list with the song name, singer and a 1-based number. Each row shows either a
 * play icon or a playing animation, depending on the item's checked flag, and its more button is a
 * child click target.
 */
package com.melvifen.by.mvvm.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.p.component_base.base.MyBaseQuickAdapter;
import com.p.component_data.bean.MusicListItemBean;
import com.melvifen.by.R;

public class MusicListAdapter extends MyBaseQuickAdapter<MusicListItemBean, BaseViewHolder> {
    public MusicListAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MusicListItemBean item) {
        helper.setText(R.id.song_name_tv, item.getName());
        helper.setText(R.id.song_singer_tv, item.getSinger());
        // mutate gives this row's divider its own drawable state, so the low alpha does not spread
        // to other views sharing that drawable.
        helper.getView(R.id.line_view).getBackground().mutate().setAlpha(10);
        helper.addOnClickListener(R.id.item_more_iv);
        // The number is the adapter position plus one, e.g. position 0 shows 1.
        helper.setText(R.id.number_tv, String.valueOf(helper.getAdapterPosition() + 1));
        // Exactly one of the two views is visible. setVisible uses INVISIBLE, so both keep their
        // place in the layout.
        helper.setVisible(R.id.play_music_iv, !item.isChecked());
        helper.setVisible(R.id.iv_play_anim, item.isChecked());
    }
}
