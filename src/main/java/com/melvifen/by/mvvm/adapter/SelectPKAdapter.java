/*
 * Binds microphone seats for choosing PK participants. A seat with a uid shows the occupant's
 * picture and name, and taps on the picture are forwarded as child clicks. An empty seat shows a
 * placeholder name and a disabled picture. The selection icon depends on the item's checked flag
 * and on isShowSelect, which showSelect changes. The change appears only when rows are rebound.
 */
package com.melvifen.by.mvvm.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.p.component_data.bean.MicroInfo;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.utils.PicUtils;

import java.util.List;

public class SelectPKAdapter extends BaseQuickAdapter<MicroInfo, BaseViewHolder> {
    private float alpha = 0.2f;
    private float noAlpha = 1.0f;
    /**
     * When true, occupied seats that are not checked still show the unselected icon. When false,
     * that icon is hidden.
     */
    public boolean isShowSelect = true;

    public SelectPKAdapter(int layoutId, List<MicroInfo> data) {
        super(layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MicroInfo item) {
        ImageView headImg = helper.getView(R.id.head_img_iv);
        if (!TextUtils.isEmpty(item.getUid())) {
            PicUtils.showHeadPic(mContext,headImg, item.getHeadPortrait(), R.drawable.icon_pk_no_person);
            helper.setText(R.id.user_name_tv, item.getNickname());
            // Sends taps on the picture to the adapter's item child click listener.
            helper.addOnClickListener(R.id.head_img_iv);
            helper.setEnabled(R.id.head_img_iv, true);
            helper.setVisible(R.id.iv_select,true);
        } else {
            PicUtils.showPic(mContext,headImg, item.getHeadPortrait(), R.drawable.icon_pk_no_person);
            helper.setText(R.id.user_name_tv, "无");
            // Disabling the picture stops taps on a recycled view that still carries the listener
            // added while it showed an occupied seat.
            helper.setEnabled(R.id.head_img_iv, false);
            helper.setVisible(R.id.iv_select,false);
        }
        // Checked always wins. Otherwise the icon shows only if isShowSelect is true and the uid
        // is non-empty. For example, an unchecked occupied seat with isShowSelect false is hidden.
        if (item.isChecked()) {
            helper.setImageResource(R.id.iv_select,R.drawable.select_privacy);
            helper.setVisible(R.id.iv_select,true);
        } else {
            if (isShowSelect && !TextUtils.isEmpty(item.getUid())){
                helper.setVisible(R.id.iv_select, true);
            }else{
                helper.setVisible(R.id.iv_select, false);
            }
            helper.setImageResource(R.id.iv_select, R.drawable.unselect_pk);
        }
    }
    
    public void showSelect(boolean show){
        this.isShowSelect = show;
    }
}
