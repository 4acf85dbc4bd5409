/*
 * Builds a bottom input bar on a NiceDialog whose single text field serves several purposes chosen
 * by an int type: chat messages, gift counts, wish counts and several time limits. show sets the
 * field's input type, hint, length filter and button text per type. While typing, some numeric
 * types are kept at a minimum of 1, and some are clamped when sent. Chat messages are rate-limited
 * for low levels, and the result goes to an InputDialogCallback before the dialog is dismissed.
 * The instance and the last chat send time are static: with(Context) always makes a new object,
 * while with(Context, long) reuses the existing one and resets the send time. Callers set type,
 * level and callback before show.
 */
package com.p.component_base.nicedialog;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.fragment.app.FragmentManager;

import com.p.component_base.R;
import com.p.component_base.utils.MaxTextLengthFilter;
import com.p.component_base.utils.ToastUtils;

public class InputDanmuDialog {

    InputMethodManager methodManager;
    private static InputDanmuDialog instance;
    private Context mContext;
    private NiceDialog mNiceDialog;
    private InputDialogCallback mInputDialogCallback;
    private EditText mEd;

    /**
     * Type codes passed to setType; the default is DAN_MU_TYPE, the free-text chat message.
     */
    public static int DAN_MU_TYPE = 0;
    public static int SET_PK_TIME_TYPE = 2;
    public static int GIFT_NUM_TYPE = 1;
    public static int SET_ROOM_VS_ROOM_PK_TIME_TYPE = 3;
    public static int WISH_TYPE = 4;
    public static int SET_CONNECT_MIC_TIME_TYPE = 5;
    public static int SET_CONNECT_PUNISH_TIME_TYPE = 6;

    private int mType = DAN_MU_TYPE;

    public static InputDanmuDialog with(Context context) {
        instance = new InputDanmuDialog(context);
        return instance;
    }

    private InputDanmuDialog(Context context) {
        methodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        mContext = context;
    }

    public InputDanmuDialog setType(int type) {
        mType = type;
        return this;
    }

    /**
     * Combined level from setLevel; only read for DAN_MU_TYPE, where 5 or more skips the 3 second
     * send limit.
     */
    private int level;

    public InputDanmuDialog setLevel(int liveLevel, int consummation_level) {
        int consummationLevel;
        // Each input is folded into 1..9: a multiple of 9, including 0, gives 9, otherwise the
        // remainder. For example setLevel(10, 18) gives 1 + 9 = 10, and setLevel(0, 0) gives 9 + 9
        // = 18, so for non-negative inputs the sum lies between 2 and 18.
        int remainder = consummation_level % 9 == 0 ? consummation_level > 0 ? 9 : 9 : consummation_level % 9;
        int additional = liveLevel % 9 == 0 ? liveLevel > 0 ? 9 : 9 : liveLevel % 9;
        consummationLevel = additional + remainder;
        this.level = consummationLevel;
        return this;
    }

    /**
     * Time in milliseconds of the last chat message accepted by the limit; being static, it is
     * shared by all instances and can be seeded by with(Context, long).
     */
    private static long lastSendMsg;

    public static InputDanmuDialog with(Context context, long time) {
        // Unlike with(Context), this keeps an existing instance together with its type, level,
        // callback and the context of the call that created it.
        if (instance == null) {
            instance = new InputDanmuDialog(context);
        }
        lastSendMsg = time;
        return instance;
    }

    public void show(FragmentManager fragmentManager) {
        // The NiceDialog is created once per instance and reconfigured on each show.
        if (mNiceDialog == null)
            mNiceDialog = new NiceDialog();
        mNiceDialog
                .setLayoutId(R.layout.dialog_input_danmu)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialogNoAni dialog) {
                        mEd = holder.getView(R.id.dialog_danmu_input);
                        // Posted so type-specific setup, focus and the keyboard request run after
                        // the field is attached; mType is read at that time, not when show is
                        // called.
                        mEd.post(() -> { //打开软键盘
                            mEd.setFocusable(true);
                            mEd.setFocusableInTouchMode(true);
                            mEd.requestFocus();
                            if (mType == DAN_MU_TYPE) {
                                mEd.setInputType(InputType.TYPE_CLASS_TEXT);
                                mEd.setMaxEms(50);
                                mEd.setHint("说点什么吧");
                            } else if (mType == GIFT_NUM_TYPE) {
                                // Non-chat types get a numeric keyboard, a hint, a
                                // MaxTextLengthFilter capping the digit count and a confirm label;
                                // setFilters replaces any filters the field already had.
                                mEd.setInputType(InputType.TYPE_CLASS_NUMBER);
                                mEd.setHint("请输入送礼数量");
                                mEd.setMaxEms(6);
                                mEd.setFilters(new InputFilter[]{new MaxTextLengthFilter(6)});
                                holder.setText(R.id.dialog_danmu_send, "确认");
                            } else if (mType == SET_PK_TIME_TYPE) {
                                mEd.setInputType(InputType.TYPE_CLASS_NUMBER);
                                mEd.setHint("请设置PK时长（不超过60分钟）");
                                mEd.setMaxEms(3);
                                mEd.setFilters(new InputFilter[]{new MaxTextLengthFilter(3)});
                                holder.setText(R.id.dialog_danmu_send, "确认");
                            } else if (mType == SET_ROOM_VS_ROOM_PK_TIME_TYPE) {
                                mEd.setInputType(InputType.TYPE_CLASS_NUMBER);
                                mEd.setHint("请设置PK时长（不超过180分钟）");
                                mEd.setMaxEms(3);
                                mEd.setFilters(new InputFilter[]{new MaxTextLengthFilter(3)});
                                holder.setText(R.id.dialog_danmu_send, "确认");
                            } else if (mType == WISH_TYPE) {
                                mEd.setInputType(InputType.TYPE_CLASS_NUMBER);
                                mEd.setHint("请输入数量");
                                mEd.setMaxEms(6);
                                mEd.setFilters(new InputFilter[]{new MaxTextLengthFilter(6)});
                                holder.setText(R.id.dialog_danmu_send, "确认");
                            } else if (mType == SET_CONNECT_MIC_TIME_TYPE) {
                                mEd.setInputType(InputType.TYPE_CLASS_NUMBER);
                                mEd.setHint("请设置连麦PK时长（不超过30分钟）");
                                // Two digits allow at most 99 to be typed here, which the send
                                // handler then clamps to 30; the punish type below is clamped to
                                // 10 the same way.
                                mEd.setMaxEms(2);
                                mEd.setFilters(new InputFilter[]{new MaxTextLengthFilter(2)});
                                holder.setText(R.id.dialog_danmu_send, "确认");
                            } else if (mType == SET_CONNECT_PUNISH_TIME_TYPE) {
                                mEd.setInputType(InputType.TYPE_CLASS_NUMBER);
                                mEd.setHint("请设置连麦惩罚时长（不超过10分钟）");
                                mEd.setMaxEms(2);
                                mEd.setFilters(new InputFilter[]{new MaxTextLengthFilter(2)});
                                holder.setText(R.id.dialog_danmu_send, "确认");
                            }

                            InputMethodManager imm = (InputMethodManager) mEd.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                            // SHOW_IMPLICIT makes this an implicit keyboard request rather than a
                            // forced one.
                            imm.showSoftInput(mEd, InputMethodManager.SHOW_IMPLICIT);
                        });
                        mEd.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                            }

                            @Override
                            public void afterTextChanged(Editable editable) {
                                // Only these three types are floored at 1, so an entry of 0 or 00
                                // becomes 1. Setting the text fires this watcher again, which then
                                // stops because 1 is not below 1.
                                if (mType == GIFT_NUM_TYPE
                                        || mType == SET_CONNECT_MIC_TIME_TYPE
                                        || mType == SET_CONNECT_PUNISH_TIME_TYPE) {
                                    if (editable.length() > 0 && Integer.parseInt(editable.toString()) < 1) {
                                        //礼物数量 PK时长不能小于1
                                        mEd.setText(String.valueOf(1));
                                    }
                                }
                            }
                        });
                        holder.setOnClickListener(R.id.dialog_danmu_send, view -> {
                            //发送
                            String str = mEd.getText().toString().trim();
                            // Whitespace-only input counts as empty and shows a toast, leaving the
                            // dialog open.
                            if (TextUtils.isEmpty(str.trim())) {
                                ToastUtils.showToastShort("内容为空");
                            } else {
                                // Clamps the parsed value to the type's maximum and writes it back
                                // to both the field and the sent string; for example 250 for the
                                // room PK type is sent as 180. Values at or under the maximum are
                                // sent as typed, including leading zeros such as 015.
                                if (mType == SET_ROOM_VS_ROOM_PK_TIME_TYPE) {
                                    int time = Integer.parseInt(str);
                                    if (time > 180) {
                                        mEd.setText("180");
                                        str = mEd.getText().toString();
                                    }
                                }
                                if (mType == SET_CONNECT_MIC_TIME_TYPE) {
                                    int time = Integer.parseInt(str);
                                    if (time > 30) {
                                        mEd.setText("30");
                                        str = mEd.getText().toString();
                                    }
                                }
                                if (mType == SET_CONNECT_PUNISH_TIME_TYPE) {
                                    int time = Integer.parseInt(str);
                                    if (time > 10) {
                                        mEd.setText("10");
                                        str = mEd.getText().toString();
                                    }
                                }
                                // Chat at level 5 or more bypasses the limit; lower levels need
                                // more than 3000 ms since lastSendMsg. For example, a previous
                                // send at 10000 and a tap at 12500 gives 2500, so the too-fast
                                // toast is shown and nothing is sent.
                                if (mType == DAN_MU_TYPE) {
                                    // level : 大于等于5 不受发言速度限制
                                    if (level >= 5) {
                                        mInputDialogCallback.onTextSend(str);
                                        mEd.setText("");
                                        hideInputKeyboard(mEd);
                                        dialog.dismiss();
                                    } else {
                                        long curTime = System.currentTimeMillis();
                                        //3 秒内 不能连续发消息!
                                        if (curTime - lastSendMsg > 3000) {
                                            // The time is updated only on an accepted send, so
                                            // rejected taps do not extend the wait.
                                            lastSendMsg = curTime;
                                            mInputDialogCallback.onTextSend(str);
                                            mEd.setText("");
                                            hideInputKeyboard(mEd);
                                            dialog.dismiss();
                                        } else {
                                            ToastUtils.showToastShort(R.string.speaking_too_fast);
                                        }
                                    }
                                } else {
                                    // Other types send at once with no rate limit; the callback is
                                    // used without a null check, so it must be set before send is
                                    // pressed.
                                    mInputDialogCallback.onTextSend(str);
                                    hideInputKeyboard(mEd);
                                    mEd.setText("");
                                    dialog.dismiss();
                                }
                            }
                        });
                    }
                })
                .setOnDismissListener(new NiceDialog.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // Passes the field so the caller can read or reset it when the dialog
                        // closes.
                        if (mInputDialogCallback != null)
                            mInputDialogCallback.ondismiss(mEd);
                    }
                })
                .setGravity(Gravity.BOTTOM)
                .setHeight(50)
                .show(fragmentManager);
    }

    public interface InputDialogCallback {
        public void onTextSend(String msg);

        /**
         * Optional hook with a no-op default, so implementers only need onTextSend.
         */
        default void ondismiss(EditText editText) {

        }
    }

    public void hideInputKeyboard(View v) {
        // Uses the context given to with rather than the field's own context.
        InputMethodManager imm =
                (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    public InputDanmuDialog setInputDialogCallback(InputDialogCallback inputDialogCallback) {
        mInputDialogCallback = inputDialogCallback;
        // Returns the static instance, which is this object when it was the one most recently
        // created by with.
        return instance;
    }
}
