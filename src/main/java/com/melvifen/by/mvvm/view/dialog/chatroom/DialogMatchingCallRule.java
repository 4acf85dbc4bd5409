/*
 * Shows a fixed rule dialog, centered at 316 by 400 with a 0.4 dim, whose only interactive part is
 * a cancel text that closes it. Callers go through with(activity), which creates a new dialog and
 * stores it in a static field, and then call showDialog. showDialog configures and shows that
 * stored instance, so with() must come first.
 */
package com.melvifen.by.mvvm.view.dialog.chatroom;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.p.component_base.nicedialog.BaseNiceDialogNoAni;
import com.p.component_base.nicedialog.NiceDialog;
import com.p.component_base.nicedialog.ViewConvertListener;
import com.p.component_base.nicedialog.ViewHolder;
import com.melvifen.by.R;

public class DialogMatchingCallRule extends NiceDialog {

    private Activity mContext;
    /**
     * Holds the dialog most recently created by with(); each call replaces it.
     */
    private static DialogMatchingCallRule instance;

    public static DialogMatchingCallRule with(Activity activity) {
        instance = new DialogMatchingCallRule(activity);
        return instance;
    }

    /**
     * Needed for fragment recreation, and leaves mContext null.
     */
    public DialogMatchingCallRule() {
    }

    private DialogMatchingCallRule(Activity mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }


    public void showDialog(FragmentManager fm) {
        // Acts on the static instance rather than on this, so it shows whichever dialog the last
        // with() call created.
        instance.setLayoutId(R.layout.dialog_match_call_rule_layout)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, BaseNiceDialogNoAni dialog) {
                        holder.setOnClickListener(R.id.cancel_tv, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MethodInfo.onClickEventEnter(v, DialogMatchingCallRule.class);
                                dismiss();
                                MethodInfo.onClickEventEnd();
                            }
                        });

                    }
                })
                .setGravity(Gravity.CENTER)
                .setWidth(316)
                .setHeight(400)
                .setDimAmount(0.4f)
                .show(fm);
    }


    /**
     * Needs getActivity() to be non-null, so call it only while the dialog is attached. The flag
     * value 0 requests no extra hide options.
     */
    protected void hideInputKeyboard(View v) {
        //隐藏软键盘
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    public interface OnMoreSelectRoomTypeListener {
        void moreRoomTypeListener();

        void cancel();
    }


}
