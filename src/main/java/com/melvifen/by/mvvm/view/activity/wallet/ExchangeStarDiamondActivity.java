package com.melvifen.by.mvvm.view.activity.wallet;

import android.app.Activity;
import android.text.TextUtils;

import com.p.component_base.base.MySubscriber;
import com.p.component_base.utils.ToastUtils;
import com.p.component_base.widget.CustomTitleBar;
import com.p.component_data.bean.BaseData;
import com.p.component_retrofit.BanyouModule;
import com.p.component_retrofit.BanyouRequeseInterface;
import com.p.component_retrofit.BuildParams;
import com.melvifen.by.R;
import com.melvifen.by.databinding.ActivityExchangeStarDiamondBinding;
import com.melvifen.by.mvvm.base.MyBaseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * 星尘兑换钻石：exchanges part or all of the withdrawable star dust ("canWithdraw" in the intent)
 * for diamonds.
 */
public class ExchangeStarDiamondActivity extends MyBaseActivity {

    private ActivityExchangeStarDiamondBinding mBinding;
    /**
     * The most that can be exchanged, from the wallet that opened this screen.
     */
    private int mCanWithdraw;

    @Override
    protected void initViews() {
        mBinding = (ActivityExchangeStarDiamondBinding) dataBinding;
        mCanWithdraw = getIntent().getIntExtra("canWithdraw", 0);
        mBinding.mCustomTitleBar.setCenterText("兑换钻石");
        mBinding.mCustomTitleBar.setmClick(new CustomTitleBar.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
            }
        });
        mBinding.withdrawEdInputCount.setHint("最多可兑换" + mCanWithdraw + "星尘");
        addClick(mBinding.withdrawTvWithdrawAll, o -> {
            mBinding.withdrawEdInputCount.setText(String.valueOf(mCanWithdraw));
            mBinding.withdrawEdInputCount.setSelection(mBinding.withdrawEdInputCount.getText().length());
        });
        addClick(mBinding.withdrawTvToWithdraw, o -> exchange());
    }

    private void exchange() {
        String input = mBinding.withdrawEdInputCount.getText().toString().trim();
        int money;
        try {
            money = TextUtils.isEmpty(input) ? 0 : Integer.parseInt(input);
        } catch (NumberFormatException e) {
            money = 0;
        }
        if (money <= 0) {
            ToastUtils.showToastShort("请输入兑换数量");
            return;
        }
        if (money > mCanWithdraw) {
            ToastUtils.showToastShort("最多可兑换" + mCanWithdraw + "星尘");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("money", money);
        BanyouModule.createService(BanyouRequeseInterface.class)
                .moneyToDiamond(BuildParams.getInstance().getBodyByJson(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber() {
                    @Override
                    public void next(BaseData baseData) {
                        ToastUtils.showToastShort("兑换成功");
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void error(BaseData baseData) {
                    }
                });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_exchange_star_diamond;
    }
}
