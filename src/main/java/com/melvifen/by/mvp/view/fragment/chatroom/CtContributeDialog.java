/*
 * Builds a bottom-anchored dialog that shows a room's contribution ranking as a paged view with a
 * tab strip. with() creates the object and stores it in a static field. showContribute() records
 * the room id, then configures and shows that stored object. When the dialog's view is built, the
 * convert listener fills the title list and creates one ranking fragment for the room. It then
 * wires the tab strip to the titles and forwards pager scroll events to the strip so the two stay
 * in step.
 */
package com.melvifen.by.mvp.view.fragment.chatroom;

import android.content.Context;
import android.view.Gravity;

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
import com.melvifen.by.mvvm.base.BaseFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class CtContributeDialog extends NiceDialog {
    /**
     * Holds the most recent object made by with(); showContribute() configures and shows this
     * object, not necessarily the receiver.
     */
    private static CtContributeDialog instance = null;

    /**
     * Only set by the private constructor, so the navigator and title views need the dialog to
     * come from with() to get a context.
     */
    private Context mContext;
    private List<String> mTitles;
    private int  roomid;

    public static CtContributeDialog with(Context context) {
        return instance = new CtContributeDialog(context);
    }

    public CtContributeDialog() {
    }

    private CtContributeDialog(Context context) {
        mContext = context;
    }

    public void showContribute(FragmentManager fragmentManager,int roomid) {
        this.roomid = roomid;
        instance
                .setLayoutId(R.layout.dialog_ct_contribute)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, BaseNiceDialogNoAni dialog) {
                        MagicIndicator tab = (MagicIndicator) holder.getView(R.id.dialog_attribute_tab);
                        ViewPager vp = (ViewPager) holder.getView(R.id.dialog_attribute_vp);
                        // initTitle must run before initTab because the navigator adapter's
                        // getCount and getTitleView read mTitles; initContent reads the roomid
                        // stored at the start of showContribute.
                        initTitle();
                        List<BaseFragment> list = initContent();
                        initTab(tab, vp);
                        // The child fragment manager is used because the pages are fragments
                        // nested inside this dialog fragment.
                        CommenFragmentPagerAdapter viewPagerAdapter = new CommenFragmentPagerAdapter(getChildFragmentManager(), null, list);
                        initVp(vp, tab, viewPagerAdapter);
                    }
                })
                .setHeight(430)
                .setGravity(Gravity.BOTTOM)
                .show(fragmentManager);
    }

    private void initTitle() {
        mTitles = new ArrayList<String>();
        mTitles.add("贡献周榜");
    }

    private List<BaseFragment> initContent() {
        List<BaseFragment> list = new ArrayList<>();
        // Exactly one page, the weekly ranking for the stored room id, pairs by index with the
        // single title added in initTitle.
        list.add(CtContributeFragment.newInstance(roomid, CtContributeFragment.CT_ROOM_TYPE_WEEK));
        return list;
    }

    private void initTab(MagicIndicator tab, ViewPager vp) {
        CommonNavigator commonNavMagicIndicator = new CommonNavigator(mContext);
        commonNavMagicIndicator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count follows the title list, so titles and pages must be added in
                // matching number and order.
                return mTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(mContext);
                simplePagerTitleView.setText(mTitles.get(index));
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(mContext, R.color.txt_fb0));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(mContext,R.color.txt_24));
                return simplePagerTitleView;

            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null means no indicator is drawn under the titles; only the normal and
                // selected title colors mark the current page.
                return null;
            }
        });
        tab.setNavigator(commonNavMagicIndicator);
    }

    private void initVp(ViewPager vp, MagicIndicator tab, BaseFragmentPagerAdapter adapter) {
        vp.setAdapter(adapter);
        // The MagicIndicator does not follow the ViewPager by itself, so each scroll, selection
        // and scroll-state change is forwarded to it.
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                tab.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                tab.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                tab.onPageScrollStateChanged(state);
            }
        });
    }
}
