/*
 * Lists program groups, one row per type, each holding a nested list of that type's programs and a
 * monopoly section. Each bind builds a fresh ProgramDetailAdapter for the row, passing in the
 * row's hasMonopoly and isMonopoly flags. It also passes whether the mic user given through
 * setMicroInfo sits at position 0; a null mic user counts as not host. Clicks inside the nested
 * list and on the monopoly button go to the single OnItemClickListener with the outer row
 * position. Nested clicks also carry the inner position. Because setMicroInfo only stores the
 * value, a change shows after rows are rebound.
 */
package com.melvifen.by.mvp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.p.component_base.base.MyBaseQuickAdapter;
import com.p.component_data.bean.MicroInfo;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.bean.HallProgramBean;
import com.melvifen.by.mvvm.utils.PicUtils;

import java.util.List;

public class PersonProgramDetailAdapter extends MyBaseQuickAdapter<HallProgramBean, BaseViewHolder> {
    private List<HallProgramBean> list;
    private Context mContext;
    private OnItemClickListener onItemClickListener;
    /**
     * Only getPos is read: 0 turns on host mode in the nested lists.
     */
    private MicroInfo microInfo;

    public void setMicroInfo(MicroInfo microInfo) {
        this.microInfo = microInfo;
    }

    public PersonProgramDetailAdapter(Context context, List<HallProgramBean> list) {
        super(context, R.layout.item_program_list, list);
        this.list = list;
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HallProgramBean item) {

    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        TextView tvTitle = holder.getView(R.id.tv_title);
        RecyclerView rvProgramDetail = holder.getView(R.id.rv_program_detail);
        LinearLayout ll_monopoly = holder.getView(R.id.ll_monopoly);
        ImageView iv_btn_monopoly = holder.getView(R.id.iv_btn_monopoly);
        ImageView iv_monopoly = holder.getView(R.id.iv_monopoly);
        // Monopoly icons are set only when the type has a monopoly. Otherwise both are hidden.
        if (list.get(position).isHasMonopoly()) {
            // When the row is monopolised, the badge shows and the button hides. Otherwise the
            // button shows and its tap is reported through onMonopolyClick.
            iv_monopoly.setVisibility(list.get(position).isMonopoly() ? View.VISIBLE : View.GONE);
            iv_btn_monopoly.setVisibility(list.get(position).isMonopoly() ? View.GONE : View.VISIBLE);
        } else {
            iv_monopoly.setVisibility(View.GONE);
            iv_btn_monopoly.setVisibility(View.GONE);
        }
        tvTitle.setText(list.get(position).getTypeName());
        // A new nested adapter is made on every bind, so nothing set on the previous one carries
        // over to a recycled row.
        ProgramDetailAdapter mProgramDetailAdapter = new ProgramDetailAdapter(mContext, list.get(position).getProgramPersonProgrammes(), list.get(position).isHasMonopoly(), list.get(position).isMonopoly());
        mProgramDetailAdapter.setHost(microInfo != null && microInfo.getPos() == 0);
        mProgramDetailAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int detailPosition) {
                if (onItemClickListener != null) {
                    // position is the outer row captured when this row was bound. detailPosition
                    // is the tapped row inside the nested list.
                    onItemClickListener.onItemClick(view, position, detailPosition);
                }
            }
        });
        rvProgramDetail.setAdapter(mProgramDetailAdapter);
        rvProgramDetail.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        iv_btn_monopoly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The enter and end calls wrap the handler and must stay paired around the
                // callback.
                MethodInfo.onClickEventEnter(v, PersonProgramDetailAdapter.class);
                if (onItemClickListener != null) {
                    onItemClickListener.onMonopolyClick(v, position);
                }
                MethodInfo.onClickEventEnd();
            }
        });
        // While monopoly info exists, the program list is hidden. The holder card shows only if
        // isMonopoly is also true. Info present with isMonopoly false hides both.
        rvProgramDetail.setVisibility(list.get(position).getMonopolyUserInfo() == null ? View.VISIBLE : View.GONE);
        ll_monopoly.setVisibility(list.get(position).getMonopolyUserInfo() != null && list.get(position).isMonopoly() ? View.VISIBLE : View.GONE);
        HallProgramBean.MonopolyUserInfo monopolyUserInfo = list.get(position).getMonopolyUserInfo();
        // Holder fields are filled only when info exists. With no info, ll_monopoly is hidden, so
        // stale text from a recycled view is not seen.
        if (list.get(position).getMonopolyUserInfo() != null) {
            holder.setText(R.id.tv_monopoly_name, monopolyUserInfo.getName());
            holder.setText(R.id.tv_monopoly_time, "有效期至：" + monopolyUserInfo.getDateStr());
            // The gift count is shown with an x prefix, e.g. 3 becomes x3.
            holder.setText(R.id.tv_monopoly_number, "x" + monopolyUserInfo.getGiftNum());
            PicUtils.showPic(mContext, (ImageView) holder.getView(R.id.iv_monopoly_head), monopolyUserInfo.getHeadImg());
            PicUtils.showPic(mContext, (ImageView) holder.getView(R.id.iv_monopoly_gift), monopolyUserInfo.getGiftLink());
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Callbacks for the outer list. Both receive the outer row position.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position, int detailPosition);

        void onMonopolyClick(View view, int position);
    }
}
