/*
 * A bottom gift picker that turns a flat gift list into pages of eight and lets the user send one
 * gift with a count. `setGift` must run before `showGift`, because building the view walks the
 * pages. Tapping a gift on a `LiveGiftFragment` page records it, and send checks the selection and
 * the count before calling the callback. While the view is live, an observer on the "pop_gift"
 * event channel reloads the diamond balance and the VIP progress. `onDismiss` removes that
 * observer.
 */
package com.melvifen.by.mvp.view.fragment.live;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import com.melvifen.by.mvvm.base.BaseFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.p.component_base.nicedialog.BaseNiceDialogNoAni;
import com.p.component_base.nicedialog.NiceDialog;
import com.p.component_base.nicedialog.ViewConvertListener;
import com.p.component_base.nicedialog.ViewHolder;
import com.tencent.qcloud.tuikit.timcommon.util.BigDecimalUtils;
import com.p.component_base.utils.LocalUserUtils;
import com.p.component_base.utils.ToastUtils;
import com.p.component_base.utils.ViewUtils;
import com.p.component_data.bean.GiftListInfo;
import com.melvifen.by.R;
import com.melvifen.by.mvp.adapter.CommenFragmentPagerAdapter;
import com.melvifen.by.mvp.adapter.LiveGiftAdapter;
import com.melvifen.by.mvp.view.activity.RechargeDiamondActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SelectGiftDialog extends NiceDialog {

    private Context mContext;
    private GiftSelectCallback mGiftSelectCallback;
    private List<List<GiftListInfo.DataBean>> mGifts;
    private LiveGiftAdapter mLiveGiftAdapter;
    private LocalUserUtils mLocalUserUtils;

    /**
     * `LocalUserUtils` supplies the locally stored diamond balance, level and experience that the
     * view displays.
     */
    private SelectGiftDialog(Context context) {
        mContext = context;
        mLocalUserUtils = new LocalUserUtils();
    }

    /**
     * setGiftSelectCallback and setGift return this dialog, so they can be chained after with().
     */
    public static SelectGiftDialog with(Context context) {
        return new SelectGiftDialog(context);
    }

    public interface GiftSelectCallback {
        void selectedGift(GiftListInfo.DataBean gift);
    }

    public SelectGiftDialog setGiftSelectCallback(GiftSelectCallback callback) {
        mGiftSelectCallback = callback;
        return this;
    }

    private View mView = null;
    /**
     * Holds the last gift tapped; it stays set after a send, so repeated sends reuse it.
     */
    private GiftListInfo.DataBean mSelectBean = null;

    public void showGift(FragmentManager manager) {
        this.setLayoutId(R.layout.dialog_gift)
                .setConvertListener(new ViewConvertListener() {

                    @Override
                    protected void convertView(ViewHolder holder, BaseNiceDialogNoAni dialog) {
                        // The holder is kept so that the event observer and `refreshVipInfo` can
                        // reach the views after this method returns.
                        mViewHolder = holder;
                        ViewPager viewpager = holder.getView(R.id.gift_page);
                        TextView mWalletTv = holder.getView(R.id.tv_wallet);
                        EditText mEtCount = holder.getView(R.id.gift_count);
                        mWalletTv.setText(String.valueOf(mLocalUserUtils.getDiamond()));
                        List<BaseFragment> giftPagerList = new ArrayList<>();
                        // There is one page fragment per eight-gift chunk built by `setGift`; if
                        // `mGifts` is null, this throws.
                        for (int i = 0; i < mGifts.size(); i++) {
                            // A tap only records the gift; this dialog adds no highlighting.
                            giftPagerList.add(LiveGiftFragment.newInstance(mGifts.get(i), (view, giftInfo) -> {
                                mSelectBean = giftInfo;
                            }));
                        }
                        CommenFragmentPagerAdapter adapter = new CommenFragmentPagerAdapter(getChildFragmentManager(), null, giftPagerList);
                        viewpager.setAdapter(adapter);
                        holder.setOnClickListener(R.id.send_gift, view -> {
                            if (mSelectBean == null) {
                                ToastUtils.showToastShort("未选择礼物");
                                return;
                            }
                            int giftCount;
                            // Empty, non-numeric or out-of-int-range text becomes 0 and is
                            // rejected below; for example, "" is rejected and "3" sends 3.
                            try {
                                giftCount = Integer.parseInt(mEtCount.getText().toString());
                            } catch (NumberFormatException e) {
                                giftCount = 0;
                            }
                            if (giftCount < 1) {
                                ToastUtils.showToastShort("请选择礼物个数");
                                return;
                            }
                            // The count is written onto the shared gift object, so that entry in
                            // `mGifts` keeps it afterwards.
                            mSelectBean.setCount(giftCount);
                            // The callback is called without a null check, and the dialog stays
                            // open after sending.
                            mGiftSelectCallback.selectedGift(mSelectBean);
                        });

                        // Recharge opens the recharge screen and closes this dialog.
                        holder.setOnClickListener(R.id.tv_recharge, view -> {
                            mContext.startActivity(new Intent(mContext, RechargeDiamondActivity.class));
                            dialog.dismiss();
                        });

                        holder.getView(R.id.iv_close_btn).setOnClickListener(v->{
                            dismiss();
                        });
                        // `observeForever` is not tied to a lifecycle, which is why `onDismiss`
                        // must remove the same observer object.
                        LiveEventBus.get("pop_gift").observeForever(observePopGift);
                        refreshVipInfo();
                    }
                }).setGravity(Gravity.BOTTOM).setHeight(300).setDimAmount(0f).show(manager);
    }

    private ViewHolder mViewHolder;

    /**
     * The event's payload is ignored; each event reloads the balance and VIP views from
     * `LocalUserUtils`.
     */
    private Observer<Object> observePopGift = o -> {

        if(mViewHolder == null){
            return;
        }

        TextView mWalletTv = mViewHolder.getView(R.id.tv_wallet);
        mWalletTv.setText(String.valueOf(mLocalUserUtils.getDiamond()));
        refreshVipInfo();
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // This stops the forever-observer from refreshing views after the dialog is gone.
        LiveEventBus.get("pop_gift").removeObserver(observePopGift);
    }

    /**
     * The bar runs from the current level's threshold to the next one. For example, last 100,
     * current 250 and next 400 give max 300 and progress 150, and the tip shows the remaining 400
     * − 250 = 150. The casts drop any fraction.
     */
    private void refreshVipInfo(){
        if(mViewHolder == null)return;
        TextView mTvVipLevel =  mViewHolder.getView(R.id.tv_vip_icon);
        ViewUtils.showVipIcon(getContext(),mTvVipLevel,mLocalUserUtils.getLevel());
        double currect = mLocalUserUtils.getExperience();
        double last = mLocalUserUtils.getLastExperience();
        double nextLevelExperience = mLocalUserUtils.getNextExperience();
        String value = BigDecimalUtils.sub(String.valueOf(nextLevelExperience),String.valueOf(currect),2);
        TextView vipTips = mViewHolder.getView(R.id.tv_vip_tips);
        vipTips.setText(getContext().getString(R.string.vip_level_tips_mini,value));
        ProgressBar mPbVipExp = mViewHolder.getView(R.id.pb_vip_exp);
        mPbVipExp.setMax((int) (nextLevelExperience - last));
        mPbVipExp.setProgress((int) (currect - last));
    }

    /**
     * `data` must be non-null. Gifts are cut into pages of eight in order; for example, 19 gifts
     * give pages of 8, 8 and 3, and an empty list gives no pages.
     */
    public SelectGiftDialog setGift(double wallet, List<GiftListInfo.DataBean> data) {
        mWallet = wallet;
        Iterator<GiftListInfo.DataBean> it = data.iterator();
        mGifts = new ArrayList<>();
        List<GiftListInfo.DataBean> singlePageGift = new ArrayList<>();
        while (it.hasNext()) {
            GiftListInfo.DataBean info = it.next();
            singlePageGift.add(info);
            if (singlePageGift.size() == 8) {
                mGifts.add(singlePageGift);
                singlePageGift = new ArrayList<>();
            }
        }
        // 最后一页不足8个时也要保留
        if (!singlePageGift.isEmpty()) {
            mGifts.add(singlePageGift);
        }
        return this;
    }

    private double mWallet;

}
