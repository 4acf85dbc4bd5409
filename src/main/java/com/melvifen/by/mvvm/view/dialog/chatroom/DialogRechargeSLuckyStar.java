/*
 * Shows a dialog for exchanging the diamond balance for a number of lucky stars. setWallet must be
 * called before the dialog is shown so the balance text is correct, and the listener receives the
 * validated count. The confirm button checks the typed count and hands it to the listener, and the
 * recharge button opens RechargeDiamondActivity and closes the dialog. On open, the input field
 * takes focus and the soft keyboard is raised.
 */
package com.melvifen.by.mvvm.view.dialog.chatroom;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.p.component_base.nicedialog.BaseNiceDialogNoAni;
import com.p.component_base.nicedialog.ViewHolder;
import com.p.component_base.utils.ToastUtils;
import com.melvifen.by.R;
import com.melvifen.by.mvp.view.activity.RechargeDiamondActivity;

import java.math.BigDecimal;

public class DialogRechargeSLuckyStar extends BaseNiceDialogNoAni {

    private EditText contentEdt;

    /**
     * The balance shown in the header; it is read only once, when convertView builds the view.
     */
    private double mWallet;
    private OnRechargeLukyStarListener onRechargeLukyStarListener;

    @Override
    public void convertView(ViewHolder holder, BaseNiceDialogNoAni dialog) {
        contentEdt = holder.getView(R.id.dialog_content_edt);

        TextView tv_wallet = holder.getView(R.id.tv_wallet);
        // Going through the value's String form and BigDecimal avoids scientific notation: 1.0E7
        // becomes "10000000" and 12.5 stays "12.5".
        BigDecimal bigDecimal = new BigDecimal(String.valueOf(mWallet));
        tv_wallet.setText("星钻余额:" + bigDecimal.toPlainString());
        holder.getView(R.id.tv_recharge).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, DialogRechargeSLuckyStar.class);
                startActivity(new Intent(getContext(), RechargeDiamondActivity.class));
                dismiss();
                MethodInfo.onClickEventEnd();
            }
        });


        holder.getView(R.id.dialog_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, DialogRechargeSLuckyStar.class);
                String content = contentEdt.getText().toString();
                // An empty field and a count below 1 both give the same prompt, so "" and "0" are
                // rejected and "3" goes through; each early return closes the click bracket first.
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showToastLong("请输入要兑换的幸运星数量");
                    MethodInfo.onClickEventEnd();
                    return;
                }
                if (Integer.parseInt(content) < 1) {
                    ToastUtils.showToastLong("请输入要兑换的幸运星数量");
                    MethodInfo.onClickEventEnd();
                    return;
                }
                // With no listener set, a valid count leaves the dialog open and nothing is sent.
                if (onRechargeLukyStarListener != null) {
                    onRechargeLukyStarListener.rechargeLukyStar(Integer.parseInt(content));
                    // The keyboard is hidden before dismiss while the field still has a window
                    // token.
                    hideInputKeyboard(contentEdt);
                    dismiss();
                }
                MethodInfo.onClickEventEnd();
            }
        });
        // Posted so that focus and the keyboard request run after the field is attached;
        // toggleSoftInput raises the keyboard when it is hidden.
        contentEdt.post(new Runnable() {
            @Override
            public void run() {
                contentEdt.setFocusable(true);
                contentEdt.setFocusableInTouchMode(true);
                contentEdt.requestFocus();

                InputMethodManager inputManager = (InputMethodManager) contentEdt.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });
    }

    public void setWallet(double mWallet) {
        this.mWallet = mWallet;
    }

    /**
     * 隐藏键盘
     */
    protected void hideInputKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_recharge_lucky_star;
    }

    @Override
    protected void dismissCallBack() {

    }

    public interface OnRechargeLukyStarListener {
        void rechargeLukyStar(int count);
    }

    public OnRechargeLukyStarListener getOnRechargeLukyStarListener() {
        return onRechargeLukyStarListener;
    }

    public void setOnRechargeLukyStarListener(OnRechargeLukyStarListener onRechargeLukyStarListener) {
        this.onRechargeLukyStarListener = onRechargeLukyStarListener;
    }

    @Override
    public BaseNiceDialogNoAni show(FragmentManager manager) {
        // Sizes the returned dialog to 273 by 180 and centres it.
        return super.show(manager).setWidth(273).setHeight(180).setGravity(Gravity.CENTER);
    }
}
