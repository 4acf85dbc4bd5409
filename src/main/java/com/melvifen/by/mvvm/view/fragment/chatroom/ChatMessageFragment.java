/*
 * Shows one-to-one chat conversations as a selectable list beside an input bar, and sends text or
 * a chosen image to whichever conversation is selected. getData fetches conversations from the
 * Tencent IM SDK, filters them, looks up each user's profile and rebuilds the list rows. selectUid
 * is the shared key for the selection: it picks the ChatToPersonFragment shown in the chat
 * container, the stored draft text and the server permission check. Every send path depends on the
 * stored permission result and an open chat fragment. EventBus events refresh the list, recheck
 * permission after network changes, or jump to a given user's chat.
 */
package com.melvifen.by.mvvm.view.fragment.chatroom;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.p.component_base.base.NoToastSubscriber;
import com.p.component_base.nicedialog.ConfirmDialog;
import com.p.component_base.utils.LogUtils;
import com.p.component_base.utils.SPUserUtils;
import com.p.component_base.utils.ToastUtils;
import com.p.component_data.bean.BaseData;
import com.p.component_data.event.NetworkChangeEvent;
import com.p.component_data.event.NewMessageEvent;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.timcommon.bean.ChatFace;
import com.tencent.qcloud.tuikit.timcommon.interfaces.OnFaceInputListener;
import com.tencent.qcloud.tuikit.timcommon.util.FaceUtil;
import com.tencent.qcloud.tuikit.tuichat.bean.C2CChatInfo;
import com.tencent.qcloud.tuikit.tuichat.component.face.FaceFragment;
import com.melvifen.by.R;
import com.melvifen.by.databinding.FragmentChatMessageBinding;
import com.melvifen.by.mvvm.adapter.FriendMsgAdapter;
import com.melvifen.by.mvvm.base.MyBaseFragment;
import com.melvifen.by.mvvm.bean.FriendMsgBean;
import com.melvifen.by.mvvm.event.GoOtherPersonChatEvent;
import com.melvifen.by.mvvm.model.CheckUserMsgBean;
import com.melvifen.by.mvvm.model.CommModel;
import com.melvifen.by.mvvm.utils.image.PictureSelectorExKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import org.greenrobot.eventbus.Subscribe;

public class ChatMessageFragment extends MyBaseFragment {

    /**
     * Passed as the starting sequence to getConversationList and never changed here, so every
     * refresh reads from the start of the conversation list.
     */
    private long first = 0;
    /**
     * Page size for getConversationList; since first never advances, a refresh never covers more
     * than these 20 conversations.
     */
    private int Count = 20;

    /**
     * Replaced by a new list on every successful fetch and handed to the adapter through
     * setNewData.
     */
    private List<FriendMsgBean> mFriendMsgBeans ;
    private List<V2TIMConversation> mFriendConversations;

    private CommModel mCommModel;
    /**
     * Latest server answer for selectUid, stored on success and on error. While it is null, the
     * text send paths show a timeout toast and stop. Any code other than 0 blocks sending and
     * shows the server message instead.
     */
    private CheckUserMsgBean checkUserMessagePermission;
    private FriendMsgAdapter mFriendMsgAdapter;
    private FragmentChatMessageBinding mBinding;
    /**
     * Chat shown in the R.id.fragment container, replaced on every switch of contact. It stays
     * null until a contact is selected, and every send path refuses to send while it is null.
     */
    private ChatToPersonFragment mChatToPersonFragment;
    private LinearLayout layout_sedmsg_hith;
    private LinearLayout layout_sendmsg;
    /**
     * Placeholder that is never added, so the first hide() in showFragment has a non-null target.
     */
    private Fragment currentFragment = new Fragment();
    /**
     * Same placeholder role for the emoji container in showFaceFragment.
     */
    private Fragment currentFaceFragment = new Fragment();
    private FaceFragment mFaceFragment;
    /**
     * User ID of the selected conversation. Empty means nothing is selected yet, which lets
     * getData auto-select the first row. It is also the suffix of the draft storage key and the
     * receiveUserId of the permission check.
     */
    private String selectUid = "";
    private Handler handler1 = new Handler();


    /**
     * Returns false when the emoji panel was visible and this call hid it, and true when the panel
     * was already hidden, so a caller can tell whether this call closed the panel.
     */
    public boolean getFaceFragmentStatus() {
        // Creates the binding lazily in case this is called before onCreateView has run.
        if (mBinding == null)
            mBinding = (FragmentChatMessageBinding) getDataBinding(R.layout.fragment_chat_message);
        if (mBinding.fragmentFace.getVisibility() == View.VISIBLE) {
            mBinding.fragmentFace.setVisibility(View.GONE);
            return false;
        } else {
            return true;
        }
    }

    @Subscribe
    public void onEvent(NewMessageEvent event) {
        NewMessageEvent.type mType = event.mType;
        long unRead = event.unRead;
        // Refreshes only for friend messages, throttled against the last successful fetch.
        // Example: a fetch succeeds at t=5000 ms; an event at 5600 is skipped (600 ≤ 1000) and one
        // at 6200 refreshes (1200 > 1000). lastUpdateMsg starts at 0, so the first event always
        // refreshes.
        if (mType == NewMessageEvent.type.Friend && System.currentTimeMillis() - lastUpdateMsg > 1000) {
            getData();
        }

    }

    /**
     * Time of the last successful conversation fetch, used only for the throttle in onEvent.
     */
    private long lastUpdateMsg;

    @Subscribe
    public void networkChangeEvent(NetworkChangeEvent event) {
        // Rechecks permission for the current selectUid on any network change, so a result stored
        // while the network was down gets replaced.
        checkUserMessagePermission();
    }

    /**
     * The panel is hidden before the isAdded check, so it happens even when the transaction is
     * skipped. The input keeps the draft the caller restored for selectUid.
     */
    private void showFragment(Fragment mFragment) {
        mBinding.fragmentFace.setVisibility(View.GONE);
        if (!isAdded()) return;
        // Pending transactions are flushed first, so the hide and replace below act on the
        // container's current contents.
        final FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        getChildFragmentManager().executePendingTransactions();
        // replace removes whatever the container held, including the previous chat fragment. All
        // chat fragments share one tag, the class name.
        transaction.hide(currentFragment)
                .replace(R.id.fragment, mFragment, mFragment.getClass().getName());
        currentFragment = mFragment;
        // Allowing state loss lets this run from asynchronous IM callbacks after the activity has
        // saved its state; such a change may not survive a restore.
        transaction.commitAllowingStateLoss();
    }

    /**
     * The face fragment is added on the first call and only shown after that. The tag lookup also
     * catches an instance that was already added under that tag, which prevents a second add into
     * the container.
     */
    private void showFaceFragment(Fragment mFragment) {
        final FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        getChildFragmentManager().executePendingTransactions();
        if (!mFragment.isAdded() && getChildFragmentManager().findFragmentByTag(mFragment.getClass().getName()) == null) {//再次检查该fragment确保不存在
            transaction.hide(currentFaceFragment).add(R.id.fragment_face, mFragment, mFragment.getClass().getName());
        } else {
            transaction.hide(currentFaceFragment).show(mFragment);
        }
        currentFaceFragment = mFragment;
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * Sends receiveUserId=selectUid, so it must run after selectUid is updated. Code 10011 swaps
     * the input bar for the hint bar and hides ivChatImage1. Any other code restores the input
     * bar, but only code 0 lets the send paths proceed.
     */
    public void checkUserMessagePermission() {
        Map<String, Object> map = new HashMap<>();
        map.put("receiveUserId", selectUid);
        mCommModel.checkUserMessagePermission(map, new NoToastSubscriber() {
            @Override
            public void next(BaseData data) {
                checkUserMessagePermission = (CheckUserMsgBean) data;
                if (data.getCode() == 10011) {
                    mBinding.layoutSedmsgHith.setVisibility(View.VISIBLE);
                    mBinding.layoutSendMsg.setVisibility(View.GONE);
                    mBinding.ivChatImage1.setVisibility(View.GONE);
                    // The listener is set again on each 10011 response, so tapping the hint shows
                    // that response's message.
                    mBinding.layoutSedmsgHith.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ToastUtils.showToastShort(data.getMsg());
                        }
                    });
                } else {
                    mBinding.layoutSedmsgHith.setVisibility(View.GONE);
                    mBinding.layoutSendMsg.setVisibility(View.VISIBLE);
                }


            }

            @Override
            public void error(BaseData data) {
                checkUserMessagePermission = (CheckUserMsgBean) data;
            }
        });
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = (FragmentChatMessageBinding) getDataBinding(R.layout.fragment_chat_message);
        mFriendConversations = new ArrayList<>();
        mFriendMsgAdapter = new FriendMsgAdapter(R.layout.item_friend_msg, new ArrayList<>());
        mBinding.recycler.setAdapter(mFriendMsgAdapter);
        // One FaceFragment is created and added per view; the emoji button later toggles only the
        // visibility of its container.
        mFaceFragment = new FaceFragment();
        mFaceFragment.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        mFriendMsgBeans=new ArrayList<>();
        showFaceFragment(mFaceFragment);
        // The panel is added to the container but starts hidden, and the send button stays hidden
        // until text is typed.
        mBinding.fragmentFace.setVisibility(View.GONE);
        mBinding.sendBtn.setVisibility(View.GONE);

        // 监听表情输入
        mFaceFragment.setListener(new OnFaceInputListener() {
            @Override
            public void onEmojiClicked(String emoji) {
                // The emoji is inserted at the cursor rather than appended, and FaceUtil then
                // processes the edited text in place.
                int index = mBinding.etInput.getSelectionStart();
                Editable editable = mBinding.etInput.getText();
                editable.insert(index, emoji);
                FaceUtil.handlerEmojiText(mBinding.etInput, editable, true);
            }

            @Override
            public void onDeleteClicked() {
                // Deletes the same way a keyboard backspace does, by sending a DEL key event
                // through the field's input connection. With no connection the tap does nothing.
                if (mBinding.etInput.getInputConnection() != null) {
                    mBinding.etInput.getInputConnection().sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                }
            }

            @Override
            public void onSendClicked() {
                // The checks run in the same order as in the send button and the keyboard send
                // action: missing permission result, non-zero code, no open chat, empty text. Keep
                // the three paths in step when changing one.
                if (checkUserMessagePermission == null) {
                    ToastUtil.toastShortMessage("网络连接超时，请重新打开");
                    return;
                }

                if (checkUserMessagePermission != null && checkUserMessagePermission.getCode() != 0) {
                    ToastUtil.toastShortMessage(checkUserMessagePermission.getMsg());
                    return;
                }

                if (mChatToPersonFragment == null) {
                    ToastUtil.toastShortMessage("未选中联系人发消息");
                    return;
                }

                if (TextUtils.isEmpty(mBinding.etInput.getText().toString())){
                    ToastUtil.toastShortMessage("消息不能为空");
                    return;
                }

                mChatToPersonFragment.sendText(mBinding.etInput.getText().toString());
                // Clearing the field fires both text watchers: the send button hides again, and
                // the stored draft for selectUid is overwritten with an empty string.
                mBinding.etInput.setText("");
                mBinding.fragmentFace.setVisibility(View.GONE);
            }

            @Override
            public void onFaceClicked(ChatFace face) {

            }
        });


        mCommModel = new CommModel();
        /**
         * 点击空白处关闭表情面板
         */

        mBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mBinding.fragmentFace.getVisibility() == View.VISIBLE) {
                    mBinding.fragmentFace.setVisibility(View.GONE);
                }
            }
        });

        mBinding.sendBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkUserMessagePermission == null) {
                    ToastUtil.toastShortMessage("网络连接超时，请重新打开");
                    return;
                }

                if (checkUserMessagePermission != null && checkUserMessagePermission.getCode() != 0) {
                    ToastUtil.toastShortMessage(checkUserMessagePermission.getMsg());
                    return;
                }

                InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // With no open chat the keyboard is hidden before returning. With empty text it
                // stays open so the user can keep typing.
                if (mChatToPersonFragment == null) {
                    ToastUtil.toastShortMessage("未选中联系人发消息");
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                    }
                    return;
                }

                if (TextUtils.isEmpty(mBinding.etInput.getText().toString())){
                    ToastUtil.toastShortMessage("消息不能为空");
                    return;
                }
                mChatToPersonFragment.sendText(mBinding.etInput.getText().toString());

                mBinding.etInput.setText("");
                if (imm.isActive()) {
                    imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                }
                mBinding.fragmentFace.setVisibility(View.GONE);
            }
        });

        // Hides the emoji panel as the field is touched. Returning false leaves the touch to the
        // EditText, so focus and cursor placement still work.
        mBinding.etInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                if (action == MotionEvent.ACTION_DOWN) {
                    mBinding.fragmentFace.setVisibility(View.GONE);
                }
                return false;
            }
        });
        mBinding.etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Shows either the send button or the image button, depending on whether there is
                // text. Example: deleting the last character gives length 0 and brings back the
                // image button; typing "a" shows send.
                if (charSequence.length() == 0) {
                    mBinding.sendBtn.setVisibility(View.GONE);
                    mBinding.ivChatImage.setVisibility(View.VISIBLE);
                } else {
                    mBinding.sendBtn.setVisibility(View.VISIBLE);
                    mBinding.ivChatImage.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        mBinding.ivChatEmoji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button's selected state is the open or closed flag. Opening the panel also
                // hides the soft keyboard.
                if (mBinding.ivChatEmoji.isSelected()) {
                    mBinding.fragmentFace.setVisibility(View.GONE);
                    mBinding.ivChatEmoji.setSelected(false);
                } else {
                    mBinding.fragmentFace.setVisibility(View.VISIBLE);
                    mBinding.ivChatEmoji.setSelected(true);


                    InputMethodManager imm2 = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm2.isActive()) {
                        imm2.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
                    }

                }
            }
        });

        //软键盘的发送键发送消息
        mBinding.etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // Only the IME send action is handled. Returning true consumes it after a
                // successful send; false on a failed check or any other action leaves the IME's
                // default handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    if (checkUserMessagePermission == null) {
                        ToastUtil.toastShortMessage("网络连接超时，请重新打开");
                        return false;
                    }

                    if (checkUserMessagePermission != null && checkUserMessagePermission.getCode() != 0) {
                        ToastUtil.toastShortMessage(checkUserMessagePermission.getMsg());
                        return false;
                    }

                    if (mChatToPersonFragment == null) {
                        if (imm.isActive()) {
                            imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                        }
                        ToastUtil.toastShortMessage("未选中联系人发消息");
                        return false;
                    }
                    if (TextUtils.isEmpty(mBinding.etInput.getText().toString())){
                        ToastUtil.toastShortMessage("消息不能为空");
                        return false;
                    }
                    mChatToPersonFragment.sendText(mBinding.etInput.getText().toString());
                    mBinding.etInput.setText("");
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                    }
                    mBinding.fragmentFace.setVisibility(View.GONE);
                    return true;
                }
                return false;
            }
        });

        mBinding.ivChatImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the text paths, a null permission result does not block picking an image;
                // only a stored non-zero code does.
                if (checkUserMessagePermission != null && checkUserMessagePermission.getCode() != 0) {
                    ToastUtil.toastShortMessage(checkUserMessagePermission.getMsg());
                    return;
                }
                // If camera or image-reading access is missing, a confirmation dialog explains why
                // before the runtime request is made; cancelling does nothing.
                if (!XXPermissions.isGranted(mActivity, Permission.CAMERA, Permission.READ_MEDIA_IMAGES)) {
                    showConfirmDialog("提示", "请同意该相机、存储权限用于帮助您拍摄照片或视频用用与上传您的照片与其他用户沟通等。", "取消", "确定", new ConfirmDialog.ConfirmCallback() {
                        @Override
                        public void confirm() {
                            XXPermissions.with(ChatMessageFragment.this).permission(Permission.CAMERA, Permission.READ_MEDIA_IMAGES).request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions, boolean allGranted) {
                                    if (allGranted) {
                                        // Opens a single-image picker and sends the first picked
                                        // item. The chat is checked when the picker returns,
                                        // because the user may not have selected a contact yet.
                                        PictureSelectorExKt.openGallerySingleImage(requireActivity(), list -> {
                                            if (mChatToPersonFragment == null) {
                                                ToastUtil.toastShortMessage("未选中联系人发消息");
                                                return Unit.INSTANCE;
                                            }
                                            mChatToPersonFragment.sendImage(list.get(0));
                                            return Unit.INSTANCE;
                                        });
                                    }
                                }

                                @Override
                                public void onDenied(List<String> permissions, boolean never) {
                                    // never is true when the user denied permanently. Then only
                                    // the system settings page can grant access, so it is opened.
                                    if (never) {
                                        ToastUtils.showToastShort("权限被拒绝，请手动打开权限！");
                                        // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                        XXPermissions.startPermissionActivity(mActivity, permissions);
                                    } else {
                                        ToastUtils.showToastShort("使用该功能，需要开启对应的权限，请同意或者去应用权限设置里面打开权限");
                                    }
                                }
                            });
                        }

                        @Override
                        public void cancel() {

                        }
                    });


                } else {
                    PictureSelectorExKt.openGallerySingleImage(requireActivity(), list -> {
                        if (mChatToPersonFragment == null) {
                            ToastUtil.toastShortMessage("未选中联系人发消息");
                            return Unit.INSTANCE;
                        }
                        mChatToPersonFragment.sendImage(list.get(0));
                        return Unit.INSTANCE;
                    });
                }
            }

        });

        // The fetch is asynchronous, so its callback runs after the draft watcher below has been
        // registered.
        getData();

        //输入内容保存
        mBinding.etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Saves the whole text under "cmi_CHAT_SP" plus selectUid on every change. Contact
                // switches update selectUid before restoring the draft, so the restored text is
                // written back under the new contact's key. Reversing that order would overwrite
                // the previous contact's draft.
                SPUserUtils.putString("cmi_CHAT_SP" + selectUid, charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        return mBinding.getRoot();
    }

    private String name;

    private void getData() {
        // Reads up to Count conversations starting at first (always 0).
        V2TIMManager.getConversationManager().getConversationList(first, Count, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult v2TIMConversationResult) {
                // Recorded before the rows are built, so the onEvent throttle counts from the
                // moment the list arrived.
                lastUpdateMsg = System.currentTimeMillis();
                // New lists replace the old ones instead of clearing them, so the list the adapter
                // currently holds is left untouched.
                mFriendConversations = new ArrayList<>();
                mFriendMsgBeans = new ArrayList<>();
                 List<String> userList = new ArrayList<>();
                 List<V2TIMConversation> conversations = new ArrayList<>();
                for (V2TIMConversation v2TIMConversation : v2TIMConversationResult.getConversationList()) {
                    // Keeps conversations with no group ID, a user ID longer than 5 characters and
                    // a user ID different from one fixed excluded ID. Example: user ID "12345" is
                    // dropped and "123456" is kept. The user ID is the part of the conversation ID
                    // after the first underscore, e.g. "c2c_abc123" gives "abc123".
                    if(TextUtils.isEmpty(v2TIMConversation.getGroupID())&&v2TIMConversation.getUserID().length()>5&&!v2TIMConversation.getUserID().equals("iaYdlSwGUN7nhRceuvlEbo3GDpyeeSIa")){
                        //拆分ConversationID
                        userList.add(v2TIMConversation.getConversationID().split("_")[1]);
                        conversations.add(v2TIMConversation);
                    }
                }

                // Looks up all kept users in one batch. userList and conversations share indexes,
                // so row i pairs the profile for userList[i] with conversations[i].
                V2TIMManager.getInstance().getUsersInfo(userList, new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
                    @Override
                    public void onSuccess(List<V2TIMUserFullInfo> v2TIMUserFullInfo) {
                        for (int i = 0;i<userList.size();i++){
                            // Starts from the first returned profile and replaces it with the one
                            // whose user ID matches userList[i]. If none matches, the row uses the
                            // first profile's nickname.
                            V2TIMUserFullInfo info = v2TIMUserFullInfo.get(0);
                            for (V2TIMUserFullInfo userInfo : v2TIMUserFullInfo) {
                                if (TextUtils.equals(userInfo.getUserID(), userList.get(i))) {
                                    info = userInfo;
                                    break;
                                }
                            }
                            String value1;
                            if (info.getNickName()!=null){
                                value1 = info.getNickName();
                            }else {
                                value1 = "";
                            }
                            String value2=conversations.get(i).getShowName();
                            // Label format is nickname, space, then the conversation's show name
                            // in brackets. Example: nickname "Ann" and show name "A" give "Ann
                            // (A)".
                            name = value1+" ("+value2+")";
                            SpannableString sp = new SpannableString(name);
                            //按屏幕密度换算字号并取整
                            int sp1 = 0;
                            if (isAdded()) {
                                sp1 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
                            }
                            sp.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mBinding.getRoot().getContext(), R.color.black_usereruser)), 0, value1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            sp.setSpan(new AbsoluteSizeSpan(sp1), 0, value1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            sp.setSpan(new ForegroundColorSpan(Color.BLUE), value1.length(), value1.length()+1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            sp.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mBinding.getRoot().getContext(), R.color.black_usereruser)), value1.length()+1, name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            int sp2 = 0;
                            if (isAdded()) {
                                sp2 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
                            }
                            sp.setSpan(new AbsoluteSizeSpan(sp2), value1.length()+1, name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            // If the nickname equals the show name, the label is just that name.
                            // Example: "Ann" and "Ann" give "Ann", not "Ann (Ann)".
                            if(value1.equals(conversations.get(i).getShowName())){
                                 friendMsgBean = new FriendMsgBean(conversations.get(i).getShowName(), conversations.get(i).getUserID(), conversations.get(i).getFaceUrl());
                            }else {
                                friendMsgBean = new FriendMsgBean(name, conversations.get(i).getUserID(), conversations.get(i).getFaceUrl());
                            }
                            // The bean's read flag is set for conversations that have unread
                            // messages.
                            if (conversations.get(i).getUnreadCount() > 0) {
                                friendMsgBean.setRead(true);
                            }
                            // The currently selected conversation keeps its selection across
                            // refreshes and has its read flag cleared.
                            if (conversations.get(i).getUserID().equals(selectUid) ) {
                                friendMsgBean.setSelect(true);
                                friendMsgBean.setRead(false);
                            }
                            mFriendMsgBeans.add(friendMsgBean);
                        }

                        mFriendMsgAdapter.setNewData(mFriendMsgBeans);
                        // Auto-selects the first row only when nothing is selected yet: it sets
                        // selectUid, starts the permission check, restores that contact's draft
                        // and opens its chat.
                        if (mFriendMsgAdapter.getData().size() > 0 && TextUtils.isEmpty(selectUid)) {
                            C2CChatInfo c2CChatInfo = new C2CChatInfo();
                           FriendMsgBean friendMsgBean = mFriendMsgAdapter.getData().get(0);
                            friendMsgBean.setRead(false);
                            friendMsgBean.setSelect(true);
                            selectUid = friendMsgBean.getId();
                            checkUserMessagePermission();
                            mBinding.etInput.setText(SPUserUtils.getString("cmi_CHAT_SP" + selectUid));
                            c2CChatInfo.setType(V2TIMConversation.V2TIM_C2C);
                            c2CChatInfo.setId(friendMsgBean.getId());
                            c2CChatInfo.setChatName(friendMsgBean.getName());
                            c2CChatInfo.setFaceUrl(friendMsgBean.getFaceUrl());
                            mChatToPersonFragment = new ChatToPersonFragment(c2CChatInfo);
                            showFragment(mChatToPersonFragment);
                        }


                        // Switches between the empty layout and the input bar. A permission
                        // response that arrives after this overrides these visibilities.
                        if (mFriendMsgAdapter.getData().size() > 0) {
                            mBinding.layoutEmpty.setVisibility(View.GONE);
                            mBinding.layoutSendMsg.setVisibility(View.VISIBLE);
                            mBinding.layoutSedmsgHith.setVisibility(View.GONE);
                        } else {
                            mBinding.layoutEmpty.setVisibility(View.VISIBLE);
                            mBinding.layoutSendMsg.setVisibility(View.GONE);
                            mBinding.layoutSedmsgHith.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(int i, String s) {
                        // On a profile lookup failure the list is left as it was; only a log line
                        // is written.
                        LogUtils.i("获取用户信息失败",i + "----" + s);
                    }
                });

                // The listener is set again after each successful fetch, and the new one replaces
                // the old.
                mFriendMsgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        FriendMsgBean s = (FriendMsgBean) adapter.getData().get(position);
                        // Tapping the row that is already selected does nothing, which keeps the
                        // current chat fragment and draft as they are.
                        if (TextUtils.equals(s.getId(), selectUid)) {
                            return;
                        }
                        List<FriendMsgBean> data = (List<FriendMsgBean>) adapter.getData();
                        for (FriendMsgBean friendMsgBean : data) {
                            friendMsgBean.setSelect(false);
                        }
                        selectUid = s.getId();
                        C2CChatInfo c2CChatInfo = new C2CChatInfo();
                        c2CChatInfo.setType(V2TIMConversation.V2TIM_C2C);
                        // Restores the new contact's draft and moves the cursor to its end.
                        mBinding.etInput.setText(SPUserUtils.getString("cmi_CHAT_SP" + selectUid));
                        mBinding.etInput.setSelection(mBinding.etInput.getText().length());
                        c2CChatInfo.setId(s.getId());
                        selectUid = c2CChatInfo.getId();
                        checkUserMessagePermission();
                        s.setRead(false);
                        c2CChatInfo.setChatName(s.getName());
                        c2CChatInfo.setFaceUrl(s.getFaceUrl());
                        mChatToPersonFragment = new ChatToPersonFragment(c2CChatInfo);
                        showFragment(mChatToPersonFragment);
                        s.setSelect(true);
                        // Redraws all rows so the old selection mark is cleared and the new one
                        // shows.
                        mFriendMsgAdapter.notifyDataSetChanged();
                    }
                });
            }

            // Errors are ignored and lastUpdateMsg is not updated, so the next friend message
            // event tries the fetch again without being throttled.
            @Override
            public void onError(int i, String s) {

            }
        });

    }

    /**
     * Public entry point that refreshes the conversation list.
     */
    public void setUserInfo() {
        getData();
    }

    /**
     * Scratch holder for the row being built in getData's loop.
     */
    private FriendMsgBean friendMsgBean;

    @Subscribe
    public void goOtherPersonChatEvent(GoOtherPersonChatEvent event) {
        int position = -1;
        // Finds the row whose ID matches the event. position stays -1 when the user is not in the
        // list.
        for (int i = 0; i < mFriendMsgAdapter.getData().size(); i++) {
            if (mFriendMsgAdapter.getData().get(i).getId().equals(event.id)) {
                position = i;
                break;
            }
        }
        for (FriendMsgBean friendMsgBean : mFriendMsgAdapter.getData()) {
            friendMsgBean.setSelect(false);
        }
        if (position != -1) {
            for (FriendMsgBean friendMsgBean : mFriendMsgAdapter.getData()) {
                friendMsgBean.setSelect(false);
            }
            // Known user: that row is selected and its chat is opened, and the rows keep their
            // order.
            FriendMsgBean friendMsgBean = mFriendMsgAdapter.getData().get(position);
            C2CChatInfo c2CChatInfo = new C2CChatInfo();
            c2CChatInfo.setType(V2TIMConversation.V2TIM_C2C);
            selectUid = friendMsgBean.getId();
            c2CChatInfo.setId(friendMsgBean.getId());
            c2CChatInfo.setChatName(friendMsgBean.getName());
            c2CChatInfo.setFaceUrl(friendMsgBean.getFaceUrl());
            mChatToPersonFragment = new ChatToPersonFragment(c2CChatInfo);
            showFragment(mChatToPersonFragment);
            friendMsgBean.setSelect(true);
            mFriendMsgAdapter.notifyDataSetChanged();
        } else {
            for (FriendMsgBean friendMsgBean : mFriendMsgAdapter.getData()) {
                friendMsgBean.setSelect(false);
            }
            // Unknown user: the chat is opened from the event's name and face URL, and a new row
            // is put at the top. A later getData replaces the adapter data, so the row stays only
            // if the fetched conversations include this user.
            C2CChatInfo c2CChatInfo = new C2CChatInfo();
            c2CChatInfo.setType(V2TIMConversation.V2TIM_C2C);
            selectUid = event.id;
            c2CChatInfo.setId(event.id);
            c2CChatInfo.setChatName(event.name);
            c2CChatInfo.setFaceUrl(event.faceUrl);
            mChatToPersonFragment = new ChatToPersonFragment(c2CChatInfo);
            showFragment(mChatToPersonFragment);
            FriendMsgBean friendMsgBean = new FriendMsgBean(event.name, event.id, event.faceUrl);
            friendMsgBean.setSelect(true);
            mFriendMsgAdapter.addData(0, friendMsgBean);
            mFriendMsgAdapter.notifyDataSetChanged();
        }

        //恢复该联系人未发送的输入内容
        mBinding.etInput.setText(SPUserUtils.getString("cmi_CHAT_SP" + selectUid));

        // The input bar is forced visible even if the list was empty before. The permission check
        // that follows may switch it back to the hint bar.
        mBinding.layoutEmpty.setVisibility(View.GONE);
        mBinding.layoutSendMsg.setVisibility(View.VISIBLE);
        mBinding.layoutSedmsgHith.setVisibility(View.GONE);
        checkUserMessagePermission();
    }
}
