/*
 * Shows a bottom wheel picker listing the user's bound withdrawal accounts and reports the chosen
 * one. `with` builds a dialog and stores it in the static `instance`. The other setters then fill
 * `payList`, the display labels and the starting index. `showDialog` configures and shows that
 * stored instance. The wheel keeps `selectIndex` current, and the confirm button hands the
 * selected bean to the listener, or null when the list is empty.
 */
package com.melvifen.by.mvvm.view.dialog.main;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.p.component_base.nicedialog.BaseNiceDialogNoAni;
import com.p.component_base.nicedialog.NiceDialog;
import com.p.component_base.nicedialog.ViewConvertListener;
import com.p.component_base.nicedialog.ViewHolder;
import com.weigan.loopview.LoopView;
import com.weigan.loopview.OnItemSelectedListener;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.bean.WithdrawalBindingBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName DialogChoiceWithDrawPay
 */
public class DialogChoiceWithDrawPay extends NiceDialog {

    /**
     * Holds the dialog made by the latest `with` call. `showDialog` and `setOnClickSureListener`
     * act through it, so `with` must be called first.
     */
    public static DialogChoiceWithDrawPay instance;
    private Context mContext;
    private OnClickSureListener onClickSureListener;
    private LoopView loopView;
    private List<WithdrawalBindingBean> payList = new ArrayList<>();
    private List<String> payTextList = new ArrayList<>();
    /**
     * Index into `payList` and `payTextList`, which stay parallel; it defaults to the first entry.
     */
    private int selectIndex = 0;

    private DialogChoiceWithDrawPay(Context context) {
        this.mContext = context;
    }

    public DialogChoiceWithDrawPay() {
    }

    public static DialogChoiceWithDrawPay with(Context context) {
        instance = new DialogChoiceWithDrawPay(context);
        return instance;
    }

    /**
     * Stores the listener on this object but returns the static `instance` so calls can be
     * chained.
     */
    public DialogChoiceWithDrawPay setOnClickSureListener(OnClickSureListener onClickSureListener) {
        DialogChoiceWithDrawPay.this.onClickSureListener = onClickSureListener;
        return instance;
    }

    /**
     * Copies the beans and builds one label per bean in the same order. Account type 1 maps to
     * "支付宝", 2 to "银行卡" and anything else to an empty prefix; for example type 2 with card "1234"
     * gives "银行卡(1234)".
     */
    public void setPayTextList(List<WithdrawalBindingBean> payList) {
        this.payList.clear();
        this.payList.addAll(payList);
        payTextList.clear();
        for (WithdrawalBindingBean items : this.payList) {
            String payType = (items.getAccountType() == 1) ? "支付宝" : (items.getAccountType() == 2) ? "银行卡" : "";
            payTextList.add(payType + "(" + items.getCard() + ")");
        }
    }

    /**
     * `indexOf` matches by `equals`. A null or unknown item falls back to index 0, so call this
     * after `setPayTextList`.
     */
    public void setSelect(WithdrawalBindingBean item) {
        int pos = payList.indexOf(item);
        selectIndex = (item == null || pos == -1) ? 0 : pos;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Sets the layout, the bottom gravity and a height of 250 on `instance`, then shows it.
     */
    public void showDialog(FragmentManager manager) {
        instance.setLayoutId(R.layout.dialog_choice_withdraw_pay)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(final ViewHolder holder, final BaseNiceDialogNoAni dialog) {
                        loopView = holder.getView(R.id.loopView);
                        TextView tv_cancel = holder.getView(R.id.tv_cancel);
                        TextView tv_sure = holder.getView(R.id.tv_sure);

                        loopView.setItems(payTextList);
                        loopView.setTextSize(17);
                        // Starts the wheel on the preset index; each scroll then overwrites
                        // `selectIndex`.
                        loopView.setInitPosition(selectIndex);
                        loopView.setListener(new OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(int index) {
                                selectIndex = index;
                            }
                        });
                        tv_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MethodInfo.onClickEventEnter(v, DialogChoiceWithDrawPay.class);
                                dismiss();
                                MethodInfo.onClickEventEnd();
                            }
                        });
                        tv_sure.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MethodInfo.onClickEventEnter(v, DialogChoiceWithDrawPay.class);
                                if (onClickSureListener != null) {
                                    // An empty list yields null instead of calling `get`. Without
                                    // a listener the dialog simply closes.
                                    onClickSureListener.onClick(payList.isEmpty() ? null : payList.get(selectIndex));
                                }
                                dismiss();
                                MethodInfo.onClickEventEnd();
                            }
                        });

                    }
                })
                .setGravity(Gravity.BOTTOM)
                .setHeight(250)
                .show(manager);
    }

    /**
     * <p>
     * 设置确定选择监听
     */
    public interface OnClickSureListener {

        void onClick(WithdrawalBindingBean item);
    }
}
