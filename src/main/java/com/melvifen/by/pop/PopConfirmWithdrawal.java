/*
 * Shows a withdrawal confirmation dialog filled from a tax info bean and an amount string, plus an
 * anchored popup that breaks down the payable taxes. Callers get an object from getInstance, chain
 * the setters, call initDialog to bind the layout, then call show. The view binding runs later,
 * when the dialog inflates, so the bean and money are read at that moment rather than when they
 * were set. The confirm button runs the callback and closes the dialog, cancel only closes it, and
 * the explain icon opens the tax popup above the dialog.
 */
package com.melvifen.by.pop;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.hjq.shape.view.ShapeTextView;
import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.p.component_base.esy_pop.EasyPopup;
import com.p.component_base.nicedialog.BaseNiceDialogNoAni;
import com.p.component_base.nicedialog.NiceDialog;
import com.p.component_base.nicedialog.ViewConvertListener;
import com.p.component_base.nicedialog.ViewHolder;
import com.p.component_base.utils.ScreenUtil;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.bean.PersonalIncomeTaxInfoBean;

/**
 * 确认提现数据
 */
public class PopConfirmWithdrawal {

    /**
     * Static reference reassigned by each getInstance call; every setter and initDialog return it
     * so calls can be chained.
     */
    private static PopConfirmWithdrawal instance;
    private ConfirmCallback mConfirmCallback;
    private PersonalIncomeTaxInfoBean mPersonalIncomeTaxInfoBean;
    private NiceDialog mNiceDialog;
    private String money = "";
    private Context mContext;

    private PopConfirmWithdrawal(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Builds a new object on every call rather than reusing the previous one. It returns null when
     * the context is null, so callers chaining on the result must handle that case.
     */
    public static PopConfirmWithdrawal getInstance(Context mContext) {
        if (mContext != null) {
            return instance = new PopConfirmWithdrawal(mContext);
        }
        return null;
    }

    public PopConfirmWithdrawal setConfirmCallback(ConfirmCallback mConfirmCallback) {
        this.mConfirmCallback = mConfirmCallback;
        return instance;
    }

    public PopConfirmWithdrawal setPersonalIncomeTaxInfoBean(PersonalIncomeTaxInfoBean mPersonalIncomeTaxInfoBean) {
        this.mPersonalIncomeTaxInfoBean = mPersonalIncomeTaxInfoBean;
        return instance;
    }

    public PopConfirmWithdrawal setMoney(String money) {
        this.money = money;
        return instance;
    }

    /**
     * Creates the NiceDialog once and re-attaches the layout and listener on each call; outside
     * taps do not cancel it because setOutCancel is false.
     */
    public PopConfirmWithdrawal initDialog() {
        if (mNiceDialog == null) {
            mNiceDialog = NiceDialog.init();
        }

        mNiceDialog.setLayoutId(R.layout.dialog_confirm_withdrawal)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, BaseNiceDialogNoAni dialog) {
                        ((TextView)holder.getView(R.id.tv_withdrawal_star_dust)).setText("本次提现星尘数额："+money);
                        ((TextView)holder.getView(R.id.tv_actual_withdrawal_star_dust)).setText("扣除服务费后实际提现星尘："+mPersonalIncomeTaxInfoBean.getAfterFeeStardust());
                        ((TextView)holder.getView(R.id.tv_pre_tax_amount)).setText("本次税前金额："+mPersonalIncomeTaxInfoBean.getPay());
                        ((TextView)holder.getView(R.id.tv_tax_due)).setText("本次应缴税额："+mPersonalIncomeTaxInfoBean.getTax());
                        ((TextView)holder.getView(R.id.tv_after_tax_amount)).setText("本次税后金额："+mPersonalIncomeTaxInfoBean.getAfterTaxAmount());
                        ((ShapeTextView) holder.getView(R.id.tv_confirm_withdrawal)).setOnClickListener(view->{
                            // With no callback set, tapping confirm does nothing and the dialog
                            // stays open.
                            if (null != mConfirmCallback){
                                mConfirmCallback.confirm();
                                dialog.dismiss();
                            }
                        });
                        ((ShapeTextView) holder.getView(R.id.tv_cancel)).setOnClickListener(view->{
                            dialog.dismiss();
                        });
                        ((ImageView)holder.getView(R.id.iv_explain)).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MethodInfo.onClickEventEnter(v, PopConfirmWithdrawal.class);
                                showPop(v);
                                MethodInfo.onClickEventEnd();
                            }
                        });

                    }
                }).setOutCancel(false);

        return instance;
    }

    /**
     * Does nothing unless initDialog ran first.
     */
    public void show(FragmentManager fragmentManager) {
        if (null != mNiceDialog) {
            mNiceDialog.setWidth(-1);
            mNiceDialog.show(fragmentManager);
        }
    }

    private EasyPopup easyPopup;

    /**
     * Reuses one EasyPopup across taps and reapplies the content view each time; the content is
     * 250dp wide with height -2, the WRAP_CONTENT constant.
     */
    private void showPop(View view) {
        if (easyPopup == null) {
            easyPopup = EasyPopup.create();
        }
        easyPopup.setContentView(mContext, R.layout.pop_withdraw_detail_explain, ScreenUtil.getPxByDp(mContext,250), -2)
                .setAnchorView(view)
                .setOnViewListener((popupView, popup) -> {
                    TextView tvIndividualIncomeTax = (TextView) popupView.findViewById(R.id.tv_individual_income_tax_payable);
                    TextView tvValueAddedTax = (TextView) popupView.findViewById(R.id.tv_value_added_tax_payable);
                    TextView tvAdditionalTax = (TextView) popupView.findViewById(R.id.tv_additional_tax_payable);
                    TextView tvActualIndividualIncomeTax = (TextView) popupView.findViewById(R.id.tv_actual_individual_income_tax_payable);
                    TextView tvActualValueAddedTax = (TextView) popupView.findViewById(R.id.tv_actual_value_added_tax_payable);
                    TextView tvActualAdditionalTax = (TextView) popupView.findViewById(R.id.tv_actual_additional_tax_payable);
                    // Only the payable figures are shown; the three "actual" lines stay hidden.
                    tvActualIndividualIncomeTax.setVisibility(View.GONE);
                    tvActualValueAddedTax.setVisibility(View.GONE);
                    tvActualAdditionalTax.setVisibility(View.GONE);
                    tvIndividualIncomeTax.setText("应纳个税："+mPersonalIncomeTaxInfoBean.getTaxDetail().getPersonalTax());
                    tvValueAddedTax.setText("应纳增值税："+mPersonalIncomeTaxInfoBean.getTaxDetail().getValueAddedTax());
                    tvAdditionalTax.setText("应纳附加税费："+mPersonalIncomeTaxInfoBean.getTaxDetail().getAdditionalTax());
                })
                .apply();

        int[] location = new int[2];
        view.getLocationOnScreen(location );

        int yOnScreen = location[1];

        View contentView = easyPopup.getContentView();
        // measure(0, 0) passes UNSPECIFIED specs so the view reports its natural size before it is
        // shown.
        contentView.measure(0, 0);
        int measureHeight = contentView.getMeasuredHeight() + ScreenUtil.getPxByDp(mContext,280);

        // Placed 40dp from the left edge, with its top lifted above the anchor by the content
        // height plus 280dp plus another 40dp. For example, an anchor top of 1500px at 3x density
        // with 300px of content gives y = 1500 - (300 + 840) - 120 = 240.
        easyPopup.showAtLocation(view, Gravity.NO_GRAVITY,
               ScreenUtil.getPxByDp(mContext,40) , yOnScreen-measureHeight-ScreenUtil.getPxByDp(mContext,40));
    }

    /**
     * Fired by the confirm button just before the dialog is dismissed.
     */
    public interface ConfirmCallback {
        void confirm();
    }
}
