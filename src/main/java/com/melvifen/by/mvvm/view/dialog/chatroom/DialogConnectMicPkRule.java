/*
 * A bottom sheet that only displays the link-mic PK rules layout. It applies the shared dialog
 * style in onCreate, inflates the layout into a BottomSheetDialog, and opens it fully expanded
 * with no peek height. It reads no data and sends no result back.
 */
package com.melvifen.by.mvvm.view.dialog.chatroom;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.melvifen.by.R;
import com.melvifen.by.databinding.DialogConnectMicPkRuleLayoutBinding;

public class DialogConnectMicPkRule extends BottomSheetDialogFragment implements View.OnClickListener {
    private Context mContext;
    private DialogConnectMicPkRuleLayoutBinding mBinding;

    protected void hideInputKeyboard(View v) {
        ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    public DialogConnectMicPkRule(){
    }

    /**
     * The context is only stored. Nothing in this class reads it back.
     */
    public DialogConnectMicPkRule(Context context){
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the dialog is built so that the shared dialog style applies.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.NiceDialogStyle);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.BottomAnimation;  // 添加动画
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // The layout is inflated without a parent and attached by setContentView, which also
        // creates the container that the behavior lookup below relies on.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_connect_mic_pk_rule_layout, null, false);
        dialog.setContentView(mBinding.getRoot());

        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from((View) mBinding.getRoot().getParent());
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override public void onStateChanged(@NonNull View bottomSheet, int newState) {
            }
            @Override public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });
        // The sheet opens expanded with a peek height of 0, so the collapsed state shows none of
        // it.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        bottomSheetBehavior.setPeekHeight(QMUIDisplayHelper.dp2px(getContext(),0));
        return dialog;
    }

    @Override
    public void onClick(View v) {
        // Nothing in this class registers this listener. The method only brackets a click with the
        // enter and end calls.
        MethodInfo.onClickEventEnter(v, DialogConnectMicPkRule.class);
        MethodInfo.onClickEventEnd();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
