/*
 * A dialog for entering or viewing dispatch requirements. With requirement empty, the field is
 * editable: confirm trims the text, rejects empty input with a toast, clears the field, passes the
 * text to the listener, hides the keyboard and dismisses, and cancel simply dismisses. With
 * requirement set, the field is filled, disabled and the buttons are hidden. A task posted to the
 * field focuses it and toggles the keyboard only when the field is enabled.
 */
package com.melvifen.by.mvvm.view.dialog.chatroom;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.p.component_base.nicedialog.BaseNiceDialogNoAni;
import com.p.component_base.nicedialog.ViewHolder;
import com.p.component_base.utils.ToastUtils;
import com.melvifen.by.R;

/**
 * Description 派单要求
 */
public class DialogDispatchRequirements extends BaseNiceDialogNoAni {
    private SendChatOrderContentListener sendChatOrderContentListener;
    /**
     * A non-empty value selects read-only mode, and null or "" selects edit mode. Because
     * convertView reads it, it must be set before showing.
     */
    private String requirement;

    public void setSendChatOrderContentListener(SendChatOrderContentListener sendChatOrderContentListener) {
        this.sendChatOrderContentListener = sendChatOrderContentListener;
    }

    public void setRequirement(String requirement) {
        this.requirement = requirement;
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_dispatch_requirements;
    }

    @Override
    public void convertView(ViewHolder holder, BaseNiceDialogNoAni dialog) {
        final EditText etRequirements = holder.getView(R.id.et_requirements);
        TextView tvCancel = holder.getView(R.id.tv_cancel);
        TextView tvSure = holder.getView(R.id.tv_sure);
        LinearLayout llButton = holder.getView(R.id.ll_button);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodInfo.onClickEventEnter(view, DialogDispatchRequirements.class);
                dismiss();
                MethodInfo.onClickEventEnd();
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodInfo.onClickEventEnter(view, DialogDispatchRequirements.class);
                // The text is trimmed first, so input that is only spaces counts as empty.
                String content = etRequirements.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showToastShort("派单要求不可为空");
                    MethodInfo.onClickEventEnd();
                    return;
                }

                // The field is cleared only when a listener exists. Either way the keyboard is
                // hidden before dismissing, while the activity is still attached.
                if (sendChatOrderContentListener != null) {
                    etRequirements.setText("");
                    sendChatOrderContentListener.getSendChatOrderContent(content);
                }
                hideInputKeyboard(etRequirements);
                dismiss();
                MethodInfo.onClickEventEnd();
            }
        });
        etRequirements.post(new Runnable() {
            @Override
            public void run() {
                // The posted task runs after convertView returns, so it sees setEnabled(false)
                // from the read-only block below, even though that block comes later in the code.
                if (!etRequirements.isEnabled()) {
                    return;
                }
                //设置可获得焦点
                etRequirements.setFocusable(true);
                etRequirements.setFocusableInTouchMode(true);
                //请求获得焦点
                etRequirements.requestFocus();
                //调用系统输入法
                InputMethodManager inputManager = (InputMethodManager) etRequirements.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });

        // Read-only mode shows the given text, blocks edits and hides both buttons. The keyboard
        // request above is skipped for the disabled field.
        if (!TextUtils.isEmpty(requirement)) {
            etRequirements.setEnabled(false);
            etRequirements.setText(requirement);
            llButton.setVisibility(View.GONE);
        }
    }

    /**
     * Needs getActivity() to be non-null, i.e. the fragment is still attached.
     */
    protected void hideInputKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    @Override
    protected void dismissCallBack() {

    }

    /**
     * Receives the trimmed, non-empty requirement text entered in edit mode.
     */
    public interface SendChatOrderContentListener {
        void getSendChatOrderContent(String content);
    }
}
