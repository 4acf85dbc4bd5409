/*
 * Shows one kind of income, picked by the "type" extra, together with the amount from "count" and
 * a tip matching that kind. The withdraw button first checks the certification flag stored by
 * LocalUserUtils. A value of 1 goes straight to enterActivity; otherwise MyIncomeDetailsPresenter
 * checks the user's id on the server, and checkResult either continues or opens the attestation
 * screen. enterActivity opens WithdrawActivity only for the "diamond" type and shows a toast for
 * the others. A dialog builder for an identity prompt with its own buttons is also defined here.
 */
package com.melvifen.by.mvp.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import com.jakewharton.rxbinding3.view.RxView;
import com.p.component_base.nicedialog.BaseNiceDialogNoAni;
import com.p.component_base.nicedialog.NiceDialog;
import com.p.component_base.nicedialog.ViewConvertListener;
import com.p.component_base.nicedialog.ViewHolder;
import com.p.component_base.utils.LocalUserUtils;
import com.p.component_base.utils.ToastUtils;
import com.p.component_data.bean.BaseObject;
import com.melvifen.by.R;
import com.melvifen.by.mvp.contract.CheckIcContract;
import com.melvifen.by.mvp.presenter.MyIncomeDetailsPresenter;
import com.melvifen.by.mvvm.base.BaseActivity;
import com.melvifen.by.mvvm.view.activity.user.UserAttestationActivity;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class MyIncomeDetailsActivity extends BaseActivity implements CheckIcContract.CheckIcView {
    private MyIncomeDetailsPresenter mMyIncomeDetailsPresenter;
    private String mType;
    private TextView mTvTips;
    private TextView mTvCount;
    /**
     * The only request kind that http acts on.
     */
    private final int CHECK_ID_CARD = 0;
    private TextView mTvWithdraw;
    /**
     * Values of the "type" extra; they choose the tip text and whether withdrawal opens a screen.
     */
    private final String TYPE_DIAMOND = "diamond";
    private final String TYPE_CHARM = "charm";
    private final String TYPE_STAR = "star";
    private LocalUserUtils mLocalUserUtils;

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_my_income;
    }

    @Override
    protected void initView() {
        bindTitleMiddle("我的收入");
        initFinishByImgLeft();
        mTvTips = bindViewById(R.id.income_tips);
        mTvCount = bindViewById(R.id.income_tv_count);
        mTvWithdraw = bindViewById(R.id.income_tv_withdraw);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        mType = intent.getStringExtra("type");
        String count = intent.getStringExtra("count");
        // A missing or empty count leaves the layout's own text in place.
        if (!TextUtils.isEmpty(count)) {
            mTvCount.setText(count);
        }
        initTips();
        // Holds the certification flag and the uid that the withdraw click and http read.
        mLocalUserUtils = new LocalUserUtils();
    }

    private void initTips() {
        String tip = "";
        // A string switch on the three type constants; any other value gets the default tip.
        switch (mType) {
            case TYPE_DIAMOND:
                tip = "星尘收入是由各种服务获得收入的总称";
                break;
            case TYPE_CHARM:
                tip = "魅力值收入是由聊天礼物收入和别人打赏后获得的利益";
                break;
            case TYPE_STAR:
                tip = "星尘收入是收到别人打赏后获得的利益";
                break;
            default:
                tip = "你当前的收入";
                break;
        }
        mTvTips.setText(tip);
    }

    @Override
    protected void setListener() {
        // throttleFirst passes one click and then drops clicks for 2 seconds, so a double tap
        // cannot start two checks or open two screens.
        addDisPosable(RxView.clicks(mTvWithdraw).throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // A cached certification value of 1 skips the server check.
                    if(mLocalUserUtils.getIsCert()==1){
                        enterActivity();
                    }else {
                        http(CHECK_ID_CARD);
                    }
                }));
    }

    private void http(int type) {
        if(mMyIncomeDetailsPresenter==null){
            // Made on first use with this activity as its view, so the reply arrives in
            // checkResult.
            mMyIncomeDetailsPresenter = new MyIncomeDetailsPresenter(this);
        }
        Map<String, Object> params = new HashMap<>();
        params.put("id", mLocalUserUtils.getUid());
        // Any other type value builds the params but sends nothing.
        if (type == CHECK_ID_CARD) {
            mMyIncomeDetailsPresenter.checkIc(params);
        }
    }

    @Override
    public void checkResult(BaseObject object) {
        // Code 0 means the check passed. The withdrawal flow opens and 1 is cached, so later taps
        // skip the server. Any other code sends the user to UserAttestationActivity.
        if (object.code == 0) {
            enterActivity();
            mLocalUserUtils.setIsCert(1);
        } else {
            Intent intent = new Intent(this,UserAttestationActivity.class);
            startActivity(intent);
        }
    }

    private void enterActivity() {
        // Only TYPE_DIAMOND opens WithdrawActivity, passing on this activity's own "money" extra
        // as it is.
        switch (mType) {
            case TYPE_DIAMOND:
                Intent intent = new Intent(mContext, WithdrawActivity.class);
                intent.putExtra("money", getIntent().getStringExtra("money"));
                startActivity(intent);
                break;
            default:
                ToastUtils.showToastShort("除星尘外其他提现操作暂无");
                break;
        }
    }

    /**
     * The confirm button closes the dialog and opens UserAttestationActivity, while cancel and
     * close only close it. Each button's clicks are throttled to one per 2 seconds and registered
     * with addDisPosable, and the dialog is shown with height 430 and margin 31.
     */
    private void showIdentityCard() {
        NiceDialog.init().setLayoutId(R.layout.dialog_identity_tip)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, BaseNiceDialogNoAni dialog) {
                        TextView confirm = holder.getView(R.id.dialog_confirm);
                        TextView tips = holder.getView(R.id.dialog_loading_title);
                        addDisPosable(RxView.clicks(holder.getView(R.id.dialog_confirm))
                                .throttleFirst(2, TimeUnit.SECONDS)
                                .subscribe(o -> {
                                    dialog.dismiss();
                                    Intent intent = new Intent(mContext, UserAttestationActivity.class);
                                    startActivity(intent);
                                }));
                        addDisPosable(RxView.clicks(holder.getView(R.id.dialog_cancel))
                                .throttleFirst(2, TimeUnit.SECONDS)
                                .subscribe(o -> dialog.dismiss()));
                        addDisPosable(RxView.clicks(holder.getView(R.id.dialog_img_close))
                                .throttleFirst(2, TimeUnit.SECONDS)
                                .subscribe(o -> dialog.dismiss()));
                    }
                }).setHeight(430).setMargin(31).show(getSupportFragmentManager());
    }
}
