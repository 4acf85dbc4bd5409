/*
 * Builds a bottom-sheet dialog for creating a chat room, optionally tied to a game type, and for
 * picking users to invite to it. with() creates and stores a static instance, and the chained
 * setters and showDialog then configure that instance. showDialog inflates the layout, creates the
 * view model and wires observers for a suggested room name, the paged invite list and the
 * create-room result. Pressing create runs status checks, then sends the name, password and invite
 * mode. A successful result opens the room screen and sends an invite message to every checked
 * user. The password is set through a nested picker opened by showMoreDialog.
 */
package com.melvifen.by.mvvm.view.dialog.chatroom;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.p.component_base.nicedialog.BaseNiceDialogNoAni;
import com.p.component_base.nicedialog.NiceDialog;
import com.p.component_base.nicedialog.ViewConvertListener;
import com.p.component_base.nicedialog.ViewHolder;
import com.p.component_base.utils.ToastUtils;
import com.p.component_data.bean.GameTypeInfo;
import com.p.component_data.bean.InviteUserInfo;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.melvifen.by.BanyouApplication;
import com.melvifen.by.R;
import com.melvifen.by.mvp.presenter.MsgSendController;
import com.melvifen.by.mvvm.adapter.InviteUserJoinGameListAdapter;
import com.melvifen.by.mvvm.base.BaseActivity;
import com.melvifen.by.mvvm.modelview.GameChatRoomViewModel;
import com.melvifen.by.mvvm.view.activity.chatroom.NewChatRoomGalleryActivity;
import com.melvifen.by.mvvm.widget.EnterChatRoomProgressDialog;

import java.util.ArrayList;
import java.util.List;

public class DialogCreateRoomGameType extends NiceDialog {
    /**
     * Activity passed to with(). The view model, grid layout, progress dialog and room screen
     * launch all use it; it stays null when the public no-argument constructor is used.
     */
    private Activity mContext;
    /**
     * Latest dialog built by with(). showDialog configures this reference rather than this, so
     * with() must run before showDialog.
     */
    private static DialogCreateRoomGameType instance;
    private EnterChatRoomProgressDialog mProgressDialog;
    private Integer roomId;
    private int roomStartType;
    private GameChatRoomViewModel mGameChatRoomViewModel;
    private InviteUserJoinGameListAdapter adapter;
    /**
     * Next page to request. The list observer advances it only when a full page arrives, and it is
     * reset to 1 when the search text changes.
     */
    private int mCurrentPage = 1;
    private int mPageSize = 20;
    /**
     * Page of the request in flight, copied from mCurrentPage in getInviteList so the observer can
     * tell whether the response replaces or extends the list.
     */
    private int mRequestPage = 1;

    /**
     * Backing list shared with the adapter; item clicks and select-all change these objects
     * directly and then refresh the adapter.
     */
    private List<InviteUserInfo> list = new ArrayList<>();
    private String roomName;
    /**
     * Room password. Null or empty means a public room, and it is passed as is to
     * newOperateGameRoom.
     */
    private String mPassword;
    private DialogSetLockRoom dialogSetLockRoom;
    private MsgSendController mMsgSendController = new MsgSendController();
    private GameTypeInfo gameTypeInfo;
    private String searchContent;
    private TextView isPublishTv;
    /**
     * 1 when the ask-fans box is checked at creation time, otherwise 2.
     */
    private int inviteType;

    /**
     * Fragments need a public no-argument constructor; this one leaves mContext and
     * mProgressDialog null.
     */
    public DialogCreateRoomGameType() {
    }

    private DialogCreateRoomGameType(Activity context) {
        mContext = context;
        mProgressDialog = new EnterChatRoomProgressDialog(context);
    }

    /**
     * 初始化
     */
    public static DialogCreateRoomGameType with(Activity context) {
        // Each call replaces the stored instance, so showDialog on an older object configures the
        // newer one.
        instance = new DialogCreateRoomGameType(context);
        return instance;
    }


    public Integer getRoomId() {
        return roomId;
    }

    /**
     * 设置房间id
     */
    public DialogCreateRoomGameType setRoomId(Integer roomId) {
//         设置房间id
        this.roomId = roomId;
        return this;
    }
    public DialogCreateRoomGameType setGameTypeInfo(GameTypeInfo gameTypeInfo) {
//         设置游戏类型
        this.gameTypeInfo = gameTypeInfo;
        return this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static reference only while it still points at this dialog, so a newer dialog
        // created by with() keeps its reference.
        if (instance == this) {
            instance = null;
        }
    }

    public void showDialog(FragmentManager fragmentManager, LifecycleOwner owner) {

        // Settings go to the static instance, and bottom gravity, height 480 and 0.4 dim are
        // applied before show.
        instance.setLayoutId(R.layout.dialog_create_game_room_type_layout).setConvertListener(new ViewConvertListener() {
            @Override
            protected void convertView(ViewHolder holder, BaseNiceDialogNoAni dialog) {

                // A new view model is created each time the view is converted, and each observer
                // below is tied to owner's lifecycle.
                mGameChatRoomViewModel = new GameChatRoomViewModel(mContext);
                // Without a game type the game id is sent as an empty string; the refresh button
                // makes the same request with false.
                mGameChatRoomViewModel.getRandomRoomName(roomId, gameTypeInfo != null ? gameTypeInfo.getGameId() : "", true);
                // Each suggested name overwrites whatever is in the name field, including text the
                // user typed.
                mGameChatRoomViewModel.getRoundRoomNameListMutableLiveData().observe(owner, roomNames -> {
                    holder.setText(R.id.search_roomName_edt, roomNames.getRoomName());
                });
                //新建房间
                mGameChatRoomViewModel.getNewOperateGameRoomListMutableLiveData().observe(owner, chatRoomInfo -> {

                    // On failure only the progress dialog is closed, so the sheet stays open for
                    // another try.
                    if (chatRoomInfo == null) {//创建房间失败
                        EnterChatRoomProgressDialog.dissmiss(mProgressDialog);
                    } else {//创建房间成功
                        ToastUtil.toastShortMessage("创建成功");
                        // Opens the room screen with the roomId given to setRoomId.
                        NewChatRoomGalleryActivity.newStart(mContext, roomId);
                        List<String> receiverInfoList = new ArrayList<>();
                        // Reads checked flags from the adapter's data, which is the shared list,
                        // so checked users dropped by a later search that replaced page 1 are not
                        // included.
                        for (int i = 0; i < adapter.getData().size(); i++) {
                            if (adapter.getData().get(i).isChecked()) {
                                receiverInfoList.add(adapter.getData().get(i).getId());
                            }
                        }
                        String coverImg = chatRoomInfo.getData().getCover();
                        // A missing cover becomes an empty string before it is logged and put into
                        // the invite messages.
                        if (TextUtils.isEmpty(coverImg)) {
                            coverImg = "";
                        }
                        Log.e("cover", coverImg);

                        // Sends one message per checked user, with the room theme in two argument
                        // positions and the cover last.
                        for (String userId : receiverInfoList) {
                            mMsgSendController.sendCtMsg(userId, chatRoomInfo.getData().getRoomid(), chatRoomInfo.getData().getTheme(), chatRoomInfo.getData().getTheme(), coverImg);
                        }

                        EnterChatRoomProgressDialog.dissmiss(mProgressDialog);

                        // Closes the create sheet after the progress dialog.
                        dialog.dismiss();
                    }

                });

                isPublishTv = holder.getView(R.id.set_is_publish_tv);

                holder.setText(R.id.titel_view_tv, gameTypeInfo != null ? gameTypeInfo.getGameName() : "语音派对");

                //邀请用户列表
                RecyclerView mRecyclerView = holder.getView(R.id.mRecyclerView);
                // Invitees are shown five per row.
                mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 5));
                adapter = new InviteUserJoinGameListAdapter(list);
                mRecyclerView.setAdapter(adapter);
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                        // Toggles the tapped user's flag in the shared list and redraws only that
                        // row.
                        list.get(position).setChecked(!list.get(position).isChecked());
                        adapter.notifyItemChanged(position);
                    }
                });

                mGameChatRoomViewModel.getInviteUserListInfoMutableLiveData().observe(owner, inviteUserListInfo -> {
                    // Page 1 replaces the list and later pages append to it. This is decided by
                    // the page of the latest request.
                    if (mRequestPage == 1) {
                        list.clear();
                        list.addAll(inviteUserListInfo.getList());
                        adapter.setNewData(list);
                    } else {
                        list.addAll(inviteUserListInfo.getList());
                        adapter.setNewData(list);
                    }
                    adapter.notifyDataSetChanged();
                    // Example: page 1 returning 20 items sets mCurrentPage to 2; returning 12
                    // leaves it at 1, so a short page does not advance the page.
                    if (inviteUserListInfo.getList().size() >= mPageSize) {
                        mCurrentPage = mRequestPage + 1;
                    }

                });
                // Loads page 1 of invitees with no search text.
                getInviteList();

                EditText searchEdInput = holder.getView(R.id.searchEdInput);//搜索输入框
                searchEdInput.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Each edit restarts from page 1 with the whole current text, so every
                        // keystroke sends a new request whose response replaces the list.
                        mCurrentPage = 1;
                        searchContent = searchEdInput.getText().toString();
                        getInviteList();
                    }
                });

                CheckBox ackFansCk = holder.getView(R.id.ask_fans_ck);
                //关闭
                holder.getView(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                //全选
                CheckBox checkBox = holder.getView(R.id.all_checked_ck);
                // Applies the new state to every loaded user, then hands the same list back to the
                // adapter to redraw.
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        for (int i = 0; i < list.size(); i++) {
                            list.get(i).setChecked(isChecked);
                        }

                        adapter.setNewData(list);
                    }
                });


                //设置是否公开派对
                holder.getView(R.id.set_is_publish_tv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the public-or-locked picker, whose choice updates isPublishTv and
                        // mPassword.
                        showMoreDialog();
                    }
                });

                //刷新房间名
                holder.getView(R.id.refresh_iv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only requests a new name; the observer set up above writes it into the
                        // name field.
                        mGameChatRoomViewModel.getRandomRoomName(roomId, gameTypeInfo != null ? gameTypeInfo.getGameId() : "", false);
                    }
                });


                //创建房间
                holder.getView(R.id.create_game_room_tv).setOnClickListener(v -> {
                    // 创建房间
                    if (BaseActivity.isCallVisibility) {
                        // Each blocking state shows its own toast and returns before the room name
                        // is read.
                        ToastUtils.showToastShort("通话中无法进入房间，请先结束通话");
                        return;
                    }
                    if (BanyouApplication.isFastMatching) {
                        ToastUtils.showToastShort("匹配游戏房间中无法进入房间，请先结束匹配");
                        return;
                    }
                    if (BanyouApplication.isCallMatching) {
                        ToastUtil.toastShortMessage("请结束语音匹配后再试！");
                        return;
                    }

                    // The name is read from the field at click time, and a name made only of
                    // spaces is rejected.
                    roomName = ((TextView) holder.getView(R.id.search_roomName_edt)).getText().toString();
                    if (TextUtils.isEmpty(roomName.trim())) {
                        ToastUtil.toastShortMessage("请输入派对名称");
                    } else {
                        // The ask-fans box is read only here, so toggling it has no effect until
                        // create is pressed.
                        inviteType = ackFansCk.isChecked() ? 1 : 2;
                        // The second argument is 1 with a game type and 2 without, the game id is
                        // empty when there is none, and mPassword is null for a public room.
                        mGameChatRoomViewModel.newOperateGameRoom(roomId, gameTypeInfo != null ? 1 : 2, gameTypeInfo != null ? gameTypeInfo.getGameId() : "", roomName, 1,mPassword,inviteType);
                    }
                });

            }
        }).setGravity(Gravity.BOTTOM).setHeight(480).setDimAmount(0.4f).show(fragmentManager);

    }

    /**
     * 获取邀请用户列表
     */
    private void getInviteList() {
        // Records which page this request is for so the shared observer can choose between
        // replacing and appending.
        mRequestPage = mCurrentPage;
        // Sends the search text, page and page size of 20; the 0 and 1 arguments are passed
        // unchanged.
        mGameChatRoomViewModel.getInviteList(searchContent, 0, mCurrentPage, mPageSize, 1);
    }

    /**
     * 设置是否公开派对
     */
    private void showMoreDialog() {
        // The picker is shown on this dialog's child fragment manager, so this dialog must be
        // attached when it opens.
        NiceDialog.init().setLayoutId(R.layout.dialog_set_room_publish_layout)     //设置dialog布局文件
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, BaseNiceDialogNoAni dialog) {
                        //取消关闭
                        holder.getConvertView().findViewById(R.id.cancel_tv).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });


                        //取消设置密码
                        holder.getConvertView().findViewById(R.id.is_publish_tv).setOnClickListener(v -> {
                            // Choosing public clears the password, so the label becomes the public
                            // one.
                            mPassword=null;
                            if (TextUtils.isEmpty(mPassword)) {
                                isPublishTv.setText("公开派对");
                            } else {
                                isPublishTv.setText("派对上锁");
                            }
                            dialog.dismiss();
                        });

                        //设置密码
                        holder.getConvertView().findViewById(R.id.lock_room_tv).setOnClickListener(v -> {
                            // The lock dialog is created once and reused, and its listener is
                            // replaced each time this option is tapped.
                            if (dialogSetLockRoom == null) {
                                dialogSetLockRoom = new DialogSetLockRoom(-1);
                            }
                            dialogSetLockRoom.setLockRoomCommitListener(new DialogSetLockRoom.LockRoomCommitListener() {
                                @Override
                                public void getPasswordString(String Password) {
                                    // An empty password from the lock dialog also switches the
                                    // label back to public.
                                    mPassword = Password;
                                    if (TextUtils.isEmpty(mPassword)) {
                                        isPublishTv.setText("公开派对");
                                    } else {
                                        isPublishTv.setText("派对上锁");
                                    }
                                }
                            });
                            dialogSetLockRoom.show(getChildFragmentManager());
                            // The picker closes right after the lock dialog is shown, so the
                            // password arrives later through the listener.
                            dialog.dismiss();
                        });
                    }
                })
                .setOutCancel(true)
                .setGravity(Gravity.BOTTOM)
                .show(getChildFragmentManager());
    }

    protected void hideInputKeyboard(View view) {
        // Needs the dialog to be attached to an activity; flag 0 hides the keyboard without extra
        // conditions.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
