/*
 * Shows a bottom sheet for buying a VIP plan. It holds a horizontal list of price options, a
 * horizontal list of privilege names from a string array, an agreement link, and a commit button
 * that opens DialogBuyVIPTip for the selected price. with(context) stores a new dialog in a static
 * field and showDialog configures that stored instance, so with() must run first. Inside
 * convertView a UserCommModelView fetches VIP info, and its LiveData observer fills the price list
 * and preselects the first entry. mVipPriceBean is shared by the list's click handler, that
 * observer and the commit button, while reEvent answers PayEvent results with a toast.
 */
package com.melvifen.by.mvvm.view.dialog.chatroom;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.p.component_base.nicedialog.BaseNiceDialogNoAni;
import com.p.component_base.nicedialog.NiceDialog;
import com.p.component_base.nicedialog.ViewConvertListener;
import com.p.component_base.nicedialog.ViewHolder;
import com.p.component_base.utils.ConstantsUtil;
import com.p.component_base.utils.SPUserUtils;
import com.p.component_base.utils.ToastUtils;
import com.p.component_data.bean.VipInfoBean;
import com.p.component_data.bean.VipPriceBean;
import com.p.component_data.event.PayEvent;
import com.melvifen.by.R;
import com.melvifen.by.mvp.view.activity.WebViewActivity;
import com.melvifen.by.mvvm.adapter.VipBuyMoneyListAdapter;
import com.melvifen.by.mvvm.adapter.VipPrivilegeListAdapter;
import com.melvifen.by.mvvm.modelview.UserCommModelView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class DialogOpenVipPriceList extends NiceDialog {

    private Context mContext;
    private View mView = null;
    /**
     * Replaced by each with() call; showDialog acts on it.
     */
    private static DialogOpenVipPriceList instance;

    public static DialogOpenVipPriceList with(Context context) {
        instance = new DialogOpenVipPriceList(context);
        return instance;
    }

    /**
     * Leaves mContext null; this is the constructor used when the fragment is recreated.
     */
    public DialogOpenVipPriceList() {
    }

    private DialogOpenVipPriceList(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    private RecyclerView mRecyclerView;
    private RecyclerView buyMoneyRcv;
    private VipBuyMoneyListAdapter buyMoneyListAdapter;
    private int type = 1;
    private UserCommModelView modelView;
    private List<String> list;
    /**
     * The currently selected price. It stays null until VIP data arrives with a non-empty list or
     * the user taps an item.
     */
    private VipPriceBean mVipPriceBean;
    /**
     * Null until the first VIP data arrives, and while it is null the commit button does nothing.
     */
    private VipInfoBean mVipInfoBean;


    /**
     * The VIP info observer is tied to lifecycleOwner rather than to the dialog, and the same
     * owner is passed on to DialogBuyVIPTip.
     */
    public void showDialog(FragmentManager fm, LifecycleOwner lifecycleOwner) {
        instance.setLayoutId(R.layout.dialog_buy_vip_layout)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, BaseNiceDialogNoAni dialog) {
                        mRecyclerView = holder.getView(R.id.mRecyclerView);
                        buyMoneyRcv = (RecyclerView) holder.getView(R.id.buy_money_rcv);
                        TextView agreement_tv = (TextView) holder.getView(R.id.agreement_tv);
                        setAgreement(agreement_tv);

                        // Starts empty; the LiveData observer below supplies the rows.
                        buyMoneyListAdapter = new VipBuyMoneyListAdapter(R.layout.item_buy_vip_money_list_layout1, new ArrayList<VipPriceBean>());
                        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                        buyMoneyRcv.setLayoutManager(layoutManager);
                        buyMoneyRcv.setAdapter(buyMoneyListAdapter);
                        //充值列表点击事件
                        buyMoneyListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // Every checked flag is cleared before the tapped one is set, so
                                // exactly one item stays checked. notifyDataSetChanged redraws all
                                // rows because the previous selection could be anywhere. For
                                // example, tapping position 2 while position 0 is selected
                                // unchecks 0, checks 2 and stores item 2 as mVipPriceBean.
                                for (int i = 0; i < adapter.getData().size(); i++) {
                                    ((VipPriceBean) adapter.getData().get(i)).setChecked(false);
                                }
                                ((VipPriceBean) adapter.getData().get(position)).setChecked(true);
                                mVipPriceBean = ((VipPriceBean) adapter.getData().get(position));
                                adapter.notifyDataSetChanged();
                            }
                        });

                        // Built on the Application rather than the Activity, and created anew on
                        // each convertView call.
                        modelView = new UserCommModelView(getActivity().getApplication());
                        // The fetch starts before observe() is called. LiveData still delivers a
                        // value set in between to the new observer once the owner is active.
                        modelView.getVipInfo();
                        modelView.getVipInfoBeanMutableLiveData().observe(lifecycleOwner, new Observer<VipInfoBean>() {
                            @Override
                            public void onChanged(VipInfoBean vipInfoBean) {
                                mVipInfoBean = vipInfoBean;
                                buyMoneyListAdapter.setFirstBuy(vipInfoBean.isIsFirst());
                                // An empty list leaves mVipPriceBean unchanged and nothing
                                // checked. Otherwise the first price is both stored and flagged
                                // checked before setNewData, so the adapter draws it as selected.
                                if (vipInfoBean.getVipList().size() > 0) {
                                    mVipPriceBean = vipInfoBean.getVipList().get(0);
                                    vipInfoBean.getVipList().get(0).setChecked(true);
                                }
                                buyMoneyListAdapter.setNewData(vipInfoBean.getVipList());
                            }
                        });


                        // Privilege names come from the vip_names string array resource.
                        // Arrays.asList gives a fixed-size list backed by that array.
                        list = Arrays.asList(getResources().getStringArray(R.array.vip_names));
                        VipPrivilegeListAdapter vipPrivilegeListAdapter = new VipPrivilegeListAdapter(R.layout.item_vip_privilege_list_layout1, list);
                        LinearLayoutManager layoutManager2 = new LinearLayoutManager(getContext());
                        layoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
                        mRecyclerView.setLayoutManager(layoutManager2);
                        mRecyclerView.setAdapter(vipPrivilegeListAdapter);
                        holder.setOnClickListener(R.id.close_iv, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MethodInfo.onClickEventEnter(v, DialogOpenVipPriceList.class);
                                dismiss();
                                MethodInfo.onClickEventEnd();
                            }
                        });
                        // A stored cmi_isVip of 1 picks the first label. Any other value,
                        // including the default -1 when nothing is stored, picks the second.
                        holder.setText(R.id.commit_tv, SPUserUtils.getInt("cmi_isVip", -1) == 1 ? "立即续费" : "立即开通");
                        holder.getView(R.id.commit_tv).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MethodInfo.onClickEventEnter(v, DialogOpenVipPriceList.class);
                                // Ignored until VIP data has arrived. The tip dialog receives the
                                // current selection and the first-buy flag, and is shown in this
                                // dialog's child fragment manager.
                                if (mVipInfoBean != null) {
                                    DialogBuyVIPTip.with(getActivity())
                                            .setVipPriceBean(mVipPriceBean)
                                            .setFirstBuy(mVipInfoBean.isIsFirst())
                                            .showDialog(getChildFragmentManager(), lifecycleOwner);
                                }
                                MethodInfo.onClickEventEnd();
                            }
                        });
                    }
                })
                .setGravity(Gravity.BOTTOM)
                .setHeight(393)
                .setDimAmount(0.4f)
                .show(fm);
        // Set right after show(fm) returns. Only setShowing changes it again.
        isShowing = true;
    }

    private boolean isShowing;


    @Subscribe
    public void reEvent(PayEvent payEvent) {
        if (payEvent.code == 0) {
            ToastUtils.showToastShort("支付成功");
            dismiss();

        } else if (payEvent.code == -1) {
            ToastUtils.showToastShort("支付失败");
        } else {
            ToastUtils.showToastShort("支付取消");
        }
    }


    private void setAgreement(TextView tv) {
        // The seven lead-in characters take indices 0 to 6, so index 7 is the opening 《. The text
        // is 17 characters long, so the span 7 to content.length() runs through the closing 》.
        String content = "开通即代表同意《个人信息保护政策》";
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(content);
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Opens ConstantsUtil.PRIVICY_POLICY in a web page. The link is drawn white with
                // no underline.
                WebViewActivity.newStart(getContext(), ConstantsUtil.PRIVICY_POLICY, "隐私政策");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getContext().getResources().getColor(R.color.white));
                // 取消下划线
                ds.setUnderlineText(false);
            }
        };
        spannableStringBuilder.setSpan(clickableSpan1, 7, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(spannableStringBuilder);
        tv.setMovementMethod(LinkMovementMethod.getInstance());
    }


    /**
     * Reports a chosen payment way as an int. onDismiss has an empty default, so an implementer
     * needs to override only selectedPayWay.
     */
    public interface PayWayCallback {
        void selectedPayWay(int payWay);

        default void onDismiss() {

        }

    }

    /**
     * Needs getActivity() to be non-null, so call it only while the dialog is attached.
     */
    protected void hideInputKeyboard(View v) {
        //隐藏软键盘
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    public boolean isShowing() {
        return isShowing;
    }

    public void setShowing(boolean showing) {
        isShowing = showing;
    }


}
