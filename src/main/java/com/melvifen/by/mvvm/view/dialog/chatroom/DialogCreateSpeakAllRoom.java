/*
 * A centred dialog for typing a broadcast message sent to the whole server. convertView binds the
 * views, shows the available speaker count from speakerNum and keeps a live length counter under
 * the input. A posted task focuses the field and toggles the keyboard once the view is attached.
 * Confirm trims the text, rejects empty input with a toast, and otherwise clears the field, hands
 * the text to the listener, hides the keyboard and dismisses.
 */
package com.melvifen.by.mvvm.view.dialog.chatroom;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
 * Description 创建全服喊话房间
 */
public class DialogCreateSpeakAllRoom extends BaseNiceDialogNoAni {

    /**
     * Bound in convertView and null before it runs.
     */
    private TextView speakNumberTv, speakLengthTv, titleTv;
    private EditText contentEdt;
    private SendContentListener sendMsgContentListener;
    /**
     * Read once in convertView, so it must be set before showing. Later changes do not update the
     * displayed count.
     */
    private int speakerNum;

    public int getSpeakerNum() {
        return speakerNum;
    }

    public void setSpeakerNum(int speakerNum) {
        this.speakerNum = speakerNum;
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_create_speak_all_room;
    }

    @Override
    public void convertView(final ViewHolder holder, BaseNiceDialogNoAni dialog) {
        speakNumberTv = holder.getView(R.id.speak_number_tv);
        speakLengthTv = holder.getView(R.id.speak_length_tv);
        contentEdt = holder.getView(R.id.dialog_content_edt);
        speakNumberTv.setText("可用全服喇叭：" + speakerNum);

        contentEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Counts untrimmed characters, so spaces count: "  hi" shows 4/50. The counter
                // only displays the length.
                speakLengthTv.setText(editable.length() + "/50");

            }
        });

        holder.getView(R.id.dialog_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodInfo.onClickEventEnter(view, DialogCreateSpeakAllRoom.class);
                // Input that is only whitespace trims to "" and is rejected, and the dialog stays
                // open.
                String content = contentEdt.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showToastLong("请输入要发射的内容");
                    MethodInfo.onClickEventEnd();
                    return;
                }
                // The field is cleared only when a listener is set. Without one, the text is
                // discarded when the dialog closes.
                if (sendMsgContentListener != null) {
                    contentEdt.setText("");
                    sendMsgContentListener.sendMsgContentListener(content);
                }
                hideInputKeyboard(contentEdt);
                dismiss();
                MethodInfo.onClickEventEnd();
            }
        });
        // Posting defers focus until the view is attached. toggleSoftInput flips the keyboard's
        // current state rather than forcing it open.
        contentEdt.post(new Runnable() {
            @Override
            public void run() {
                //设置可获得焦点
                contentEdt.setFocusable(true);
                contentEdt.setFocusableInTouchMode(true);
                //请求获得焦点
                contentEdt.requestFocus();
                //调用系统输入法
                InputMethodManager inputManager = (InputMethodManager) contentEdt.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });
    }

    /**
     * Called before dismiss(), while getActivity() is still non-null.
     */
    protected void hideInputKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    public void setSendChatOrderContentListener(SendContentListener sendMsgContentListener) {
        this.sendMsgContentListener = sendMsgContentListener;
    }

    @Override
    public BaseNiceDialogNoAni show(FragmentManager manager) {
        // Size and gravity are applied after super.show returns the dialog.
        return super.show(manager)
                .setWidth(345)
                .setHeight(260)
                .setGravity(Gravity.CENTER);
    }

    @Override
    protected void dismissCallBack() {

    }

    /**
     * Receives the trimmed, non-empty message.
     */
    public interface SendContentListener {
        void sendMsgContentListener(String content);
    }
}
