/*
 * Shows a centered dialog with one text field for entering a remark name, prefilled from
 * setRemarksName, and passes the trimmed text to a RemarkCommitListener when confirm is pressed.
 * convertView wires the cancel and confirm buttons and, once the field is laid out, focuses it and
 * raises the soft keyboard. Cancel and confirm both dismiss the dialog. setRemarksName must be
 * called before show for the prefill to appear, while the listener is only read when confirm is
 * clicked.
 */
package com.p.component_base.nicedialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.p.component_base.R;

/**
 * 设置备注名
 */
public class DialogSetRemark extends BaseNiceDialogNoAni {
    private EditText contentEdt;
    private ImageView ivClear;
    private TextView titleTv;
    /**
     * Text placed in the field when the view is built; null or empty gives an empty field.
     */
    private String RemarksName;
    private RemarkCommitListener remarkCommitListener;
    public int lockType;

    public void setRemarksName(String remarksName) {
        RemarksName = remarksName;
    }

    public DialogSetRemark(int lockType) {
        this.lockType = lockType;
    }

    public DialogSetRemark() {

    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_set_remark;
    }

    public void setRemarkCommitListener(RemarkCommitListener remarkCommitListener) {
        this.remarkCommitListener = remarkCommitListener;
    }

    @Override
    public void convertView(ViewHolder holder, final BaseNiceDialogNoAni dialog) {
        contentEdt = holder.getView(R.id.dialog_content_edt);
        contentEdt.setText(TextUtils.isEmpty(RemarksName) ? "" : RemarksName);
        holder.getView(R.id.dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, DialogSetRemark.class);
                dismiss();
                MethodInfo.onClickEventEnd();
            }
        });
        holder.getView(R.id.dialog_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, DialogSetRemark.class);
                // The trimmed text is read before the field is cleared; with no listener the text
                // is dropped and the field left as is, but the keyboard is still hidden and the
                // dialog still closes.
                String remark = contentEdt.getText().toString().trim();
                if (remarkCommitListener != null) {
                    contentEdt.setText("");
                    remarkCommitListener.getRemarkString(remark);
                }
                hideInputKeyboard(contentEdt);
                dismiss();
                MethodInfo.onClickEventEnd();
            }
        });
        // Posted so focus and the keyboard request run after the field is attached to the dialog's
        // window rather than during convertView.
        contentEdt.post(new Runnable() {
            @Override
            public void run() {
                contentEdt.setFocusable(true);
                contentEdt.setFocusableInTouchMode(true);
                contentEdt.requestFocus();
                InputMethodManager imm = (InputMethodManager) contentEdt.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // toggleSoftInput flips the current keyboard state, so this shows the keyboard
                // when it is hidden at that moment.
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });
    }

    protected void hideInputKeyboard(View view) {
        // Goes through the hosting activity, so this only works while the dialog fragment is
        // attached.
        InputMethodManager imm = (InputMethodManager) DialogSetRemark.this.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    protected void dismissCallBack() {

    }

    @Override
    public BaseNiceDialogNoAni show(FragmentManager manager) {
        // Size and gravity are applied to the dialog returned by the base show, giving a centered
        // 286 by 190 dialog.
        return super.show(manager).setWidth(286).setHeight(190).setGravity(Gravity.CENTER);
    }

    public interface RemarkCommitListener {
        public void getRemarkString(String content);
    }
}
