/*
 * Binds one program group's items: name, count text, an explain icon and an order button. The
 * button label and the icon's visibility depend on the group's monopoly flags and the host flag.
 * The flags come from the constructor and setHost, and setHost only takes effect on the next bind.
 * Taps on the icon and the button go to the base adapter's child-click listener.
 */
package com.melvifen.by.mvp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.p.component_base.base.MyBaseQuickAdapter;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.bean.ProgramBean;

import java.util.List;

public class ProgramDetailAdapter extends MyBaseQuickAdapter<ProgramBean, BaseViewHolder> {
    private List<ProgramBean> list;
    private Context mContext;
    private boolean hasMonopoly;
    private boolean isMonopoly;
    /**
     * False until setHost is called, so rows bound before that show the non-host layout.
     */
    private boolean isHost;

    public void setHost(boolean host) {
        isHost = host;
    }

    public ProgramDetailAdapter(Context context, List<ProgramBean> list, boolean hasMonopoly, boolean isMonopoly) {
        super(context, R.layout.item_program, list);
        this.list = list;
        this.mContext = context;
        this.hasMonopoly = hasMonopoly;
        this.isMonopoly = isMonopoly;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProgramBean item) {

    }


    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        ProgramBean programBean = list.get(position);
        TextView tvName = holder.getView(R.id.tv_name);
        ImageView ivExplain = holder.getView(R.id.iv_explain);
        TextView tvExplain = holder.getView(R.id.tv_explain);
        TextView tvOrder = holder.getView(R.id.tv_order);
        // Host mode in a group that has a monopoly shows 说明. Every other combination shows 点单.
        tvOrder.setText(hasMonopoly && isHost ? "说明" : "点单");
        tvName.setText(programBean.getName());
        tvExplain.setText(programBean.getCalCountName());
        // && binds tighter than ||, so the icon hides when the row has no play info, or in host
        // mode for a monopoly group not yet monopolised. For example, hasMonopoly true, isMonopoly
        // false and isHost true hides it even with play info.
        ivExplain.setVisibility(hasMonopoly && !isMonopoly && isHost || (TextUtils.isEmpty(programBean.getPlayInfo()) ? true : false) ? View.GONE : View.VISIBLE);

        // The parent adapter forwards these child clicks together with its own row position.
        holder.addOnClickListener(R.id.iv_explain);
        holder.addOnClickListener(R.id.tv_order);
    }
}
