/*
 * Shows one order fetched by id and lets either side of the order act on it. initData reads the id
 * and calls http(GET_INFO). Every request goes through http, which builds an orderId map and
 * dispatches to one lazily created OrderInfoPresenter that reports back through the three view
 * callbacks. reOrderInfo stores the order, sets isAnchor by comparing the order's uid with the
 * stored user id, then renders the status buttons and the details. Start, end, cancel and comment
 * each sit behind a confirmation or input dialog, and their success callbacks hide the used
 * buttons, send an order message and fetch the order again so the screen is redrawn.
 */
package com.melvifen.by.mvp.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.jakewharton.rxbinding3.view.RxView;
import com.p.component_base.basedesign.CustomGradeLayout;
import com.p.component_base.nicedialog.BaseNiceDialogNoAni;
import com.p.component_base.nicedialog.CommentOrderDialog;
import com.p.component_base.nicedialog.ConfirmDialog;
import com.p.component_base.nicedialog.NiceDialog;
import com.p.component_base.nicedialog.ViewConvertListener;
import com.p.component_base.nicedialog.ViewHolder;
import com.p.component_base.utils.LocalUserUtils;
import com.p.component_base.utils.LogUtils;
import com.p.component_base.utils.SPUserUtils;
import com.p.component_base.utils.ToastUtils;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.OrderInfo;
import com.melvifen.by.R;
import com.melvifen.by.mvp.contract.CommentPlayWithContract;
import com.melvifen.by.mvp.contract.GetOrderInfoContract;
import com.melvifen.by.mvp.contract.PlayWithContract;
import com.melvifen.by.mvp.presenter.MsgSendController;
import com.melvifen.by.mvp.presenter.OrderInfoPresenter;
import com.melvifen.by.mvvm.base.BaseActivity;
import com.melvifen.by.mvvm.utils.PicUtils;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

public class OrderDetailsActivity extends BaseActivity implements GetOrderInfoContract.GetInfoView, PlayWithContract.PlayWithView, CommentPlayWithContract.CommentOrderView {
    /**
     * Request type codes understood only by http; each selects one presenter call.
     */
    private final int GET_INFO = 1;
    private final int START_PLAY_WITH = 2;
    private final int END_PLAY_WITH = 3;
    private final int CANCEL_PLAY_WITH = 4;
    private final int COMMENT_ORDER = 5;

    /**
     * Read once in initData and sent as "orderId" with every request.
     */
    private long mOrderId;
    /**
     * Null until the first successful reOrderInfo, and replaced on each refresh; the click
     * handlers and success callbacks read it.
     */
    private OrderInfo mOrderInfo;

    /**
     * True when the order's uid equals the stored "cmi_user_id". Both the buttons shown and which
     * party counts as the counterpart depend on it.
     */
    private boolean isAnchor;
    private OrderInfoPresenter mOrderInfoPresenter;
    private ImageView mImgClose;
    private TextView mTvStatus;
    private TextView mTvStatusContent;
    private TextView mTvContactService;
    private TextView mTvRewardAnchor;
    private TextView mTvStart;
    private TextView mTvEnd;
    private TextView mTvCancel;
    private TextView mTvComment;
    private TextView mTvContact;
    private TextView mTvAddAgain;
    /**
     * Filled by the cancel-reason dialog just before the cancel request. Read both by http and by
     * cancelSuccess, so it must stay set until the message is sent.
     */
    private String cancelReason;
    /**
     * Filled by the comment dialog callback and sent as "serviceScore".
     */
    private int mCommentScore;

    /**
     * Callers start the screen through this method so that the "orderId" extra initData expects is
     * always present.
     */
    public static void newStart(Context context, long orderId) {
        Intent intent = new Intent(context, OrderDetailsActivity.class);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_order_details;
    }

    @Override
    protected void initView() {
        mTvStatus = findViewById(R.id.order_status);
        mTvStatusContent = findViewById(R.id.status_content);
        mImgClose = findViewById(R.id.order_close);
        mTvContactService = findViewById(R.id.contact_service);
        mTvRewardAnchor = findViewById(R.id.reward_anchor);
        mTvStart = findViewById(R.id.start_order);
        mTvEnd = findViewById(R.id.end_order);
        mTvCancel = findViewById(R.id.cancel_order);
        mTvComment = findViewById(R.id.to_comment);
        mTvContact = findViewById(R.id.contact_user);
        mTvAddAgain = findViewById(R.id.add_again);

    }

    @Override
    protected void initData() {
        // A missing extra gives 0, which is still sent as the order id.
        mOrderId = getIntent().getLongExtra("orderId", 0);
        // The loading state set up here is switched to success in reOrderInfo once an order
        // arrives.
        initLoading(null);
        LogUtils.e(TAG, "orderId-->" + mOrderId);
        http(GET_INFO);
    }

    /**
     * Single entry point for all network actions; the result comes back asynchronously through the
     * view callbacks, not as a return value.
     */
    private void http(int type) {
        // The presenter is built on first use and wired to this activity for all three contracts,
        // so later calls reuse the same instance.
        if (mOrderInfoPresenter == null) {
            mOrderInfoPresenter = new OrderInfoPresenter();
            mOrderInfoPresenter.setGetInfoView(this);
            mOrderInfoPresenter.setPlayWithView(this);
            mOrderInfoPresenter.setCommentOrderView(this);
        }
        // Every request carries orderId; only cancel and comment add a field, taken from
        // cancelReason or mCommentScore. Those fields must therefore be set before those types are
        // requested. An unknown type builds the map but sends nothing.
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", mOrderId);
        switch (type) {
            case GET_INFO:
                mOrderInfoPresenter.getOrderInfo(map);
                break;
            case START_PLAY_WITH:
                mOrderInfoPresenter.startPlayWith(map);
                break;
            case END_PLAY_WITH:
                mOrderInfoPresenter.endPlayWith(map);
                break;
            case CANCEL_PLAY_WITH:
                map.put("why", cancelReason);
                mOrderInfoPresenter.cancelPlayWith(map);
                break;
            case COMMENT_ORDER:
                map.put("serviceScore", mCommentScore);
                mOrderInfoPresenter.comment(map);
                break;
        }
    }

    /**
     * Sets the status title and delegates the per-status text and buttons. Example: status 1 shows
     * "服务进行中" and calls onProgress, which reveals the end button only when isAnchor.
     */
    private void initOrderStatus() {
        int status = mOrderInfo.getStatus();
        switch (status) {
            // Any unlisted status falls through to the -1 case and changes nothing, leaving the
            // previous title and buttons.
            default:
            case -1:
                break;
            case 0:
                mTvStatus.setText("等待接单");
                waitStatus();
                break;
            case 1:
                mTvStatus.setText("服务进行中");
                onProgress();
                break;
            case 2:
                mTvStatus.setText("服务已结束");
                endStatus();
                break;
            case 3:
                mTvStatus.setText("服务已被取消");
                cancelStatus();
                break;
        }
        // INVISIBLE rather than GONE keeps the button's space in the layout.
        mTvRewardAnchor.setVisibility(isAnchor ? View.INVISIBLE : View.VISIBLE);
    }


    /**
     * Views are looked up on each call because this runs again after every refresh.
     */
    private void initOrderDetails() {
        ImageView mGameIcon = findViewById(R.id.game_icon);
        PicUtils.showPic(mContext, mGameIcon, mOrderInfo.getIcon() + "", R.drawable.test_ic_game);
        TextView mUser = findViewById(R.id.user_name);
        TextView mGameName = findViewById(R.id.game_name);
        TextView game_price = findViewById(R.id.game_tv_price);
        TextView game_sum = findViewById(R.id.game_sum);
        TextView mGamePrice = findViewById(R.id.order_total_price);
        TextView mOrderNumber = findViewById(R.id.order_number);
        TextView mCreateTime = findViewById(R.id.create_time);
        TextView mStartTime = findViewById(R.id.service_time);
        TextView mEndTime = findViewById(R.id.end_time);

        // Shows the other party: the under nickname when isAnchor, otherwise the order's nickname,
        // and tapping opens that same party's profile.
        mUser.setText(isAnchor ? mOrderInfo.getUnderNickname() : mOrderInfo.getNickname());
        mUser.setOnClickListener(v -> {
            if (isAnchor) {
                UserDetailsActivity.neStart(mContext, mOrderInfo.getUnderUid());
            } else {
                UserDetailsActivity.neStart(mContext, mOrderInfo.getUid());
            }
        });
        mGameName.setText(mOrderInfo.getGameName());
        // Both price views show getTotalMoney; the second goes through the unit_price format
        // string.
        game_price.setText(String.valueOf(mOrderInfo.getTotalMoney()));
        mGamePrice.setText(String.format(getString(R.string.unit_price), String.valueOf(mOrderInfo.getTotalMoney())));
        game_sum.setText("x" + mOrderInfo.getBuyCount());

        String note = mOrderInfo.getNote();
        // The tip row is only ever made visible here, never hidden, so an empty note leaves it as
        // the layout defines it.
        if (!TextUtils.isEmpty(note)) {
            findViewById(R.id.ll_tip).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.game_tip)).setText(note);
        }

        if (isAnchor) {
            mTvAddAgain.setVisibility(View.GONE);
        }

        mOrderNumber.setText(String.valueOf(mOrderInfo.getOid()));
        mCreateTime.setText(mOrderInfo.getCreateTime());

        String startTime = mOrderInfo.getStartTime();
        String endTime = mOrderInfo.getEndTime();
        int status = mOrderInfo.getStatus();

        // 服务进行中 显示开始时间
        if (status == 1 || status == 2) {
            findViewById(R.id.ll_start).setVisibility(View.VISIBLE);
            mStartTime.setText(startTime);
        }

        if (status == 2) {
            findViewById(R.id.ll_end).setVisibility(View.VISIBLE);
            mEndTime.setText(endTime);
        }
    }

    /**
     * These status methods only ever make buttons visible. That is why startSuccess and
     * cancelSuccess hide the start and cancel buttons themselves before refreshing.
     */
    private void waitStatus() {
        if (isAnchor) {
            mTvStatusContent.setText("订单提交成功，开始接单吧");
            mTvStart.setVisibility(View.VISIBLE);
            mTvCancel.setVisibility(View.VISIBLE);
        } else {
            mTvStatusContent.setText("订单提交成功，请耐心等待大神接单");
        }
    }

    private void onProgress() {
        if (isAnchor) {
            mTvEnd.setVisibility(View.VISIBLE);
            mTvStatusContent.setText("服务正在进行中，祝您收获满满");
        } else {
            mTvStatusContent.setText("服务正在进行中，祝您体验愉快");
        }
    }

    /**
     * A serviceScore of 0 counts as not yet rated. Unrated, the isAnchor side sees a reminder and
     * the other side gets the comment button. Any other score, for example 4, hides the comment
     * button and shows the grade layout set to 4.
     */
    protected void endStatus() {
        int serviceScore = mOrderInfo.getServiceScore();
        if (isAnchor && serviceScore == 0) {
            mTvStatusContent.setText("服务结束啦，记得提醒ta留下评价哟");
        } else if (!isAnchor && serviceScore == 0) {
            mTvStatusContent.setText("服务结束啦，记得留下评价哟");
            mTvComment.setVisibility(View.VISIBLE);
        } else {
            mTvComment.setVisibility(View.INVISIBLE);
            mTvStatusContent.setText("服务结束啦,谢谢光临");
            CustomGradeLayout mOrderGrade = findViewById(R.id.order_grade);
            mOrderGrade.setVisibility(View.VISIBLE);
            mOrderGrade.setGrade(serviceScore);
        }
    }

    private void cancelStatus() {
        mTvStatusContent.setText("订单已被取消");
        TextView tv_cancel_reason = findViewById(R.id.cancel_reason);
        String why = mOrderInfo.getWhy();
        // An empty or null reason shows fixed text; otherwise the reason is inserted into the
        // order_cancel_reason format string.
        String reason = TextUtils.isEmpty(why) ? "ta没写取消原因" : String.format(getString(R.string.order_cancel_reason), why);
        tv_cancel_reason.setVisibility(View.VISIBLE);
        tv_cancel_reason.setText(reason);
    }

    @Override
    protected Activity getActivity() {
        return OrderDetailsActivity.this;
    }

    @Override
    protected void setListener() {
        // Every button is bound through the throttled helper below, so a rapid second tap within
        // two seconds is dropped.
        setListener(mImgClose, unit -> finish());
        // Opens the support chat with a fixed id and title; it does not depend on the loaded
        // order.
        setListener(mTvContactService, unit -> ChatActivity.serviceStart(mContext, 1, "iaYdlSwGUN7nhRceuvlEbo3GDpyeeSIa", "在线客服"));
        // Uses the same counterpart choice as initOrderDetails: the under uid and nickname when
        // isAnchor, otherwise the order's uid and nickname.
        setListener(mTvRewardAnchor, unit -> {
            String contact_uid = String.valueOf(isAnchor ? mOrderInfo.getUnderUid() : mOrderInfo.getUid());
            String contact_name = String.valueOf(isAnchor ? mOrderInfo.getUnderNickname() : mOrderInfo.getNickname());
            ChatActivity.newStart(mContext, 1, contact_uid, contact_name);
        });
        setListener(mTvContact, unit -> {
            String contact_uid = String.valueOf(isAnchor ? mOrderInfo.getUnderUid() : mOrderInfo.getUid());
            String contact_name = String.valueOf(isAnchor ? mOrderInfo.getUnderNickname() : mOrderInfo.getNickname());
            ChatActivity.newStart(mContext, 1, contact_uid, contact_name);
        });
        // The start and end buttons only send their request after the confirmation dialog's
        // confirm.
        setListener(mTvStart, unit -> {
            showConfirm("开始服务", "确定开始服务", "确定", "取消", new ConfirmDialog.ConfirmCallback() {
                @Override
                public void confirm() {
                    http(START_PLAY_WITH);
                }

                @Override
                public void cancel() {

                }
            });
        });
        setListener(mTvEnd, unit -> {
            showConfirm("结束服务", "确定结束服务", "确定", "取消", new ConfirmDialog.ConfirmCallback() {
                @Override
                public void confirm() {
                    http(END_PLAY_WITH);
                }

                @Override
                public void cancel() {

                }
            });
        });
        // Cancelling takes two steps: the confirmation leads to the reason dialog, and only that
        // dialog sends the request.
        setListener(mTvCancel, unit -> {
            showConfirm("取消服务", "确定取消服务", "确定", "取消", new ConfirmDialog.ConfirmCallback() {
                @Override
                public void confirm() {
                    showCancelDialog();
                }

                @Override
                public void cancel() {

                }
            });
        });
        setListener(mTvComment, unit -> {
            CommentOrderDialog.with(mContext)
                    .setCommentScoreCallback(score -> {
                        mCommentScore = score;
                        http(COMMENT_ORDER);
                    })
                    .show(getSupportFragmentManager());
        });
        setListener(mTvAddAgain, unit -> addAgain());
    }

    /**
     * Opens SkillForAnchorActivity with the order's uid as "id" and its gid as "game".
     */
    private void addAgain() {
        Intent intent = new Intent(mContext, SkillForAnchorActivity.class);
        intent.putExtra("id", mOrderInfo.getUid());
        intent.putExtra("game", mOrderInfo.getGid());
        startActivity(intent);
    }

    private void showConfirm(String title, String content, String confirmText, String cancelText, ConfirmDialog.ConfirmCallback callback) {
        ConfirmDialog.with(mContext).setTitle(title).setContent(content)
                .setConfirmText(confirmText).setCancelText(cancelText)
                .setConfirmCallback(callback)
                .initDialog()
                .show(getSupportFragmentManager());
    }

    /**
     * Confirm with a trimmed empty reason only shows a toast and keeps the dialog open. A
     * non-empty reason is stored before the request is sent, then the dialog closes.
     */
    private void showCancelDialog() {
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_input_cancel_reason)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialogNoAni dialog) {
                        final EditText tvContent = holder.getView(R.id.dialog_content_input);
                        holder.setOnClickListener(R.id.dialog_confirm, view -> {
                            String reason = tvContent.getText().toString().trim();
                            if (TextUtils.isEmpty(reason)) {
                                ToastUtils.showToastShort("取消原因不可为空");
                            } else {
                                cancelReason = reason;
                                http(CANCEL_PLAY_WITH);
                                dialog.dismiss();
                            }
                        });
                        holder.setOnClickListener(R.id.dialog_cancel, view -> dialog.dismiss());
                    }
                })
                .setHeight(220)
                .setMargin(55)
                .show(getSupportFragmentManager());
    }

    /**
     * throttleFirst passes the first click and ignores the rest for two seconds. The subscription
     * is handed to addDisPosable.
     */
    private void setListener(View v, Consumer<Unit> onNext) {
        addDisPosable(RxView.clicks(v)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(onNext));
    }

    /**
     * @param mOrderInfo 订单信息
     */
    @Override
    public void reOrderInfo(OrderInfo mOrderInfo) {
        // A null result is ignored, so the loading state set in initData stays on screen.
        if (mOrderInfo == null) return;
        mLoadService.showSuccess();
        this.mOrderInfo = mOrderInfo;
        isAnchor = mOrderInfo.getUid().equals(SPUserUtils.getString("cmi_user_id"));

        // Status runs before details, but both read mOrderInfo and isAnchor, which must be set
        // first.
        initOrderStatus();
        initOrderDetails();
    }


    @Override
    public void commentSuccess(BaseData baseData) {
        // Re-fetching the order redraws the screen, which now shows the grade instead of the
        // comment button.
        http(GET_INFO);
    }

    @Override
    public void startSuccess(BaseData baseData) {
        mTvStart.setVisibility(View.GONE);
        mTvCancel.setVisibility(View.GONE);
        http(GET_INFO);
        // Sends the order message with the under uid as a string, the literal 1 and the local uid
        // in both user slots, then relies on the refresh for the new status.
        mMsgSendController.sendNewOrderMsg(String.valueOf(mOrderInfo.getUnderUid()), mOrderInfo.getOid(),
                mOrderInfo.getGameName(), mOrderInfo.getIcon(), mOrderInfo.getNickname(), mOrderInfo.getBuyCount(),
                mOrderInfo.getTotalMoney(), 1, localUserUtils.getUid(), "", localUserUtils.getUid());
    }

    @Override
    public void endSuccess(BaseData baseData) {
        mTvEnd.setVisibility(View.GONE);
        // Unlike startSuccess, the under uid is passed as it is, the literal is 2, and the under
        // uid is also the last argument.
        mMsgSendController.sendNewOrderMsg(mOrderInfo.getUnderUid(), mOrderInfo.getOid(), mOrderInfo.getGameName(), mOrderInfo.getIcon(),
                mOrderInfo.getNickname(), mOrderInfo.getBuyCount(), mOrderInfo.getTotalMoney(), 2, localUserUtils.getUid(), "", mOrderInfo.getUnderUid());
        http(GET_INFO);
    }

    @Override
    public void cancelSuccess(BaseData baseData) {
        mTvCancel.setVisibility(View.GONE);
        mTvStart.setVisibility(View.GONE);
        // Includes cancelReason, which the reason dialog set before the request, along with the
        // literal 3.
        mMsgSendController.sendNewOrderMsg(String.valueOf(mOrderInfo.getUnderUid()), mOrderInfo.getOid(),
                mOrderInfo.getGameName(), mOrderInfo.getIcon(), mOrderInfo.getNickname(), mOrderInfo.getBuyCount(),
                mOrderInfo.getTotalMoney(), 3, localUserUtils.getUid(), cancelReason, mOrderInfo.getUnderUid());
        http(GET_INFO);
    }

    /**
     * Built when the activity is constructed, so both exist before any success callback can run.
     */
    private MsgSendController mMsgSendController = new MsgSendController();
    private LocalUserUtils localUserUtils = new LocalUserUtils();

    @Override
    public void affirmServiceSuccess(BaseData baseData) {
    }
}
