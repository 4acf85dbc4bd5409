/*
 * Shows a one-to-one chat with another user. The fragment builds a message adapter, wires it to a
 * C2CChatPresenter configured with the current C2CChatInfo, and then loads message history, bubble
 * styles, the peer's display name and the follow state. initData does this setup only after
 * onViewCreated has set isViewCreated, and setChatInfo repeats it for a new peer.
 * Presenter-dependent calls such as sendText, sendImage and loadMessages therefore need that setup
 * to have run first. Network lookups run through RxJava on the io scheduler and update the binding
 * on the main thread, and a broadcast registered in onResume refetches the name.
 */
package com.melvifen.by.mvvm.view.fragment.chatroom;

import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.security.common.utils.NetWorkUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.google.gson.Gson;
import com.luck.picture.lib.entity.LocalMedia;
import com.p.component_base.base.MineSubscriber;
import com.p.component_base.base.MySubscriber;
import com.p.component_base.utils.LocalUserUtils;
import com.p.component_base.utils.ToastUtils;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.BaseObject;
import com.p.component_data.bean.ChatBackGroundOrBubbleBean;
import com.p.component_data.bean.RoomLockInfo;
import com.p.component_data.bean.VisitorInfo;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.timcommon.interfaces.OnChatPopActionClickListener;
import com.tencent.qcloud.tuikit.timcommon.interfaces.OnItemClickListener;
import com.tencent.qcloud.tuikit.timcommon.util.UriUtils;
import com.tencent.qcloud.tuikit.tuichat.bean.C2CChatInfo;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.input.InputView;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.MessageAdapter;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.MessageRecyclerView;
import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;
import com.melvifen.by.BanyouApplication;
import com.melvifen.by.R;
import com.melvifen.by.databinding.FragmentChatToPersonBinding;
import com.melvifen.by.mvp.contract.ChangeAttentionContract;
import com.melvifen.by.mvp.contract.GetVisitInfoContract;
import com.melvifen.by.mvp.model.ChangeAttentionModel;
import com.melvifen.by.mvp.model.GetVisitInfoModel;
import com.melvifen.by.mvp.view.activity.DynamicDetailsOldActivity;
import com.melvifen.by.mvp.view.activity.LiveAudienceActivity;
import com.melvifen.by.mvp.view.activity.ReportActivity;
import com.melvifen.by.mvp.view.activity.SavePhotoViewActivity;
import com.melvifen.by.mvp.view.activity.UserDetailsActivity;
import com.melvifen.by.mvvm.base.MyBaseFragment;
import com.melvifen.by.mvvm.bean.FastMakeFriendMessageBean;
import com.melvifen.by.mvvm.model.HomeModel;
import com.melvifen.by.mvvm.modelview.FastMakeFriendViewModel;
import com.melvifen.by.mvvm.modelview.UserCommModelView;
import com.melvifen.by.mvvm.view.activity.chatroom.NewChatRoomGalleryActivity;
import com.melvifen.by.mvvm.view.activity.home.DynamicDetailsActivity;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogSetLockRoom;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the presenter, adapter and view models for a single peer; chatInfo decides which user
 * every request and navigation targets.
 */
public class ChatToPersonFragment extends MyBaseFragment {
    private FragmentChatToPersonBinding mBinding;
    /**
     * Starts as an empty C2CChatInfo so the no-argument constructor still leaves a non-null value;
     * the other constructor and setChatInfo replace it.
     */
    private C2CChatInfo chatInfo = new C2CChatInfo();
    private C2CChatPresenter mC2CChatManager;
    protected MessageAdapter mAdapter;
    private UserCommModelView modelView;
    private FastMakeFriendViewModel friendViewModel;
    private InputView.MessageHandler mMessageHandler;
    /**
     * Gate for initData: set in onViewCreated and cleared in onDestroy, so initData returns early
     * while it is false.
     */
    private boolean isViewCreated = false;
    /**
     * Reassigned in onCreateView; used for the nickname lookups in initData, refreshReceiver and
     * getUserData.
     */
    private GetVisitInfoContract.GetVisitInfoModel mGetVisitInfoModel = new GetVisitInfoModel();
    private ChangeAttentionContract.ChangeAttentionModel mChangeAttentionModel = new ChangeAttentionModel();

    /**
     * Takes the peer's chat info directly, whereas the no-argument constructor relies on a later
     * setChatInfo call.
     */
    public ChatToPersonFragment(C2CChatInfo info) {
        this.chatInfo = info;
    }

    public ChatToPersonFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding comes from the base class helper rather than from the inflater argument; its
        // recycler is the MessageRecyclerView that later receives the presenter.
        mBinding = (FragmentChatToPersonBinding) getDataBinding(R.layout.fragment_chat_to_person);
        mAdapter = new MessageAdapter();
        mBinding.recycler.setAdapter(mAdapter);
        mGetVisitInfoModel = new GetVisitInfoModel();
        modelView = new UserCommModelView(getActivity().getApplication());

        friendViewModel = new FastMakeFriendViewModel(getActivity());


        // Listeners are attached before initData, so the recycler and adapter callbacks already
        // exist once the presenter starts filling the list.
        initListener();
        mBinding.ivFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button is hidden at once for feedback; follow() makes it visible again if
                // the request reports an error.
                mBinding.ivFollow.setVisibility(View.GONE);
                follow();
            }
        });
        mBinding.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserDetailsActivity.neStart(getActivity(), chatInfo.getId());
            }
        });
        // At this point isViewCreated is still false, so this call returns early; the full setup
        // runs from onViewCreated.
        initData();
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated=true;
        // Now that isViewCreated is true, initData performs the full setup, including the
        // getViewLifecycleOwner call that needs the view to exist.
        initData();

    }

    @Override
    public void initData() {
        super.initData();
     if (!isViewCreated){
            return;
        }
        getUserData();
        // A fresh presenter is built on each call, so setChatInfo switches the recycler and the
        // adapter to the new peer; both must share this same presenter for paging and message
        // actions.
        mC2CChatManager = new C2CChatPresenter();
        mC2CChatManager.setChatInfo(chatInfo);
        mC2CChatManager.initListener();
        mC2CChatManager.setMessageListAdapter(mAdapter);
        mBinding.recycler.setPresenter(mC2CChatManager);
        mAdapter.setPresenter(mC2CChatManager);
        // Requests bubble settings for the peer; the observer below applies them when the LiveData
        // emits.
        modelView.getChatBubbleOrBg(chatInfo.getId());
        modelView.getChatBackGroundOrBubbleBeanMutableLiveData().observe(getViewLifecycleOwner(), new Observer<ChatBackGroundOrBubbleBean>() {
            @Override
            public void onChanged(ChatBackGroundOrBubbleBean chatBackGroundOrBubbleBean) {
                // Resolves a drawable whose name is the prefix plus the mark, e.g. mark 3 gives
                // "l_cb3". getIdentifier returns 0 when no such drawable exists, which falls back
                // to the default left bubble.
                int left = getActivity().getResources().getIdentifier("l_cb" + chatBackGroundOrBubbleBean.getOtherChatBubbleMark(), "drawable", getActivity().getApplicationInfo().packageName);
                mBinding.recycler.setLeftBubble(ContextCompat.getDrawable(getContext(), left == 0 ? R.drawable.icon_left_txt_bg : left));
                // Same lookup with the "r_cb" prefix and the user's own mark, used for outgoing
                // bubbles.
                int right = getActivity().getResources().getIdentifier("r_cb" + chatBackGroundOrBubbleBean.getChatBubbleMark(), "drawable", getActivity().getApplicationInfo().packageName);
                mBinding.recycler.setRightBubble(ContextCompat.getDrawable(getContext(), right == 0 ? R.drawable.icon_right_txt_bg : right));
                // Rebinds every item so messages already on screen pick up the new bubbles.
                mBinding.recycler.getAdapter().notifyDataSetChanged();
            }
        });
        // null asks for the newest page of history; loadMessages passes an anchor message to get
        // older pages.
        loadChatMessages(null);
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("userId",chatInfo.getId());
        mGetVisitInfoModel.getVisitInfo(stringObjectMap,false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber() {
                    @Override
                    public void next(BaseData data) {
                        VisitorInfo visitorInfo= (VisitorInfo) data;
                        // The nickname is always shown; a remark, when present, appears beside it
                        // in parentheses, e.g. remark Sam gives "(Sam)", otherwise the remark view
                        // is hidden.
                        if (visitorInfo.getData().getRemarksName()==null){
                            mBinding.tvName.setText(visitorInfo.getData().getNickname());
                            mBinding.tvRecomde.setVisibility(View.GONE);
                        }else {
                            mBinding.tvName.setText(visitorInfo.getData().getNickname());
                            mBinding.tvRecomde.setVisibility(View.VISIBLE);
                            mBinding.tvRecomde.setText("("+visitorInfo.getData().getRemarksName()+")");

                        }
                    }

                    // Failures leave the name views as they were.
                    @Override
                    public void error(BaseData data) {

                    }
                });
    }

    private void initListener() {
        // Long-press menu actions: delete and revoke go to the presenter through deleteMessage and
        // revokeMessage.
        mBinding.recycler.setPopActionClickListener(new OnChatPopActionClickListener() {
            @Override
            public void onCopyClick(TUIMessageBean data) {
                ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                // Only messages of type 1 are copied, through their text element; other types and
                // a missing clipboard are ignored.
                if (clipboard != null && data != null && data.getMsgType() == 1) {
                    ClipData clipData = ClipData.newPlainText("message", data.getV2TIMMessage().getTextElem().getText());
                    clipboard.setPrimaryClip(clipData);
                }
            }

            @Override
            public void onDeleteMessageClick(TUIMessageBean data) {
                deleteMessage(data);
            }

            @Override
            public void onRevokeMessageClick(TUIMessageBean data) {
                revokeMessage(data);
            }
        });

        // When the recycler finishes a scroll, older history is requested; the other two callbacks
        // do nothing.
        mBinding.recycler.setLoadMoreMessageHandler(new MessageRecyclerView.OnLoadMoreHandler() {
            @Override
            public void scrollMessageFinish() {
                loadMessages();
            }

            @Override
            public void loadMessageFinish() {

            }

            @Override
            public void displayBackToNewMessage(boolean scrollToEnd, String title, int unRead) {

            }

        });


        mBinding.recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Any scroll state change clears text selection inside message items.
                mAdapter.resetSelectableText();
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // canScrollVertically(-1) is false only at the top of the list, so the loading
                    // indicator is shown and the next older page is requested.
                    if (!mBinding.recycler.canScrollVertically(-1)) {
                        mAdapter.showLoading();
                        loadMessages();
                    }
                }
            }
        });

        mAdapter.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void moreClick(View view, TUIMessageBean data) {
                // Opens the report screen for the peer, passing chatInfo's id and name.
                ReportActivity.newStart(getContext(), 3, chatInfo.getId(), chatInfo.getChatName());
            }

            @Override
            public void imageViewClick(String url) {
                Intent intent = new Intent(getContext(), SavePhotoViewActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("image_data", url);
                startActivity(intent);
            }

            @Override
            public void readCallBack(TUIMessageBean messageBean) {
                // Messages whose cloud custom data mentions ployId are parsed as
                // FastMakeFriendMessageBean and marked read through the friend view model.
                if (messageBean.getV2TIMMessage().getCloudCustomData().contains("ployId")){
                    FastMakeFriendMessageBean ployBean=new Gson().fromJson(messageBean.getV2TIMMessage().getCloudCustomData(),FastMakeFriendMessageBean.class);
                    friendViewModel.readPloyMessage(ployBean.getPloyId());
                }
            }

            @Override
            public void goToUserDetails(String id) {
                UserDetailsActivity.neStart(getContext(), id);
            }

            @Override
            public void goToChatRoom(String id) {
                // Item ids arrive as strings; parseInt throws NumberFormatException on a
                // non-numeric id.
                checkRoomAccess(Integer.parseInt(id));
            }

            @Override
            public void goToDynamicDetail(int id) {
                DynamicDetailsActivity.newStart(getContext(), id);
            }

            @Override
            public void goToDynamicOldDetail(int id) {
                DynamicDetailsOldActivity.newStart(getContext(), id);
            }

            @Override
            public void goToLiveRoom(String id) {
                LiveAudienceActivity.newStart(getContext(), Integer.parseInt(id), "");

            }

        });

    }

    /**
     * Reports a reply to any quick-chat message at the end of the list, then sends the trimmed
     * text to the peer; mC2CChatManager must already exist, meaning initData has fully run.
     */
    public void sendText(String message) {
        //校验快速搭讪
        readPloyMessage();
        mC2CChatManager.sendMessage(ChatMessageBuilder.buildTextMessage(message.trim()), chatInfo.getId(), false, false);
    }

    /**
     * Looks only at the last item in the adapter's data source; if its cloud custom data contains
     * ployId, the JSON is parsed and replayMessage is called with that ployId. An empty list, a
     * null item or message, and empty custom data are skipped.
     */
    private void readPloyMessage() {
        if (!mBinding.recycler.getAdapter().getDataSource().isEmpty()){
            TUIMessageBean lastBean = (TUIMessageBean) mBinding.recycler.getAdapter().getDataSource().get(mBinding.recycler.getAdapter().getDataSource().size() - 1);
            if (lastBean!=null&& lastBean.getV2TIMMessage()!=null) {
                String cloudCustomData = lastBean.getV2TIMMessage().getCloudCustomData();
                if (!TextUtils.isEmpty(cloudCustomData)) {
                    //快速搭讪
                    if (cloudCustomData.contains("ployId")) {
                        FastMakeFriendMessageBean ployBean = new Gson().fromJson(cloudCustomData, FastMakeFriendMessageBean.class);
                        friendViewModel.replayMessage(ployBean.getPloyId());
                    }
                }
            }
        }
    }

    /**
     * Also runs the quick-chat reply check before sending, then builds an image message from the
     * media's available path.
     */
    public void sendImage(LocalMedia media) {
        readPloyMessage();
        String imagePath = media.getAvailablePath();

        // On Android 10 and later the picker may return a content URI; it is converted to a file
        // path through the top activity's content resolver before the message is built.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && imagePath.startsWith("content://")) {
            imagePath = UriUtils.getFilePathFromContentUri(Uri.parse(imagePath),  ActivityUtils.getTopActivity().getContentResolver());
        }
        mC2CChatManager.sendMessage(ChatMessageBuilder.buildImageMessage(imagePath), chatInfo.getId(), false, false);
    }


    /**
     * Delegates to the presenter, so it needs initData to have created one.
     */
    protected void revokeMessage(TUIMessageBean messageInfo) {
        getChatManager().revokeMessage(messageInfo);
    }

    protected void deleteMessage(TUIMessageBean message) {
        getChatManager().deleteMessage(message);
    }


    /**
     * Swapping the peer reruns initData, which rebuilds the presenter and refetches data; before
     * onViewCreated only the field changes.
     */
    public void setChatInfo(C2CChatInfo chatInfo) {
        this.chatInfo = chatInfo;
        initData();
    }

    /**
     * Set when onResume registers the receiver; onDestroy unregisters only when it is true.
     */
    private boolean receiverRegistered;
    /**
     * Refetches the peer's nickname and remark with the same display rules as initData each time
     * the refresh broadcast arrives while the receiver is registered.
     */
    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Map<String, Object> stringObjectMap = new HashMap<>();
            stringObjectMap.put("userId", chatInfo.getId());
            mGetVisitInfoModel.getVisitInfo(stringObjectMap,false)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MySubscriber() {
                        @Override
                        public void next(BaseData data) {
                            VisitorInfo visitorInfo= (VisitorInfo) data;
                            if (visitorInfo.getData().getRemarksName()==null){
                                mBinding.tvName.setText(visitorInfo.getData().getNickname());
                                mBinding.tvRecomde.setVisibility(View.GONE);
                            }else {
                                mBinding.tvName.setText(visitorInfo.getData().getNickname());
                                mBinding.tvRecomde.setVisibility(View.VISIBLE);
                                mBinding.tvRecomde.setText("("+visitorInfo.getData().getRemarksName()+")");

                            }
                        }

                        @Override
                        public void error(BaseData data) {

                        }
                    });
            // 收到广播后执行的操作
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Listens for an action string ending in "_ChatToPerson", registered on the host activity
        // at each resume.
        IntentFilter filter = new IntentFilter("com.example.ACTION_REFRESH_FRIENDS" + "_ChatToPerson");
        getActivity().registerReceiver(refreshReceiver, filter);
        receiverRegistered = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isViewCreated=false;
        // The flag keeps onDestroy from unregistering a receiver that was never registered, which
        // would throw IllegalArgumentException.
        if (receiverRegistered) {
            getActivity().unregisterReceiver(refreshReceiver);
        }
    }

    /**
     * Uses the adapter item at position 1 as the paging anchor when there are at least two items,
     * otherwise null; e.g. with 21 items the message at index 1 becomes lastMessage, and with one
     * item the newest page is requested again.
     */
    public void loadMessages() {
        TUIMessageBean lastMessage = null;
        if (mAdapter.getItemCount() > 1) {
            lastMessage = mAdapter.getItem(1);
        }
        loadChatMessages(lastMessage);
    }

    /**
     * Sends a follow request for the peer; success leaves the button hidden by the click handler,
     * and an error shows it again so the user can retry.
     */
    public void follow() {
        Map<String, Object> map = new HashMap<>();
        map.put("followUserId", chatInfo.getId());
        mChangeAttentionModel.addAttention(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber() {
                    @Override
                    public void next(BaseData data) {
                    }

                    @Override
                    public void error(BaseData data) {
                        mBinding.ivFollow.setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * Shows the follow button unless the visitor info reports isFans equal to 1; on error the
     * button keeps its current visibility.
     */
    private void getUserData() {
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("userId", chatInfo.getId());
        mGetVisitInfoModel.getVisitInfo(stringObjectMap,false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber() {
                    @Override
                    public void next(BaseData data) {
                        VisitorInfo visitorInfo = (VisitorInfo) data;
                        if (visitorInfo.getData().getIsFans() ==1) {
                            mBinding.ivFollow.setVisibility(View.GONE);
                        } else {
                            mBinding.ivFollow.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void error(BaseData data) {

                    }
                });
    }


    /**
     * With a connection it loads with type 0 through mC2CChatManager, otherwise with type 3
     * through getChatManager, which returns the same presenter. Both branches only show the error
     * message as a long toast on failure, and their success callbacks do nothing here.
     */
    public void loadChatMessages(TUIMessageBean lastMessage) {

        if (NetWorkUtils.isNetConnected(getContext())) {
            mC2CChatManager.loadMessage(0, lastMessage, new IUIKitCallback<List<TUIMessageBean>>() {

                @Override
                public void onSuccess(List<TUIMessageBean> data) {

                }

                @Override
                public void onError(int errCode, String errMsg, List<TUIMessageBean> messageBeans) {
                    ToastUtil.toastLongMessage(errMsg);
                }
            });

        } else {
            getChatManager().loadMessage(3, lastMessage, new IUIKitCallback<List<TUIMessageBean>>() {
                @Override
                public void onSuccess(List<TUIMessageBean> data) {

                }

                @Override
                public void onError(int errCode, String errMsg, List<TUIMessageBean> messageBeans) {
                    ToastUtil.toastLongMessage(errMsg);
                }
            });

        }


    }

    /**
     * Replaces the adapter contents and redraws all items; ignored when the adapter does not exist
     * yet or data is null.
     */
    public void setDataProvider(List<TUIMessageBean> data) {
        if (mAdapter != null && data != null) {
            mAdapter.onDataSourceChanged(data);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns null until initData has fully run.
     */
    public C2CChatPresenter getChatManager() {
        return mC2CChatManager;
    }

    /**
     * Asks the server whether the current token may enter the room. With access granted it clears
     * BanyouApplication.roomId and opens the room gallery; otherwise, including when no data comes
     * back, it shows a password dialog.
     */
    public void checkRoomAccess(final int roomId) {
        HomeModel homeModel = new HomeModel();
        Map<String, Object> map = new HashMap<>();
        map.put("roomId", roomId);
        homeModel.checkRoomAccess(map, new LocalUserUtils().getToken(), new MineSubscriber<RoomLockInfo>() {
            @Override
            public void next(BaseObject<RoomLockInfo> roomLockInfoBaseObject) {
                RoomLockInfo roomLockInfo = roomLockInfoBaseObject.getData();
                if (roomLockInfo == null || !roomLockInfo.isAccess()) {
                    DialogSetLockRoom dialogSetLockRoom = new DialogSetLockRoom();
                    dialogSetLockRoom.setLockRoomCommitListener(new DialogSetLockRoom.LockRoomCommitListener() {
                        @Override
                        public void getPasswordString(String password) {
                            // The entry is compared with the password returned by the check; with
                            // null room info every entry is rejected and a wrong-password toast is
                            // shown.
                            if (roomLockInfo != null && roomLockInfo.getPassword().equals(password)) {
                                // roomId is cleared before starting and isStart reset after, the
                                // same order as in the access branch below.
                                BanyouApplication.roomId = 0;
                                NewChatRoomGalleryActivity.newStart(getActivity(), roomId);
                                NewChatRoomGalleryActivity.isStart = false;
                            } else {
                                ToastUtils.showToastLong("密码错误，请重试");
                            }
                        }
                    });
                    dialogSetLockRoom.show(getFragmentManager());
                } else {
                    BanyouApplication.roomId = 0;
                    NewChatRoomGalleryActivity.newStart(getActivity(), roomId);
                    NewChatRoomGalleryActivity.isStart = false;
                }
            }

            // A failed check is ignored, so the room does not open and no dialog appears.
            @Override
            public void error(BaseObject baseObject) {

            }
        });
    }

}
