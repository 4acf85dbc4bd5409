/*
 * Shows a full-screen NiceDialog with a withdrawal's pre-tax amount, tax paid and after-tax
 * amount. Its explain icon opens an EasyPopup above the icon listing payable and received personal
 * tax, value-added tax and additional tax. The calls go in this order: getInstance,
 * setWithdrawDetailBean, initDialog, then show. Both the dialog's convertView and the popup's view
 * listener read withdrawDetailBean when they run, so the bean must be set before the dialog is
 * shown.
 */
package com.melvifen.by.pop;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.p.component_base.esy_pop.EasyPopup;
import com.p.component_base.nicedialog.BaseNiceDialogNoAni;
import com.p.component_base.nicedialog.NiceDialog;
import com.p.component_base.nicedialog.ViewConvertListener;
import com.p.component_base.nicedialog.ViewHolder;
import com.p.component_base.utils.ScreenUtil;
import com.p.component_data.bean.WithdrawListBean;
import com.melvifen.by.R;

/**
 * Builds a withdrawal tax-detail dialog and a popup that explains it. getInstance returns a new
 * instance on every call with a non-null context, and returns null for a null context.
 */
public class PopWithdrawalDetail {
    private Context mContext;
    private WithdrawListBean.WithdrawDetailBean withdrawDetailBean;
    /**
     * Reused across calls to initDialog; show does nothing while it is still null.
     */
    private NiceDialog mNiceDialog;
    private EasyPopup easyPopup;

    private PopWithdrawalDetail(Context context) {
        this.mContext = context;
    }

    public static PopWithdrawalDetail getInstance(Context context) {
        if (context != null) {
            return new PopWithdrawalDetail(context);
        }
        return null;
    }

    /**
     * Returns this.
     */
    public PopWithdrawalDetail setWithdrawDetailBean(WithdrawListBean.WithdrawDetailBean withdrawDetailBean) {
        this.withdrawDetailBean = withdrawDetailBean;
        return this;
    }

    /**
     * Creates the NiceDialog only once, but sets the layout and convert listener again on each
     * call. setOutCancel(false) stops taps outside the dialog from closing it.
     */
    public PopWithdrawalDetail initDialog() {
        if (mNiceDialog == null) {
            mNiceDialog = NiceDialog.init();
        }
        mNiceDialog.setLayoutId(R.layout.dialog_withdrawal_detail).setConvertListener(new ViewConvertListener() {
            @Override
            protected void convertView(ViewHolder holder, BaseNiceDialogNoAni dialog) {
                TextView tvPreTaxAmount = (TextView) holder.getView(R.id.tv_pre_tax_amount);
                TextView tvDueTax = (TextView) holder.getView(R.id.tv_tax_due);
                TextView tvAfterTaxAmount = (TextView) holder.getView(R.id.tv_after_tax_amount);
                // Each line joins a fixed label with a bean value, so a null getter result appears
                // as the text "null".
                tvPreTaxAmount.setText("本次税前金额：" + withdrawDetailBean.getActualAmount());
                tvDueTax.setText("本次实缴税额：" + withdrawDetailBean.getTaxPayable());
                tvAfterTaxAmount.setText("本次税后金额：" + withdrawDetailBean.getAfterTaxAmount());
                ImageView ivClose = (ImageView) holder.getView(R.id.iv_close);
                ivClose.setOnClickListener(v -> dialog.dismiss());
                ImageView ivExplain = (ImageView) holder.getView(R.id.iv_explain);
                ivExplain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MethodInfo.onClickEventEnter(v, PopWithdrawalDetail.class);
                        showPop(ivExplain);
                        MethodInfo.onClickEventEnd();
                    }
                });
            }
        }).setOutCancel(false);
        return this;
    }

    /**
     * Forces MATCH_PARENT width and height before each show. Without an earlier call to initDialog
     * this method does nothing.
     */
    public void show(FragmentManager fragmentManager) {
        if (mNiceDialog != null) {
            mNiceDialog.setHeight(ViewGroup.LayoutParams.MATCH_PARENT).setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            mNiceDialog.show(fragmentManager);
        }
    }

    /**
     * Creates the EasyPopup once, then resets its content, which is 250dp wide and wraps its
     * height, its anchor and its view listener on every tap.
     */
    private void showPop(View view) {
        if (easyPopup == null) {
            easyPopup = EasyPopup.create();
        }
        easyPopup.setContentView(mContext, R.layout.pop_withdraw_detail_explain, ScreenUtil.getPxByDp(mContext, 250), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnchorView(view)
                .setOnViewListener(((contentView, popupWindow) -> {
                    TextView tvIndividualIncomeTaxPayable = contentView.findViewById(R.id.tv_individual_income_tax_payable);
                    TextView tvValueAddedTaxPayable = contentView.findViewById(R.id.tv_value_added_tax_payable);
                    TextView tvAdditionalTaxPayable = contentView.findViewById(R.id.tv_additional_tax_payable);
                    TextView tvActualIndividualIncomeTaxPayable = contentView.findViewById(R.id.tv_actual_individual_income_tax_payable);
                    TextView tvActualValueAddedTaxPayable = contentView.findViewById(R.id.tv_actual_value_added_tax_payable);
                    TextView tvActualAdditionalTaxPayable = contentView.findViewById(R.id.tv_actual_additional_tax_payable);
                    tvIndividualIncomeTaxPayable.setText("应纳个税：" + withdrawDetailBean.getPersonalTax());
                    tvValueAddedTaxPayable.setText("应纳增值税：" + withdrawDetailBean.getValueAddedTax());
                    tvAdditionalTaxPayable.setText("应纳附加税费：" + withdrawDetailBean.getAdditionalTax());
                    tvActualIndividualIncomeTaxPayable.setText("实收个税：" + withdrawDetailBean.getReceivedPersonalTax());
                    tvActualValueAddedTaxPayable.setText("实收增值税：" + withdrawDetailBean.getReceivedValueAddedTax());
                    tvActualAdditionalTaxPayable.setText("实收附加税费：" + withdrawDetailBean.getReceivedAdditionalTax());
                })).apply();

        // Reads the explain icon's on-screen coordinates; only the vertical one, posY, is used in
        // the position math below.
        int[] pos = new int[2];
        view.getLocationOnScreen(pos); //获取控件在屏幕的坐标
        int posX = pos[0], posY = pos[1];

        View contentView = easyPopup.getContentView();
        // measure(0, 0) measures with both sizes unspecified, which gives the content's natural
        // height before the popup is placed.
        contentView.measure(0, 0);
        int popHeight = contentView.getMeasuredHeight();

        int x = ScreenUtil.getPxByDp(mContext, 40);
        // The popup sits 40dp above the icon's top edge. For example, with the icon at posY 800px,
        // a 300px-tall popup and 40dp equal to 120px, y = 800 - 300 - 120 = 380. x is always 40dp,
        // whatever the icon's horizontal position.
        int y = posY - popHeight - ScreenUtil.getPxByDp(mContext, 40);
        easyPopup.showAtLocation(view, Gravity.NO_GRAVITY, x, y);
    }
}
