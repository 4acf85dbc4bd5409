/*
 * Shows the C2C conversation whose id comes from the intent as a list of beans, each parsed from a
 * custom message's JSON. Tapping an unexpired item, or receiving an end or dispatch-failure
 * message for a listed item, asks ChatRoomModelView for the room's status. The status observer
 * then uses clickIndex either to offer entry to the room or to mark the item ended by zeroing its
 * endTime. An IM listener is added in initData and removed in onDestroy. It also reloads the whole
 * list through getList when a sendOrders message from sender "15" arrives.
 */
package com.melvifen.by.mvvm.view.activity.SystemMsg;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.openrum.sdk.agent.engine.external.GsonInstrumentation;
import com.p.component_base.nicedialog.ConfirmDialog;
import com.p.component_base.widget.CustomTitleBar;
import com.p.component_data.bean.MsgType;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuichat.bean.C2CChatInfo;
import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter;
import com.melvifen.by.R;
import com.melvifen.by.databinding.ActivityDistributeLeafletsMsgBinding;
import com.melvifen.by.mvvm.adapter.DistributeLeafletsMsgAdapter;
import com.melvifen.by.mvvm.base.MyBaseActivity;
import com.melvifen.by.mvvm.bean.DistributeLeafletsMsgBean;
import com.melvifen.by.mvvm.modelview.ChatRoomModelView;
import com.melvifen.by.mvvm.view.activity.chatroom.NewChatRoomGalleryActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

public class DistributeLeafletsMsgActivity extends MyBaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {
    private ActivityDistributeLeafletsMsgBinding mBinding;
    private ChatRoomModelView chatRoomModelView;
    private C2CChatPresenter c2CChatPresenter;
    private DistributeLeafletsMsgAdapter distributeLeafletsMsgAdapter;
    /**
     * Backing list for the adapter. getList clears and refills it on each load and then hands the
     * same object to setNewData.
     */
    private List<DistributeLeafletsMsgBean> list = new ArrayList<>();
    private V2TIMAdvancedMsgListener mMsgController;
    /**
     * Conversation peer id taken from the "id" extra. getList reads it, so it is set before the
     * first load.
     */
    private String id;
    /**
     * Position of the item last tapped or re-checked, -1 until then. The status observer reads it, so it must
     * be set before checkDistributeLeafletsStatus is called.
     */
    private int clickIndex = -1;


    @Override
    protected int getContentView() {
        return R.layout.activity_distribute_leaflets_msg;
    }

    @Override
    protected void initViews() {
        // 带有DataBinding
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_distribute_leaflets_msg);
    }

    @Override
    protected void initData() {
        chatRoomModelView = new ChatRoomModelView();
        c2CChatPresenter = new C2CChatPresenter();
        // The listener is added to the global message manager, so onDestroy must remove it, or it
        // keeps firing and holds this activity after it closes.
        mMsgController = new V2TIMAdvancedMsgListener() {

            @Override
            public void onRecvNewMessage(V2TIMMessage timMessage) {
                // Only custom elements carry the JSON payload; messages of any other element type
                // are ignored.
                if (timMessage.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                    V2TIMCustomElem v2TIMCustomElem = timMessage.getCustomElem();
                    String data = new String(v2TIMCustomElem.getData());
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        if (jsonObject.has("mType")) {
                            // valueOf throws IllegalArgumentException for an mType string that is
                            // not a MsgType constant. The catch below logs it, so unknown types
                            // are dropped like the default case.
                            MsgType msgType = MsgType.valueOf(jsonObject.getString("mType"));
                            switch (msgType) {
                                case endDistributeLeafletsMessage:
                                case dispatchFailureMessage:
                                    // 收到派单结束消息，检查对应派单的状态
                                    int rid = jsonObject.getInt("roomId");
                                    long endTime = jsonObject.getLong("endTime");
                                    for (int i = 0; i < distributeLeafletsMsgAdapter.getData().size(); i++) {
                                        // An item matches only when both roomId and endTime are
                                        // equal. An older leaflet for the same room with a
                                        // different endTime is skipped, and the break re-checks
                                        // just the first match.
                                        if (distributeLeafletsMsgAdapter.getData().get(i).getRoomId() == rid && distributeLeafletsMsgAdapter.getData().get(i).getEndTime() == endTime) {
                                            // 刷新当前的这个数据
                                            clickIndex = i;
                                            chatRoomModelView.checkDistributeLeafletsStatus(distributeLeafletsMsgAdapter.getData().get(i).getRoomId(), distributeLeafletsMsgAdapter.getData().get(i).getUuid());
                                            break;
                                        }
                                    }
                                    break;
                                case sendOrders:
                                    // Of the sendOrders messages, only those from sender "15"
                                    // cause a full reload; others fall through with no effect.
                                    if (timMessage.getSender().equals("15")) {
                                        getList();
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }
                    } catch (Exception e) {
                        Log.e("消息异常", e.toString());
                    }
                }
            }
        };
        V2TIMManager.getMessageManager().addAdvancedMsgListener(mMsgController);

        id = getIntent().getStringExtra("id");
        getList();
        distributeLeafletsMsgAdapter = new DistributeLeafletsMsgAdapter(R.layout.item_distribute_leaflets_msg, new ArrayList<>());
        mBinding.recyclerview.setAdapter(distributeLeafletsMsgAdapter);
        distributeLeafletsMsgAdapter.setOnLoadMoreListener(this);
        // With both refresh and load-more disabled here, pull gestures do not start the listener
        // set below.
        mBinding.refresh.setEnableLoadMore(false);
        mBinding.refresh.setEnableRefresh(false);
        mBinding.refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reloads after a 300 ms delay; getList calls finishRefresh once the messages
                // arrive, which stops the spinner.
                mBinding.recyclerview.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getList();
                    }
                }, 300);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            }
        });
        mBinding.mCustomTitleBar.setmClick(new CustomTitleBar.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });

        distributeLeafletsMsgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                DistributeLeafletsMsgBean distributeLeafletsMsgBean = distributeLeafletsMsgAdapter.getData().get(position);
                clickIndex = position;
                // endTime is compared with System.currentTimeMillis, so it is in epoch
                // milliseconds, and 0 marks an item already known to be closed. An endTime of 0 or
                // in the past does nothing; a future endTime starts the status check.
                if (distributeLeafletsMsgBean.getEndTime() == 0 || distributeLeafletsMsgBean.getEndTime() < System.currentTimeMillis()) {
                    // 派单已结束，请选择查看其它派单
                } else {
                    // 可跳转，请求判断当前群的直播状态
                    chatRoomModelView.checkDistributeLeafletsStatus(distributeLeafletsMsgBean.getRoomId(), distributeLeafletsMsgBean.getUuid());
                }
            }
        });

        // The result is applied to the item at clickIndex. True opens a confirm dialog that shows
        // that item's showRoomId, and confirming starts the gallery room screen. False zeroes that
        // item's endTime and redraws the row, so later taps on it fall into the ended branch
        // above.
        chatRoomModelView.getCheckDistributeLeafletsStatusLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // clickIndex is read here, so the result is taken to belong to the last tapped
                // or re-checked item.
                if (aBoolean) {
                    // 跳转
                    showConfirmDialog("", "确定进入房间：" + distributeLeafletsMsgAdapter.getData().get(clickIndex).getShowRoomId(), "取消", "确认", new ConfirmDialog.ConfirmCallback() {
                        @Override
                        public void confirm() {
                            NewChatRoomGalleryActivity.newStart(getActivity(), distributeLeafletsMsgAdapter.getData().get(clickIndex).getRoomId());
                        }

                        @Override
                        public void cancel() {
                        }
                    });
                } else {
                    // 房间已关闭
                    distributeLeafletsMsgAdapter.getData().get(clickIndex).setEndTime(0L);
                    // Redraws only that row, so the adapter can show the ended state without
                    // reloading the list.
                    distributeLeafletsMsgAdapter.notifyItemChanged(clickIndex);
                }
            }
        });
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    /**
     * Left empty; getList calls loadMoreEnd after each load, so the adapter shows that there are
     * no more pages.
     */
    @Override
    public void onLoadMoreRequested() {
    }

    @Override
    protected void onDestroy() {
        // The listener is removed before super.onDestroy, so no IM callback reaches this activity
        // while it is being torn down.
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(mMsgController);
        super.onDestroy();
    }

    /**
     * A fresh C2CChatInfo built from id is set on the presenter on each call. This makes every
     * reload, from startup, refresh or an incoming sendOrders message, read the same conversation.
     */
    public void getList() {
        C2CChatInfo c2CChatInfo = new C2CChatInfo();
        c2CChatInfo.setType(V2TIMConversation.V2TIM_C2C);
        c2CChatInfo.setId(id);
        c2CChatPresenter.setChatInfo(c2CChatInfo);
        c2CChatPresenter.loadMessage(0, null, new IUIKitCallback<List<TUIMessageBean>>() {
            @Override
            public void onSuccess(List<TUIMessageBean> data) {
                // Clears first, so each load replaces the list instead of appending to it.
                list.clear();
                for (TUIMessageBean tim : data) {
                    if (tim.getV2TIMMessage().getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                        V2TIMCustomElem v2TIMCustomElem = tim.getV2TIMMessage().getCustomElem();
                        String strData = new String(v2TIMCustomElem.getData());
                        Log.e("timdata", "data" + strData);
                        // Each custom payload is mapped straight onto DistributeLeafletsMsgBean.
                        // sendTime is not taken from the JSON but from the message's own
                        // timestamp.
                        DistributeLeafletsMsgBean distributeLeafletsMsgBean = GsonInstrumentation.fromJson(new Gson(), strData, DistributeLeafletsMsgBean.class);
                        distributeLeafletsMsgBean.setSendTime(tim.getMessageTime());
                        // Inserting at index 0 and then reversing keeps the order in which the
                        // presenter delivered the messages. For data [A, B, C], the inserts give
                        // [C, B, A], and the reverse gives [A, B, C].
                        list.add(0, distributeLeafletsMsgBean);
                    }
                }
                Collections.reverse(list);
                distributeLeafletsMsgAdapter.setNewData(list);
                // Marks load-more as finished, since this screen loads the conversation in one
                // pass.
                distributeLeafletsMsgAdapter.loadMoreEnd();
                mBinding.refresh.finishRefresh();
            }
        });
    }

}
