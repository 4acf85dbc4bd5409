/*
 * Collects a room password from the user and hands it to a listener. lockType picks the title
 * text. convertView wires the cancel, confirm and clear buttons, opens the soft keyboard once the
 * edit field is laid out, and shows the clear icon only while the field has text. Confirm passes
 * the trimmed, non-empty text to getPasswordString, hides the keyboard and dismisses. Cancel calls
 * the listener's onDismiss and then dismisses.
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.p.component_base.nicedialog.BaseNiceDialogNoAni;
import com.p.component_base.nicedialog.ViewHolder;
import com.p.component_base.utils.ToastUtils;
import com.melvifen.by.R;

/**
 * des:  设置房间密码
 */
public class DialogSetLockRoom extends BaseNiceDialogNoAni {

    /**
     * 0 设置密码 1已设置密码
     */
    public int lockType;
    private TextView titleTv;
    private EditText contentEdt;

    /**
     * The no-argument form leaves lockType at 0, which gives the set-password title.
     */
    public DialogSetLockRoom() {
    }

    /**
     * Only 0 and 1 change the title; any other value leaves the title from the layout.
     */
    public DialogSetLockRoom(int lockType) {
        this.lockType = lockType;
    }

    private ImageView ivClear;

    @Override
    public int intLayoutId() {
        return R.layout.dialog_set_lock;
    }

    @Override
    public void convertView(ViewHolder holder, BaseNiceDialogNoAni dialog) {

        titleTv = holder.getView(R.id.dialog_title);

        ivClear = holder.getView(R.id.iv_clear);

        if (lockType == 0) {
            titleTv.setText("设置房间密码");
        } else if (lockType == 1) {
            titleTv.setText("房间已上锁");
        }

        contentEdt = holder.getView(R.id.dialog_content_edt);

        holder.getView(R.id.dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, DialogSetLockRoom.class);
                // onDismiss is a default no-op, so a listener that only needs the password does
                // not have to handle cancel.
                if (lockRoomCommitListener != null) {
                    lockRoomCommitListener.onDismiss();
                }
                DialogSetLockRoom.this.dismiss();
                MethodInfo.onClickEventEnd();
            }
        });

        holder.getView(R.id.dialog_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, DialogSetLockRoom.class);
                // Because of the trim, input made only of spaces counts as empty.
                String str = contentEdt.getText().toString().trim();
                if (TextUtils.isEmpty(str)) {
                    // Empty input only shows the prompt, and the dialog stays open for another
                    // try.
                    ToastUtils.showToastLong("请输入4位数字密码");
                } else {
                    if (lockRoomCommitListener != null) {
                        // The field is cleared before the callback, so the listener gets the value
                        // through str, not from the edit field.
                        contentEdt.setText("");
                        lockRoomCommitListener.getPasswordString(str);
                    }
                    // The keyboard is hidden before dismiss, while the field still has a window
                    // token. This also runs when no listener is set, so the dialog closes either
                    // way.
                    hideInputKeyboard(contentEdt);
                    DialogSetLockRoom.this.dismiss();
                }
                MethodInfo.onClickEventEnd();
            }
        });

        //显示键盘
        contentEdt.post(new Runnable() {
            @Override
            public void run() {
                // Posted so that it runs after the field is attached. Focus is requested first so
                // the keyboard opens for this field.
                contentEdt.setFocusable(true);
                contentEdt.setFocusableInTouchMode(true);
                contentEdt.requestFocus();
                InputMethodManager inputManager = (InputMethodManager) contentEdt.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                // toggleSoftInput flips the keyboard's current state rather than forcing it open.
                inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });


        // Starts hidden because the field begins empty; the watcher below shows it once text
        // appears.
        ivClear.setVisibility(View.INVISIBLE);

        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, DialogSetLockRoom.class);
                contentEdt.setText("");
                MethodInfo.onClickEventEnd();
            }
        });

        contentEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every change, including the clear button's setText(""), so the icon
                // hides again after clearing.
                if (s.length() == 0) {
                    ivClear.setVisibility(View.INVISIBLE);
                } else {
                    ivClear.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        titleTv.setTextColor(getResources().getColor(R.color.c_111111));
    }

    /**
     * Gets the input service from the host activity, so it must run while the dialog is still
     * attached to it.
     */
    protected void hideInputKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) this.getActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    @Override
    public BaseNiceDialogNoAni show(FragmentManager manager) {
        // setOutCancel(false) and the 286 by 180 centred size are applied to the dialog that
        // super.show returns, in the base class's units.
        return super.show(manager)
                .setOutCancel(false)
                .setWidth(286)
                .setHeight(180)
                .setGravity(Gravity.CENTER);
    }

    @Override
    protected void dismissCallBack() {
    }

    private LockRoomCommitListener lockRoomCommitListener;

    /**
     * getPasswordString always receives trimmed, non-empty text, and only the cancel button calls
     * onDismiss.
     */
    public interface LockRoomCommitListener {
        void getPasswordString(String str);

        default void onDismiss() {
        }
    }

    public void setLockRoomCommitListener(LockRoomCommitListener lockRoomCommitListener) {
        this.lockRoomCommitListener = lockRoomCommitListener;
    }
}
