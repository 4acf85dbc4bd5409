/*
 * Renders one program row inside a category: its name, an explanation text and a selection icon
 * whose selected state follows isCheck. The row root is registered as a child click, which the
 * enclosing category adapter passes upward. As in the parent adapter, binding is done in
 * onBindViewHolder and convert stays empty.
 */
package com.melvifen.by.mvp.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.p.component_base.base.MyBaseQuickAdapter;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.bean.ProgramBean;

import java.util.List;

public class ToConfigureProgramDetailToDetailAdapter extends MyBaseQuickAdapter<ProgramBean, BaseViewHolder> {
    private Context mContext;
    private List<ProgramBean> list;
    public ToConfigureProgramDetailToDetailAdapter(Context mContext, List<ProgramBean> mData) {
        super(mContext, R.layout.item_to_configure_program_detail_to_detail, mData);
        this.list=mData;
        this.mContext=mContext;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int i) {

        ProgramBean bean = list.get(i);
        TextView tv_program_name = holder.getView(R.id.tv_program_name);
        TextView tv_program_explain = holder.getView(R.id.tv_program_explain);
        ImageView iv_select = holder.getView(R.id.iv_select);
        tv_program_name.setText(bean.getName());
        tv_program_explain.setText(bean.getCalCountName());
        // The icon only reflects the bean's flag. Changing isCheck and rebinding falls to whoever
        // handles the click.
        iv_select.setSelected(bean.isCheck());
        holder.addOnClickListener(R.id.ll_root);
    }

    @Override
    protected void convert(BaseViewHolder helper, @org.jetbrains.annotations.NotNull ProgramBean item) {

    }
}
