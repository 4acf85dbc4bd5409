/*
 * Shows a centered dialog where the user types a dispatch requirement and passes the trimmed text
 * to a listener set by the caller. convertView wires the cancel and confirm buttons and, once the
 * view is attached, focuses the text field and raises the keyboard. Confirm rejects blank input
 * with a toast. Otherwise it clears the field, passes the text to the listener if one is set,
 * hides the keyboard and dismisses. The listener must be set through
 * setSendChatOrderContentListener before confirm is pressed, or the text is discarded.
 */
package com.melvifen.by.mvvm.view.dialog.chatroom;

import android.content.Context;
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

/**
 * 派单对话框
 */
public class DialogCreateChatOrder extends BaseNiceDialogNoAni {

    private EditText contentEdt;
    private TextView titleTv;

    /**
     * Receives the confirmed text. It may be null, in which case confirm still hides the keyboard
     * and closes without delivering anything.
     */
    private SendChatOrderContentListener sendChatOrderContentListener;

    @Override
    public int intLayoutId() {
        return R.layout.dialog_create_chat_order;
    }

    @Override
    public void convertView(ViewHolder holder, BaseNiceDialogNoAni dialog) {
        contentEdt = holder.getView(R.id.dialog_content_edt);

        holder.getView(R.id.dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Enter and end calls bracket each click handler, and every exit path calls
                // onClickEventEnd once so the two stay paired.
                MethodInfo.onClickEventEnter(v, DialogCreateChatOrder.class);
                dismiss();
                MethodInfo.onClickEventEnd();
            }
        });
        holder.getView(R.id.dialog_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, DialogCreateChatOrder.class);
                // Trimming turns input made only of spaces into an empty string, so it fails the
                // emptiness check below.
                String contont = contentEdt.getText().toString().trim();
                if(TextUtils.isEmpty(contont)) {
                    ToastUtils.showToastLong("请输入派单要求");
                    MethodInfo.onClickEventEnd();
                    return;
                }
                if(sendChatOrderContentListener != null) {
                    // The field is cleared before the callback so that a reused dialog opens
                    // empty. Clearing happens only when a listener exists.
                    contentEdt.setText("");
                    sendChatOrderContentListener.getSendChatOrderContent(contont);
                }
                // The keyboard is hidden before dismiss, while the field still has a window token
                // to hand to the input manager.
                hideInputKeyboard(contentEdt);
                dismiss();
                MethodInfo.onClickEventEnd();
            }
        });

        // Posted so that it runs after the view is attached, which lets the focus request and the
        // keyboard toggle reach a field that is on screen.
        contentEdt.post(new Runnable() {
            @Override
            public void run() {
                //设置可获得焦点
                contentEdt.setFocusable(true);
                contentEdt.setFocusableInTouchMode(true);
                //请求获得焦点
                contentEdt.requestFocus();
                //调用系统输入法
                InputMethodManager inputManager = (InputMethodManager) contentEdt.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });
    }

    protected void hideInputKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public void setSendChatOrderContentListener(SendChatOrderContentListener sendChatOrderContentListener) {
        this.sendChatOrderContentListener = sendChatOrderContentListener;
    }

    @Override
    protected void dismissCallBack() {

    }

    @Override
    public BaseNiceDialogNoAni show(FragmentManager manager) {
        // Width, height and centering are applied to the dialog returned by the base show call.
        return super.show(manager).setWidth(345).setHeight(270).setGravity(Gravity.CENTER);
    }

    /**
     * 派单内容的回调
     */
    public interface SendChatOrderContentListener {
        void getSendChatOrderContent(String content);
    }
}
