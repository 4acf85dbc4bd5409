/*
 * Shows the result of an exploration and offers further runs. setExploreOptBean must be called
 * before show, because show reads the result list to choose the dialog height and background, and
 * convertView uses both the bean and the model view it creates. convertView lays the items out as
 * a single column or a 4-column grid and shows the total price. It also starts a free-count query
 * whose LiveData result relabels the one-run button. The 1, 10 and 50 buttons pass that count to
 * OnCallBack and then dismiss the dialog.
 */
package com.melvifen.by.mvvm.view.dialog.chatroom;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.p.component_base.nicedialog.BaseNiceDialogNoAni;
import com.p.component_base.nicedialog.ViewHolder;
import com.melvifen.by.BanyouApplication;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.adapter.ExploreResultAdapter;
import com.melvifen.by.mvvm.bean.ExploreOptBean;
import com.melvifen.by.mvvm.bean.FreeTimeBean;
import com.melvifen.by.mvvm.modelview.ExploreModelView;

import java.util.ArrayList;

public class DialogExploreResult extends BaseNiceDialogNoAni {

    private ExploreResultAdapter mExploeResultAdapter;
    private int bgResId;
    private ExploreOptBean mExploreOptBean;
    private ExploreModelView mExploreModelView;

    /**
     * Also creates the model view from the application instance; show, convertView and
     * queryFreeTime all dereference these two fields.
     */
    public void setExploreOptBean(ExploreOptBean exploreOptBean) {
        mExploreOptBean = exploreOptBean;
        mExploreModelView = new ExploreModelView(BanyouApplication.getInstance());
    }

    /**
     * The answer reaches the observer registered in convertView, not this caller.
     */
    public void queryFreeTime(){
        mExploreModelView.queryFreeTime();
    }

    @Override
    protected void dismissCallBack() {

    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_explore_result;
    }

    @Override
    public void convertView(ViewHolder holder, BaseNiceDialogNoAni dialog) {

        mExploreModelView.getmFreeTimeBeanMutableLiveData().observe(this, new Observer<FreeTimeBean>() {
            @Override
            public void onChanged(FreeTimeBean freeTimeBean) {
                // A count above zero switches the one-run button to the free-run label; otherwise
                // it shows the normal one-run label.
                if(freeTimeBean.getCount()>0){
                    ((TextView)holder.getView(R.id.tv_explore_one)).setText("免费1次");
                }else {
                    ((TextView)holder.getView(R.id.tv_explore_one)).setText("探索1次");
                }
            }
        });

        RecyclerView recyclerView = holder.getView(R.id.recycler);
        // Example: one item gets a full-width linear list, while three or nine items get a
        // 4-column grid.
        if (mExploreOptBean.getData().getList().size() == 1) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        } else {
            recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        }
        // bgResId was chosen in show before super.show was called.
        holder.getView(R.id.bg_root).setBackgroundResource(bgResId);
        mExploeResultAdapter = new ExploreResultAdapter(R.layout.item_explore_result, new ArrayList<>());

        mExploeResultAdapter.setNewData(mExploreOptBean.getData().getList());
        recyclerView.setAdapter(mExploeResultAdapter);
        ((TextView) holder.getView(R.id.tv_price)).setText(String.valueOf(mExploreOptBean.getData().getTotalPrice()));

        holder.getView(R.id.iv_right_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // Fired after the observer is registered, so the response updates the one-run label.
        queryFreeTime();

        holder.getView(R.id.tv_explore_one).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no callback set, the button only dismisses the dialog.
                if(onCallBack!=null){
                    onCallBack.callBack(1);
                }
                dismiss();
            }
        });

        holder.getView(R.id.tv_explore_10).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onCallBack!=null){
                    onCallBack.callBack(10);
                }
                dismiss();
            }
        });

        holder.getView(R.id.tv_explore_50).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onCallBack!=null){
                    onCallBack.callBack(50);
                }
                dismiss();
            }
        });
    }

    private OnCallBack onCallBack;

    interface OnCallBack{
        void callBack(int type);
    }

    public void setOnCallBack(OnCallBack onCallBack) {
        this.onCallBack = onCallBack;
    }

    /**
     * Height and background grow with the item count: more than 8 items gives 366, 5 to 8 gives
     * 286, and 0 to 4 gives 211. For example, 9 items picks explore_result_bg at 366, and 5 items
     * picks explore_result_mid at 286.
     */
    @Override
    public BaseNiceDialogNoAni show(FragmentManager manager) {
        int height;
        if (mExploreOptBean.getData().getList().size() > 8) {
            height = 366;
            bgResId = R.drawable.explore_result_bg;
        } else if (mExploreOptBean.getData().getList().size() > 4) {
            height = 286;
            bgResId = R.drawable.explore_result_mid;
        } else {
            height = 211;
            bgResId = R.drawable.explore_result_small;
        }
        return super.show(manager)
                .setHeight(height)
                .setWidth(324)
                .setGravity(Gravity.CENTER);
    }
}
