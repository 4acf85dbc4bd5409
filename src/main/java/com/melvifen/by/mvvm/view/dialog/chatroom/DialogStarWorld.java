/*
 * Shows a bottom dialog with a sliding tab bar over a ViewPager of six StarWorldFragment pages,
 * opening on the page index given to the constructor. Building the view also requests the current
 * user's info from ExploreModelView. When that arrives, the observer saves it through
 * LocalUserUtils and posts an UpdateUserEvent on the default EventBus so other subscribers can
 * refresh. Both back buttons close the dialog.
 */
package com.melvifen.by.mvvm.view.dialog.chatroom;

import android.view.Gravity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.p.component_base.nicedialog.BaseNiceDialogNoAni;
import com.p.component_base.nicedialog.NiceDialog;
import com.p.component_base.nicedialog.ViewHolder;
import com.p.component_base.utils.LocalUserUtils;
import com.p.component_data.bean.UserInfo;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.adapter.ChatRoomViewPagerAdapter;
import com.melvifen.by.mvvm.event.UpdateUserEvent;
import com.melvifen.by.mvvm.modelview.ExploreModelView;
import com.melvifen.by.mvvm.view.fragment.chatroom.StarWorldFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DialogStarWorld extends NiceDialog {
    private SlidingTabLayout tl10;
    private Fragment currentFragment = new StarWorldFragment(0);
    /**
     * Tab labels, matched to pages by position, so their order must follow the order fragments are
     * added to mFragments.
     */
    private String[] mTitles = {
            "礼物", "头像框", "座驾","空间装扮", "聊天气泡框", "资料框"
    };
    /**
     * Page index selected on open, not the StarWorldFragment argument: type 1 opens the second
     * page, which is built with argument 3.
     */
    private int type;
    /**
     * Leaves type at 0, so the first tab opens.
     */
    public DialogStarWorld() {
    }

    public DialogStarWorld(int type) {
        this.type = type;
    }

    private ViewPager mViewPager;
    private List<Fragment> mFragments = new ArrayList<>();
    @Override
    public int intLayoutId() {
        return R.layout.dialog_star_world;
    }

    @Override
    public void convertView(ViewHolder holder, final BaseNiceDialogNoAni dialog) {
        tl10 = holder.getView(R.id.tl_10);
        mViewPager = holder.getView(R.id.viewpager);
        // A fresh list each time the view is built, so pages from an earlier build are not reused.
        mFragments = new ArrayList<>();
        mExploreModelView = new ExploreModelView(getActivity().getApplication());
        // Observed with the dialog as lifecycle owner, so updates stop reaching this callback once
        // the dialog is destroyed.
        mExploreModelView.getUserInfoMutableLiveData().observe(this, new Observer<UserInfo>() {
            @Override
            public void onChanged(UserInfo mUserInfo) {
                LocalUserUtils.saveUserInfo(mUserInfo.getData());
                UpdateUserEvent mUpdateUserEvent = new UpdateUserEvent();
                mUpdateUserEvent.mUserInfo = mUserInfo;
                EventBus.getDefault().post(mUpdateUserEvent);
            }
        });
        // Only starts the request; the result comes back through the observer above.
        mExploreModelView.getUserInfo();
        // Fragment arguments run 1, 3, 2, 5, 6, 7 while page indexes run 0 to 5, so page and
        // argument differ from the second page on.
        mStarWorldFragment1 = new StarWorldFragment(1);
        mStarWorldFragment2 = new StarWorldFragment(3);
        mStarWorldFragment3 = new StarWorldFragment(2);
        mStarWorldFragment4 = new StarWorldFragment(5);
        mStarWorldFragment6 = new StarWorldFragment(6);
        mStarWorldFragment7 = new StarWorldFragment(7);
        mFragments.add(mStarWorldFragment1);
        mFragments.add(mStarWorldFragment2);
        mFragments.add(mStarWorldFragment3);
        mFragments.add(mStarWorldFragment4);
        mFragments.add(mStarWorldFragment6);
        mFragments.add(mStarWorldFragment7);
        // The child fragment manager is used because the pages live inside this dialog fragment.
        mViewPager.setAdapter(new ChatRoomViewPagerAdapter(getChildFragmentManager(), mFragments));
        // The pager's saved position is not restored, so the page shown comes from
        // setCurrentItem(type) below.
        mViewPager.setSaveEnabled(false);
        tl10.setViewPager(mViewPager, mTitles);
        // Keeps one page on each side of the current one alive.
        mViewPager.setOffscreenPageLimit(1);
        holder.setOnClickListener(R.id.iv_left_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, DialogStarWorld.class);
                dismiss();
                MethodInfo.onClickEventEnd();
            }
        });
        holder.setOnClickListener(R.id.iv_right_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, DialogStarWorld.class);
                dismiss();
                MethodInfo.onClickEventEnd();
            }
        });
        // Runs after the adapter and tab bar are bound so the tab indicator follows; ViewPager
        // clamps an index beyond 0 to 5 into that range.
        mViewPager.setCurrentItem(type);
    }

    private StarWorldFragment mStarWorldFragment1;
    private StarWorldFragment mStarWorldFragment2;
    private StarWorldFragment mStarWorldFragment3;
    private StarWorldFragment mStarWorldFragment4;
    private StarWorldFragment mStarWorldFragment6;
    private StarWorldFragment mStarWorldFragment7;
    private ExploreModelView mExploreModelView;

    @Override
    public BaseNiceDialogNoAni show(FragmentManager manager) {
        // Applies a height of 400 and pins the dialog to the bottom after the base class shows it.
        return super.show(manager).setHeight(400).setGravity(Gravity.BOTTOM);
    }

    @Override
    protected void dismissCallBack() {

    }
}
