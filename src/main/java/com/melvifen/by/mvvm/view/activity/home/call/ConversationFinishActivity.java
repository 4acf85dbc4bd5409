/*
 * Shows the summary screen after a matched call ends and offers another match. initData fills in
 * the call length, a result message and the partner's head and name, taken from the
 * DivorceMatchDtoBean passed in by startActivity. The free-match count comes from
 * ConversationModelView through LiveData into matchTimes, which the match button reads later. With
 * free matches left, the button starts matching at once. Otherwise getWalletInfo compares the
 * diamond balance with specialPrice and either starts matching or opens the fast-recharge dialog.
 * A finished recharge, from the AliPayUtil callback or a PayEvent, runs getWalletInfo again, so
 * enough balance leads straight on to matching.
 */
package com.melvifen.by.mvvm.view.activity.home.call;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.Observer;

import com.p.component_base.base.MySubscriber;
import com.p.component_base.utils.LocalUserUtils;
import com.p.component_base.utils.ToastUtils;
import com.p.component_data.bean.AliPayInfo;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.MyWalletInfo;
import com.p.component_data.bean.WxPayInfo;
import com.p.component_data.event.PayEvent;
import com.melvifen.by.R;
import com.melvifen.by.databinding.ActivityConversationFinishBinding;
import com.melvifen.by.mvp.model.GetWalletInfoModel;
import com.melvifen.by.mvp.view.activity.ReportActivity;
import com.melvifen.by.mvvm.base.MyBaseActivity;
import com.melvifen.by.mvvm.bean.CtDivorceStartBean;
import com.melvifen.by.mvvm.event.CtDivorceStartEvent;
import com.melvifen.by.mvvm.modelview.ChatRoomModelView;
import com.melvifen.by.mvvm.modelview.ConversationModelView;
import com.melvifen.by.mvvm.utils.PicUtils;
import com.melvifen.by.mvvm.utils.TimeUtils;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogFastRecharge;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogMatchingCallRule;
import com.melvifen.by.pay.PayCallback;
import com.melvifen.by.pay.WxpayUtil;
import com.melvifen.by.pay.alipay.AliPayUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;

public class ConversationFinishActivity extends MyBaseActivity {

    private ConversationModelView mConversationModelView;
    /**
     * Diamond threshold (100) that the wallet balance must reach or pass to start a paid match; it
     * is also passed to the recharge dialog.
     */
    private double specialPrice = 100;
    private DialogFastRecharge fastRechargeDialog;
    private GetWalletInfoModel mGetWalletModel;
    /**
     * Last free-match count from the LiveData observer. It stays 0 until a non-null value arrives,
     * so a click before that takes the wallet path.
     */
    private int matchTimes;
    private CtDivorceStartBean.DivorceMatchDtoBean bean;
    protected ChatRoomModelView chatRoomModelView;

    private ActivityConversationFinishBinding binding;
    /**
     * The bean is stored under "DivorceMatchDtoBean", the key initData reads. A null code starts
     * the screen normally; any other value starts it for a result with that request code.
     */
    public static void startActivity(Activity activity, CtDivorceStartBean.DivorceMatchDtoBean bean, Integer code) {
        Intent intent = new Intent(activity, ConversationFinishActivity.class);
        intent.putExtra("DivorceMatchDtoBean", bean);
        if (code == null) {
            activity.startActivity(intent);
        } else {
            activity.startActivityForResult(intent, code);
        }

    }

    @Override
    protected void initViews() {
        binding = (ActivityConversationFinishBinding) dataBinding;
        mGetWalletModel = new GetWalletInfoModel();
        chatRoomModelView = new ChatRoomModelView(getActivity());
        mConversationModelView = new ConversationModelView(getActivity());
        //获取剩余次数
        mConversationModelView.getMatchNum();
        mConversationModelView.getMatchFreeNumMutableLiveData().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // A null value is ignored, so the last count is kept. For example, 3 gives "继续匹配"
                // and "剩余3次" with the price hidden, while 0 gives "购买并匹配" with the price shown.
                if (integer != null) {
                    matchTimes = integer;
                    binding.payCallTimeTv.setText(integer > 0 ? "继续匹配" : "购买并匹配");
                    binding.payCallTimeDetail.setText(integer > 0 ? "剩余" + integer + "次": "匹配不成功不扣除钻石");
                    binding.payCallMoneyTv.setVisibility(integer > 0 ? View.GONE : View.VISIBLE);
                }
            }
        });

        chatRoomModelView.getAliPayInfoMutableLiveData().observe(this, new Observer<AliPayInfo>() {
            @Override
            public void onChanged(AliPayInfo aliPayInfo) {
                // On success the wallet is fetched again, so the new balance can start matching.
                // An error is ignored here.
                AliPayUtil.getInstance().payV2(aliPayInfo.getData(), getActivity(), new PayCallback() {
                    @Override
                    public void Succeess() {
                        getWalletInfo();
                    }

                    @Override
                    public void Error() {

                    }
                });
            }
        });

        chatRoomModelView.getWxPayInfoMutableLiveData().observe(this, new Observer<WxPayInfo>() {
            @Override
            public void onChanged(WxPayInfo wxPayInfo) {
                // No callback is given here. The result comes back later as a PayEvent, which
                // reEvent handles.
                WxpayUtil.getInstance().sendReq(getActivity(), wxPayInfo.getData());
            }
        });

    }

    @Override
    protected void initData() {
        bean = getIntent().getParcelableExtra("DivorceMatchDtoBean");
        // TimeUtils gets milliseconds (TTL seconds × 1000). Only the second and third
        // colon-separated fields of its text are shown, joined again by ':'. The first field is
        // dropped.
        binding.timeTv.setText("通话时长 " + TimeUtils.secToTime(bean.getEndTimeTtl() * 1000).split(":")[1] + ":" + TimeUtils.secToTime(bean.getEndTimeTtl() * 1000).split(":")[2]);
        // True when the local user is the bean's userId side, so the partner's data is in the
        // accept fields. Both branches set the same result text. If the partner did not open their
        // identity, the head and name keep the layout defaults.
        boolean remote = new LocalUserUtils().getUid().equals(bean.getUserId());
        if(remote){
            binding.callDetailInfoTv.setText(!bean.isFriend() ? "很遗憾，未能公开身份达成好友关系。美好的相遇需要多点尝试，相信下次会更好~" : "恭喜你，已和Ta结成友，美好的相遇就是美好的开始，快去通讯录-好友中找他吧～");
            if (bean.isAcceptUserIsOpen()) {
                PicUtils.showHeadPic(this, binding.headImgCiv, bean.getAcceptHeadPortrait(), 0);
                binding.nameTv.setText(bean.getAcceptNickname());
            }
        }else {
            binding.callDetailInfoTv.setText(!bean.isFriend() ? "很遗憾，未能公开身份达成好友关系。美好的相遇需要多点尝试，相信下次会更好~" : "恭喜你，已和Ta结成友，美好的相遇就是美好的开始，快去通讯录-好友中找他吧～");
            if (bean.isUserIsOpen()) {
                PicUtils.showHeadPic(this, binding.headImgCiv, bean.getHeadPortrait(), 0);
                binding.nameTv.setText(bean.getNickname());
            }
        }

    }

    @Override
    protected void setListener() {
        addClick(binding.backIv, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                finish();
            }
        });

        addClick(binding.matchCallRuleIv, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                DialogMatchingCallRule.with(getActivity()).showDialog(getSupportFragmentManager());
            }
        });

        addClick(binding.matchCallReportIv, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                // Reports the other side of the call, picked with the same uid comparison as
                // initData. The name is whatever nameTv shows, which may be the layout default.
                ReportActivity.newStart(ConversationFinishActivity.this, 2, new LocalUserUtils().getUid().equals(bean.getUserId()) ? bean.getAcceptUserId() : bean.getUserId(), binding.nameTv.getText().toString());
            }
        });

        addClick(binding.payCallMatchTimesLl, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
              // Free matches left: open the matching list and close this screen. None left: check
              // the balance, which may start matching or ask for a recharge.
              if(matchTimes > 0){
                  CallMatchingListActivity.startActivity(getActivity(), 0, null, true);
                  finish();
              }else {
                  getWalletInfo();
              }
            }
        });

    }

    /**
     * Sends an empty parameter map, works on the io scheduler and handles the result on the main
     * thread. For example, a balance of 100 against specialPrice 100 starts matching, while 99
     * shows a toast and the recharge dialog. Errors are silently dropped.
     */
    private void getWalletInfo() {
        HashMap<String, Object> params = new HashMap<>();
        mGetWalletModel.getWalletInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber() {
                    @Override
                    public void next(BaseData baseData) {
                        MyWalletInfo walletInfo = (MyWalletInfo) baseData;
                        if (walletInfo.getData().getDiamond() >= specialPrice) {
                            CallMatchingListActivity.startActivity(getActivity(), 0, null, true);
                        } else {
                            ToastUtils.showToastLong("您的余额不足，请充值哦~");
                            //快速支付弹窗
                            fastRechargeDialog = DialogFastRecharge.with(getApplicationContext());

                            //支付方式监听
                            fastRechargeDialog.setFastRechargeCallback(new DialogFastRecharge.FastRechargeCallback() {
                                @Override
                                public void FastRecharge(int payType, String money) {
                                    payRecharge(payType, money);
                                }
                            });

                            if (fastRechargeDialog != null && !fastRechargeDialog.isShowing()) {
                                fastRechargeDialog.showDialog(getSupportFragmentManager(), walletInfo, walletInfo.getData().getDiamond(), specialPrice);
                            }
                        }
                    }

                    @Override
                    public void error(BaseData baseData) {

                    }
                });

    }

    /**
     * payType 0 recharges through the Ali path and any other value through the Wx path. The order
     * info returned arrives through the LiveData observers set up in initViews.
     */
    private void payRecharge(int payType, String money) {
        //支付宝支付
        if (payType == 0) {
            chatRoomModelView.rechargeByAli(money, payType);
        } else {
            chatRoomModelView.rechargeByWx(money, payType);
        }
    }

    /**
     * Code 0 means success and runs the balance check again so matching can go on. -1 means
     * failure, and any other code is treated as cancelled.
     */
    @Subscribe
    public void reEvent(PayEvent event) {
        // code:-1为充值失败，0为充值成功，其他充值取消
        if (event.code == 0) {
            ToastUtils.showToastShort("支付成功");
            getWalletInfo();
        } else if (event.code == -1) {
            ToastUtils.showToastShort("支付失败");
        } else {
            ToastUtils.showToastShort("支付取消");
        }

    }

    /**
     * Any CtDivorceStartEvent closes this screen.
     */
    @Subscribe
    public void CtDivorceStartEvent(CtDivorceStartEvent event) {
        finish();
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_conversation_finish;
    }

}
