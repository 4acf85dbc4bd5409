/*
 * Lets the user send an amount of diamonds to another chat-room member and then refreshes the
 * locally stored profile. getInstance keeps the new dialog in a static field, and showDialog
 * configures and shows that instance, so setRoomId and setActivity must be called on it before
 * showDialog. When the view is built, a ChatRoomModelView is created from the activity and its
 * transfer-result LiveData is observed. A result code of 0 triggers a profile request through
 * HomeUserInfoPresenter, whose reUserInfo callback saves the data and closes the dialog. The
 * amount field rejects a leading zero, and the send button is enabled only while the field holds
 * text.
 */
package com.melvifen.by.mvp.view.activity.live;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.p.component_base.nicedialog.BaseNiceDialogNoAni;
import com.p.component_base.nicedialog.NiceDialog;
import com.p.component_base.nicedialog.ViewConvertListener;
import com.p.component_base.nicedialog.ViewHolder;
import com.p.component_base.utils.LocalUserUtils;
import com.p.component_base.utils.ToastUtils;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.ChatUserInfo;
import com.p.component_data.bean.UserInfo;
import com.melvifen.by.R;
import com.melvifen.by.mvp.contract.GetUserInfoContract;
import com.melvifen.by.mvp.presenter.HomeUserInfoPresenter;
import com.melvifen.by.mvvm.modelview.ChatRoomModelView;
import com.melvifen.by.mvvm.utils.PicUtils;

import java.util.HashMap;
import java.util.Map;

public class TransferDialog extends NiceDialog implements GetUserInfoContract.GetUserView {

    /**
     * Holds the most recently created dialog; showDialog works on this object, not necessarily on
     * the one it is called on.
     */
    private static TransferDialog instance;
    private Context mContext;
    private Activity activity;
    private ChatUserInfo mLiveUserInfo;
    private ChatRoomModelView chatRoomModelView;
    /**
     * Supplies the current user's uid and the diamond balance shown in the dialog.
     */
    private LocalUserUtils mLocalUserUtils = new LocalUserUtils();
    private HomeUserInfoPresenter mHomeUserInfoPresenter;

    public static TransferDialog getInstance(Context context, ChatUserInfo chatUserInfo) {
        instance = new TransferDialog(context, chatUserInfo);
        return instance;
    }

    /**
     * Fragments need a public empty constructor so the framework can recreate them; an instance
     * made this way has no context, user or presenter.
     */
    public TransferDialog() {
    }

    private TransferDialog(Context context, ChatUserInfo chatUserInfo) {
        this.mContext = context;
        this.mLiveUserInfo = chatUserInfo;
        if(this.mHomeUserInfoPresenter==null){
            // The presenter gets this dialog as its view, which routes getUserInfo results to
            // reUserInfo.
            this.mHomeUserInfoPresenter=new HomeUserInfoPresenter(this);
        }
    }

    /**
     * Stays 0 unless setRoomId is called, and is sent unchanged with the transfer request.
     */
    private int roomId;

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void showDialog(FragmentManager manager) {
        instance.setLayoutId(R.layout.dialog_chat_room_transfer).
                setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, BaseNiceDialogNoAni niceDialog) {
                        // Uses the activity passed to setActivity, so that call must come before
                        // the dialog is shown.
                        chatRoomModelView = new ChatRoomModelView(activity);
                        // Observing with the dialog's view lifecycle stops delivery once the
                        // dialog view is destroyed. On success, the current user's profile is
                        // fetched again by uid so the locally saved copy is refreshed after the
                        // transfer.
                        chatRoomModelView.getDiamondSendToSomeoneLiveData().observe(niceDialog.getViewLifecycleOwner(), new Observer<BaseData>() {
                            @Override
                            public void onChanged(BaseData baseData) {
                                if (baseData.getCode() == 0) {
                                    ToastUtils.showToastShort("转赠成功");
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("id", mLocalUserUtils.getUid());
                                    mHomeUserInfoPresenter.getUserInfo(map);
                                }
                            }
                        });
                        ImageView userHead = holder.getView(R.id.user_head);
                        ImageView ivClose = holder.getView(R.id.iv_close);
                        TextView tvUserNama = holder.getView(R.id.tv_user_name);
                        TextView tvCanUseMoney = holder.getView(R.id.tv_can_use_money);
                        TextView tvTransfer = holder.getView(R.id.tv_transfer);
                        EditText etNumber = holder.getView(R.id.et_number);

                        etNumber.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                            }

                            @Override
                            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                            }

                            @Override
                            public void afterTextChanged(Editable editable) {
                                // A first character of 0 empties the whole field, for example
                                // typing "0" or pasting "05". Clearing fires this callback again
                                // with length 0, which disables the send button.
                                if (editable.length() > 0 && "0".equals(editable.toString().subSequence(0,1))){
                                    editable.clear();
                                } else if (editable.length() > 0) {
                                    tvTransfer.setEnabled(true);
                                } else {
                                    tvTransfer.setEnabled(false);
                                }
                            }
                        });

                        PicUtils.showPic(mContext, userHead, mLiveUserInfo.getHeadPortrait());
                        tvUserNama.setText(mLiveUserInfo.getNickname());
                        // The balance is read once when the view is built and is not updated after
                        // a transfer.
                        tvCanUseMoney.setText("当前可用星钻：" + mLocalUserUtils.getDiamond());
                        tvTransfer.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The enter and end calls bracket the click for the tracing agent;
                                // each return path calls onClickEventEnd.
                                MethodInfo.onClickEventEnter(v, TransferDialog.class);
                                int transferNum;
                                try {
                                    transferNum = Integer.parseInt(etNumber.getText().toString());
                                } catch (NumberFormatException e) {
                                    // Text that is not a valid int, such as a value beyond the int
                                    // range, becomes Integer.MAX_VALUE so that the limit check
                                    // below rejects it.
                                    transferNum = Integer.MAX_VALUE;
                                }
                                // Amounts up to 10000000 pass: 500 is sent, while 20000000 shows
                                // the limit toast and nothing is sent.
                                if (transferNum > 10000000){
                                    ToastUtils.showToastShort("单笔限额1000000星钻");
                                    MethodInfo.onClickEventEnd();
                                    return;
                                }
                                diamondSendToSomeone(transferNum);
                                MethodInfo.onClickEventEnd();
                            }
                        });

                        ivClose.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MethodInfo.onClickEventEnter(v, TransferDialog.class);
                                niceDialog.dismiss();
                                MethodInfo.onClickEventEnd();
                            }
                        });
                    }
                }).setOutCancel(true).show(manager);
    }

    private void diamondSendToSomeone(int transferNum) {
        // The request carries roomId, the amount as diamond and the receiver's uid as toUserId;
        // the result comes back through the LiveData observer set up in showDialog.
        Map<String, Object> map = new HashMap<>();
        map.put("roomId", roomId);
        map.put("diamond", transferNum);
        map.put("toUserId", mLiveUserInfo.getUid());
        chatRoomModelView.diamondSendToSomeone(map);
    }

    @Override
    public void reUserInfo(UserInfo user) {
        int code = user.getCode();
        if(code==0){
            LocalUserUtils.saveUserInfo(user.getData());
        }
        dismiss();
    }
}
