/*
 * Hosts a one-to-one chat screen and runs the order actions raised from inside it. Both static
 * starters put a C2CChatInfo into the "cmi_chatInfo" extra. initData reads it back, and chat()
 * attaches a ChatFragment; for most peers this happens only after the server's canPrivateChat
 * check succeeds. Order events store the chosen order in mSelectBean, may show a confirm dialog,
 * and then call http(type), which sends the request through a lazily built OrderPresenter. The
 * presenter's success callbacks read mSelectBean again to send an order message to the peer and
 * post OrderStatusUpdateEvent.
 */
package com.melvifen.by.mvp.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.jakewharton.rxbinding3.view.RxView;
import com.p.component_base.base.MySubscriber;
import com.p.component_base.event.CancelOrderBean;
import com.p.component_base.event.CloseChatEvent;
import com.p.component_base.event.OrderStatusOptEvent;
import com.p.component_base.event.OrderStatusUpdateEvent;
import com.p.component_base.nicedialog.BaseNiceDialogNoAni;
import com.p.component_base.nicedialog.CommentOrderDialog;
import com.p.component_base.nicedialog.NiceDialog;
import com.p.component_base.nicedialog.ViewConvertListener;
import com.p.component_base.nicedialog.ViewHolder;
import com.p.component_base.utils.LocalUserUtils;
import com.p.component_base.utils.SPUserUtils;
import com.p.component_base.utils.ToastUtils;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.ChatOrderBean;
import com.p.component_data.bean.OrderListInfo;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.tuichat.bean.C2CChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.melvifen.by.BanyouApplication;
import com.melvifen.by.R;
import com.melvifen.by.mvp.contract.CommentPlayWithContract;
import com.melvifen.by.mvp.contract.GetOrderContract;
import com.melvifen.by.mvp.contract.PlayWithContract;
import com.melvifen.by.mvp.manager.PushManager;
import com.melvifen.by.mvp.presenter.MsgSendController;
import com.melvifen.by.mvp.presenter.OrderPresenter;
import com.melvifen.by.mvp.view.fragment.friend.ChatFragment;
import com.melvifen.by.mvp.view.fragment.interfaces.ChatInputMoreActionCallback;
import com.melvifen.by.mvvm.base.BaseActivity;
import com.melvifen.by.mvvm.model.ChatRoomModel;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ChatActivity extends BaseActivity implements ChatInputMoreActionCallback, GetOrderContract.GetOrderView
        , PlayWithContract.PlayWithView, CommentPlayWithContract.CommentOrderView, CommentOrderDialog.CommentScoreCallback {

    /**
     * Chat target read from the intent in initData; chat() and newOrder dereference it, which is
     * only reached after initData has checked it for null.
     */
    private ChatInfo mChatInfo;
    private ChatFragment mChatFragment;
    private ChatRoomModel mChatRoomModel;
    /**
     * Request codes shared by http() and showConfirmDialog(); both switch on them, so each value
     * must stay distinct.
     */
    private final int START_PLAY_WITH = 2;
    private final int END_PLAY_WITH = 3;
    private final int CANCEL_PLAY_WITH = 4;
    private final int COMMENT_ORDER = 5;
    private final int AFFIRM_SERVICE = 6;
    private final int GET_ANCHOR_ORDER = 0;
    private final int GET_USER_ORDER = 1;
    private OrderPresenter mOrderPresenter;
    /**
     * Order taken from the last OrderStatusOptEvent or CancelOrderBean; every order request and
     * every success callback reads its data, so it must be set before http() is called with an
     * order type.
     */
    private ChatOrderBean mSelectBean;
    /**
     * Reason typed in the cancel dialog, sent as "why" with the request and reused in the cancel
     * message after success.
     */
    private String cancelReason;
    private MsgSendController mMsgSendController = new MsgSendController();
    protected LocalUserUtils mLocalUserUtils = new LocalUserUtils();

    /**
     * Refuses a chat with the current user, whose id is the stored "cmi_user_id". It then asks the
     * server whether a private chat is allowed and starts the activity only from next(); on error
     * nothing happens and no screen opens.
     */
    public static void newStart(Context context, int type, String id, String name) {
        if (TextUtils.equals(id, SPUserUtils.getString("cmi_user_id"))) {
            ToastUtils.showToastShort("无法和自己说话");
            return;
        }

        ChatRoomModel model = new ChatRoomModel();
        Map<String, String> map = new HashMap<>();
        map.put("queryUserId", id);

        model.canPrivateChat(map, new MySubscriber() {
            @Override
            public void next(BaseData baseData) {
                C2CChatInfo info = new C2CChatInfo();
                info.setType(type);
                info.setId(id);
                info.setChatName(name);
                info.setMyName(SPUserUtils.getString("cmi_nickname"));
                if (context != null && context.getPackageName() != null) {
                    Intent intent = new Intent(context, ChatActivity.class);
                    intent.putExtra("cmi_chatInfo", info);
                    context.startActivity(intent);
                } else {
                    BanyouApplication instance = BanyouApplication.getInstance();
                    Intent intent = new Intent(instance, ChatActivity.class);
                    intent.putExtra("cmi_chatInfo", info);
                    // The application context is not an activity, so starting from it needs a new
                    // task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    BanyouApplication.getInstance().startActivity(intent);
                }
            }

            @Override
            public void error(BaseData baseData) {

            }
        });
    }

    /**
     * Builds the same C2CChatInfo as newStart but skips both the self check and the server check;
     * the context must be non-null.
     */
    public static void serviceStart(Context context, int type, String id, String name) {
        C2CChatInfo info = new C2CChatInfo();
        info.setType(type);
        info.setId(id);
        info.setChatName(name);
        info.setMyName(SPUserUtils.getString("cmi_nickname"));
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("cmi_chatInfo", info);
        context.startActivity(intent);
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_chat;
    }

    @Override
    protected void initView() {
        // Static flag set while this screen exists and cleared again in onDestroy.
        PushManager.IS_CHAT = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PushManager.IS_CHAT = false;
    }

    @Override
    protected void initWindow(boolean statusDark) {
        // Ignores the requested value and always passes false to the base window setup.
        super.initWindow(false);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        chat(getIntent());
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void onBackPressed() {
        // Lets the fragment handle Back first: the activity only closes when
        // inputMoreLayoutInput() returns true. With no fragment yet, for example while
        // canPrivateChat is still pending, Back closes directly.
        if (null != mChatFragment) {
            boolean flag = mChatFragment.getOnBackPressListener().inputMoreLayoutInput();
            if (flag) {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void initData() {
        setInterceptor(false);
        Intent intent = getIntent();
        mChatInfo = (ChatInfo) intent.getSerializableExtra("cmi_chatInfo");

        // Without the extra the screen shows a toast and closes, so later methods can assume
        // mChatInfo is set.
        if (mChatInfo == null) {
            ToastUtil.toastShortMessage("用户不存在");
            finish();
            return;
        }
        chat(intent);
    }

    /**
     * 聊天
     */
    private void chat(Intent intent) {
        // The fragment arguments come from mChatInfo, not from the intent parameter.
        Bundle bundle = new Bundle();
        bundle.putSerializable("cmi_chatInfo", mChatInfo);
        mChatRoomModel = new ChatRoomModel();
        // For this one fixed id, the same one CloseYouthModeActivity.goQQ opens, the fragment is
        // shown at once without the server check; every other id goes through canPrivateChat.
        if (mChatInfo.getId().equals("iaYdlSwGUN7nhRceuvlEbo3GDpyeeSIa")) {
            mChatFragment = ChatFragment.newInstance(bundle);
            mChatFragment.setChatActionCallback(this);
            showFragment(mChatFragment);
            return;
        }
        canPrivateChat(bundle);
    }

    /**
     * Fragment that the next showFragment call hides; it starts as a blank Fragment.
     */
    private Fragment currentFragment = new Fragment();

    /**
     * On first use the fragment is added under its class name; after that it is only shown. The
     * previous fragment is hidden in both cases. commitAllowingStateLoss lets this run from a
     * network callback even after the state has been saved.
     */
    private void showFragment(Fragment fragment) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (!fragment.isAdded()) {
            ft.hide(currentFragment)
                    .add(R.id.chat_content_view, fragment, fragment.getClass().getName());
        } else {
            ft.hide(currentFragment)
                    .show(fragment);
        }
        currentFragment = fragment;
        ft.commitAllowingStateLoss();
    }

    private void canPrivateChat(Bundle bundle) {
        Map<String, String> map = new HashMap<>();
        map.put("queryUserId", mChatInfo.getId());
        // The fragment is created only when the server allows the chat; an error closes the screen
        // instead.
        mChatRoomModel.canPrivateChat(map, new MySubscriber() {
            @Override
            public void next(BaseData baseData) {
                mChatFragment = ChatFragment.newInstance(bundle);
                mChatFragment.setChatActionCallback(ChatActivity.this);
                showFragment(mChatFragment);
            }

            @Override
            public void error(BaseData baseData) {
                finish();

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (null != mChatFragment) {
            // Results are forwarded because the chat UI lives in the fragment.
            mChatFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void newOrder() {
        // Opens the peer's profile with the "cmi_newOrder" flag set to true.
        UserDetailsActivity.newStartFrom(mContext, mChatInfo.getId(), "cmi_newOrder", true);
    }

    @Override
    public void sendCard() {

    }

    @Override
    public void getScore(int score) {
    }

    @Override
    public void reOrder(OrderListInfo item) {

    }

    /**
     * With identity 0, status 0 sends accept (AFFIRM_SERVICE) and status 1 sends end, both without
     * asking. With any other identity, the user confirms first: status 0 as accept, status 4 as
     * start. Other statuses do nothing, but they still replace mSelectBean.
     */
    @Subscribe
    public void OrderStatusOptEvent(OrderStatusOptEvent re) {
        mSelectBean = re.getChatOrderBean();
        if (re.getIdentity() == 0) {
            int status = re.getStatus();
            if (status == 0) {
                http(AFFIRM_SERVICE);
            } else if (status == 1) {
                http(END_PLAY_WITH);
            }
        } else {
            int status = re.getStatus();
            if (status == 0) {
                showConfirmDialog(AFFIRM_SERVICE);
            } else if (status == 4) {
                showConfirmDialog(START_PLAY_WITH);
            }
        }
    }

    /**
     * Fills one shared confirm layout with a title and text chosen by type. Confirm passes
     * straight to http(type), except CANCEL_PLAY_WITH, which first opens the reason dialog.
     */
    private void showConfirmDialog(final int type) {
        NiceDialog.init().setLayoutId(R.layout.dialog_confirm).
                setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialogNoAni dialog) {
                        TextView dialog_title = holder.getView(R.id.dialog_title);
                        TextView dialog_content = holder.getView(R.id.dialog_content);
                        TextView dialog_cancel = holder.getView(R.id.dialog_cancel);
                        TextView dialog_confirm = holder.getView(R.id.dialog_confirm);
                        String title;
                        String content;
                        switch (type) {
                            case START_PLAY_WITH:
                                title = "开始服务";
                                content = "确定开始服务";
                                break;
                            case END_PLAY_WITH:
                                title = "结束服务";
                                content = "确定结束服务";
                                break;
                            case CANCEL_PLAY_WITH:
                                title = "取消服务";
                                content = "确定取消服务";
                                break;
                            case AFFIRM_SERVICE:
                                title = "接单";
                                content = "确定接单";
                                break;
                            default:
                                return;
                        }
                        dialog_title.setText(title);
                        dialog_content.setText(content);

                        addDisPosable(RxView.clicks(dialog_cancel)
                                .subscribe(unit -> dialog.dismiss()));
                        // throttleFirst drops further taps within 2 seconds, so a double tap does
                        // not send the request twice.
                        addDisPosable(RxView.clicks(dialog_confirm).throttleFirst(2, TimeUnit.SECONDS)
                                .subscribe(unit -> {
                                    if (type == CANCEL_PLAY_WITH) {
                                        showCancelDialog();
                                    } else {
                                        http(type);
                                    }
                                    dialog.dismiss();
                                }));
                    }
                }).setHeight(220).setMargin(55).show(getSupportFragmentManager());
    }

    /**
     * The cancel request goes out only once a non-blank reason is entered. The text is stored in
     * cancelReason before http() reads it.
     */
    private void showCancelDialog() {
        NiceDialog.init().setLayoutId(R.layout.dialog_input_cancel_reason).
                setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialogNoAni dialog) {
                        EditText editText = holder.getView(R.id.dialog_content_input);
                        holder.setOnClickListener(R.id.dialog_confirm, view -> {
                            String text = editText.getText().toString().trim();
                            // Input made only of spaces counts as empty because of the trim above.
                            if (TextUtils.isEmpty(text)) {
                                ToastUtils.showToastShort("取消原因不可为空");
                            } else {
                                cancelReason = text;
                                http(CANCEL_PLAY_WITH);
                                dialog.dismiss();
                            }
                        });
                        holder.setOnClickListener(R.id.dialog_cancel, view -> dialog.dismiss());
                    }
                }).setHeight(220).setMargin(55).show(getSupportFragmentManager());
    }


    /**
     * Creates the presenter on first use and attaches this activity as its play-with and comment
     * views. It then sends the paging fields, plus the selected order's id for order actions. For
     * example, AFFIRM_SERVICE sends currentPage, pageSize, orderId and userId (the local uid). A
     * type not listed sends nothing.
     */
    private void http(int type) {
        if (mOrderPresenter == null) {
            mOrderPresenter = new OrderPresenter(this);
            mOrderPresenter.setPlayWithView(this);
            mOrderPresenter.setCommentOrderView(this);
        }
        Map<String, Object> encryptedMap = new HashMap<>();
        encryptedMap.put("currentPage", mCurrentPage);
        encryptedMap.put("pageSize", mPageSize);
        switch (type) {
            case GET_ANCHOR_ORDER:
                mOrderPresenter.getAnchorOrder(encryptedMap);
                break;
            case GET_USER_ORDER:
                mOrderPresenter.getUserOrder(encryptedMap);
                break;
            case START_PLAY_WITH:
                encryptedMap.put("orderId", mSelectBean.getData().getOid());
                mOrderPresenter.startPlayWith(encryptedMap);
                break;
            case END_PLAY_WITH:
                encryptedMap.put("orderId", mSelectBean.getData().getOid());
                mOrderPresenter.endPlayWith(encryptedMap);
                break;
            case CANCEL_PLAY_WITH:
                encryptedMap.put("orderId", mSelectBean.getData().getOid());
                encryptedMap.put("why", cancelReason);
                mOrderPresenter.cancelPlayWith(encryptedMap);
                break;
            case COMMENT_ORDER:
                // The comment request carries only the paging fields.
                mOrderPresenter.comment(encryptedMap);
                break;
            case AFFIRM_SERVICE:
                encryptedMap.put("orderId", mSelectBean.getData().getOid());
                encryptedMap.put("userId", mLocalUserUtils.getUid());
                mOrderPresenter.affirmService(encryptedMap);
                break;
        }
    }


    @Override
    public void startSuccess(BaseData baseData) {
        // Sends the order message with code 1 to the order's underUid; the empty string fills the
        // reason slot.
        mMsgSendController.sendNewOrderMsg(String.valueOf(mSelectBean.getData().getUnderUid()),
                mSelectBean.getData().getOid(), mSelectBean.getData().getGameName(),
                mSelectBean.getData().getIcon(), mSelectBean.getData().getNickname(),
                mSelectBean.getData().getBuyCount(), mSelectBean.getData().getTotalMoney(),
                1, mLocalUserUtils.getUid(), "", mSelectBean.getData().getUnderUid());
        EventBus.getDefault().post(new OrderStatusUpdateEvent());
    }

    @Override
    public void endSuccess(BaseData baseData) {
        ToastUtils.showToastShort("结束服务");
        // Code 2, addressed to getUid, while start and accept go to getUnderUid.
        mMsgSendController.sendNewOrderMsg(String.valueOf(mSelectBean.getData().getUid()),
                mSelectBean.getData().getOid(), mSelectBean.getData().getGameName(),
                mSelectBean.getData().getIcon(), mSelectBean.getData().getNickname(),
                mSelectBean.getData().getBuyCount(), mSelectBean.getData().getTotalMoney(),
                2, mLocalUserUtils.getUid(), "", mSelectBean.getData().getUnderUid());
        EventBus.getDefault().post(new OrderStatusUpdateEvent());
    }

    @Subscribe
    public void CloseChatEvent(CloseChatEvent re) {
        // Any CloseChatEvent closes this chat.
        finish();
    }

    @Subscribe
    public void cancelOrderBean(CancelOrderBean re) {
        // Both identity branches open the same confirm dialog. The update event is posted right
        // away, before the user confirms or cancels.
        mSelectBean = re.getChatOrderBean();
        if (re.getIdentity() == 0) {
            showConfirmDialog(CANCEL_PLAY_WITH);
        } else {
            showConfirmDialog(CANCEL_PLAY_WITH);
        }
        EventBus.getDefault().post(new OrderStatusUpdateEvent());
    }

    @Override
    public void commentSuccess(BaseData baseData) {
    }

    @Override
    public void cancelSuccess(BaseData baseData) {
        // Addresses the other party. If the local uid equals the order's uid, the message goes to
        // underUid; otherwise it goes to uid. For example, local uid "7" on an order with uid "7"
        // sends to underUid. Code 3 carries cancelReason.
        String identityId = mSelectBean.getData().getUid();
        if (mLocalUserUtils.getUid().equals(mSelectBean.getData().getUid())) {
            identityId = mSelectBean.getData().getUnderUid();
        }
        mMsgSendController.sendNewOrderMsg(identityId, mSelectBean.getData().getOid(),
                mSelectBean.getData().getGameName(),
                mSelectBean.getData().getIcon(), mSelectBean.getData().getNickname(),
                mSelectBean.getData().getBuyCount(), mSelectBean.getData().getTotalMoney(),
                3, mLocalUserUtils.getUid(), cancelReason, mSelectBean.getData().getUnderUid());
        EventBus.getDefault().post(new OrderStatusUpdateEvent());
    }

    @Override
    public void affirmServiceSuccess(BaseData baseData) {
        ToastUtil.toastShortMessage("接单成功");
        // Code 4, sent to underUid like the start message, after the success toast.
        mMsgSendController.sendNewOrderMsg(String.valueOf(mSelectBean.getData().getUnderUid()),
                mSelectBean.getData().getOid(), mSelectBean.getData().getGameName(),
                mSelectBean.getData().getIcon(), mSelectBean.getData().getNickname(),
                mSelectBean.getData().getBuyCount(), mSelectBean.getData().getTotalMoney(),
                4, mLocalUserUtils.getUid(), "", mSelectBean.getData().getUnderUid());
        EventBus.getDefault().post(new OrderStatusUpdateEvent());
    }
}
