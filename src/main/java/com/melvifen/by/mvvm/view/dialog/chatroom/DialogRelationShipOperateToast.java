/*
 * Shows a message in a small centered dialog whose confirm button closes it. Call setToastMsg
 * before show, because convertView reads the message when binding the view. show sizes the dialog
 * to 286 by 162 and centers it, and hideInputKeyboard hides the soft keyboard for the window of
 * the given view through the hosting activity.
 */
package com.melvifen.by.mvvm.view.dialog.chatroom;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.p.component_base.nicedialog.BaseNiceDialogNoAni;
import com.p.component_base.nicedialog.ViewHolder;
import com.melvifen.by.R;

public class DialogRelationShipOperateToast extends BaseNiceDialogNoAni {

    private String toastMsg;

    public void setToastMsg(String msg){
        toastMsg = msg;
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_relation_ship_operate_toast;
    }

    /**
     * Left empty, so dismissing does no extra work here.
     */
    @Override
    protected void dismissCallBack() {

    }

    @Override
    public void convertView(ViewHolder holder, BaseNiceDialogNoAni dialog) {
        TextView contentTv = (TextView)holder.getView(R.id.content_tv);
        contentTv.setText(toastMsg);
        holder.setOnClickListener(R.id.dialog_confirm, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodInfo.onClickEventEnter(view, DialogRelationShipOperateToast.class);
                dismiss();
                MethodInfo.onClickEventEnd();
            }
        });
    }

    protected void hideInputKeyboard(View onFocusView) {
        // getActivity must be non-null, so call this only while the dialog is attached.
        InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(onFocusView.getWindowToken(), 0);
    }

    @Override
    public BaseNiceDialogNoAni show(FragmentManager manager) {
        return super.show(manager)
                .setWidth(286)
                .setHeight(162)
                .setGravity(Gravity.CENTER);
    }
}
