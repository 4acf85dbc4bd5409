/*
 * Shows a bottom dialog with day, week and month tabs over a ViewPager holding three
 * LiveContributeFragment pages for one room. with() stores a new dialog in the static instance,
 * and showAttributeDialog configures and shows that instance. Its convertView builds the tab bar,
 * the pages, and the link between them. Tabs and pages stay in sync both ways: tapping a title
 * sets the pager's item, and page changes are forwarded to the MagicIndicator and highlight the
 * matching title through selectTab. oldView holds the title that is currently highlighted.
 */
package com.melvifen.by.mvp.view.fragment.live;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.p.component_base.nicedialog.BaseNiceDialogNoAni;
import com.p.component_base.nicedialog.NiceDialog;
import com.p.component_base.nicedialog.ViewConvertListener;
import com.p.component_base.nicedialog.ViewHolder;
import com.melvifen.by.R;
import com.melvifen.by.mvp.adapter.CommenFragmentPagerAdapter;
import com.melvifen.by.mvvm.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class LiveAttributeDialog<T> extends NiceDialog {
    /**
     * Cleared in onDestroy only if it still points at the dialog being destroyed.
     */
    private static LiveAttributeDialog instance;
    private Context mContext;
    private CommonNavigator mCommonNavigator;
    private ViewPager mVp;
    private SimplePagerTitleView oldView;
    private int roomId;


    /**
     * Replaces the static instance. showAttributeDialog acts on instance, not on the receiver.
     */
    public static LiveAttributeDialog with(Context context, int roomId) {
        instance = new LiveAttributeDialog(context, roomId);
        return instance;
    }

    /**
     * Used by the framework when it re-creates the dialog; mContext is then null and roomId is 0.
     */
    public LiveAttributeDialog() {
    }

    private LiveAttributeDialog(Context context, int roomId) {
        mContext = context;
        this.roomId = roomId;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }

    // 弹窗展示方式
    public void showAttributeDialog(FragmentManager fragmentManager) {
        // Configures the static instance, not the receiver.
        instance.setLayoutId(R.layout.dialog_attribute_day)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, BaseNiceDialogNoAni dialog) {
                        ImageView closeBtn = holder.getView(R.id.iv_close_btn);
                        closeBtn.setOnClickListener((view) -> {
                            dialog.dismiss();
                        });

                        MagicIndicator tab = holder.getView(R.id.dialog_attribute_tab);
                        // Kept in a field because the title click listeners created in initTab
                        // read mVp when tapped.
                        mVp = holder.getView(R.id.dialog_attribute_vp);

                        // initTab must run before vpBindTab, because the page-change listener asks
                        // mCommonNavigator for title views.
                        initTab(tab);
                        initVp(mVp, dialog);
                        vpBindTab(tab, mVp);
                    }
                })
                .setHeight(500)
                .setGravity(Gravity.BOTTOM)
                .show(fragmentManager);
    }

    private void initTab(MagicIndicator tab) {
        List<String> titles = new ArrayList<>();
        titles.add("日榜");
        titles.add("周榜");
        titles.add("月榜");

        mCommonNavigator = new CommonNavigator(mContext);
        mCommonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int i) {
                // Title views are built with the dialog's stored mContext, not the context passed
                // in.
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(mContext);
                simplePagerTitleView.setText(titles.get(i));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(mContext, R.color.txt_a16));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(mContext, R.color.txt_0d0));
                // Each title captures its own index i and moves the pager to that page.
                simplePagerTitleView.setOnClickListener((view) -> {
                    if (mVp != null) {
                        mVp.setCurrentItem(i);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator line is drawn; the selected tab is shown only by the background
                // color set in selectTab.
                return null;
            }
        });

        tab.setNavigator(mCommonNavigator);
        // Highlights the first title to match the pager's initial page 0.
        selectTab((SimplePagerTitleView) mCommonNavigator.getPagerTitleView(0));
    }

    private void initVp(ViewPager vp, BaseNiceDialogNoAni dialog) {
        List<BaseFragment> fragments = new ArrayList<>();
        // Indexes 0, 1 and 2 become the day, week and month pages in LiveContributeFragment, in
        // the same order as the titles.
        for (int i = 0; i < 3; i++) {
            fragments.add(LiveContributeFragment.newInstance(roomId, i));
        }

        // Uses the dialog's child fragment manager, so the pages belong to the dialog.
        CommenFragmentPagerAdapter mVpAdapter = new CommenFragmentPagerAdapter(dialog.getChildFragmentManager(), null, fragments);
        vp.setAdapter(mVpAdapter);
    }


    private void vpBindTab(MagicIndicator tab, ViewPager vp) {
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                tab.onPageScrolled(i, v, i1);
            }

            @Override
            public void onPageSelected(int i) {
                tab.onPageSelected(i);
                selectTab((SimplePagerTitleView) mCommonNavigator.getPagerTitleView(i));
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                tab.onPageScrollStateChanged(i);
            }
        });
    }

    /**
     * Repaints the previous title with main_black and highlights the new one with txt_a16, then
     * remembers it in oldView.
     */
    private void selectTab(SimplePagerTitleView view) {
        if (oldView != null) {
            oldView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.main_black));
        }
        if (oldView != view) {
            oldView = view;
            view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.txt_a16));
        }
    }

}
