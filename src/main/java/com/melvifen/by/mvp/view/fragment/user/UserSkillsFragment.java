/*
 * Shows a user's skill list and takes them through placing a paid order for one skill. initData
 * reads the uid and nickname from the arguments, compares the uid with the stored logged-in id,
 * and asks SkillsPresenter for either the user's own skills or that user's skills. reSkillsInfo
 * stores the result in mGamesBeans and binds the list. A NewOrderEvent opens a bottom order
 * dialog; if it arrives before the skills, the dialog opens once they arrive. The dialog keeps its
 * count, notes, chosen skill and price in fragment fields. Submitting sends an order request, and
 * success shows a chat prompt and sends an order message.
 */
package com.melvifen.by.mvp.view.fragment.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding3.view.RxView;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.p.component_base.base.MySubscriber;
import com.p.component_base.event.CloseChatEvent;
import com.p.component_base.event.OrderStatusUpdateEvent;
import com.p.component_base.nicedialog.BaseNiceDialogNoAni;
import com.p.component_base.nicedialog.ConfirmDialog;
import com.p.component_base.nicedialog.NiceDialog;
import com.p.component_base.nicedialog.ViewConvertListener;
import com.p.component_base.nicedialog.ViewHolder;
import com.p.component_base.utils.SPUserUtils;
import com.p.component_base.utils.ToastUtils;
import com.p.component_data.bean.AliPayInfo;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.MyWalletInfo;
import com.p.component_data.bean.SkillsListInfo;
import com.p.component_data.bean.WxPayInfo;
import com.p.component_data.event.NewOrderEvent;
import com.p.component_data.event.PayEvent;
import com.melvifen.by.R;
import com.melvifen.by.mvp.adapter.GameSelectForPayAdapter;
import com.melvifen.by.mvp.adapter.SkillListAdapter;
import com.melvifen.by.mvp.contract.GetSkillsContract;
import com.melvifen.by.mvp.contract.NewOrderContract;
import com.melvifen.by.mvp.model.GetWalletInfoModel;
import com.melvifen.by.mvp.presenter.MsgSendController;
import com.melvifen.by.mvp.presenter.SkillsPresenter;
import com.melvifen.by.mvp.view.activity.ChatActivity;
import com.melvifen.by.mvp.view.activity.IdentityGameAnchorActivity;
import com.melvifen.by.mvp.view.activity.RechargeDiamondActivity;
import com.melvifen.by.mvp.view.activity.SkillForAnchorActivity;
import com.melvifen.by.mvvm.adapter.UserSkillAdapter;
import com.melvifen.by.mvvm.base.BaseFragment;
import com.melvifen.by.pay.PayCallback;
import com.melvifen.by.pay.WxpayUtil;
import com.melvifen.by.pay.alipay.AliPayUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The fragment serves as its own skills view, pay view and load-more listener, so the presenter
 * reports back through reSkillsInfo, reAliPayInfo and reWxPayInfo.
 */
public class UserSkillsFragment extends BaseFragment implements GetSkillsContract.GetSKillView, NewOrderContract.GetPayView, BaseQuickAdapter.RequestLoadMoreListener {


    private RecyclerView mRvSkill;
    private TextView mTvEmptyView;
    private String mUid;
    /**
     * Skills from the last reSkillsInfo, shared by the list, the order dialog and the game-select
     * dialog; null until the first response.
     */
    private List<SkillsListInfo.DataBean.GamesBean> mGamesBeans;
    /**
     * Request codes for http(): GET_SKILL loads skills and NEW_ORDER places an order.
     */
    private final int GET_SKILL = 2;
    private final int NEW_ORDER = 4;
    /**
     * Payment types matching the values selectPay writes to mPayType.
     */
    private final int NEW_ORDER_ALIPAY = 0;
    private final int NEW_ORDER_WXPAY = 1;
    private final int NEW_ORDER_DIAMOND = 3;
    /**
     * Holds the latest order dialog so a completed payment can dismiss it.
     */
    private NiceDialog mAddOrderDialog;
    private SkillsPresenter mSkillsPresenter;
    private String mNotes;
    /**
     * Order total, count times unit price, recomputed on every change of the count field.
     */
    private double mPayPrice;
    /**
     * Skill chosen in the order dialog; once set it stays selected across later openings.
     */
    private SkillsListInfo.DataBean.GamesBean mSelectBeans;
    private int mPayType = 1;
    /**
     * Units to buy; starts at 1 and the count field listener caps it at 48.
     */
    private int mPayCount = 1;
    private GetWalletInfoModel mGetWalletModel;
    private SkillListAdapter mSkillListAdapter;
    /**
     * True when the viewed uid equals the stored logged-in id; this decides both which request is
     * sent and where an item click leads.
     */
    private boolean isMySelf;
    /**
     * Set by a NewOrderEvent so an order dialog opens once the skill list arrives.
     */
    private boolean isRequestNewOrder;
    private String nickName;
    /**
     * Order id from the last pay response, sent with the order chat message.
     */
    private long orderId;

    /**
     * Puts uid and nickName in the arguments bundle, where initData reads them back.
     */
    public static UserSkillsFragment newInstance(String uid, String nickName) {
        Bundle args = new Bundle();
        args.putString("uid", uid);
        args.putString("nickName", nickName);
        UserSkillsFragment fragment = new UserSkillsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_user_skills;
    }

    @Override
    protected boolean attachToRoot() {
        return false;
    }

    @Override
    protected void initView() {
        mRvSkill = bindViewById(R.id.user_skill_rv);
        mTvEmptyView = bindViewById(R.id.tv_empty_tips);
        // Used only by getWalletInfo to refresh the diamond balance before the order dialog opens.
        mGetWalletModel = new GetWalletInfoModel();
        Map<String, Object> params = new HashMap<>();
        isNeedLoading = true;
        isLoadComplete = false;
    }

    //刷新钻石余额后显示下单弹窗
    private void getWalletInfo() {
        // Runs the request on an IO thread and handles the result on the main thread, where the
        // balance is saved and the dialog built; an error response opens nothing.
        mGetWalletModel.getWalletInfo(new HashMap<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber() {
                    @Override
                    public void next(BaseData object) {
                        MyWalletInfo myWalletInfo = (MyWalletInfo) object;
                        // Stores the balance as text so initAddOrder can show it through
                        // getDiamond.
                        mLocalUserUtils.setDiamond(myWalletInfo.getData().getDiamond() + "");
                        showAddOrderDialog();
                    }

                    @Override
                    public void error(BaseData object) {

                    }
                });
    }


    @Override
    protected void setListener() {

    }

    @Override
    protected void initData() {
        mUid = getArguments().getString("uid");
        nickName = getArguments().getString("nickName");
        // Own profile when the viewed uid equals the stored user id.
        isMySelf = SPUserUtils.getString("cmi_user_id").equals(mUid);
        http(GET_SKILL);
    }

    /**
     * Skill request state: 0 not sent, 1 in flight for another user, 2 response received; getEvent
     * opens the dialog only at 2.
     */
    private int mHttpStatus = 0;

    private void http(int what) {
        // The presenter is made on the first request and reused; it reports both skill and pay
        // results to this fragment.
        if (mSkillsPresenter == null) {
            mSkillsPresenter = new SkillsPresenter(this);
            mSkillsPresenter.setGetPayView(this);
        }
        Map<String, Object> params = new HashMap<>();
        switch (what) {
            case GET_SKILL:
                // Own skills need no user id; another user's skills are requested only while the
                // state is 0, so a repeated call sends no second request.
                if (isMySelf) {
                    mSkillsPresenter.getSkills(params);
                } else {
                    if (mHttpStatus == 0) {
                        params.put("userId", mUid);
                        mHttpStatus = 1;

                        mSkillsPresenter.getAnchorSkills(params);
                    }
                }
                break;
            // Relies on mSelectBeans, which initAddOrder sets before its pay button can fire; e.g.
            // 3 units at price 20 give buyCount 3 and totalMoney 60.0.
            case NEW_ORDER:
                params.put("pickUser", mUid);
                params.put("gameId", mSelectBeans.getGameId());
                params.put("buyCount", mPayCount);
                // Notes never typed are sent as an empty string.
                params.put("note", TextUtils.isEmpty(mNotes) ? "" : mNotes);
                params.put("totalMoney", mPayPrice);
                params.put("financePlatform", 3);
                mSkillsPresenter.getAliPay(params);
                break;

            default:
                break;
        }
    }

    private void bindData(List<SkillsListInfo.DataBean.GamesBean> games) {
        // Adapter and listeners are made only on the first call; later calls leave the bound list
        // as it is.
        if (mSkillListAdapter == null) {
            mSkillListAdapter = new SkillListAdapter(R.layout.item_skill, games);
            mRvSkill.setAdapter(mSkillListAdapter);
            mRvSkill.setLayoutManager(new LinearLayoutManager(mContext));
            mSkillListAdapter.setOnItemClickListener((adapter, view, position) -> {
                // Clicks do nothing unless isLogin passes.
                if(isLogin()) {
                    SkillsListInfo.DataBean.GamesBean gamesBean = (SkillsListInfo.DataBean.GamesBean) adapter.getItem(position);
                    // An own skill opens the edit screen with its hid and game id; another user's
                    // skill opens its detail screen with that user's uid and game.
                    if (isMySelf) {
                        Intent intent = new Intent(mContext, IdentityGameAnchorActivity.class);
                        intent.putExtra("hid", gamesBean.getHid());
                        intent.putExtra("isModify", true);
                        intent.putExtra("gameId", gamesBean.getGameId());
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(mContext, SkillForAnchorActivity.class);
                        intent.putExtra("id", gamesBean.getUid())
                                .putExtra("game", gamesBean.getGameId());
                        startActivity(intent);
                    }
                }
            });
            mSkillListAdapter.setOnLoadMoreListener(this);
            // Marks loading finished at once, so the list shows a single page.
            mSkillListAdapter.loadMoreEnd();
        }
    }


    @Override
    protected boolean isHaveData(List<?> data) {
        showSuccess();
        if (data != null && !data.isEmpty()) {
            mTvEmptyView.setVisibility(View.GONE);
            return true;
        } else {
            mTvEmptyView.setVisibility(View.VISIBLE);
            return false;
        }
    }

    @Override
    public void onLoadMoreRequested() {

    }

    private void showAddOrderDialog() {
        // Returns when the fragment is not attached, e.g. when the wallet response comes after
        // leaving the screen, because the child fragment manager is needed to show the dialog.
        if (!this.isAdded()) {
            return;
        }
        // A new dialog is built each time; the field keeps the latest one so pay success can
        // dismiss it.
        mAddOrderDialog = NiceDialog.init();
        mAddOrderDialog
                .setLayoutId(R.layout.dialog_add_order)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialogNoAni dialog) {
                        initAddOrder(holder, dialog);
                    }
                }).setGravity(Gravity.BOTTOM)
                .setHeight(350)
                .show(getChildFragmentManager());
    }

    private void initAddOrder(ViewHolder holder, BaseNiceDialogNoAni dialog) {
        // Defaults to the first skill on the first opening; callers open this dialog only when
        // mGamesBeans is non-empty.
        if (mSelectBeans == null) {
            mSelectBeans = mGamesBeans.get(0);
            mSelectBeans.setSelect(true);
        }
        // Built on the same bean objects as the list, so select flags set here stay on those
        // beans.
        UserSkillAdapter adapter = new UserSkillAdapter(R.layout.item_user_skill, mGamesBeans);
        LinearLayout llOrderName = holder.getView(R.id.dialog_ll_order_name);
        ImageView imgAdd = holder.getView(R.id.dialog_img_add);
        TextView tvNeedPay = holder.getView(R.id.tv_need_pay);
        ImageView imgSub = holder.getView(R.id.dialog_img_sub);
        EditText edInput = holder.getView(R.id.dialog_ed_input_sum);
        EditText edNotes = holder.getView(R.id.dialog_tv_notes);
        TextView mTvOnePrice = holder.getView(R.id.dialog_tv_price);
        RecyclerView rvSkill = holder.getView(R.id.recyclerview);
        // Shows the balance saved by getWalletInfo, or the earlier cached value when the dialog is
        // opened from reSkillsInfo.
        holder.setText(R.id.tv_diamonds, mLocalUserUtils.getDiamond());
        rvSkill.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rvSkill.setAdapter(adapter);

        //充值按钮
        holder.setOnClickListener(R.id.tv_recharge, v -> {
            // Wraps the click handler between MethodInfo enter and end calls.
            MethodInfo.onClickEventEnter(v, UserSkillsFragment.class);
            startActivity(new Intent(getActivity(), RechargeDiamondActivity.class));
            dialog.dismiss();
            MethodInfo.onClickEventEnd();
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
                // Clears every flag so only the tapped skill shows as selected.
                for (SkillsListInfo.DataBean.GamesBean gamesBean : mGamesBeans) {
                    gamesBean.setSelect(false);
                }
                mSelectBeans = mGamesBeans.get(position);
                mTvOnePrice.setText(mSelectBeans.getPrice() + "星钻/" + mSelectBeans.getUnit());
                mSelectBeans.setSelect(true);
                // Resetting the count to 1 fires the count listener, which recomputes mPayPrice
                // for the new skill.
                edInput.setText("1");
                tvNeedPay.setText(String.valueOf(mSelectBeans.getPrice()));
                adapter1.notifyDataSetChanged();
            }
        });
        // Restores the last count; the count listener below receives the field's current text when
        // subscribed, so mPayPrice is set before any edit.
        edInput.setText(String.valueOf(mPayCount));
        mTvOnePrice.setText(mSelectBeans.getPrice() + "星钻/" + mSelectBeans.getUnit());
        TextView tvStartPay = holder.getView(R.id.dialog_start_select_pay);
        // Subscriptions go through addDisPosable so they are tracked with the fragment's other
        // subscriptions.
        addDisPosable(RxTextView.afterTextChangeEvents(edInput).subscribe(textViewAfterTextChangeEvent -> {
            Editable editable = textViewAfterTextChangeEvent.getEditable();
            // An empty field means 0, which makes mPayPrice 0 and blocks the pay button.
            if (TextUtils.isEmpty(editable)) {
                mPayCount = 0;
            } else {
                // Above 48 the count is capped and the text rewritten, which fires this listener
                // again with 48; e.g. typing 60 leaves the count at 48.
                if (Integer.parseInt(editable.toString()) > 48) {
                    mPayCount = 48;
                    edInput.setText(mPayCount + "");
                } else {
                    mPayCount = Integer.parseInt(editable.toString());
                }
            }
            // e.g. count 3 at price 20 gives 60.0, shown as "60".
            mPayPrice = mPayCount * mSelectBeans.getPrice();
            tvNeedPay.setText(String.valueOf((int) mPayPrice));
        }));
        addDisPosable(RxTextView.afterTextChangeEvents(edNotes).subscribe(textViewAfterTextChangeEvent -> mNotes = edNotes.getText().toString()));

        // Increments first, then rewrites the text; from 48 the field becomes 49 and the listener
        // caps it back to 48.
        addDisPosable(RxView.clicks(imgAdd).subscribe(o -> edInput.setText(String.valueOf(++mPayCount))));
        addDisPosable(RxView.clicks(imgSub).subscribe(o -> {
            // Does not decrement when the count is 1 or less.
            if (mPayCount > 1) {
                edInput.setText(String.valueOf(--mPayCount));
            }
        }));
        // throttleFirst keeps only the first tap in each 2 seconds, so a double tap sends one
        // order, and a zero total sends none.
        addDisPosable(RxView.clicks(tvStartPay).throttleFirst(2, TimeUnit.SECONDS).subscribe(o -> {
            if (mPayPrice != 0) {
                http(NEW_ORDER);
            }
        }));
    }

    /**
     * Grid of mGamesBeans in two columns; a tap stores the chosen skill, hands it to the listener
     * and closes the dialog.
     */
    private void showGameListDialog(GameSelectListener listener) {
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_game_select)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialogNoAni dialog) {
                        RecyclerView rvGame = holder.getView(R.id.dialog_game_rv);
                        GameSelectForPayAdapter adapter = new GameSelectForPayAdapter(mContext, mGamesBeans);
                        rvGame.setAdapter(adapter);
                        rvGame.setLayoutManager(new GridLayoutManager(mContext, 2));
                        adapter.setOnItemClickListener((adapter1, view, position) -> {
                            mSelectBeans = (SkillsListInfo.DataBean.GamesBean) adapter1.getItem(position);
                            listener.selected(mSelectBeans);
                            dialog.dismiss();
                        });
                    }
                }).setGravity(Gravity.RIGHT | Gravity.BOTTOM)
                .setHeight(330)
                .show(getChildFragmentManager());
    }

    /**
     * Payment chooser whose three rows each make their own checkbox the only checked one; the pay
     * button sets mPayType to 3, sends the order and closes.
     */
    private void showPayDialog() {
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_select_pay)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialogNoAni dialog) {
                        TextView tvPay = holder.getView(R.id.dialog_start_pay);
                        LinearLayout llWx = holder.getView(R.id.pay_ll_wx);
                        LinearLayout llAli = holder.getView(R.id.pay_ll_ali);
                        LinearLayout llZs = holder.getView(R.id.pay_ll_zs);
                        CheckBox cbWx = holder.getView(R.id.dialog_check_wxpay);
                        CheckBox cbAli = holder.getView(R.id.dialog_check_alipay);
                        CheckBox cbZs = holder.getView(R.id.dialog_check_dimond);
                        // Preselects the diamond option.
                        selectPay(cbZs, cbAli, cbWx, tvPay);
                        addDisPosable(RxView.clicks(llWx).subscribe(o -> {
                            selectPay(cbWx, cbAli, cbZs, tvPay);
                        }));
                        addDisPosable(RxView.clicks(llAli).subscribe(o -> {
                            selectPay(cbAli, cbZs, cbWx, tvPay);
                        }));
                        addDisPosable(RxView.clicks(llZs).subscribe(o -> {
                            selectPay(cbZs, cbWx, cbAli, tvPay);
                        }));
                        addDisPosable(RxView.clicks(tvPay).throttleFirst(2, TimeUnit.SECONDS).subscribe(o -> {
                            mPayType = 3;
                            http(NEW_ORDER);
                            dialog.dismiss();
                        }));
                    }
                }).setGravity(Gravity.RIGHT | Gravity.BOTTOM)
                .setHeight(330)
                .show(getChildFragmentManager());
    }

    /**
     * Checks the first box, clears the other two, then sets mPayType from the checked box's id and
     * the button text to the money or diamond price string; e.g. mPayPrice 60.0 fills both formats
     * with "60.0".
     */
    private void selectPay(CheckBox isSelect, CheckBox noSelect, CheckBox noSelect1, TextView tvPay) {
        String rmb = String.format(getString(R.string.order_pay_price_rmb), String.valueOf(mPayPrice));
        String zs = String.format(getString(R.string.order_pay_price_diamond), String.valueOf(mPayPrice));
        isSelect.setChecked(true);
        noSelect.setChecked(false);
        noSelect1.setChecked(false);
        switch (isSelect.getId()) {
            case R.id.dialog_check_alipay:
                mPayType = 0;
                tvPay.setText(rmb);
                break;
            case R.id.dialog_check_wxpay:
                mPayType = 1;
                tvPay.setText(rmb);
                break;
            case R.id.dialog_check_dimond:
                mPayType = 3;
                tvPay.setText(zs);
                break;
            default:
                break;
        }
    }


    /**
     * Callback for showGameListDialog, given the tapped skill.
     */
    interface GameSelectListener {
        void selected(SkillsListInfo.DataBean.GamesBean skillsListInfo);
    }

    @Subscribe
    public void getEvent(NewOrderEvent event) {
        // If the skills have not arrived yet, reSkillsInfo reads this flag and opens the dialog
        // itself.
        isRequestNewOrder = true;
        if (mHttpStatus == 2) {
            // With skills loaded, the balance is refreshed first and getWalletInfo opens the
            // dialog on success; with none, a toast is shown.
            if (mGamesBeans != null && !mGamesBeans.isEmpty()) {
                getWalletInfo();
            } else {
                ToastUtils.showToastShort("该用户暂无可接单技能");
            }
        }
    }


    @Override
    public void reSkillsInfo(SkillsListInfo skillsListInfo) {
        // Marks the response as received so later NewOrderEvents open the dialog directly.
        mHttpStatus = 2;
        // Copies the games into a new list before binding.
        mGamesBeans = new ArrayList<>(skillsListInfo.getData().getGames());
        if (isHaveData(mGamesBeans)) {
            bindData(mGamesBeans);
        }
        // Serves an order request made while loading; the flag is cleared so it is handled once.
        if (isRequestNewOrder) {
            isRequestNewOrder = false;
            if (mGamesBeans != null && !mGamesBeans.isEmpty()) {
                showAddOrderDialog();
            } else {
                ToastUtils.showToastShort("该用户暂无可下单技能");
            }
        }
    }

    private void sendOrderMsg() {
        // Sender nickname read from stored preferences.
        String mUserName = SPUserUtils.getString("cmi_nickname");
        // Uses orderId from the pay response and mSelectBeans, mPayCount and mPayPrice from the
        // order dialog.
        new MsgSendController().sendNewOrderMsg(String.valueOf(mUid), orderId, mSelectBeans.getGameName(),
                mSelectBeans.getGameScreenshots(),
                mUserName,
                mPayCount,
                mPayPrice, 0, "" + mLocalUserUtils.getUid(), "", "" + mLocalUserUtils.getUid());
    }

    @Override
    public void reAliPayInfo(AliPayInfo aliPayInfo) {

        String data = aliPayInfo.getData();
        // Saved before either branch so sendOrderMsg sends this order's id.
        orderId = aliPayInfo.getOrderId();
        // An empty payload means the order is done at once, with no external payment step.
        if (TextUtils.isEmpty(data)) {
            showPaySuccess();
            sendOrderMsg();
            if (mAddOrderDialog != null) {
                mAddOrderDialog.dismiss();
            }
        } else {
            // Otherwise the payload goes to AliPayUtil, and the success prompt, message and
            // dismissal wait for its success callback.
            AliPayUtil.getInstance().payV2(data, getActivity(), new PayCallback() {
                @Override
                public void Succeess() {
                    sendOrderMsg();
                    showPaySuccess();
                    if (mAddOrderDialog != null) {
                        mAddOrderDialog.dismiss();
                    }
                }

                @Override
                public void Error() {

                }
            });
        }
    }

    @Override
    public void reWxPayInfo(WxPayInfo wxPayInfo) {
        // Only stores orderId and starts the payment; reEvent handles completion when a PayEvent
        // arrives.
        orderId = wxPayInfo.getOrderId();
        WxpayUtil.getInstance().sendReq(getActivity(), wxPayInfo.getData());
    }

    private void showPaySuccess() {

        // Skips everything when the fragment has no context.
        if (mContext == null) return;
        // Posts the status change before asking about chat.
        EventBus.getDefault().post(new OrderStatusUpdateEvent());

        ConfirmDialog.with(mContext)
                .setTitle("下单成功")
                .setContent("是否现在去和TA聊一聊？")
                .setCancelText("取消")
                .setConfirmText("现在前去")
                .initDialog()
                .setConfirmCallback(new ConfirmDialog.ConfirmCallback() {
                    @Override
                    public void confirm() {
                        // Closes any open chat, then after 200 ms finishes the host activity and
                        // opens a chat with the viewed user by uid and nickname.
                        EventBus.getDefault().post(new CloseChatEvent());
                        mRvSkill.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getActivity().finish();
                                ChatActivity.newStart(mContext, 1, String.valueOf(mUid), nickName);
                            }
                        }, 200);
                    }

                    @Override
                    public void cancel() {

                    }
                })
                .show(getChildFragmentManager());
    }

    @Subscribe
    public void reEvent(PayEvent event) {
        // Only code 0 counts as success; it then follows the same steps as an empty pay payload.
        if (event.code == 0) {
            showPaySuccess();
            sendOrderMsg();
        }
    }
}
