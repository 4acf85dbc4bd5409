/*
 * Confirmation dialog for a purchase that shows the user's diamond balance and the item price,
 * then runs the OnConfirm callback when the user accepts. setGemstoneBean and setMyWalletInfo must
 * be called before showing, because convertView reads both without null checks.
 */
package com.melvifen.by.mvvm.view.dialog.chatroom;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.p.component_base.nicedialog.BaseNiceDialogNoAni;
import com.p.component_base.nicedialog.ViewHolder;
import com.p.component_base.utils.LocalUserUtils;
import com.p.component_data.bean.GemstoneBean;
import com.p.component_data.bean.MyWalletInfo;
import com.melvifen.by.R;

import java.math.BigDecimal;

public class DialogBuyRelationNetWork extends BaseNiceDialogNoAni {

    public void setGemstoneBean(GemstoneBean gemstoneBean) {
        this.gemstoneBean = gemstoneBean;
    }

    private GemstoneBean gemstoneBean;

    public void setMyWalletInfo(MyWalletInfo.DataBean myWalletInfo) {
        this.myWalletInfo = myWalletInfo;
    }

    private MyWalletInfo.DataBean myWalletInfo;

    public void setOnConfirm(OnConfirm onConfirm) {
        this.onConfirm = onConfirm;
    }

    private OnConfirm onConfirm;

    private LocalUserUtils localUserUtils = new LocalUserUtils();

    public interface OnConfirm{
        void confirm();
    }

    @Override
    protected void dismissCallBack() {

    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_buy_relation_network;
    }

    @Override
    public void convertView(ViewHolder holder, final BaseNiceDialogNoAni dialog) {
        TextView my_money_tv = holder.getView(R.id.my_money_tv);
        // toPlainString avoids exponent form, so a value printed as 1.0E7 shows as 10000000.
        my_money_tv.setText("当前星钻余额：" + new BigDecimal(String.valueOf(myWalletInfo.getDiamond())).toPlainString());
        TextView gift_price = holder.getView(R.id.gift_price);
        gift_price.setText(String.valueOf(gemstoneBean.getGiftPrice()));
        holder.setOnClickListener(R.id.dialog_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        holder.setOnClickListener(R.id.dialog_confirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the confirm button runs nothing and also leaves the dialog
                // open.
                if(onConfirm != null){
                    onConfirm.confirm();
                    dismiss();
                }
            }
        });
    }

    /**
     * Hides the soft keyboard using the window token of the given view.
     */
    protected void hideInputKeyboard(View editText) {
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    @Override
    public BaseNiceDialogNoAni show(FragmentManager manager) {
        // Fixed size of 286 by 210, centered, applied after the base show.
        return super.show(manager)
                .setWidth(286)
                .setHeight(210)
                .setGravity(Gravity.CENTER);
    }

}
