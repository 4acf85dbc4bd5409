/*
 * Shows program categories, each row a title above a nested vertical RecyclerView of that
 * category's programs. Binding happens in onBindViewHolder, which reads this class's own list by
 * position, so convert stays empty. A child click inside a nested list goes to the registered
 * OnItemClickListener with the outer row position and the inner item position.
 */
package com.melvifen.by.mvp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.p.component_base.base.MyBaseQuickAdapter;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.bean.AllProgramBean;

import java.util.List;

public class ToConfigureProgramDetailAdapter extends MyBaseQuickAdapter<AllProgramBean, BaseViewHolder> {
    private Context                                     mContext;
    private List<AllProgramBean> list;
    public interface OnItemClickListener {
        /**
         * The third argument carries the clicked item's position inside the nested list.
         */
        void onItemClick(View view, int position, int strtype);
        void onMonopolyClick(View view, int position);
    }
    private ToConfigureProgramDetailAdapter.OnItemClickListener onItemClickListener;
    public ToConfigureProgramDetailAdapter(Context mContext, List<AllProgramBean> mData) {
        super(mContext, R.layout.item_program_list, mData);
        this.list=mData;
        this.mContext=mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, @org.jetbrains.annotations.NotNull AllProgramBean item) {

    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        TextView tv_title = holder.getView(R.id.tv_title);
        RecyclerView recycler_program_detail = holder.getView(R.id.rv_program_detail);
        tv_title.setText(list.get(position).getTypeName());
        // A new child adapter is built on every bind. It uses the personal programmes when present
        // and falls back to the hall programmes when they are null.
        ToConfigureProgramDetailToDetailAdapter toConfigureProgramDetailToDetailAdapter =new ToConfigureProgramDetailToDetailAdapter(mContext,list.get(position).getProgramPersonProgrammes()!=null?list.get(position).getProgramPersonProgrammes():list.get(position).getProgramHallProgrammes());
        toConfigureProgramDetailToDetailAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position2) {
                if (onItemClickListener!=null){
                    // The outer position is captured at bind time, so the callback reports the row
                    // index as it was when last bound.
                    ToConfigureProgramDetailAdapter.this.onItemClickListener.onItemClick(view, position, position2);
                }
            }
        });
        recycler_program_detail.setAdapter(toConfigureProgramDetailToDetailAdapter);
        // Vertical and not reversed, so programs appear top to bottom in list order.
        recycler_program_detail.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
    }

    public void setOnItemClickListener(ToConfigureProgramDetailAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
