/*
 * Shows a paged list of orders for one side of the order, anchor or boss, chosen by the "type"
 * argument, and lets the user act on a chosen order. initData reads the type and calls http, which
 * builds a request map and sends it to OrderPresenter according to an action code; reOrder then
 * binds each returned page to one of two adapters. Tapping an item's child view records
 * mSelectBean and opens a confirm dialog, whose confirm button calls http again with an action
 * code. Each success callback sends an order chat message through MsgSendController and reloads
 * the list from page 1, so mSelectBean, cancelReason and mCommentScore must be set before their
 * action is requested.
 */
package com.melvifen.by.mvp.view.fragment.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding3.view.RxView;
import com.p.component_base.event.OrderStatusUpdateEvent;
import com.p.component_base.nicedialog.BaseNiceDialogNoAni;
import com.p.component_base.nicedialog.CommentOrderDialog;
import com.p.component_base.nicedialog.NiceDialog;
import com.p.component_base.nicedialog.ViewConvertListener;
import com.p.component_base.nicedialog.ViewHolder;
import com.p.component_base.utils.ToastUtils;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.OrderListInfo;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.melvifen.by.R;
import com.melvifen.by.mvp.adapter.AnchorOrderListAdapter;
import com.melvifen.by.mvp.adapter.OrderListAdapter;
import com.melvifen.by.mvp.contract.CommentPlayWithContract;
import com.melvifen.by.mvp.contract.GetOrderContract;
import com.melvifen.by.mvp.contract.PlayWithContract;
import com.melvifen.by.mvp.presenter.MsgSendController;
import com.melvifen.by.mvp.presenter.OrderPresenter;
import com.melvifen.by.mvp.view.activity.ChatActivity;
import com.melvifen.by.mvp.view.activity.UserDetailsActivity;
import com.melvifen.by.mvvm.base.BaseFragment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;

/**
 * description ：订单列表fragment
 */
public class OrderListFragment extends BaseFragment implements GetOrderContract.GetOrderView,PlayWithContract.PlayWithView, CommentPlayWithContract.CommentOrderView, CommentOrderDialog.CommentScoreCallback {
    private RecyclerView mOrderRv;
    /**
     * Boss-side adapter, created by bindData on the first non-empty page when mType is not 0; it
     * is then reused for later pages.
     */
    private OrderListAdapter mOrderListAdapter;
    /**
     * Anchor-side adapter, created by bindAnchorOrderDate the same way when mType is 0.
     */
    private AnchorOrderListAdapter mAnchorOrderListAdapter;
    /**
     * Read once from the arguments in initData; 0 requests anchor orders and 1 requests boss
     * orders, and the same value is passed to http on every refresh and load-more.
     */
    private int mType;
    private OrderPresenter mOrderPresenter;
    /**
     * Set by the item child click listeners before any dialog opens; the action cases in http and
     * all success callbacks read it without a null check, so an action must not be requested
     * before a row is tapped.
     */
    private OrderListInfo.DataBean.OrderListBean mSelectBean;
    /**
     * Filled by showCancelDialog, sent as "why" with the cancel request and reused as the reason
     * in the cancel message.
     */
    private String cancelReason;
    /**
     * Captured with mSelectBean on each tap and used as the sender id in the accept-order message.
     */
    private String bossUid;
    /**
     * Action codes share one switch in http with the list codes 0 and 1, so every code in this
     * group must stay distinct.
     */
    private final int START_PLAY_WITH = 2;
    private final int END_PLAY_WITH = 3;
    private final int CANCEL_PLAY_WITH = 4;
    private final int COMMENT_ORDER = 5;//评论
    private final int AFFIRM_SERVICE = 6;//接单
    private final int GET_ANCHOR_ORDER = 0;//主播订单
    private final int GET_USER_ORDER = 1;//老板订单
    private MsgSendController mMsgSendController = new MsgSendController();//发消息
    /**
     * Score handed over by the comment dialog callback and sent as "serviceScore".
     */
    private int mCommentScore;
    private String mCancelReasonStr;//取消订单主播选择的理由

    /**
     * Stores the list type under "type", the key initData reads back; 0 and 1 are the values http
     * treats as list requests.
     */
    public static OrderListFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        OrderListFragment fragment = new OrderListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Any OrderStatusUpdateEvent this fragment receives reloads the list from page 1.
     */
    @Subscribe
    public void OrderStatusUpdateEvent(OrderStatusUpdateEvent event) {
        refreshHttp();
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected boolean attachToRoot() {
        return false;
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_order_list;
    }

    @Override
    protected void initView() {
        isNeedLoading = true;
        mOrderRv = bindViewById(R.id.order_rv);
        // Load-more moves to the next page before fetching, e.g. page 1 becomes 2, and reOrder
        // then appends that page; refresh resets to page 1 instead.
        super.initRefresh(R.id.layout_refresh, new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mCurrentPage += 1;
                http(mType);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshHttp();
            }
        });

    }

    @Override
    protected void initData() {
        // Expects arguments set by newInstance; the first page is requested right away with the
        // stored type.
        mType = getArguments().getInt("type");
        http(mType);
    }

    @Override
    protected void initRefresh(int layoutId, OnRefreshLoadMoreListener onRefreshLoadMoreListener) {
        // The layoutId and listener passed in are ignored, and R.id.layout_refresh is always wired
        // with the same paging listener as initView.
        super.initRefresh(R.id.layout_refresh, new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mCurrentPage += 1;
                http(mType);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshHttp();
            }
        });
    }

    /**
     * This reloads the list starting again from the first page.
     */
    private void refreshHttp() {
        mCurrentPage = 1;
        http(mType);
    }

    private void http(int type) {
        // Lazy creation on the first request; registering this fragment as the play-with and
        // comment view routes those presenter callbacks to the success methods below.
        if (mOrderPresenter == null) {
            mOrderPresenter = new OrderPresenter(this);
            mOrderPresenter.setPlayWithView(this);
            mOrderPresenter.setCommentOrderView(this);
        }
        // Every request carries currentPage and pageSize, action requests included.
        Map<String, Object> map = new HashMap<>();
        map.put("currentPage", mCurrentPage);
        map.put("pageSize", mPageSize);
        switch (type) {
            case GET_USER_ORDER:
                mOrderPresenter.getUserOrder(map);
                break;
            case GET_ANCHOR_ORDER:
                mOrderPresenter.getAnchorOrder(map);
                break;
            case START_PLAY_WITH:
                // The action cases below send the selected order's id, plus extra fields per
                // action.
                map.put("orderId", mSelectBean.getOid());
                mOrderPresenter.startPlayWith(map);
                break;
            case END_PLAY_WITH:
                map.put("orderId", mSelectBean.getOid());
                mOrderPresenter.endPlayWith(map);
                break;
            case CANCEL_PLAY_WITH:
                map.put("orderId", mSelectBean.getOid());
                map.put("why", cancelReason);
                mOrderPresenter.cancelPlayWith(map);
                break;
            case COMMENT_ORDER:
                map.put("orderId", mSelectBean.getOid());
                map.put("serviceScore", mCommentScore);
                mOrderPresenter.comment(map);
                break;
            case AFFIRM_SERVICE:
                map.put("orderId", mSelectBean.getOid());
                // Accepting an order also sends the local user's id from the inherited user
                // utility.
                map.put("userId", mLocalUserUtils.getUid());
                mOrderPresenter.affirmService(map);
                break;

        }
    }

    //老板订单
    private void bindData(List<OrderListInfo.DataBean.OrderListBean> list) {
        // The first non-empty page creates the adapter with that list and attaches the listeners
        // once; later pages only change the adapter's data.
        if (mOrderListAdapter == null) {
            mOrderListAdapter = new OrderListAdapter(mContext, list);
            mOrderRv.setAdapter(mOrderListAdapter);
            mOrderRv.setLayoutManager(new LinearLayoutManager(mContext));
            mOrderListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                // The selection is stored before branching so the dialog, http and success
                // callbacks all act on this row.
                mSelectBean = mOrderListAdapter.getItem(position);
                bossUid = mSelectBean.getUid();
                switch (view.getId()) {
                    case R.id.iv_head_photo:
                        UserDetailsActivity.neStart(mContext, mSelectBean.getUid());
                        break;
                    case R.id.order_tv_want_again:
                        // Status 0 and 4 open a chat with the order's user, status 1 asks to end
                        // the service, and any other status opens that user's details with
                        // "cmi_newOrder" to place another order.
                        if (mSelectBean.getStatus() == 0) {
                            ChatActivity.newStart(mContext, 1, String.valueOf(mSelectBean.getUid()), mSelectBean.getNickname());
                        } else if (mSelectBean.getStatus() == 1) {
                            //结束服务
                         showConfirmDialog(END_PLAY_WITH);
                        } else if (mSelectBean.getStatus() == 4) {
                            ChatActivity.newStart(mContext, 1, String.valueOf(mSelectBean.getUid()), mSelectBean.getNickname());
                        } else {
                            //再来一单
                            UserDetailsActivity.newStartFrom(mContext,mSelectBean.getUid(),"cmi_newOrder");
                        }
                        break;
                    case R.id.cancel_order:
                        //取消服务
                        showConfirmDialog(CANCEL_PLAY_WITH);
                        break;
                }
            });

            // Whole-row taps are given a listener that does nothing; only child views trigger
            // actions.
            mOrderListAdapter.setOnItemClickListener((adapter, view, position) -> {
            });
        } else {
            // Page 1 replaces the data, as after a pull-to-refresh or an action's refresh; page 2
            // and later are appended.
            if (mCurrentPage == 1) {
                mOrderListAdapter.setNewData(list);
            } else {
                mOrderListAdapter.addData(list);
            }
        }
    }

    //主播订单
    private void bindAnchorOrderDate(List<OrderListInfo.DataBean.OrderListBean> list) {
        if (mAnchorOrderListAdapter == null) {
            mAnchorOrderListAdapter = new AnchorOrderListAdapter(mContext, list);
            mOrderRv.setAdapter(mAnchorOrderListAdapter);
            mOrderRv.setLayoutManager(new LinearLayoutManager(mContext));
            // Same selection rule as the boss list, with anchor-only buttons for ending the
            // service and messaging.
            mAnchorOrderListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                mSelectBean = mAnchorOrderListAdapter.getItem(position);
                bossUid = mSelectBean.getUid();
                switch (view.getId()) {
                    case R.id.iv_head_photo:
                        UserDetailsActivity.neStart(mContext, mSelectBean.getUid());
                        break;
                    case R.id.order_tv_want_again:
                        // Status 0 maps to accepting the order and status 4 to starting the
                        // service; any other status gives -1, which showConfirmDialog's default
                        // branch handles.
                        int dialogType;
                        if (mSelectBean.getStatus() == 0) {
                            //接单
                            dialogType = AFFIRM_SERVICE;
                        } else if (mSelectBean.getStatus() == 4) {
                            //开始服务
                            dialogType = START_PLAY_WITH;
                        } else {
                            dialogType = -1;
                        }
                        showConfirmDialog(dialogType);
                        break;
                    case R.id.cancel_order:
                        //取消服务
                        showConfirmDialog(CANCEL_PLAY_WITH);
                        break;
                    case R.id.order_tv_cancel_serve:
                        //结束服务
                        showConfirmDialog(END_PLAY_WITH);
                        break;
                    case R.id.tv_concat_ta:
                        //私信
                        ChatActivity.newStart(mContext, 1, String.valueOf(mSelectBean.getUid()), mSelectBean.getNickname());
                        break;

                }
            });

            mAnchorOrderListAdapter.setOnItemClickListener((adapter, view, position) -> {
            });
        } else {
            // Same replace-or-append rule as bindData, keyed on the current page.
            if (mCurrentPage == 1) {
                mAnchorOrderListAdapter.setNewData(list);
            } else {
                mAnchorOrderListAdapter.addData(list);
            }
        }
    }


    /**
     * Sets the title and text for one action type and wires the two buttons; an unknown type such
     * as -1 returns before any text or click handler is set, so its dialog only shows the layout's
     * own content.
     */
    private void showConfirmDialog(int type) {
        NiceDialog
                .init()
                .setLayoutId(R.layout.dialog_confirm)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialogNoAni dialog) {
                        TextView tvTitle = holder.getView(R.id.dialog_title);
                        TextView tvContent = holder.getView(R.id.dialog_content);
                        TextView tvCancel = holder.getView(R.id.dialog_cancel);
                        TextView tvConfirm = holder.getView(R.id.dialog_confirm);
                        String title = "";
                        String content = "";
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
                                //未知类型不绑定按钮
                                return;
                        }
                        tvTitle.setText(title);
                        tvContent.setText(content);

                        // Cancel only closes the dialog; no request is sent.
                        addDisPosable(RxView.clicks(tvCancel).subscribe(o -> dialog.dismiss()));
                        // throttleFirst keeps only the first tap in each 2-second window, so a
                        // quick double tap on confirm sends one request.
                        addDisPosable(RxView.clicks(tvConfirm).throttleFirst(2, TimeUnit.SECONDS).subscribe(o -> {
                            // Cancelling needs a reason first, so it opens the reason dialog;
                            // every other type is passed to http as its action code.
                            if (type == CANCEL_PLAY_WITH) {
                                //取消服务
                                showCancelDialog();
                            } else {
                                //其他
                                http(type);
                            }
                            // The confirm dialog closes after the tap in both branches, so the
                            // reason dialog is left open on its own.
                            dialog.dismiss();
                        }));

                    }
                }).setHeight(220).setMargin(55)
                .show(getChildFragmentManager());
    }

    /**
     * Asks for a cancel reason; only a non-blank reason stores cancelReason and sends the cancel
     * request.
     */
    private void showCancelDialog() {
        NiceDialog
                .init()
                .setLayoutId(R.layout.dialog_input_cancel_reason)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialogNoAni dialog) {
                        EditText etInput = holder.getView(R.id.dialog_content_input);
                        holder.setOnClickListener(R.id.dialog_confirm, v -> {
                            // Trimming means input of only spaces counts as empty and is rejected
                            // with a toast while the dialog stays open.
                            String content = etInput.getText().toString().trim();
                            if (TextUtils.isEmpty(content)) {
                                ToastUtils.showToastShort("取消原因不可为空");
                            } else {
                                cancelReason = content;
                                http(CANCEL_PLAY_WITH);
                                dialog.dismiss();
                            }
                        });
                        holder.setOnClickListener(R.id.dialog_cancel, v -> dialog.dismiss());
                    }
                }).setHeight(220).setMargin(55)
                .show(getChildFragmentManager());
    }

    @Override
    public void reOrder(OrderListInfo orderListInfo) {
        // A full page is never empty, so the argument is true exactly when the page has items;
        // with pageSize 10, 3 items give true and 0 items give false.
        finishLoadMore(!orderListInfo.getData().getOrderList().isEmpty() || orderListInfo.getData().getOrderList().size() == mPageSize);
        // Both refresh and load-more spinners are ended on every response, whichever one started
        // the request.
        finishRefresh();
        List<OrderListInfo.DataBean.OrderListBean> list = orderListInfo.getData().getOrderList();
        // The adapter is only created or updated when isHaveData accepts the list.
        if (isHaveData(list)) {
            // Type 0 binds the anchor adapter and any other type binds the boss adapter, matching
            // the request http made.
            if (mType == 0) {
                bindAnchorOrderDate(list);
            } else {
                bindData(list);
            }
        }
    }

    @Override
    public void startSuccess(BaseData baseData) {
        // The chat message uses status code 1 and the local user id as both sender and final
        // target.
        ToastUtils.showToastShort("开始服务");
        //发消息
        mMsgSendController.sendNewOrderMsg(String.valueOf(mSelectBean.getUid()), mSelectBean.getOid(), mSelectBean.getGameName(), mSelectBean.getIcon(), mSelectBean.getNickname(), mSelectBean.getBuyCount(),
                mSelectBean.getTotalMoney(), 1, mLocalUserUtils.getUid() + "", "", mLocalUserUtils.getUid() + "");

        // This reloads the list from the first page.
        refreshHttp();
    }

    @Override
    public void endSuccess(BaseData baseData) {
        // The end-service message uses status code 2 and targets the order's underUid.
        ToastUtils.showToastShort("结束服务");
        //发消息
        mMsgSendController.sendNewOrderMsg(String.valueOf(mSelectBean.getUid()), mSelectBean.getOid(), mSelectBean.getGameName(), mSelectBean.getIcon(), mSelectBean.getNickname(), mSelectBean.getBuyCount(),
                mSelectBean.getTotalMoney(), 2, mLocalUserUtils.getUid() + "", "", mSelectBean.getUnderUid() + "");
        refreshHttp();
    }

    @Override
    public void cancelSuccess(BaseData baseData) {
        // The cancel message uses status code 3 and carries the reason the user typed.
        ToastUtils.showToastShort("取消服务");
        //发消息
        mMsgSendController.sendNewOrderMsg(String.valueOf(mSelectBean.getUid()), mSelectBean.getOid(), mSelectBean.getGameName(), mSelectBean.getIcon(), mSelectBean.getNickname(), mSelectBean.getBuyCount(),
                mSelectBean.getTotalMoney(), 3, mLocalUserUtils.getUid() + "", cancelReason, mSelectBean.getUnderUid() + "");
        refreshHttp();
    }

    @Override
    public void affirmServiceSuccess(BaseData baseData) {
        // The accept message uses status code 4, is sent as bossUid and targets the order's
        // underUid.
        ToastUtil.toastShortMessage("接单成功");
        //发消息
        mMsgSendController.sendNewOrderMsg(String.valueOf(mSelectBean.getUid()), mSelectBean.getOid(), mSelectBean.getGameName(), mSelectBean.getIcon(), mSelectBean.getNickname(), mSelectBean.getBuyCount(),
                mSelectBean.getTotalMoney(), 4, bossUid + "", "", mSelectBean.getUnderUid() + "");

        refreshHttp();
    }

    @Override
    public void getScore(int score) {
        // The score must be stored before http reads it for the COMMENT_ORDER request on the
        // current mSelectBean.
        mCommentScore = score;
        http(COMMENT_ORDER);
    }

    @Override
    public void commentSuccess(BaseData baseData) {
        // A successful comment only reloads the list from page 1; no chat message is sent.
        refreshHttp();
    }
}
