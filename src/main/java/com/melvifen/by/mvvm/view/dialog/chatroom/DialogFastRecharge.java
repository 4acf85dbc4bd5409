/*
 * A bottom quick-recharge dialog offering six fixed packages. The static with(context) builds an
 * object, stores it in a static field and links a pay-way dialog whose choice is forwarded to
 * FastRechargeCallback; showDialog then configures and shows that stored object with the balance
 * and the shortfall. Choosing a package records it and calls checkIc. checkIc queries eligibility
 * on an IO thread and, on the main thread, opens identity verification, opens the pay-way dialog
 * for the package, or shows a toast. Other buttons open the exchange screen, the full recharge
 * screen or the customer-service chat. The expected order is with, then setFastRechargeCallback,
 * then showDialog.
 */
package com.melvifen.by.mvvm.view.dialog.chatroom;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.p.component_base.base.MySubscriber;
import com.p.component_base.nicedialog.BaseNiceDialogNoAni;
import com.p.component_base.nicedialog.NiceDialog;
import com.p.component_base.nicedialog.ViewConvertListener;
import com.p.component_base.nicedialog.ViewHolder;
import com.p.component_base.utils.LocalUserUtils;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.MyWalletInfo;
import com.p.component_data.bean.RechargeInfo;
import com.p.component_data.bean.UnauthorizedTopUpBean;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.melvifen.by.R;
import com.melvifen.by.mvp.model.CheckIcModel;
import com.melvifen.by.mvp.view.activity.ChatActivity;
import com.melvifen.by.mvp.view.activity.RechargeDiamondActivity;
import com.melvifen.by.mvvm.adapter.RechargeDialogListAdapter;
import com.melvifen.by.mvvm.view.activity.user.UserAttestationActivity;
import com.melvifen.by.mvvm.view.activity.wallet.ExchangeStarDiamondActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DialogFastRecharge extends NiceDialog {
    private View mView = null;
    /**
     * Overwritten by every with call; showDialog configures this stored object rather than this,
     * so call it on the object the last with returned.
     */
    private static DialogFastRecharge instance;
    private Context mContext;

    private CheckIcModel mCheckIcModel = new CheckIcModel();

    private RechargeInfo mRechargeInfo;
    private boolean isShowing;
    private DialogFastRechargePay fastRechargePayDialog;
    private FastRechargeCallback fastRechargeCallback;
    private LocalUserUtils mLocalUserUtils;

    /**
     * Fragments need a public no-argument constructor so the system can recreate them; an object
     * built this way has no context, pay dialog or callback.
     */
    public DialogFastRecharge() {
    }

    private DialogFastRecharge(Context context) {
        mContext = context;

        // One pay-way dialog per with call. A chosen way is forwarded with its id and name to
        // fastRechargeCallback if one is set, and dismissing the pay dialog also dismisses this
        // one.
        fastRechargePayDialog = DialogFastRechargePay.with(context);
        fastRechargePayDialog.setFastRechargePayWayCallback(new DialogFastRechargePay.FastRechargePayWayCallback() {
            @Override
            public void selectedPayWay(int payWay, String wayName) {
                if (fastRechargeCallback != null) {
                    fastRechargeCallback.FastRecharge(payWay, wayName);
                }
            }

            @Override
            public void onDismiss() {
                dismiss();
            }
        });
    }


    public static DialogFastRecharge with(Context context) {
        instance = new DialogFastRecharge(context);
        return instance;
    }

    public void setFastRechargeCallback(FastRechargeCallback fastRechargeCallback) {
        this.fastRechargeCallback = fastRechargeCallback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The shortfall text uses needWallet - myWallet on doubles. For example, 20 and 50 give "30.0"
     * inside the label, because String.valueOf prints a double with a decimal part.
     */
    public void  showDialog(FragmentManager fragmentManager, final MyWalletInfo mWalletInfo, final double myWallet ,final double needWallet){

        instance.setLayoutId(R.layout.dialog_fast_recharge_layout)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, BaseNiceDialogNoAni dialog) {

                        TextView mWallet_tv = holder.getView(R.id.mWallet_tv);
                        TextView need_price_tv = holder.getView(R.id.need_price_tv);

                        mWallet_tv.setText(String.valueOf(myWallet));
                        need_price_tv.setText("还差"+String.valueOf(needWallet - myWallet)+"星钻");

                        RecyclerView fast_recharge_rcv = holder.getView(R.id.fast_recharge_rcv);
                        // Rebuilt on each convertView call; in every pair the second value is 100
                        // times the first.
                        List<RechargeInfo> rechargeInfos = new ArrayList<>();
                        rechargeInfos.add(new RechargeInfo("6","600"));
                        rechargeInfos.add(new RechargeInfo("30","3000"));
                        rechargeInfos.add(new RechargeInfo("60","6000"));
                        rechargeInfos.add(new RechargeInfo("128","12800"));
                        rechargeInfos.add(new RechargeInfo("418","41800"));
                        rechargeInfos.add(new RechargeInfo("648","64800"));

                        RechargeDialogListAdapter rechargeListAdapter = new RechargeDialogListAdapter(getContext(), rechargeInfos);
                        // Three columns, so the six packages fill two rows.
                        fast_recharge_rcv.setLayoutManager(new GridLayoutManager(getContext(), 3));
                        fast_recharge_rcv.setAdapter(rechargeListAdapter);
                        rechargeListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // Position indexes the same list handed to the adapter, so it maps
                                // directly to a package; mRechargeInfo keeps it for checkIc.
                                mRechargeInfo = rechargeInfos.get(position);
                                checkIc();
                            }
                        });

                        holder.getView(R.id.exchange).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(getContext(), ExchangeStarDiamondActivity.class);
                                // The money value is narrowed to int by the cast before being
                                // passed as canWithdraw.
                                intent.putExtra("canWithdraw", (int) mWalletInfo.getData().getMoney());
                                startActivity(intent);
                            }
                        });

                        holder.getView(R.id.moreRechargeTv).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                startActivity(new Intent(getContext(), RechargeDiamondActivity.class));
                            }
                        });

                        holder.getView(R.id.to_QQ_chat_iv).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                toQQChat();  //跳转到QQ客服
                            }
                        });

                    }
                })
                .setGravity(Gravity.BOTTOM)
                .setHeight(349)
                .setDimAmount(0.4f)
                .show(fragmentManager);

        // Set as soon as show is requested; only setShowing changes it back.
        isShowing = true;
    }


    private void checkIc(){

        HashMap<String, Object> map = new HashMap<>();

        // The request runs on the IO scheduler, and results are observed on the main thread, so
        // the activity start, dialog show and toast below run on the UI thread.
        mCheckIcModel.getNauthorizedTopUp(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber() {
                    @Override
                    public void next(BaseData data) {
                        // Code 0 means success; the cast relies on the response for this request
                        // being an UnauthorizedTopUpBean.
                        if (data.getCode() == 0) {
                            UnauthorizedTopUpBean bean = (UnauthorizedTopUpBean)data;
                            // Verification is checked first, so an unverified user is sent to
                            // verification even if recharges remain. Otherwise a positive count
                            // opens the pay dialog for the chosen package, and zero shows a toast
                            // saying the recharge count is used up.
                            if (bean.getData().getIsCert() == 0){
                                startActivity(new Intent(getContext(), UserAttestationActivity.class));
                            }else if(bean.getData().getCount() > 0){
                                fastRechargePayDialog.showDialog(getFragmentManager(),mRechargeInfo);
                            }else {
                                ToastUtil.toastShortMessage("您的充值次数已用完");
                            }
                        }else {
                            ToastUtil.toastShortMessage(data.getMsg());
                        }
                    }

                    @Override
                    public void error(BaseData data) {
                    }

                });
    }

    /**
     * Type 1 replaces the body text with the real-name notice; other types keep the layout's text.
     * The confirm button opens verification and closes the tip, while cancel and close only close
     * it.
     */
    private void showIdentityCard(int type) {
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_identity_tip) //设置dialog布局文件
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, BaseNiceDialogNoAni dialog) {
                        TextView confirm = holder.getView(R.id.dialog_confirm);
                        TextView dialog_loading_title = holder.getView(R.id.dialog_loading_title);
                        TextView dialog_loading_content = holder.getView(R.id.dialog_loading_content);
                        if (type == 1) {
                            dialog_loading_content.setText("根据国家法律规定，网络直播必须进行实名认证，1分钟完成认证后即可开启主播之路，快快认证吧！");
                        }
                        holder.getView(R.id.dialog_confirm).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivity(new Intent(mContext, UserAttestationActivity.class));
                                dialog.dismiss();
                            }
                        });
                        holder.getView(R.id.dialog_cancel).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        holder.getView(R.id.dialog_img_close).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setHeight(430)
                .setMargin(31)
                .show(getFragmentManager());
    }

    //跳转到QQ客服
    private void toQQChat() {
        String contactId = "iaYdlSwGUN7nhRceuvlEbo3GDpyeeSIa";
        // Uses mContext, so it works only on an object created through with.
        ChatActivity.serviceStart(mContext, 1, contactId, "在线客服");
    }

    /*
     * 隐藏输入法
     * */
    protected void hideInputKeyboard(View focuseView) {
        // Needs the dialog to be attached to an activity; getActivity supplies the input-method
        // service.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(focuseView.getWindowToken(), 0);
    }

    /**
     * Reports the flag set by showDialog or setShowing, not the real state of the window.
     */
    public boolean isShowing() {
        return isShowing;
    }

    public void setShowing(boolean showing) {
        isShowing = showing;
    }

    /**
     * Implementers must supply FastRecharge; onDismiss defaults to doing nothing.
     */
    public interface FastRechargeCallback {
        void FastRecharge(int payWay, String wayName);
        default void onDismiss(){}
    }
}
