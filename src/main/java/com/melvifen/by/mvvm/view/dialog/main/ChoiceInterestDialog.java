/*
 * Presents the interest-tag list in a three-column grid inside a bottom dialog and lets the user
 * tick up to ten tags. Each tap flips the tag's check flag in `data` and adds it to or removes it
 * from `choiceData`. The confirm button's colour, background, enabled state and count label are
 * refreshed after every accepted tap. Confirming sends the chosen tag ids through
 * `InterestModelView`, and the dialog closes once a reply with code 0 arrives. Closing with the
 * close icon instead records a date-plus-uid string in preferences before dismissing.
 */
package com.melvifen.by.mvvm.view.dialog.main;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding3.view.RxView;
import com.p.component_base.nicedialog.BaseNiceDialogNoAni;
import com.p.component_base.nicedialog.ViewHolder;
import com.p.component_base.utils.DateUtils;
import com.p.component_base.utils.LocalUserUtils;
import com.p.component_base.utils.SPCommenUtils;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.InterestBean;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.adapter.InterestAdapter;
import com.melvifen.by.mvvm.modelview.InterestModelView;
import com.melvifen.by.mvvm.widget.RecycleViewBottomFadingCustomer;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

/**
 * @ClassName ChoiceInterestDialog
 * @Description 选择资料标签
 */
public class ChoiceInterestDialog extends BaseNiceDialogNoAni {
    /**
     * Used for the grid layout manager and for resource lookups; only the two-argument constructor
     * sets it.
     */
    private Context mContext;
    /**
     * The list shown in the grid. Its items' check flags are changed in place, so the caller's
     * beans carry the ticks afterwards.
     */
    private List<InterestBean> data = new ArrayList<>();
    /**
     * Holds the ticked beans in the order they were picked; its size drives the cap and the button
     * state.
     */
    private List<InterestBean> choiceData = new ArrayList<>();
    private InterestAdapter interestAdapter;
    private InterestModelView interestModelView;
    private LocalUserUtils localUserUtils;

    /**
     * With this constructor `mContext` stays null and the grid starts empty.
     */
    public ChoiceInterestDialog() {
    }

    public ChoiceInterestDialog(Context context, List<InterestBean> da) {
        this.mContext = context;
        this.data = da;
    }

    @Override
    protected void dismissCallBack() {

    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_choice_interest;
    }

    @Override
    public void convertView(ViewHolder holder, BaseNiceDialogNoAni dialog) {
        // Created on each view build because the close handler reads the uid from it.
        localUserUtils=new LocalUserUtils();
        // `throttleFirst` lets only the first tap in any one-second window through, so a double
        // tap dismisses only once.
        RxView.clicks(holder.getView(R.id.iv_close))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Unit>() {
                    @Override
                    public void accept(Unit unit) throws Exception {
                        // Stores today's date joined to the uid under "cmi_interest", written with
                        // the `putStringCantClear` variant.
                        SPCommenUtils.putStringCantClear("cmi_interest",DateUtils.getDate()+localUserUtils.getUid());
                        dismiss();
                    }
                });

        RxView.clicks(holder.getView(R.id.btn_choice))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Unit>() {
                    @Override
                    public void accept(Unit unit) throws Exception {
                        choiceLabel();
                    }
                });
        TextView btn_choice = holder.getView(R.id.btn_choice);
        RecycleViewBottomFadingCustomer rv_view = holder.getView(R.id.rv_view);
        interestAdapter = new InterestAdapter(R.layout.item_interest, data);
        rv_view.setAdapter(interestAdapter);
        rv_view.setLayoutManager(new GridLayoutManager(mContext, 3));
        interestAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // A ticked tag is always unticked. An unticked tag is ticked only while fewer than
                // ten are chosen; the eleventh tap returns early and changes nothing.
                if (data.get(position).isCheck()) {
                    data.get(position).setCheck(false);
                    choiceData.remove(data.get(position));
                } else {
                    if (choiceData.size() == 10) {
                        return;
                    }
                    data.get(position).setCheck(true);
                    choiceData.add(data.get(position));
                }
                interestAdapter.notifyItemChanged(position);
                // The button turns active only above three, so it unlocks at four tags: with 3
                // ticked it stays faded, and with 4 it switches colour and enables.
                if (choiceData.size() > 3) {
                    btn_choice.setTextColor(mContext.getResources().getColor(R.color.c_111111));
                    btn_choice.setBackground(mContext.getResources().getDrawable(R.drawable.shape_f9f129_b5f528_23_radius));
                } else {
                    btn_choice.setTextColor(mContext.getResources().getColor(R.color.c_111111_30));
                    btn_choice.setBackground(mContext.getResources().getDrawable(R.drawable.shape_f9f129_b5f528_23_radius_aph30));
                }
                btn_choice.setEnabled(choiceData.size() > 3 ? true : false);

                // For example, with five tags ticked the label ends in "已选5个".
                btn_choice.setText("选好了（已选" + choiceData.size() + "个）");

            }
        });

    }

    @Override
    public BaseNiceDialogNoAni show(FragmentManager manager) {

        // Size and gravity are applied to the dialog returned by the base `show`.
        return super.show(manager).setHeight(500).setGravity(Gravity.BOTTOM);
    }


    private void choiceLabel() {
        // Created lazily on the first confirm, so the observer is registered only once, with this
        // dialog as lifecycle owner. A reply with a non-zero code leaves the dialog open.
        if (interestModelView == null) {
            interestModelView = new InterestModelView();
            interestModelView.getChoiceInterestLiveData().observe(this, new Observer<BaseData>() {
                @Override
                public void onChanged(BaseData baseData) {
                    if (baseData.getCode() == 0) {
                        dismiss();
                    }
                }
            });
        }
        // Only the ids are sent, in the order the tags were ticked.
        List<String> choiceTag = new ArrayList<>();

        for (int i = 0; i < choiceData.size(); i++) {
            choiceTag.add(choiceData.get(i).getId());
        }
        interestModelView.choiceLabel(choiceTag);
    }
}
