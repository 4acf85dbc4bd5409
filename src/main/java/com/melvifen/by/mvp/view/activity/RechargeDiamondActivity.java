/*
 * Lets the user buy 星钻 by choosing a preset tier or typing a yuan amount, picking WeChat or
 * Alipay, and paying. initView sets up the views and observes HomeModelView for the banner marquee
 * and the first-charge flag. initData builds the tier grid, selects Alipay and creates the
 * presenter. onResume refreshes the user and the top-up settings. Pressing pay runs the
 * certification and quota check, then http() asks the presenter for an order, whose reply starts
 * the payment SDK. mRechargePrice and mPayType hold the current selection that is read at pay
 * time; payment outcomes are handled in reEvent.
 */
package com.melvifen.by.mvp.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fm.openinstall.OpenInstall;
import com.gongwen.marqueen.MarqueeFactory;
import com.gongwen.marqueen.MarqueeView;
import com.jakewharton.rxbinding3.view.RxView;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.p.component_base.base.MySubscriber;
import com.p.component_base.utils.LocalUserUtils;
import com.p.component_base.utils.ToastUtils;
import com.p.component_base.widget.CustomTitleBar;
import com.p.component_data.bean.AliPayBannerBean;
import com.p.component_data.bean.AliPayInfo;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.MyWalletInfo;
import com.p.component_data.bean.RechargeInfo;
import com.p.component_data.bean.TopUpIsHiddenBean;
import com.p.component_data.bean.UnauthorizedTopUpBean;
import com.p.component_data.bean.UserInfo;
import com.p.component_data.bean.WxPayInfo;
import com.p.component_data.event.PayEvent;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.melvifen.by.R;
import com.melvifen.by.mvp.adapter.RechargeListAdapter;
import com.melvifen.by.mvp.contract.GetUserInfoContract;
import com.melvifen.by.mvp.contract.GetWalletContract;
import com.melvifen.by.mvp.contract.RechargeContract;
import com.melvifen.by.mvp.model.CheckIcModel;
import com.melvifen.by.mvp.presenter.RechargePresenter;
import com.melvifen.by.mvp.view.fragment.interfaces.SelectListener;
import com.melvifen.by.mvvm.base.BaseActivity;
import com.melvifen.by.mvvm.modelview.HomeModelView;
import com.melvifen.by.mvvm.utils.Utils;
import com.melvifen.by.mvvm.view.activity.user.UserAttestationActivity;
import com.melvifen.by.pay.PayCallback;
import com.melvifen.by.pay.WxpayUtil;
import com.melvifen.by.pay.alipay.AliPayUtil;
import com.melvifen.by.widget.CurtomMarqueeViewMF;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import me.jessyan.autosize.internal.CustomAdapt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the view for recharge, wallet and user-info replies, all served by one
 * RechargePresenter; CustomAdapt makes autosize scale this screen by a 667dp height instead of
 * width.
 */
public class RechargeDiamondActivity extends BaseActivity implements CustomAdapt, RechargeContract.RechargeView, GetWalletContract.GetWalletView, GetUserInfoContract.GetUserView {

    private CustomTitleBar mCustomTitleBar;
    private RecyclerView mRechargeRv;
    private TextView mTvDiamondCount;
    private TextView mTvBill;
    private LinearLayout mLLWx;
    private LinearLayout mLlAli;
    private TextView mTvPay;
    /**
     * Created only in initData; onResume calls it with no null check, so initData must have run
     * before the first onResume.
     */
    private RechargePresenter mRechargePresenter;
    private HomeModelView mHomeModelView;
    private RechargeListAdapter adapter;
    /**
     * 微信支付
     */
    private final int PAY_TYPE_WX = 1;
    /**
     * 支付宝支付
     */
    private final int PAY_TYPE_ALI = 0;
    /**
     * 按钮获取星钻
     */
    private final int GET_DIAMOND = 2;
    /**
     * 支付方式
     */
    private int mPayType = PAY_TYPE_ALI;
    /**
     * 充值金额
     */
    private int mRechargePrice = 0;
    /**
     * Replaced by a new instance in initData and again on every onResume; reads go through
     * whichever instance is current.
     */
    private LocalUserUtils mLocalUserUtils;
    private EditText rechargeTvLimit;
    private TextView rechargeTvPrice;
    /**
     * Taken from the adapter in initRechargeData; tier clicks call select(view) on it to mark the
     * tapped cell.
     */
    private SelectListener mSelectListener;
    private CheckIcModel mCheckIcModel = new CheckIcModel();
    /**
     * Latest successful reply from topUpIsHidden; its quota fields feed the daily-limit label.
     */
    private TopUpIsHiddenBean upBean;
    private MarqueeView marqueeView;
    private LinearLayout layoutInput;
    private TextView maxRechargeMoneyTv;
    private TextView toQQChatTv;
    /**
     * Filled with each preset tier's price, in grid order, by initRechargeData.
     */
    private List<String> strings = new ArrayList<>();
    /**
     * Starts true, so the custom-amount row stays hidden until topUpIsHidden reports a flag other
     * than 1.
     */
    private boolean isHidden = true;

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_recharge_diamond;
    }

    @Override
    protected void initView() {
        // Built on the Application; the two LiveData observed below are filled by
        // getAlipayTopUpReward and getFirstCharge.
        mHomeModelView=new HomeModelView(getApplication());
        mCustomTitleBar = bindViewById(R.id.mCustomTitleBar);
        marqueeView = bindViewById(R.id.marqueeView);
        mRechargeRv = (RecyclerView) bindViewById(R.id.rechar_rv);
        mTvDiamondCount = (TextView) bindViewById(R.id.recharge_tv_diamond_count);
        // The bill entry is the title bar's right-hand text, not a view from this layout.
        mTvBill = mCustomTitleBar.getTvRight();
        mLLWx = findViewById(R.id.wechat_content_ll);
        mLlAli = findViewById(R.id.alipay_content_ll);
        mTvPay = findViewById(R.id.recharge_tv_pay);
        maxRechargeMoneyTv = findViewById(R.id.max_recharge_money_tv);
        rechargeTvLimit = findViewById(R.id.recharge_tv_limit);
        rechargeTvPrice = findViewById(R.id.recharge_tv_price);
        layoutInput = findViewById(R.id.layout_input);
        toQQChatTv = findViewById(R.id.to_QQ_chat_tv);
        mCustomTitleBar.setCenterText("星钻充值");
        mCustomTitleBar.setmClick(new CustomTitleBar.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });

        // Banner list from getAlipayTopUpReward: an empty list hides the whole marquee row;
        // otherwise a new factory is loaded with the list and flipping starts.
        mHomeModelView.getAliPayBannerBeanListMutableLiveData().observe(RechargeDiamondActivity.this, new Observer<List<AliPayBannerBean>>() {
            @Override
            public void onChanged(List<AliPayBannerBean> aliPayBannerBeans) {
                if (aliPayBannerBeans.size() > 0) {
                    findViewById(R.id.marqueeView_content_ll).setVisibility(View.VISIBLE);
                    MarqueeFactory<LinearLayout, AliPayBannerBean> mf = new CurtomMarqueeViewMF(getActivity());
                    mf.setData(aliPayBannerBeans);
                    marqueeView.setMarqueeFactory(mf);
                    marqueeView.startFlipping();
                } else {
                    findViewById(R.id.marqueeView_content_ll).setVisibility(View.GONE);
                }
            }
        });
        // The custom-amount row is shown only when isHidden is false and the first-charge value is
        // true; with isHidden true it is hidden whatever the value. getFirstCharge is only
        // requested after topUpIsHidden has set isHidden, so the flag is current when this runs.
        mHomeModelView.getFirstChargeLiveData().observe(RechargeDiamondActivity.this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (!isHidden){
                    if (aBoolean) {
                        layoutInput.setVisibility(View.VISIBLE);
                    } else {
                        layoutInput.setVisibility(View.GONE);
                    }
                }else {
                    layoutInput.setVisibility(View.GONE);
                }

            }
        });

    }

    @Override
    protected void initData() {

        // Builds the tier grid and its adapter first, so the text-change listener set later can
        // clear the adapter's selection.
        initRechargeData();

        getAlipayTopUpReward();

        mTvBill.setText("明细");
        mTvBill.setVisibility(View.INVISIBLE);

        // Starts with Alipay highlighted and mPayType set to PAY_TYPE_ALI.
        selectPay(mLlAli, mLLWx);

        mLocalUserUtils = new LocalUserUtils();
        // Shows the locally cached count; reUserInfo replaces it once fresh user data arrives.
        mTvDiamondCount.setText(String.valueOf(mLocalUserUtils.getDiamond()));

        if (mRechargePresenter == null) {
            mRechargePresenter = new RechargePresenter();
            mRechargePresenter.setRechargeView(this);
            mRechargePresenter.setGetWalletView(this);
            mRechargePresenter.setUserInfoView(this);

        }
    }

    private void getAlipayTopUpReward() {
       mHomeModelView.getAlipayTopUpReward();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches the user on each resume so the diamond count reflects payments finished in
        // another app.
        Map<String, Object> params = new HashMap<>();
        params.put("id", mLocalUserUtils.getUid());
        mRechargePresenter.getUserInfo(params);
        mLocalUserUtils = new LocalUserUtils();
        // Rechecks the top-up settings on each resume; on success this also re-requests the
        // first-charge flag.
        topUpIsHidden();
    }

    @Override
    protected void setListener() {
        //账单跳转
        addDisPosable(RxView.clicks(mTvBill)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(unit -> {
                    Intent intent = new Intent(mContext, MyBillActivity.class);
                    intent.putExtra("type", 0);
                    startActivity(intent);
                }));

        //微信支付
        addDisPosable(RxView.clicks(mLLWx)
                .subscribe(unit -> {
                    selectPay(mLLWx, mLlAli);
                }));
        //支付宝支付
        addDisPosable(RxView.clicks(mLlAli)
                .subscribe(unit -> {
                    selectPay(mLlAli, mLLWx);
                }));
        // Taps within 1 second of a previous one are dropped so one press starts only one check
        // and order.
        addDisPosable(RxView.clicks(mTvPay)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit -> {
                    checkUserIsCard();

                }));

        addDisPosable(RxView.clicks(toQQChatTv).subscribe(unit -> {toQQChat();}));

        // A typed amount overrides any tier: it clears the grid selection, stores the yuan value
        // and shows diamonds at 100 per yuan, e.g. "25" shows "(2500星钻)". An empty field clears
        // the price label and both tip views but leaves mRechargePrice unchanged.
        addDisPosable(RxTextView.textChanges(rechargeTvLimit).subscribe(new Consumer<CharSequence>() {
            @Override
            public void accept(CharSequence charSequence) throws Exception {
                if (charSequence.length() == 0) {
                    rechargeTvPrice.setText("");
                    findViewById(R.id.tips_tv).setVisibility(View.GONE);
                    findViewById(R.id.show_get_gift_tips_tv).setVisibility(View.GONE);
                } else {
                    layoutInput.setBackgroundResource(R.drawable.shape_b5f528_20_radius_aph20_line_b5f528);
                    if (adapter != null) {
                        adapter.clear();
                    }
                    // Only a non-empty string reaches here, so the parse never sees "".
                    mRechargePrice = Integer.parseInt(charSequence.toString());
                    rechargeTvPrice.setText("(" + (Integer.parseInt(charSequence.toString()) * 100) + "星钻)");
                    findViewById(R.id.show_get_gift_tips_tv).setVisibility(View.GONE);
                    findViewById(R.id.tips_tv).setVisibility(View.GONE);

                }
            }
        }));
    }
    /**
     * Entry point for the pay button; all checks happen in checkIc.
     */
    private void checkUserIsCard() {
        checkIc();
    }
    /**
     * 返回是否认证信息
     */
    private void checkIc() {
        // Sends no parameters; the reply is cast to UnauthorizedTopUpBean once its code is 0.
        HashMap<String, Object> params = new HashMap<>();
        mCheckIcModel.getNauthorizedTopUp(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<BaseData>() {

                    @Override
                    public void next(BaseData baseData) {
                        if (baseData.getCode() == 0) {
                            UnauthorizedTopUpBean bean = (UnauthorizedTopUpBean) baseData;
                            // isCert 0 sends the user to certification instead of paying; a
                            // certified user pays only while the remaining count is above 0, using
                            // the currently selected pay type. Failures reported through error()
                            // are ignored.
                            if (bean.getData().getIsCert() == 0) {
                                startActivity(new Intent(mContext, UserAttestationActivity.class));
                            } else {
                                if (bean.getData().getCount() > 0) {
                                    http(mPayType);
                                } else {
                                    ToastUtil.toastShortMessage("您的充值次数已用完");
                                }
                            }
                        } else {
                            ToastUtil.toastShortMessage(baseData.getMsg());
                        }
                    }

                    @Override
                    public void error(BaseData baseData) {
                    }
                });
    }
    /**
     * On code 0, stores the reply, sets isHidden (1 means hidden), requests the first-charge flag
     * for the shown user ID and writes the label "日限额quota/combination(元)" from the reply's WeChat
     * quota fields. Any other code only shows the message.
     */
    public void topUpIsHidden() {
        HashMap<String, Object> params = new HashMap<>();
        mCheckIcModel.topUpIsHidden(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<BaseData>() {

                    @Override
                    public void next(BaseData baseData) {
                        if (baseData.getCode() == 0) {
                            upBean=(TopUpIsHiddenBean) baseData;
                            isHidden=upBean.getData().getIsHidden() == 1;
                            Map<String, Object> params = new HashMap<>();
                            params.put("userId", mLocalUserUtils.getShowUserID());
                            mHomeModelView.getFirstCharge(params);
                            maxRechargeMoneyTv.setText("日限额"+upBean.getData().getWechatTopupQuota()+"/"+upBean.getData().getWechatTopupCombination()+"(元)");

                        } else {
                            ToastUtil.toastShortMessage(baseData.getMsg());
                        }
                    }

                    @Override
                    public void error(BaseData baseData) {
                    }
                });
    }
    /**
     * Opens the online customer-service chat with type 1 and a fixed conversation ID.
     */
    private void toQQChat() {
        ChatActivity.serviceStart(mContext, 1, "iaYdlSwGUN7nhRceuvlEbo3GDpyeeSIa", "在线客服");
    }

    /**
     * A press that no child view consumed clears focus, e.g. from the amount field; returning true
     * marks every touch here as handled.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v != null) {
                v.clearFocus(); // 清理焦点
            }
        }
        return true;
    }

    /**
     * 充值支付
     */
    private void http(int payType) {
        Map<String, Object> params = new HashMap<>();
        if (mRechargePrice == 0) {
            ToastUtils.showToastShort("请选择充值额度");
            return;
        }
        params.put("totalMoney", mRechargePrice);
        params.put("financePlatform", mPayType);
        Log.e("map",params.toString());
        switch (payType) {
            case PAY_TYPE_ALI:
                //支付宝支付
                mRechargePresenter.rechargeByAli(params);
                break;

            case PAY_TYPE_WX:
                //微信支付
                if (Utils.isWeixinAvilible(this.getApplicationContext())) {
                    mRechargePresenter.rechargeByWx(params);
                } else {
                    ToastUtils.showToastShort("您未安装微信");
                }
                break;
            default:
                break;
        }
    }

    private void getWalletInfo() {
        HashMap<String, Object> params = new HashMap<>();
        mRechargePresenter.getWalletInfo(params);

    }

    /**
     * 需要获取钱包信息
     *
     * @param mWalletInfo
     */
    @Override
    public void reWalletInfo(MyWalletInfo mWalletInfo) {
    }

    /**
     * Eight fixed tiers of yuan price and diamond count at 100 diamonds per yuan, e.g. 128 yuan
     * gives 12800. The grid uses two columns.
     */
    private void initRechargeData() {
        List<RechargeInfo> list = new ArrayList<>();
        list.add(new RechargeInfo("10", "1000"));
        list.add(new RechargeInfo("30", "3000"));
        list.add(new RechargeInfo("60", "6000"));
        list.add(new RechargeInfo("128", "12800"));
        list.add(new RechargeInfo("418", "41800"));
        list.add(new RechargeInfo("648", "64800"));
        list.add(new RechargeInfo("1000", "100000"));
        list.add(new RechargeInfo("2000", "200000"));
        for (int i = 0; i < list.size(); i++) {
            strings.add(list.get(i).getPrice());
        }
        adapter = new RechargeListAdapter(mContext, list);
        mRechargeRv.setAdapter(adapter);
        // Picking a tier empties the custom field, which runs the empty branch of the text
        // listener, then restores the input's idle background, marks the cell and stores the
        // tier's yuan price as the amount to pay.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            RechargeInfo item = (RechargeInfo) adapter1.getItem(position);
            rechargeTvLimit.setText("");
            layoutInput.setBackgroundResource(R.drawable.shape_989a96_12_radius_line_aph20);
            mSelectListener.select(view);
            mRechargePrice = Integer.parseInt(item.getPrice());
        });
        // Fetched after the click listener is set; that is enough because the listener only reads
        // it when a cell is tapped.
        mSelectListener = adapter.getSelectListener();
        mRechargeRv.setLayoutManager(new GridLayoutManager(mContext, 2));
    }

    /**
     * 支付类型选择
     *
     * @param selectLL
     * @param failLL
     */
    private void selectPay(LinearLayout selectLL, LinearLayout failLL) {
        // Both options are reset to the idle background first, so exactly one ends up highlighted;
        // an unknown view ID leaves neither highlighted and mPayType unchanged.
        mLLWx.setBackgroundResource(R.drawable.shape_989a96_12_radius_line_aph20);
        mLlAli.setBackgroundResource(R.drawable.shape_989a96_12_radius_line_aph20);
        switch (selectLL.getId()) {
            case R.id.wechat_content_ll:
                mPayType = PAY_TYPE_WX;
                mLLWx.setBackgroundResource(R.drawable.shape_b5f528_20_radius_aph20_line_b5f528);
                break;
            case R.id.alipay_content_ll:
                mPayType = PAY_TYPE_ALI;
                mLlAli.setBackgroundResource(R.drawable.shape_b5f528_20_radius_aph20_line_b5f528);
                break;
            default:
                break;
        }

    }

    /**
     * 需要获取支付宝数据
     *
     * @param aliPayInfo
     */
    @Override
    public void reAliPayInfo(AliPayInfo aliPayInfo) {
        // Hands the order string from the reply to the Alipay SDK; on success a PayEvent is posted
        // so reEvent handles it, while errors are dropped.
        AliPayUtil.getInstance().payV2(aliPayInfo.getData(), this, new PayCallback() {
            @Override
            public void Succeess() {
                EventBus.getDefault()
                        .post(new PayEvent());
            }

            @Override
            public void Error() {

            }
        });
    }

    /**
     * 需要获取微信数据
     *
     * @param wxPayInfo
     */
    @Override
    public void reWxPayInfo(WxPayInfo wxPayInfo) {
        // Sends the WeChat order data from the reply as a pay request from this activity.
        WxpayUtil.getInstance()
                .sendReq(RechargeDiamondActivity.this, wxPayInfo.getData());
    }

    /**
     * 处理支付结果
     */
    @Subscribe
    public void reEvent(PayEvent event) {
        // Code 0 means paid: a toast is shown, the amount in yuan and one recharge are reported to
        // OpenInstall, then rechargeSuccess runs. -1 means failed, and any other code is treated
        // as cancelled.
        if (event.code == 0) {
            ToastUtils.showToastShort("支付成功");
            OpenInstall.reportEffectPoint("RechargeAmount",mRechargePrice);
            OpenInstall.reportEffectPoint("RechargeTimes",1L);
            rechargeSuccess();

        } else if (event.code == -1) {
            ToastUtils.showToastShort("支付失败");
        } else {
            ToastUtils.showToastShort("支付取消");
        }
    }

    /**
     * 需要获取用户信息
     *
     * @param userInfo
     */
    @Override
    public void reUserInfo(UserInfo userInfo) {
        // Replies with a non-zero code are ignored; otherwise the user is saved locally and the
        // diamond count is reread from local storage.
        if (userInfo.getCode() != 0) {
            return;
        }
        LocalUserUtils.saveUserInfo(userInfo.getData());
        mTvDiamondCount.setText(String.valueOf(mLocalUserUtils.getDiamond()));
    }

    /**
     * 充值成功
     */
    private void rechargeSuccess() {
    }

    /**
     * Together with isBaseOnWidth returning false, autosize scales this screen as if it were 667dp
     * tall.
     */
    @Override
    public float getSizeInDp() {
        return 667;
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }
}
