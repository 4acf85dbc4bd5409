/*
 * Shows the user's one-to-one IM conversations in two lists: a vertical friend list that supports
 * multi-select deletion, and a horizontal list of other conversations that routes each tap to a
 * dedicated screen. getList pages conversations from the V2TIM conversation manager using the
 * cursor in first. updateConversation merges each page into uiConvList, splits it into the friend
 * and office lists, filters and sorts them, and rebinds both adapters. Conversation listeners, a
 * broadcast receiver, a login event and onResume all restart paging from zero. Changes that arrive
 * while the fragment is not really visible are buffered in mConversationList and replayed in
 * onResume.
 */
package com.melvifen.by.mvp.view.fragment.friend;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.p.component_base.base.MySubscriber;
import com.p.component_base.nicedialog.ConfirmDialog;
import com.p.component_base.utils.DisplayUtil;
import com.p.component_base.utils.LogUtils;
import com.p.component_base.utils.SPUserUtils;
import com.p.component_data.bean.BaseData;
import com.p.component_data.event.LoginEvent;
import com.p.component_data.event.NewMessageEvent;
import com.p.component_retrofit.BanyouModule;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.widget.ConversationLayout;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.widget.ConversationListLayout;
import com.melvifen.by.BanyouApplication;
import com.melvifen.by.R;
import com.melvifen.by.mvp.adapter.MessageListAdapter;
import com.melvifen.by.mvp.adapter.MofficeListAdapter;
import com.melvifen.by.mvp.bean.MessageBean;
import com.melvifen.by.mvp.contract.GetVisitInfoContract;
import com.melvifen.by.mvp.model.GetVisitInfoModel;
import com.melvifen.by.mvp.view.activity.ChatActivity;
import com.melvifen.by.mvp.view.activity.InteractiveMsgActivity;
import com.melvifen.by.mvp.view.activity.SystemInfoActivity;
import com.melvifen.by.mvvm.apiservice.ApiUserService;
import com.melvifen.by.mvvm.base.BaseFragment;
import com.melvifen.by.mvvm.utils.MobclickAgentUtils;
import com.melvifen.by.mvvm.utils.StringUtils;
import com.melvifen.by.mvvm.view.activity.SystemMsg.DistributeLeafletsMsgActivity;
import com.melvifen.by.mvvm.view.activity.SystemMsg.GuildMsgActivity;
import com.melvifen.by.mvvm.view.activity.chatMsg.AppCustomerHelperActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MessageFragment extends BaseFragment {


    /**
     * Rows of the friend adapter, each pairing a select flag with one conversation;
     * updateConversation rebuilds it in mFriendConversations order, and deleteConfirm filters it
     * by positions captured when delete was tapped.
     */
    private List<MessageBean> messageBeans =new ArrayList<>();

    /**
     * Every C2C conversation merged so far, unique by conversation ID; the first==0 reset in
     * updateConversation clears only the split lists, so entries from earlier pages stay here and
     * are re-split on every update.
     */
    private List<V2TIMConversation> uiConvList =new ArrayList<>();

    private RecyclerView mFriendRv;
    private MessageListAdapter mFriendMsgAdapter;
    /**
     * Conversations shown in the vertical friend list, filled from uiConvList by
     * updateConversation.
     */
    private List<V2TIMConversation> mFriendConversations;
    private RecyclerView mOfficeRv;
    private MofficeListAdapter mOfficeMsgAdapter;
    /**
     * Conversations shown in the horizontal list; the same list object is handed to
     * MofficeListAdapter, so removals here change what that adapter shows.
     */
    private List<V2TIMConversation> mOfficeConversations;
    /**
     * Paging cursor passed to getConversationList; 0 starts from the newest page and also tells
     * updateConversation to clear the split lists before refilling them.
     */
    private long first=0;
    /**
     * Also the threshold in updateConversation below which another page is fetched automatically.
     */
    private int countNum=20;//每次检索的个数
    /**
     * Copied from the last page result; false means the SDK reported more pages after first.
     */
    private boolean isFinished;

    /**
     * Conversations changed while the fragment was not really visible, waiting to be applied and
     * cleared in onResume.
     */
    List<V2TIMConversation> mConversationList=new ArrayList<>();

    private View mOfficeHeadView;
    /**
     * True between onResume and onStop; combined with the user visible hint in isRealVisible.
     */
    private boolean mResume=false;
    /**
     * ID of the conversation last opened from either list; onResume refetches it if it had unread
     * messages, then clears it.
     */
    private String currConversationID;
    private boolean isUnread;
    private ConversationLayout mConversationLayout;
    private ConversationListLayout mConversationListLayout;
    private SmartRefreshLayout smartRefreshLayout;
    /**
     * Set by a successful pin or unpin so the next C2C change refreshes the list even when its
     * last message is read; reset after each such change.
     */
    private boolean isPinned;
    private String mName;
    private String name;
    private CheckBox checkBox;
    private TextView textView_users;
    /**
     * Set when a change is buffered instead of applied; onResume checks it before replaying
     * mConversationList.
     */
    private boolean isNeedRefresh;

    private ApiUserService mApiUserService;
    {
        // Built in an instance initializer so the service exists before any lifecycle method calls
        // checkUserMessagePermission.
        mApiUserService = BanyouModule.createService(ApiUserService.class);
    }
    private LinearLayout llBottom;
    /**
     * Host callback told when selection mode ends; the bottom bar is hidden by the cancel and
     * delete paths only when it is set.
     */
    private CancelSelect cancelSelect;
    /**
     * Bound to the same view ID as checkBox, so both fields point at the same select-all box.
     */
    private CheckBox reportReasonSelCheck;

    /**
     * Leaves selection mode: unchecks select-all, restores its label, clears every row flag and
     * hides the bottom bar. If the adapter does not exist yet it is created here but not attached
     * to mFriendRv; initFriendMsg later replaces it.
     */
    public void ChangePage() {
        if (checkBox != null) {
            checkBox.setChecked(false);
        }
        if (textView_users != null) {
            textView_users.setText("分页全选");
        }
        for (int i = 0; i < messageBeans.size(); i++) {
            messageBeans.get(i).setSelect(false);
        }
        if (mFriendMsgAdapter == null) {
            mFriendMsgAdapter = new MessageListAdapter(mContext, messageBeans);
        }
        mFriendMsgAdapter.setShowSelect(false);
        mFriendMsgAdapter.setNewData(messageBeans);
        mFriendMsgAdapter.notifyDataSetChanged();
        if (llBottom != null) {
            llBottom.setVisibility(View.GONE);
        }

    }
    /**
     * Enters selection mode by showing the bottom bar and letting the friend adapter draw its
     * select boxes; row flags are left as they are.
     */
    public void showBottom(){

        if (llBottom != null) {
            llBottom.setVisibility(View.VISIBLE);
        }

        if (mFriendMsgAdapter == null) {
            mFriendMsgAdapter = new MessageListAdapter(mContext, messageBeans);
        }
        mFriendMsgAdapter.setShowSelect(true);
        mFriendMsgAdapter.setNewData(messageBeans);
        mFriendMsgAdapter.notifyDataSetChanged();
    }
    //判断是否真实得到了可见性
    public boolean isRealVisible(){
        // A fragment can be the visible page yet stopped, or resumed yet hidden; only both
        // together count as visible.
        return getUserVisibleHint()&&mResume;
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Checks whether the current user may message the other side of this conversation before
     * opening the chat. The peer ID is the text after the first underscore of the conversation ID,
     * e.g. "c2c_4821" gives "4821", so the ID must contain an underscore. Only code 0 continues;
     * request errors and user-info errors are dropped silently.
     */
    public void checkUserMessagePermission(V2TIMConversation conversation){
        Map<String, Object> map = new HashMap<>();
        map.put("receiveUserId", conversation.getConversationID().split("_")[1]);
        mApiUserService.checkUserMessagePermission(map, SPUserUtils.getString("cmi_userToken"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<BaseData>() {
                    @Override
                    public void next(BaseData baseData) {
                        if (baseData.getCode() == 0) {
                            String peer = conversation.getConversationID().split("_")[1];
                            List<String> mList = new ArrayList<>();
                            mList.add(peer);
                            V2TIMManager.getInstance().getUsersInfo(mList, new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
                                @Override
                                public void onError(int i, String s) {

                                }

                                @Override
                                public void onSuccess(List<V2TIMUserFullInfo> v2TIMUserFullInfos) {
                                    // The nickname is passed through StringUtils.stringSub with
                                    // limit 7; when no user info comes back the chat opens with an
                                    // empty title.
                                    if (v2TIMUserFullInfos.size() > 0) {
                                        ChatActivity.newStart(mContext, 1, peer, StringUtils.stringSub(v2TIMUserFullInfos.get(0).getNickName(), 7));
                                    } else {
                                        ChatActivity.newStart(mContext, 1, peer, "");
                                    }
                                }
                            });

                        }
                    }

                    @Override
                    public void error(BaseData errorData) {

                    }
                });
    }


    /**
     * Returns a fragment with an empty argument Bundle.
     */
    public static MessageFragment newInstance() {

        Bundle args = new Bundle();

        MessageFragment fragment = new MessageFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The flag guards against unregistering a receiver that initView never registered.
        if (receiverRegistered) {
            getActivity().unregisterReceiver(refreshReceiver);
        }
        // Detaches the IM listeners stored in initData so they stop calling into this destroyed
        // fragment.
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(msgListener);
        V2TIMManager.getConversationManager().removeConversationListener(conversationListener);
    }

    private boolean receiverRegistered;
    /**
     * Reloads from the first page when the refresh broadcast arrives. initFriendMsg then builds a
     * new friend adapter on mFriendRv and reattaches its click handlers.
     */
    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // 刷新操作

            first=0;
            getList();
            initFriendMsg();
        }};

    @Override
    public void onStop() {
        super.onStop();
        // With mResume false, later conversation changes are buffered rather than drawn.
        mResume=false;
        MobclickAgentUtils.onEventClickObject(getContext(),MobclickAgentUtils.PAGE_MAIN_MESSAGE_PAGE_ACTION,null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts paging so the first page of results resets and refills the split lists.
        first=0;
        mResume=true;
        getList();
        if (isNeedRefresh){
            // getList answers asynchronously, so this replay runs first. Because first was just
            // set to 0, this call also clears the split lists and rebuilds them from uiConvList,
            // which now includes the buffered entries.
            updateConversation(mConversationList,true);
            mConversationList.clear();
        }
        MobclickAgentUtils.onEventClickObject(getContext(),MobclickAgentUtils.PAGE_MAIN_MESSAGE_PAGE_ACTION,null);
        // A chat opened from this screen may have been read there; refetching that one
        // conversation updates its unread count and the unread event.
        if (!TextUtils.isEmpty(currConversationID)&&isUnread){
            getConversation(currConversationID);
            currConversationID=null;
        }
    }

    @Override
    protected boolean attachToRoot() {
        return false;
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_message;
    }

    private GetVisitInfoContract.GetVisitInfoModel mGetVisitInfoModel = new GetVisitInfoModel();

    @Override
    protected void setListener() {

    }



    @Override
    protected void initView() {
        checkBox = (CheckBox) bindViewById(R.id.report_reason_sel_check);
        mFriendRv = (RecyclerView) bindViewById(R.id.msg_rv);
        mOfficeRv = (RecyclerView) bindViewById(R.id.office_msg_rv);
        smartRefreshLayout = (SmartRefreshLayout) bindViewById(R.id.refresh);
        textView_users = (TextView) bindViewById(R.id.text_users);
        // Inflated without a parent; updateConversation adds it as the header of the office
        // adapter when the fixed service conversation is absent.
        mOfficeHeadView = getLayoutInflater().inflate(R.layout.head_office_top,null);
        mConversationLayout = (ConversationLayout) bindViewById(R.id.conversation_layout);
        mConversationListLayout = mConversationLayout.getConversationList();
        mConversationLayout.initDefault();
        // Rounds conversation avatars by 8 dp converted to pixels.
        mConversationListLayout.setItemAvatarRadius(DisplayUtil.dp2px(mContext,8));
        mGetVisitInfoModel = new GetVisitInfoModel();

        // Height is the screen height minus the status bar minus the dp_100 dimension, truncated
        // to int. For example, a 2000 px screen, a 60 px status bar and dp_100 resolving to 300 px
        // give 1640 px.
        ViewGroup.LayoutParams params =smartRefreshLayout.getLayoutParams();
        params.height= (int) (DisplayUtil.getScreenHeight(BanyouApplication.getInstance())-
                DisplayUtil.getStatusHeight(BanyouApplication.getInstance())-
                ((BanyouApplication.getInstance()).getResources().getDimension(R.dimen.dp_100)));
        smartRefreshLayout.setLayoutParams(params);
        // Load more continues from the cursor left by the last page; refresh resets it to 0. Both
        // reset the select-all box, which is assigned further down in initView before any gesture
        // can fire.
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getList();
                reportReasonSelCheck.setChecked(false);
                textView_users.setText("分页全选");
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                first=0;
                getList();
                reportReasonSelCheck.setChecked(false);
                textView_users.setText("分页全选");
            }
        });
        // Any broadcast with this action reloads the lists; the flag lets onDestroy unregister the
        // receiver.
        IntentFilter filter = new IntentFilter("com.example.ACTION_REFRESH_FRIENDS_Message");
        getActivity().registerReceiver(refreshReceiver, filter);
        receiverRegistered = true;

        // These lists must exist before the adapters and any updateConversation call, since both
        // read them directly.
        mFriendConversations=new ArrayList<>();
        mOfficeConversations=new ArrayList<>();
        friendPeers = new ArrayList<>();
        officePeers = new ArrayList<>();
        initFriendMsg();
        initOfficeMsg();
        getList();
        // getList has not answered yet, so this posts an unread flag of 0 from the still empty
        // lists.
        checkUnRead();
        LinearLayout ll_select_all = (LinearLayout) bindViewById(R.id.ll_select_all);
        llBottom = (LinearLayout) bindViewById(R.id.ll_bottom);
        reportReasonSelCheck = (CheckBox) bindViewById(R.id.report_reason_sel_check);
        // Toggles selection for every row currently loaded, not only the rows on screen, and keeps
        // the label in step with the box.
        ll_select_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (reportReasonSelCheck.isChecked()){
                    reportReasonSelCheck.setChecked(false);
                    textView_users.setText("分页全选");
                    for (int i = 0; i < messageBeans.size(); i++) {
                        messageBeans.get(i).setSelect(false);
                    }
                    mFriendMsgAdapter.setNewData(messageBeans);
                    mFriendMsgAdapter.notifyDataSetChanged();
                }else {
                    reportReasonSelCheck.setChecked(true);
                    textView_users.setText("取消全选");
                    for (int i = 0; i < messageBeans.size(); i++) {
                        messageBeans.get(i).setSelect(true);
                    }
                    mFriendMsgAdapter.setNewData(messageBeans);
                    mFriendMsgAdapter.notifyDataSetChanged();
                }
            }
        });
        TextView tv_delete = (TextView) bindViewById(R.id.tv_delete);
        // Collects the selected conversations and their positions in messageBeans; deleteConfirm
        // uses the positions to drop rows once the user confirms.
        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ArrayList<V2TIMConversation> mlist = new ArrayList<>();
                ArrayList<Integer> mData = new ArrayList<>();
                for (int i = 0; i < messageBeans.size(); i++) {
                    if (messageBeans.get(i).isSelect()) {
                        mlist.add(messageBeans.get(i).getV2TIMConversation());
                        mData.add(i);
                    }
                }
                // The box is reset as soon as the dialog is requested, before the user confirms or
                // cancels.
                if (mlist.size() > 0) {
                    deleteConfirm(mlist, mData);
                    reportReasonSelCheck.setChecked(false);
                    textView_users.setText("分页全选");
                } else {
                    Toast.makeText(getActivity(),"请选择要删除的内容",Toast.LENGTH_SHORT).show();
                }
            }
        });

        TextView tv_cancel = (TextView) bindViewById(R.id.tv_cancel);
        // Clears all selections and hides select boxes; the host is notified, and the bottom bar
        // hidden, only when cancelSelect is set.
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reportReasonSelCheck.setChecked(false);
                textView_users.setText("分页全选");
                for (int i = 0; i < messageBeans.size(); i++) {
                    messageBeans.get(i).setSelect(false);
                }
                mFriendMsgAdapter.setShowSelect(false);
                mFriendMsgAdapter.setNewData(messageBeans);
                mFriendMsgAdapter.notifyDataSetChanged();
                if (cancelSelect!=null) {
                    cancelSelect.cancel(true);
                    llBottom.setVisibility(View.GONE);
                }

            }
        });
    }

    @Override
    protected void initData() {
        // Listeners are added only for a logged-in user; they are kept in fields so onDestroy can
        // remove them.
        if (isLogin){
            V2TIMManager.getMessageManager().addAdvancedMsgListener(msgListener = new V2TIMAdvancedMsgListener() {
                @Override
                public void onRecvNewMessage(V2TIMMessage msg) {
                    // A new message only re-evaluates the empty view; the list itself is refreshed
                    // through the conversation listener.
                    emptyCheck();
                }
            });
            V2TIMManager.getConversationManager().addConversationListener(conversationListener = new V2TIMConversationListener() {
                @Override
                public void onNewConversation(List<V2TIMConversation> conversationList) {
                    super.onNewConversation(conversationList);
                    // A new conversation can sort anywhere, so paging restarts from the first
                    // page.
                    first=0;
                    getList();
                }

                @Override
                public void onConversationChanged(List<V2TIMConversation> conversationList) {
                    super.onConversationChanged(conversationList);
                    Log.e("会话列表",""+conversationList.size());
                    // Only the first changed conversation decides whether the list is redrawn, but
                    // when it is, the whole changed list is merged.
                    V2TIMConversation conversation = conversationList.get(0);
                    if (conversation.getType()==V2TIMConversation.V2TIM_C2C){
                        if (conversation.getConversationID().equals(11)){
                            conversationList.remove(this);
                        }
                        // Java binds && before ||, so this reads as (last message exists and is
                        // unread) or isPinned; a pin or unpin therefore refreshes even a fully
                        // read conversation.
                        if (conversation.getLastMessage()!=null && !conversation.getLastMessage().isRead()||isPinned) {

                            // When visible the change is merged now; otherwise it is buffered and
                            // isNeedRefresh makes onResume replay it.
                            if (isRealVisible()){
                                updateConversation(conversationList, true);
                            }else {
                                isNeedRefresh=true;
                                mConversationList.addAll(conversationList);
                            }
                        }
                        // Pin state only forces one refresh, so it is cleared after any C2C
                        // change.
                        isPinned =false;
                    }
                }
            });
        }
    }

    private V2TIMAdvancedMsgListener msgListener;
    private V2TIMConversationListener conversationListener;
    private List<String> friendPeers;
    private List<String> officePeers;

    //获取会话列表
    private void getList() {
        // Loads countNum conversations starting at the cursor first. updateConversation runs
        // before first advances, so on the first page it still sees 0 and resets the split lists;
        // moving the cursor update above it would keep stale rows.
        V2TIMManager.getConversationManager().getConversationList(first, countNum, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult v2TIMConversationResult) {
                updateConversation(v2TIMConversationResult.getConversationList(),true);
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                isFinished=v2TIMConversationResult.isFinished();
                // An unfinished result moves the cursor to the next sequence and enables load
                // more; a finished one disables it so the footer stops requesting.
                if (!isFinished){
                    first=v2TIMConversationResult.getNextSeq();
                    smartRefreshLayout.setEnableLoadMore(true);
                }else {
                    smartRefreshLayout.setEnableLoadMore(false);
                }
            }

            @Override
            public void onError(int i, String s) {

            }
        });
    }
    /**
     * Fetches a single conversation by ID and merges it as a one-item page, then recomputes and
     * posts the unread flag.
     */
    private void getConversation(String conversationID) {
        V2TIMManager.getConversationManager().getConversation(conversationID, new V2TIMValueCallback<V2TIMConversation>() {
            @Override
            public void onSuccess(V2TIMConversation v2TIMConversation) {
                List<V2TIMConversation> list = new ArrayList<>();
                list.add(v2TIMConversation);
                updateConversation(list,true);
                checkUnRead();
            }
            @Override
            public void onError(int code, String desc) {

            }

        });
    }
    /**
     * Merges one page into uiConvList, sorts it by descending order key, and splits it into friend
     * and office lists. It then filters both, rebuilds messageBeans, rebinds the adapters and may
     * fetch another page. A conversation ID longer than 6 characters whose user is not the fixed
     * service user is a friend, e.g. "c2c_482193" (10 characters). A shorter one such as "c2c_3"
     * (5 characters) goes to the office list. isSort controls both sorts.
     */
    private void updateConversation(List<V2TIMConversation> list,boolean isSort){
        // Page 0 means a full reload, so the split lists and their peer lists start empty; later
        // pages only add.
        if (first==0){
            mFriendConversations.clear();
            mOfficeConversations.clear();
            friendPeers.clear();
            officePeers.clear();
        }
        // 更新最近联系人的列表
        for (int i = 0; i < list.size(); i++) {
            V2TIMConversation temp = list.get(i);
            // Only one-to-one conversations are kept; group and other types are skipped.
            if (temp.getType() != V2TIMConversation.V2TIM_C2C) {
                continue;
            }
            boolean isHasSame=false;
            // An updated conversation replaces the entry with the same ID in place, so its new
            // order key only takes effect through the sort below.
            for (int i1 = 0; i1 < uiConvList.size(); i1++) {
                if (uiConvList.get(i1).getConversationID().equals(temp.getConversationID())) {
                    uiConvList.set(i1, temp);
                    isHasSame = true;
                    break;
                }
            }
            if (!isHasSame) {
                uiConvList.add(temp);
            }
        }
        if (isSort) {
            // Higher order key comes first and null entries go last; equal keys return 0, and
            // Collections.sort is stable, so ties keep their merge order.
            Collections.sort(uiConvList, new Comparator<V2TIMConversation>() {
                @Override
                public int compare(V2TIMConversation o1, V2TIMConversation o2) {
                    if (o1 == null) {
                        return 1;
                    }
                    if (o2 == null) {
                        return -1;
                    }
                    if (o1.getOrderKey() > o2.getOrderKey()) {
                        return -1;
                    } else if (o1.getOrderKey() < o2.getOrderKey()) {
                        return 1;
                    } else {
                        if (o1.getOrderKey() == o2.getOrderKey()) {
                            return 0;
                        }
                        if (o1.getLastMessage().getTimestamp() > o2.getLastMessage().getTimestamp()) {
                            return -1;
                        } else if (o1.getLastMessage().getTimestamp() < o2.getLastMessage().getTimestamp()) {
                            return 1;

                        } else {
                            return 0;
                        }

                    }
                }
            });
        }
        for (int i = 0; i < uiConvList.size(); i++) {
            V2TIMConversation temp = uiConvList.get(i);
            if (temp.getConversationID().length()>6&&
            !temp.getUserID().equals("iaYdlSwGUN7nhRceuvlEbo3GDpyeeSIa")) {
                boolean isHasSame=false;
                for (int i1 = 0; i1 < mFriendConversations.size(); i1++) {
                    if (mFriendConversations.get(i1).getConversationID().equals(temp.getConversationID())) {
                        mFriendConversations.set(i1, temp);
                        isHasSame = true;
                        break;
                    }
                }
                if (!isHasSame) {
                    mFriendConversations.add(temp);
                    // The peer is recorded only when the conversation is new to the list, so each
                    // peer appears once; deleteConfirm uses these lists to tell which list a
                    // conversation belongs to.
                    String peer = temp.getConversationID().split("_")[1];
                    friendPeers.add(peer);
                }
            }else {
                    boolean isHasSame=false;
                    for (int i1 = 0; i1 < mOfficeConversations.size(); i1++) {
                        if (mOfficeConversations.get(i1).getConversationID().equals(temp.getConversationID())) {
                            mOfficeConversations.set(i1, temp);
                            isHasSame = true;
                            break;
                        }
                    }
                    if (!isHasSame) {
                    String peer = temp.getConversationID().split("_")[1];
                    // Peers "12" and "11" are never added to the office list, though they still
                    // stay in uiConvList.
                    if (!peer.equals("12") && !peer.equals("11")){
                        mOfficeConversations.add(temp);
                        officePeers.add(peer);
                    }

                }

                // Evaluated each time an office conversation is handled. When the fixed service
                // conversation is already listed, the header entry is removed; otherwise the
                // header is added, except for accounts whose uid is "10" or "13". The adapter is
                // set on mOfficeRv again after the header is added.
                boolean isExistSmallC = false;
                for (V2TIMConversation conversation : mOfficeConversations) {
                    if (conversation.getUserID().equals("iaYdlSwGUN7nhRceuvlEbo3GDpyeeSIa")) {
                        isExistSmallC = true;
                        break;
                    }
                }
                Log.e("isExistSmallC", "isExistSmallC" + isExistSmallC);
                if (isExistSmallC) {
                    if (mOfficeMsgAdapter.getHeaderLayoutCount() > 0) {
                        mOfficeMsgAdapter.removeAllHeaderView();
                    }
                } else {
                    if (mLocalUserUtils.getUid().equals("10") || mLocalUserUtils.getUid().equals("13")){
                        // 这两个账号不显示客服入口
                    }else {
                        mOfficeMsgAdapter.setHeaderView(mOfficeHeadView, 0, 273);
                        mOfficeRv.setAdapter(mOfficeMsgAdapter);
                        mOfficeHeadView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ChatActivity.serviceStart(mContext,1, "iaYdlSwGUN7nhRceuvlEbo3GDpyeeSIa","在线客服");
                            }
                        });
                    }
                }
            }
        }
        // Removes friend rows with no last message, a zero timestamp, conversation ID "8" or the
        // fixed service user, through the iterator so the list can shrink while being walked.
        for ( Iterator<V2TIMConversation> it = mFriendConversations.iterator();it.hasNext();) {
            V2TIMConversation temp = it.next();
            if (temp.getLastMessage() == null || temp.getLastMessage().getTimestamp() == 0 ||
                    "8".equals(temp.getConversationID()) || "iaYdlSwGUN7nhRceuvlEbo3GDpyeeSIa".equals(temp.getUserID())) {
                it.remove();
            }
        }
        // Drops conversations whose user ID is "10", "13" or "16" from the office list.
        Iterator<V2TIMConversation> officeIterator = mOfficeConversations.iterator();
        for ( ;officeIterator.hasNext();) {
            V2TIMConversation temp = officeIterator.next();
            if ("10".equals(temp.getUserID()) || "13".equals(temp.getUserID()) || "16".equals(temp.getUserID())){
                officeIterator.remove();
            }
        }
        // 沿用上面已遍历完的迭代器
        for (; officeIterator.hasNext(); ) {
            V2TIMConversation temp = officeIterator.next();

            if ("iaYdlSwGUN7nhRceuvlEbo3GDpyeeSIa".equals(temp.getUserID()) || "1".equals(temp.getUserID())
                    || "3".equals(temp.getUserID()) || "5".equals(temp.getUserID())|| "6".equals(temp.getUserID())){
                break;
            } else {
                if (temp.getLastMessage() == null || temp.getLastMessage().getTimestamp() == 0 ||
                        "8".equals(temp.getConversationID()) || "星河许愿".equals(temp.getShowName())) {
                    officeIterator.remove();
                }
                if (temp.getConversationID().split("_")[1].equals("11")){
                    officeIterator.remove();
                }
            }

        }
        // Rows are rebuilt from scratch with select false, so any selection is lost whenever the
        // list updates.
        messageBeans.clear();
        if (isSort) {
            // Same ordering as the uiConvList sort, applied after filtering so rows follow
            // descending order key.
            Collections.sort(mFriendConversations, new Comparator<V2TIMConversation>() {
                @Override
                public int compare(V2TIMConversation o1, V2TIMConversation o2) {
                    if (o1 == null) {
                        return 1;
                    }
                    if (o2 == null) {
                        return -1;
                    }
                    if (o1.getOrderKey() > o2.getOrderKey()) {
                        return -1;
                    } else if (o1.getOrderKey() < o2.getOrderKey()) {
                        return 1;
                    } else {
                        if (o1.getOrderKey() == o2.getOrderKey()) {
                            return 0;
                        }
                        if (o1.getLastMessage().getTimestamp() > o2.getLastMessage().getTimestamp()) {
                            return -1;
                        } else if (o1.getLastMessage().getTimestamp() < o2.getLastMessage().getTimestamp()) {
                            return 1;

                        } else {
                            return 0;
                        }

                    }
                }
            });
        }
        for (int i = 0; i < mFriendConversations.size(); i++) {
            messageBeans.add(new MessageBean(false,mFriendConversations.get(i)));
        }
        // The friend adapter gets the rebuilt rows; the office adapter gets mOfficeConversations
        // itself.
        mFriendMsgAdapter.setNewData(messageBeans);
        mOfficeMsgAdapter.setNewData(mOfficeConversations);
        mFriendMsgAdapter.notifyDataSetChanged();
        emptyCheck();
        // Fills a short screen by fetching another page. For example, 12 friends plus 3 office
        // conversations is 15, below 20, so getList runs again while the SDK still reports more
        // pages.
        if (!isFinished&&mFriendConversations.size()+mOfficeConversations.size()<countNum){
            getList();
        }
    }


    /**
     * Asks the SDK to delete the conversation and ignores both success and failure; callers update
     * the local lists themselves.
     */
    public static void deleteConversation(V2TIMConversation conversation){
        V2TIMManager.getConversationManager().deleteConversation(conversation.getConversationID(), new V2TIMCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(int code, String desc) {

            }
        });
    }

    private void  emptyCheck(){
        // Shows the empty layout only when both adapters report zero items; otherwise the content
        // layout is shown.
        if (mFriendMsgAdapter.getItemCount()==0&&mOfficeMsgAdapter.getItemCount()==0){
            showEmpty();
            bindViewById(R.id.content_data_ll).setVisibility(View.GONE);
            bindViewById(R.id.empty_view).setVisibility(View.VISIBLE);
        }else {
            bindViewById(R.id.content_data_ll).setVisibility(View.VISIBLE);
            bindViewById(R.id.empty_view).setVisibility(View.GONE);
            showSuccess();
        }
    }
    /**
     * Appends rows for the current friend conversations, then builds a new adapter on mFriendRv
     * with tap and long-press handling. In selection mode a tap toggles that row; otherwise it
     * opens the chat.
     */
    private void initFriendMsg() {

        for (int i = 0; i < mFriendConversations.size(); i++) {
            messageBeans.add(new MessageBean(false,mFriendConversations.get(i)));
        }
        mFriendMsgAdapter = new MessageListAdapter(mContext, messageBeans);
        mFriendRv.setAdapter(mFriendMsgAdapter);
        mFriendRv.setLayoutManager(new LinearLayoutManager(mContext));
        mFriendMsgAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (mFriendMsgAdapter.isShowSelect()) {
                MessageBean messageBean = messageBeans.get(position);
                if (messageBean.isSelect()) {
                    messageBean.setSelect(false);

                } else {
                    messageBean.setSelect(true);
                }
                messageBeans.set(position, messageBean);
                mFriendMsgAdapter.setNewData(messageBeans);
                mFriendMsgAdapter.notifyDataSetChanged();
                // Counts selected rows to keep select-all in step. For example, with 5 rows and 5
                // selected the box is checked; with 3 of 5 it is unchecked.
                ArrayList<Boolean> list = new ArrayList<>();
                for (int i = 0; i < messageBeans.size(); i++) {
                    if (messageBeans.get(i).isSelect()) {
                        list.add(true);
                    }
                }
                if (list.size() > 0) {
                    if (list.size() == messageBeans.size()) {
                        reportReasonSelCheck.setChecked(true);
                        textView_users.setText("取消全选");
                    } else {
                        reportReasonSelCheck.setChecked(false);
                        textView_users.setText("分页全选");
                    }
                } else {
                    reportReasonSelCheck.setChecked(false);
                    textView_users.setText("分页全选");
                }
            } else {

                MobclickAgentUtils.onEventClickObject(getContext(),MobclickAgentUtils.PAGE_MAIN_MESSAGE_PAGE_ACTION,MobclickAgentUtils.CLICK_MESSAGE_LIST_BUTTON);
                V2TIMConversation conversation = mFriendMsgAdapter.getItem(position).getV2TIMConversation();
                // Stored so onResume can refetch this conversation if it had unread messages.
                currConversationID = conversation.getConversationID();
                // For example, "c2c_42" gives peer "42".
                final String peer = currConversationID.split("_")[1];
                isUnread = conversation.getUnreadCount() > 0;
                name = conversation.getShowName();
                List<String> mList = new ArrayList<>();
                mList.add(peer);
                // The fetched info only decides whether a title is passed; the title is the
                // conversation's show name cut with limit 8, or empty when no info returns.
                V2TIMManager.getInstance().getUsersInfo(mList, new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
                    @Override
                    public void onError(int i, String s) {

                    }

                    @Override
                    public void onSuccess(List<V2TIMUserFullInfo> v2TIMUserFullInfos) {
                        if (v2TIMUserFullInfos.size() > 0) {
                            ChatActivity.newStart(mContext, 1, peer, StringUtils.stringSub(name, 8));
                        } else {
                            ChatActivity.newStart(mContext, 1, peer, "");
                        }
                    }
                });
            }
        });
        // A long press asks to pin or unpin depending on the current state. On confirm it flips
        // the pin on the server and sets isPinned from the outcome. Returning true consumes the
        // press so no tap follows.
        mFriendMsgAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            V2TIMConversation item = mFriendMsgAdapter.getItem(position).getV2TIMConversation();
            boolean pinned=item.isPinned();
            showConfirmDialog(8, "",pinned?
                            "确定取消置顶消息？":
                            "确定置顶消息？",
                    "取消", "确认", new ConfirmDialog.ConfirmCallback() {
                        @Override
                        public void confirm() {
                            // The item is read again by position when the user confirms.
                            V2TIMManager.getConversationManager().pinConversation(mFriendMsgAdapter.getItem(position).getV2TIMConversation().getConversationID(), !pinned, new V2TIMCallback() {
                                @Override
                                public void onSuccess() {
                                    isPinned =true;
                                }

                                @Override
                                public void onError(int code, String desc) {
                                    isPinned =false;
                                }


                            });
                        }

                        @Override
                        public void cancel() {

                        }
                    });
            return true;
        });
    }

    /**
     * Builds the horizontal office list. A tap routes by peer ID: some peers open a chat directly
     * and return; others open a screen given the peer ID and, when available, a nickname.
     */
    private void initOfficeMsg() {
        mOfficeMsgAdapter = new MofficeListAdapter(mContext, mOfficeConversations);
        mOfficeRv.setAdapter(mOfficeMsgAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        mOfficeRv.setLayoutManager(manager);
        mOfficeMsgAdapter.setOnItemClickListener((adapter, view, position) -> {
            V2TIMConversation conversation = mOfficeMsgAdapter.getItem(position);
            Log.e("image", conversation.getFaceUrl()+"----"+conversation.getShowName());
            Intent intent = null;
            currConversationID = conversation.getConversationID();
            isUnread = conversation.getUnreadCount() > 0;
            final String peer = currConversationID.split("_")[1];
            // Peer "3" opens SystemInfoActivity, "5" AppCustomerHelperActivity, "6"
            // GuildMsgActivity and "15" DistributeLeafletsMsgActivity. Any unmatched peer opens
            // InteractiveMsgActivity.
            if ("3".equals(peer)) {
                intent = new Intent(getContext(), SystemInfoActivity.class);
                MobclickAgentUtils.onEventClickObject(getContext(),MobclickAgentUtils.PAGE_MAIN_MESSAGE_PAGE_ACTION,MobclickAgentUtils.CLICK_MESSAGE_SYSTEM_MESSAGE_BUTTON);
            } else if ("5".equals(peer)) {
                // 客服中心
                intent = new Intent(getContext(), AppCustomerHelperActivity.class);
            } else if ("6".equals(peer)) {
                // 公会消息
                intent = new Intent(getContext(), GuildMsgActivity.class);

            } else if ("10".equals(peer) || "iaYdlSwGUN7nhRceuvlEbo3GDpyeeSIa".equals(currConversationID.replace("c2c_",""))) {
                // Peer "10" or the fixed service ID opens the service chat with a fixed title and
                // returns before any intent is built.
                ChatActivity.serviceStart(mContext,1, "iaYdlSwGUN7nhRceuvlEbo3GDpyeeSIa","在线客服");
                MobclickAgentUtils.onEventClickObject(getContext(),MobclickAgentUtils.PAGE_MAIN_MESSAGE_PAGE_ACTION,MobclickAgentUtils.CLICK_MESSAGE_CUSTOMER_SERVICE_MESSAGE_BUTTON);
                return;
            } else if ("13".equals(peer)) {
                ChatActivity.newStart(mContext, 1, peer, conversation.getShowName());
                MobclickAgentUtils.onEventClickObject(getContext(),MobclickAgentUtils.PAGE_MAIN_MESSAGE_PAGE_ACTION,MobclickAgentUtils.CLICK_MESSAGE_CUSTOMER_SERVICE_MESSAGE_BUTTON);
                return;
            } else if ("15".equals(peer)) {
                //大客发放引流信息消息
                intent = new Intent(getContext(), DistributeLeafletsMsgActivity.class);
            } else {
                // 互动消息
                MobclickAgentUtils.onEventClickObject(getContext(),MobclickAgentUtils.PAGE_MAIN_MESSAGE_PAGE_ACTION,MobclickAgentUtils.CLICK_MESSAGE_INTERACTIVE_MESSAGE_BUTTON);
                intent = new Intent(getContext(), InteractiveMsgActivity.class);
            }
            // Copied into a final local so the async callback can use it; every branch that
            // reaches here has set intent.
            final Intent superintent = intent;
            intent.putExtra("id",peer);
            List<String> mList = new ArrayList<>();
            mList.add(peer);
            V2TIMManager.getInstance().getUsersInfo(mList, new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
                @Override
                public void onError(int i, String s) {
                    // User-info failure still opens the screen, just without nickname extras.
                    startActivity(superintent);
                }

                @Override
                public void onSuccess(List<V2TIMUserFullInfo> v2TIMUserFullInfos) {
                    if (v2TIMUserFullInfos.size()>0) {
                        superintent.putExtra("nickName",v2TIMUserFullInfos.get(0).getNickName());
                        // Peer "5" also gets the face URL; the nickname is written again with the
                        // same value.
                        if ("5".equals(peer)) {
                            superintent.putExtra("nickName",v2TIMUserFullInfos.get(0).getNickName());
                            superintent.putExtra("imageurl",v2TIMUserFullInfos.get(0).getFaceUrl());
                            Log.i("1111111", "initOfficeMsg: "+v2TIMUserFullInfos.get(0).getFaceUrl());
                        }
                    }else{
                        superintent.putExtra("nickName","");
                    }
                    startActivity(superintent);
                }
            });
        });

    }

    /**
     * Shows a confirmation dialog; only on confirm are the selected conversations removed from
     * local lists and deleted through the SDK. mData holds messageBeans positions captured when
     * delete was tapped, so the row filter assumes the rows kept their order since then.
     * Afterwards selection mode ends and the host is notified when cancelSelect is set.
     */
    public void deleteConfirm(ArrayList<V2TIMConversation> mlist, ArrayList<Integer> mData) {

        ConfirmDialog.with(mContext)
                .setConfirmCallback(new ConfirmDialog.ConfirmCallback() {
                    @Override
                    public void confirm() {
                        for (int i = 0; i < mlist.size(); i++) {
                            V2TIMConversation conversation = mlist.get(i);
                            String peer = "";
                            peer = conversation.getConversationID().split("_")[1];
                            // Friend peers are checked first, so a peer present in both peer lists
                            // is removed only from the friend side; office removals notify their
                            // adapter at once.
                            if (friendPeers.contains(peer)) {
                                friendPeers.remove(peer);
                                mFriendConversations.remove(conversation);
                                uiConvList.remove(conversation);
                            } else if (officePeers.contains(peer)) {
                                officePeers.remove(peer);
                                mOfficeConversations.remove(conversation);
                                mOfficeMsgAdapter.notifyDataSetChanged();
                            }
                            // The SDK delete is fired for each conversation regardless of which
                            // local list held it, and its outcome is not awaited.
                            deleteConversation(conversation);
                            emptyCheck();
                        }
                        // Keeps only rows whose position was not selected; for example, positions
                        // [0, 2] out of 4 rows leave rows 1 and 3.
                        List<MessageBean> list = new ArrayList<>();
                        for (int i = 0; i < messageBeans.size(); i++) {
                            if (!mData.contains(i)) {
                                list.add(messageBeans.get(i));
                            }
                        }
                            messageBeans.clear();
                        messageBeans.addAll(list);
                        mFriendMsgAdapter.setNewData(messageBeans);
                        mFriendMsgAdapter.notifyDataSetChanged();
                        reportReasonSelCheck.setChecked(false);
                        textView_users.setText("分页全选");
                        mFriendMsgAdapter.setShowSelect(false);
                        mFriendMsgAdapter.notifyDataSetChanged();
                        if (cancelSelect!=null) {
                            cancelSelect.cancel(true);

                            llBottom.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void cancel() {

                    }
                })
                .setTitle("提示")
                .setContent("确定删除所选会话?")
                .setCancelText("取消")
                .setConfirmText("确定")
                .initDialog()
                .show(getFragmentManager());
    }

    /**
     * Posts an unread flag rather than a count: 1 if any friend or office conversation has unread
     * messages, else 0. Friends are checked first and the office list only when no friend is
     * unread.
     */
    private void checkUnRead() {
        int unRead = 0;
        for (V2TIMConversation conversation : mFriendConversations) {
            if (conversation.getUnreadCount() > 0) {
                unRead = 1;
                break;
            }
        }
        if (unRead < 1) {
            for (V2TIMConversation conversation : mOfficeConversations) {
                if (conversation.getUnreadCount() > 0) {
                    unRead ++;
                    break;
                }
            }
        }
        // On API 26 and above the logged payload is the Base64 form of the unread text; below that
        // it is the string null.
        LogUtils.d("---LOGSTART---",
                (Build.VERSION.SDK_INT >= 26
                        ? Base64.getEncoder().encodeToString(("MessageFragment unread:" + unRead).getBytes()) : null)
                        + "---LOGEND---");
        EventBus.getDefault().post(new NewMessageEvent(NewMessageEvent.type.Friend, unRead));
    }
    @Subscribe
    public void onEvent(NewMessageEvent event){
        NewMessageEvent.type mType = event.mType;
        long data = event.unRead;
        if (mType== NewMessageEvent.type.Friend){
        }
    }
    @Subscribe
    public void loginEvent(LoginEvent loginEvent){
        if (LoginEvent.loginType.login==loginEvent.mLoginType){
            //登录成功后重新拉取一遍
            first=0;
            getList();
        }
    }


    /**
     * Implemented by the host to learn that selection mode ended; this fragment always passes
     * true.
     */
    public interface CancelSelect {
        void cancel(boolean b);
    }

    public void setCancelSelect(CancelSelect cancelSelect) {
        this.cancelSelect = cancelSelect;
    }
}
