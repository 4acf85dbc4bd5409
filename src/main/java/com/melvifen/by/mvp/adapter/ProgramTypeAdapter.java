/*
 * Shows program category names with one selected row, marked by an indicator and a highlighted
 * background and text colour. The row just before the selection and the row just after it get
 * distinct background drawables; all others are transparent. selectedPosition is a public field
 * read only while binding, so a change shows after rows are rebound. Taps are passed to
 * OnItemClickListener with the row position, and the adapter does not change the selection itself.
 */
package com.melvifen.by.mvp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.p.component_base.base.MyBaseQuickAdapter;
import com.melvifen.by.R;

import java.util.List;

public class ProgramTypeAdapter extends MyBaseQuickAdapter<String, BaseViewHolder> {

    private List<String> list;
    private Context mContext;
    /**
     * Index of the highlighted row, 0 by default. Setting it does not notify the adapter.
     */
    public int selectedPosition = 0;
    private OnItemClickListener onItemClickListener;


    public ProgramTypeAdapter(Context context, List<String> list) {
        super(context, R.layout.item_program_category, list);
        this.list = list;
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        TextView tvCategory = holder.getView(R.id.tvCategory);
        LinearLayout layout = holder.getView(R.id.ll_root);
        ImageView imageView = holder.getView(R.id.iv_indicator);

        tvCategory.setText(list.get(position));
        // The click reports the position captured at bind time and leaves selectedPosition
        // unchanged.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, ProgramTypeAdapter.class);
                if (null != onItemClickListener) {
                    onItemClickListener.onItemClickListener(v,position);
                }
                MethodInfo.onClickEventEnd();
            }
        });
        imageView.setVisibility(position == selectedPosition?View.VISIBLE:View.INVISIBLE);
        // Checks run in order: the selected row, the row just before it, the row just after it,
        // then all others. For example, with selectedPosition 2, row 1 gets the bottom_24 shape,
        // row 3 the top_24 shape, and rows 0 and 4 are transparent.
        if(position==selectedPosition){
            layout.setBackgroundColor(mContext.getColor(R.color.c_ffffff_6));
            tvCategory.setTextColor(mContext.getColor(R.color.white));
        }else if(position+1==selectedPosition){
            layout.setBackground(mContext.getResources().getDrawable(R.drawable.shape_402462_bottom_24_radius));
            tvCategory.setTextColor(mContext.getColor(R.color.c_ffffff_30));
        }else if(position-1==selectedPosition){
            layout.setBackground(mContext.getResources().getDrawable(R.drawable.shape_402462_top_24_radius));
            tvCategory.setTextColor(mContext.getColor(R.color.c_ffffff_30));
        }else{
            layout.setBackgroundColor(Color.TRANSPARENT);
            tvCategory.setTextColor(mContext.getColor(R.color.c_ffffff_30));
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener{
        void onItemClickListener(View view, int position);
    }
}
