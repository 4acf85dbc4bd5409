/*
 * Lists hall program categories. Each category row has a title, a vertical list of its programmes
 * handled by ProgramDetailAdapter, and a monopoly button. Binding is done in an onBindViewHolder
 * override that reads from the adapter's own list by position, so convert is left empty. Child
 * taps and monopoly taps are both passed to one OnItemClickListener, together with the category
 * index.
 */
package com.melvifen.by.mvp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.p.component_base.base.MyBaseQuickAdapter;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.bean.HallProgramBean;

import java.util.List;

/**
 * 文件描述：厅节目列表适配器
 */
public class HallProgramDetailAdapter extends MyBaseQuickAdapter<HallProgramBean, BaseViewHolder> {
    /**
     * The same list reference passed to the base class, so it is indexed by the raw bind position
     * i.
     */
    private List<HallProgramBean> list;
    /**
     * A separate copy of the context that hides the base class's mContext. Both are set from the
     * same constructor argument.
     */
    private Context mContext;

    public HallProgramDetailAdapter(Context context, List<HallProgramBean> data) {
        super(context, R.layout.item_program_list, data);
        this.list = data;
        this.mContext = context;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder viewHolder, int i) {
        TextView tv_title = viewHolder.getView(R.id.tv_title);
        RecyclerView rv_program = viewHolder.getView(R.id.rv_program_detail);
        ImageView iv_monopoly = viewHolder.getView(R.id.iv_btn_monopoly);
        tv_title.setText(list.get(i).getTypeName());

        // The category's has-monopoly and is-monopoly flags are passed to the child adapter along
        // with its programmes.
        ProgramDetailAdapter adapter = new ProgramDetailAdapter(mContext, list.get(i).getProgramHallProgrammes(), list.get(i).isHasMonopoly(), list.get(i).isMonopoly());

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (onItemClickListener != null) {
                    // Passes the category index i captured at bind time and the programme position
                    // inside that category.
                    onItemClickListener.onItemClick(view, i, position);
                }
            }
        });
        rv_program.setAdapter(adapter);
        rv_program.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        iv_monopoly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // Null-checked like the handler above, so taps before a listener is set are
                    // ignored.
                    onItemClickListener.onMonopolyClick(v, i);
                }
            }
        });

    }

    @Override
    protected void convert(BaseViewHolder helper, HallProgramBean item) {

    }

    private HallProgramDetailAdapter.OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(HallProgramDetailAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    /**
     * Both callbacks receive the category index. Only onItemClick also carries the position of the
     * programme within that category.
     */
    public interface OnItemClickListener {
        void onMonopolyClick(View view, int i);

        void onItemClick(View view, int i, int position);
    }

}
