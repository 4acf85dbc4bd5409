/*
 * Shows a bottom input dialog for chat danmaku text and for numeric entries such as a gift count
 * or a PK duration, chosen by the type set before showing. Callers go through with(), then
 * optionally setType() and setLevel(), then setInputDialogCallback() and showInputTxt(), and all
 * of these act on one static instance. The layout's views are wired in the convert listener. The
 * send button and the emoji panel's send key both apply the empty check, the danmaku rate limit
 * and the hand-off to InputDialogCallback.onTextSend, then clear the field, hide the keyboard and
 * dismiss. The emoji button swaps the soft keyboard for a FaceFragment that is created once and
 * hosted through the dialog's child fragment manager.
 */
package com.melvifen.by.mvvm.view.dialog.chatroom;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;

import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.p.component_base.nicedialog.BaseNiceDialogNoAni;
import com.p.component_base.nicedialog.NiceDialog;
import com.p.component_base.nicedialog.ViewConvertListener;
import com.p.component_base.nicedialog.ViewHolder;
import com.p.component_base.utils.MaxTextLengthFilter;
import com.p.component_base.utils.ToastUtils;
import com.tencent.qcloud.tuikit.timcommon.bean.ChatFace;
import com.tencent.qcloud.tuikit.timcommon.interfaces.OnFaceInputListener;
import com.tencent.qcloud.tuikit.timcommon.util.FaceUtil;
import com.tencent.qcloud.tuikit.tuichat.component.face.FaceFragment;
import com.tencent.qcloud.tuikit.tuichat.component.inputedittext.TIMMentionEditText;
import com.melvifen.by.R;

/**
 * @Description: 输入弹框
 */
public class InputChatDialog extends NiceDialog {

    /**
     * Type codes compared against mType. Danmaku is the only type with the send-rate limit; the
     * others pass the entered text straight to the callback.
     */
    public static int DAN_MU_TYPE = 0;//弹幕
    public static int GIFT_NUM_TYPE = 1;    //礼物赠送数量
    public static int SET_PK_TIME_TYPE = 2;//设置PK时长
    public static int SET_ROOM_VS_ROOM_PK_TIME_TYPE = 3;//设置比拼PK时长
    /**
     * Shared instance that with() fills and that showInputTxt() and setInputDialogCallback() work
     * on, so a later with(Context) call replaces it for any configuration that follows.
     */
    private static InputChatDialog instance;
    private int mType = DAN_MU_TYPE;
    private Context mContext;
    /**
     * Sum of the two folded levels from setLevel(). It stays 0 when setLevel() is never called,
     * which keeps the danmaku rate limit on.
     */
    private int level;
    InputMethodManager methodManager;
    private TIMMentionEditText mEd;
    private InputDialogCallback mInputDialogCallback;
    private FaceFragment mFaceFragment;
    /**
     * True while the emoji panel is shown instead of the keyboard. The emoji button flips it, and
     * a touch on the text field resets it.
     */
    private boolean isFace;
    /**
     * Static, so the last danmaku send time is shared by every instance and outlives a single
     * dialog. with(Context, long) can seed it from the caller.
     */
    private static long lastSendMsg; //上次发送弹幕的时间

    /**
     * Fragments need a public no-argument constructor so the system can recreate them; this one
     * leaves mContext and methodManager unset.
     */
    public InputChatDialog() {
    }

    /**
     * Keeps the context because hideInputKeyboard() and the emoji toggle look up the input method
     * service through it.
     */
    private InputChatDialog(Context context) {
        super();
       methodManager=(InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
        mContext = context;
    }

    /**
     * Always builds a fresh instance, dropping any previous one along with its callback, type and
     * level.
     */
    public static InputChatDialog with(Context context) {
        instance = new InputChatDialog(context);
        return instance;
    }

    /**
     * Reuses the existing instance if there is one, so its type, level and callback carry over,
     * and always overwrites the shared last-send time.
     */
    public static InputChatDialog with(Context context, long lastSendMessTime) {
        if (instance == null)
            instance = new InputChatDialog(context);
        lastSendMsg = lastSendMessTime;
        return instance;
    }

    public InputChatDialog setType(int type) {
        mType = type;
        return this;
    }

    /**
     * Folds each level into 1..9 before summing: 9 or 18 gives 9, 10 gives 1, and 0 gives 9. For
     * example, user level 12 (3) and anchor level 1 (1) sum to 4, which is below the threshold of
     * 5, so that user is rate limited.
     */
    public InputChatDialog setLevel(int userLevel, int anchorLevel) {
        int level1 = userLevel % 9 == 0 ? 9 : userLevel % 9;
        int level2 = anchorLevel % 9 == 0 ? 9 : anchorLevel % 9;
        level = level1 + level2;
        return this;
    }


    /**
     * Sets the layout, view wiring, dismiss listener and bottom gravity on the shared instance,
     * then shows it in the given manager. setInputDialogCallback() has to be called first, because
     * the image and send paths call the callback directly.
     */
    public void showInputTxt(FragmentManager manager) {
        instance
                .setLayoutId(R.layout.dialog_input_chat_room)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, BaseNiceDialogNoAni dialog) {
                        mEd = holder.getView(R.id.dialog_danmu_input);
                        ImageView face_btn = holder.getView(R.id.face_btn);
                        ImageView iv_img = holder.getView(R.id.iv_img);
                        // Touching the field switches back to keyboard mode and hides the emoji
                        // panel. Returning false lets the EditText still take focus and place the
                        // cursor.
                        mEd.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                if (event.getAction() == MotionEvent.ACTION_DOWN){
                                    isFace = false;
                                    face_btn.setImageResource(R.drawable.chat_emoji);
                                    holder.getView(R.id.emoji_content_layout).setVisibility(View.GONE);
                                }
                                return false;
                            }
                        });

                        // Hides the keyboard before dismissing so it does not stay up over the
                        // screen beneath, and leaves image picking to the callback.
                        iv_img.setOnClickListener(v -> {
                            hideInputKeyboard(mEd);//隐藏键盘
                            mInputDialogCallback.onImageClick();
                            dialog.dismiss();//关闭当前dialog
                        });

                        face_btn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                MethodInfo.onClickEventEnter(view,InputChatDialog.class);
                                // Flips isFace; the branch below then shows either the emoji panel
                                // or restores the emoji icon and hides the panel.
                                if(!isFace){
                                    isFace= true;
                                }else isFace = false;
                                if(isFace){
                                    face_btn.setImageResource(R.drawable.ic_input_keyboard_pressed);
                                    holder.getView(R.id.emoji_content_layout).setVisibility(View.VISIBLE);
                                    // The FaceFragment and its listener are built once and reused
                                    // on later toggles. They write into mEd, the field bound by
                                    // this convert pass.
                                    if (mFaceFragment == null) {
                                        mFaceFragment = new FaceFragment();
                                        mFaceFragment.setListener(new OnFaceInputListener() {
                                            @Override
                                            public void onEmojiClicked(String emojiKey) {
                                                // Inserts the emoji key at the cursor, then
                                                // FaceUtil.handlerEmojiText processes the editable
                                                // so the key is shown as its emoji.
                                                int index = mEd.getSelectionStart();
                                                Editable editable = mEd.getText();
                                                editable.insert(index, emojiKey);
                                                FaceUtil.handlerEmojiText(mEd, editable, true);
                                            }
                                            @Override
                                            public void onFaceClicked(ChatFace emoji) {

                                            }
                                            @Override
                                            public void onDeleteClicked() {
                                                // Sends a DEL key-down event through the field's
                                                // input connection, so the emoji panel's delete acts
                                                // like the keyboard's backspace at the cursor.
                                                KeyEvent keyCodeDel = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                                                mEd.getInputConnection().sendKeyEvent(keyCodeDel);
                                            }
                                            @Override
                                            public void onSendClicked() {
                                                // Same send rules as the send button below, except
                                                // that the 180 cap for room-versus-room PK is not
                                                // applied here.
                                                String text = mEd.getText().toString().trim();
                                                if (TextUtils.isEmpty(text.trim())) ToastUtils.showToastShort("内容为空");
                                                else {
                                                    if (mType == DAN_MU_TYPE) {
                                                        if (level >= 5) { // 等级达到5级时不限制发言间隔
                                                            sendText(dialog, text);
                                                        } else {
                                                            long l = System.currentTimeMillis();
                                                            // Strictly more than 3000 ms must have passed. With
                                                            // lastSendMsg at 10000 and now at 12500, the gap is
                                                            // 2500, so a toast is shown and the timestamp is
                                                            // left unchanged.
                                                            if (l - lastSendMsg > 3000) {
                                                                lastSendMsg = l;
                                                                sendText(dialog, text);
                                                            } else { //如果发言太快，就弹吐纸
                                                                ToastUtils.showToastShort(R.string.speaking_too_fast);
                                                            }
                                                        }
                                                    } else {
                                                        mInputDialogCallback.onTextSend(text);
                                                        hideInputKeyboard(mEd);
                                                        mEd.setText("");
                                                        dialog.dismiss();
                                                    }
                                                }
                                            }
                                        });
                                    }
                                    ((InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE))
                                            .hideSoftInputFromWindow(mEd.getWindowToken(), 0);
                                    // The keyboard is hidden just above so the emoji panel takes
                                    // its place. replace() puts the single cached FaceFragment
                                    // into the panel container, and commitAllowingStateLoss lets
                                    // the commit go through even after state has been saved.
                                    getChildFragmentManager().beginTransaction()
                                            .replace(R.id.emoji_content_layout, mFaceFragment)
                                            .commitAllowingStateLoss();
                                }else{
                                    face_btn.setImageResource(R.drawable.chat_emoji);
                                    holder.getView(R.id.emoji_content_layout).setVisibility(View.GONE);
                                }
                                MethodInfo.onClickEventEnd();
                            }
                        });

                        // Posted so it runs after the dialog's views are laid out and attached,
                        // when requesting focus and showing the keyboard can take effect.
                        mEd.post(() -> {
                            mEd.setFocusable(true);
                            mEd.setFocusableInTouchMode(true);
                            mEd.requestFocus();
                            // MaxTextLengthFilter cuts danmaku text to 50 characters. The gift
                            // count only sets max ems, with no length filter, and both PK types
                            // allow 3 characters. The non-danmaku types also relabel the send
                            // button as a confirmation.
                            if (mType == DAN_MU_TYPE) {
                                mEd.setInputType(InputType.TYPE_CLASS_TEXT);
                                mEd.setMaxEms(50);
                                mEd.setFilters(new InputFilter[]{new MaxTextLengthFilter(50)});
                                mEd.setHint("说点什么吧");
                            } else if (mType == GIFT_NUM_TYPE) {
                                mEd.setInputType(InputType.TYPE_CLASS_NUMBER);
                                mEd.setHint("请输入送礼数量");
                                mEd.setMaxEms(10);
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
                            }
                            InputMethodManager imm = (InputMethodManager) mEd.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                            // SHOW_IMPLICIT asks for the keyboard as an implicit request rather
                            // than one the user made explicitly.
                            imm.showSoftInput(mEd, InputMethodManager.SHOW_IMPLICIT);
                        });
                        holder.setOnClickListener(R.id.dialog_danmu_send, view -> {
                            String text = mEd.getText().toString().trim();
                            if (TextUtils.isEmpty(text.trim()))
                                ToastUtils.showToastShort("内容为空");
                            else {
                                // Room-versus-room PK values above 180 are replaced by 180 both in
                                // the field and in text, so entering 250 sends 180.
                                // Integer.parseInt needs the text to be a whole number, which the
                                // numeric input type set above requests.
                                if (mType == SET_ROOM_VS_ROOM_PK_TIME_TYPE && Integer.parseInt(text) > 180) {
                                    mEd.setText("180");
                                    text = mEd.getText().toString();
                                }
                                // Level 5 or more skips the gap check. Otherwise a send is allowed
                                // only when strictly more than 3000 ms have passed since
                                // lastSendMsg, which is then updated to now.
                                if (mType == DAN_MU_TYPE) {
                                    if (level >= 5) { // 等级达到5级时不限制发言间隔
                                        sendText(dialog, text);
                                    } else {
                                        long l = System.currentTimeMillis();
                                        if (l - lastSendMsg > 3000) {
                                            lastSendMsg = l;
                                            sendText(dialog, text);
                                        } else { //如果发言太快，就弹吐纸
                                            ToastUtils.showToastShort(R.string.speaking_too_fast);
                                        }
                                    }
                                } else {
                                    // Numeric types skip the rate limit and hand the trimmed text
                                    // straight to the callback.
                                    mInputDialogCallback.onTextSend(text);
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
                        // Passes the field to the callback so the caller can read the unsent text;
                        // the interface's default does nothing.
                        if (mInputDialogCallback != null)
                            mInputDialogCallback.ondismiss(mEd);
                    }
                })
                .setGravity(Gravity.BOTTOM)
                .show(manager);
    }

    /**
     * Shared end of a danmaku send: it hands the text over, clears the field, hides the keyboard
     * and dismisses the dialog.
     */
    private void sendText(BaseNiceDialogNoAni dialog, String text) {
        mInputDialogCallback.onTextSend(text);
        mEd.setText("");
        hideInputKeyboard(mEd);
        dialog.dismiss();
    }


    /**
     * Depends on mContext, so it needs an instance made through with().
     */
    public void hideInputKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * onTextSend receives the trimmed text. ondismiss is optional for implementers because of its
     * default body.
     */
    public interface InputDialogCallback {
        void onImageClick();

        void onTextSend(String msg);

        default void ondismiss(EditText mEd) {
        }
        ;
    }

    /**
     * Returns the shared instance rather than this, so a chain started from with() continues on
     * that instance.
     */
    public InputChatDialog setInputDialogCallback(InputDialogCallback inputDialogCallback) {
        mInputDialogCallback = inputDialogCallback;
        return instance;
    }
}
