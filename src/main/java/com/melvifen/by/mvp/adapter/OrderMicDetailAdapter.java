/*
 * Shows a numbered list of mic users. Each row has a rank that starts at 1, a nickname, a head
 * picture and a gender icon. Rows are bound in the onBindViewHolder override straight from the
 * list reference kept by the constructor, indexed by adapter position.
 */
package com.melvifen.by.mvp.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.p.component_base.base.MyBaseQuickAdapter;
import com.p.component_data.bean.MicroInfo;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.utils.PicUtils;

import java.util.List;

public class OrderMicDetailAdapter extends MyBaseQuickAdapter<MicroInfo, BaseViewHolder> {
    /**
     * Reference kept from the constructor. Binding reads rows from it by position rather than from
     * the item passed to convert.
     */
    private List<MicroInfo> list;
    private Context mContext;


    public OrderMicDetailAdapter(Context context, List<MicroInfo> list) {
        super(context, R.layout.item_order_mic_detail, list);
        this.list = list;
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MicroInfo item) {

    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        TextView tvName = holder.getView(R.id.tv_user_name);
        ImageView ivHead = holder.getView(R.id.iv_head);
        ImageView ivSex = holder.getView(R.id.iv_sex);
        TextView tvNumber = holder.getView(R.id.tv_number);
        // Adapter positions start at 0, so the first row shows 1 and the fifth shows 5.
        tvNumber.setText(String.valueOf(position+1));
        tvName.setText(list.get(position).getNickname());
        PicUtils.showHeadPic(mContext,ivHead,list.get(position).getHeadPortrait(),R.drawable.ic_default_play_with);
        // Gender 1 gets the boy icon. Every other value, including 0, gets the girl icon.
        ivSex.setImageResource(list.get(position).getGender()==1?R.drawable.ic_sex_boy:R.drawable.ic_sex_girl);
    }
}
