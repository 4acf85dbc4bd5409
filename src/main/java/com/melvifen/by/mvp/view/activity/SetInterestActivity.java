/*
 * Lets the user pick interest labels from a grid. initData requests the full label list, and only
 * after it arrives does the code build the adapter and request the user's saved labels, so matches
 * can be checked in the list already shown. Selections are tracked both by each item's isCheck
 * flag and in choiceData, capped at ten. The submit button is enabled only when more than three
 * are picked. Submitting sends the chosen ids, and the response closes the screen.
 */
package com.melvifen.by.mvp.view.activity;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding3.view.RxView;
import com.p.component_base.widget.CustomTitleBar;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.InterestBean;
import com.p.component_data.bean.UserInterestBean;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.adapter.InterestAdapter;
import com.melvifen.by.mvvm.base.BaseActivity;
import com.melvifen.by.mvvm.modelview.InterestModelView;
import com.melvifen.by.mvvm.widget.RecycleViewBottomFadingCustomer;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

public class SetInterestActivity extends BaseActivity {
    private CustomTitleBar mCustomTitleBar;
    private RecycleViewBottomFadingCustomer rvView;
    private TextView btnChoice;
    private InterestModelView interestModelView;
    /**
     * The full label list, which the adapter uses as its data.
     */
    private List<InterestBean> data = new ArrayList<>();
    private InterestAdapter interestAdapter;
    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_set_interest;
    }

    /**
     * Chosen labels in the order they were picked. It is kept in step with each item's isCheck
     * flag and holds at most ten entries.
     */
    private List<InterestBean> choiceData =new ArrayList<>();

    @Override
    protected void initView() {
        mCustomTitleBar = findViewById(R.id.mCustomTitleBar);
        rvView = findViewById(R.id.rv_view);
        btnChoice = findViewById(R.id.btn_choice);
        // throttleFirst ignores further taps for one second after a submit, so a quick double tap
        // sends the choice once.
        RxView.clicks(btnChoice).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Unit>() {
            @Override
            public void accept(Unit unit) throws Exception {
                choiceInterest();
            }
        });
    }

    @Override
    protected void initData() {
        interestModelView =new InterestModelView();
        interestModelView.getUserLabelList();
        // observeForever is not tied to the activity lifecycle, so these callbacks run whatever
        // state the activity is in.
        interestModelView.getInterestLiveData().observeForever(new Observer<List<InterestBean>>() {
            @Override
            public void onChanged(List<InterestBean> interestBeans) {
                data.addAll(interestBeans);
                interestAdapter = new InterestAdapter(R.layout.item_interest, data);
                interestAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Tapping a checked label unchecks it and drops it from choiceData.
                        // Tapping an unchecked one adds it, unless ten are already chosen, in
                        // which case the tap does nothing.
                        if (data.get(position).isCheck()){
                            data.get(position).setCheck(false);
                            choiceData.remove(data.get(position));
                        }else {
                            if (choiceData.size()==10){
                                return;
                            }
                            data.get(position).setCheck(true);
                            choiceData.add(data.get(position));
                        }
                        interestAdapter.notifyItemChanged(position);
                        btnStatus();
                    }
                });
                rvView.setAdapter(interestAdapter);
                rvView.setLayoutManager(new GridLayoutManager(mContext, 3));
                // The saved labels are requested here, after the adapter exists, because the
                // observer below checks items in data and notifies this adapter.
                interestModelView.userLabel();
            }
        });
        interestModelView.getUserInterestLiveData().observeForever(new Observer<List<UserInterestBean>>() {
            @Override
            public void onChanged(List<UserInterestBean> userInterestBeans) {
                for (int i = 0; i < data.size(); i++) {
                    for (UserInterestBean itemSe:userInterestBeans){
                        // Each label is matched by labelNo against the saved labels. The first
                        // match checks it, adds it to choiceData once, and ends the inner loop.
                        if (data.get(i).getLabelNo().equals(itemSe.getLabelNo())){
                            data.get(i).setCheck(true);
                            if (!choiceData.contains(data.get(i))){
                                choiceData.add(data.get(i));
                            }
                            interestAdapter.notifyItemChanged(i);
                            break;
                        }
                    }
                }
                btnStatus();
            }
        });
        interestModelView.getChoiceInterestLiveData().observeForever(new Observer<BaseData>() {
            @Override
            public void onChanged(BaseData baseData) {
                // The response to the submit closes the screen.
                finish();
            }
        });
    }

    @Override
    protected void setListener() {
        mCustomTitleBar.setmClick(new CustomTitleBar.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
    }

    /**
     * 选择标签
     */
    private void choiceInterest() {
        // Ids are sent in the order the labels were chosen.
        List<String> data =new ArrayList<>();
        for (int i = 0; i < choiceData.size(); i++) {
            data.add(choiceData.get(i).getId());
        }
        interestModelView.choiceLabel(data);
    }

    /**
     * 按钮状态
     */
    private void btnStatus(){
        // More than three means at least four. With three chosen, the button is faded and
        // disabled; with four, it is enabled. Its text always shows the current count.
        if (choiceData.size()>3){
            btnChoice.setTextColor(mContext.getResources().getColor(R.color.c_111111));
            btnChoice.setBackground(mContext.getResources().getDrawable(R.drawable.shape_f9f129_b5f528_23_radius));
        }else {
            btnChoice.setTextColor(mContext.getResources().getColor(R.color.c_111111_30));
            btnChoice.setBackground(mContext.getResources().getDrawable(R.drawable.shape_f9f129_b5f528_23_radius_aph30));
        }
        btnChoice.setEnabled(choiceData.size()>3);
        btnChoice.setText("选好了（已选"+choiceData.size()+ "个）");
    }
}
