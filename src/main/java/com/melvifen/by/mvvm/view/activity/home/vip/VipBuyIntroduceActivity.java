/*
 * Shows a banner of eight VIP detail images that the user swipes by hand, and keeps an indicator,
 * an icon, a name and a description matched to the selected page. initData fills the list of
 * drawable names and then builds the banner, which turns each name into a drawable when it is
 * shown. The page listener maps the page position back into that list and into the vip_names and
 * vip_intros string arrays. The title bar's left button and the buy button both close the
 * activity.
 */
package com.melvifen.by.mvvm.view.activity.home.vip;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.jakewharton.rxbinding3.view.RxView;
import com.p.component_base.widget.CustomTitleBar;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;
import com.melvifen.by.R;
import com.melvifen.by.databinding.ActivityVipBuyIntroduceBinding;
import com.melvifen.by.mvvm.base.MyBaseActivity;

import java.util.ArrayList;
import java.util.List;

public class VipBuyIntroduceActivity extends MyBaseActivity {
    private ActivityVipBuyIntroduceBinding binding;
    /**
     * Holds drawable resource names, not ids. The same list feeds the banner images, its titles
     * and the indicator count, so its order must match the vip_names and vip_intros arrays and the
     * icon_vip_authority drawables.
     */
    private List<String> imgs = new ArrayList<>();

    /**
     * A null request code starts the screen plainly; any other value starts it for a result with
     * that code.
     */
    public static void startActivity(Activity activity, Integer integer) {
        Intent intent = new Intent(activity, VipBuyIntroduceActivity.class);
        if (integer == null) {
            activity.startActivity(intent);
        } else {
            activity.startActivityForResult(intent, integer);
        }
    }

    @Override
    protected void initData() {
        imgs.add("icon_banner_vip_detail1");
        imgs.add("icon_banner_vip_detail2");
        imgs.add("icon_banner_vip_detail3");
        imgs.add("icon_banner_vip_detail4");
        imgs.add("icon_banner_vip_detail5");
        imgs.add("icon_banner_vip_detail6");
        imgs.add("icon_banner_vip_detail7");
        imgs.add("icon_banner_vip_detail8");
        // The list must be complete before initBannerView runs, because the banner and the
        // indicator take their count from it.
        initWindow(true);
        initBannerView();
    }

    @Override
    protected void setListener() {
        binding.mCustomTitleBar.setmClick(new CustomTitleBar.onViewClick() {
            @Override
            public void rightClick() {

            }

            @Override
            public void leftClick() {
                finish();
            }
        });

        // Tapping the buy button only closes this screen; the subscription is handed to
        // addDisPosable rather than kept here.
        addDisPosable(RxView.clicks(binding.buyVIPTv).subscribe(unit -> finish()));
    }

    @Override
    protected void initViews() {
        // setListener and initBannerView both read binding, so it must be assigned before either
        // runs.
        binding = (ActivityVipBuyIntroduceBinding) dataBinding;
    }

    private void initBannerView() {
        binding.mBanner.setBannerStyle(5);
        binding.mBanner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // Resolves the stored name to an id among this package's drawables; getIdentifier
                // returns 0 when no drawable has that name.
                int resId = mContext.getResources().getIdentifier("" + (String) path, "drawable", mContext.getApplicationInfo().packageName);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView.setImageResource(resId);
            }
        });
        binding.mBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position 0 and positions past the list size are skipped, so position - 1 is a
                // valid index from 0 to 7. For example, position 3 checks indicator 2, shows
                // icon_vip_authority2, and shows the third name and intro.
                if (position != 0 && position <= imgs.size()) {
                    binding.bannerIndicatorView.setCheckedIndex(position - 1);
                    int resId = mContext.getResources().getIdentifier("icon_vip_authority" + (position - 1), "drawable", mContext.getApplicationInfo().packageName);
                    binding.imageIv.setImageResource(resId);

                    binding.nameTv.setText(getResources().getStringArray(R.array.vip_names)[position - 1]);
                    binding.descDetailTv.setText(getResources().getStringArray(R.array.vip_intros)[position - 1]);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        binding.mBanner.setImages(imgs);
        binding.mBanner.setBannerTitles(imgs);
        binding.mBanner.setBannerAnimation(Transformer.Default);
        binding.mBanner.setDelayTime(6000);
        // With auto play off, pages change only when the user swipes.
        binding.mBanner.isAutoPlay(false);
        binding.mBanner.setIndicatorGravity(6).start();

        binding.bannerIndicatorView.setBackgroundResourceId(R.drawable.select_indicetior_vip);
        // The indicator count equals the image count, which covers every index the page listener
        // passes to setCheckedIndex.
        binding.bannerIndicatorView.setCountSize(imgs.size());
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_vip_buy_introduce;
    }
}
