/*
 * Chat panel dialog with two swipeable tabs, messages at index 0 and friends at index 1.
 * convertView builds both fragments, wires the tab labels and a close control, and restyles the
 * labels whenever the page changes. show sets PushManager.IS_CHAT to true and onDismiss sets it
 * back to false, marking the panel as open. The dialog is registered with EventBus from onCreate
 * until onDestroy, so a GoOtherPersonChatEvent jumps back to the messages tab.
 */
package com.melvifen.by.mvvm.view.pop.chatroom;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.p.component_base.nicedialog.BaseNiceDialogNoAni;
import com.p.component_base.nicedialog.ViewHolder;
import com.melvifen.by.R;
import com.melvifen.by.databinding.ActivityDialogMessageBinding;
import com.melvifen.by.mvp.manager.PushManager;
import com.melvifen.by.mvvm.event.GoOtherPersonChatEvent;
import com.melvifen.by.mvvm.view.fragment.chatroom.ChatFriendFragment;
import com.melvifen.by.mvvm.view.fragment.chatroom.ChatMessageFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PopMessage extends BaseNiceDialogNoAni {
    /**
     * Kept apart from mFragments because the close control asks it whether dismissing is allowed.
     */
    private ChatMessageFragment mChatMessageFragment;
    private List<Fragment> mFragments;
    private ViewPager mViewPager;
    private Fragment currentFragment = new Fragment();

    private ActivityDialogMessageBinding mBinding;
    private Activity mActivity;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);

    }

    @Override
    protected void dismissCallBack() {

    }

    @Override
    public int intLayoutId() {
        return R.layout.activity_dialog_message;
    }

    @Override
    public void convertView(ViewHolder holder, BaseNiceDialogNoAni dialog) {
        mViewPager = holder.getView(R.id.viewpager);
        // List order fixes the page indices: position 0 is the message fragment and 1 the friend
        // fragment, matching the two tab click handlers and the index check in onPageSelected.
        mFragments = new ArrayList<>();
        mChatMessageFragment = new ChatMessageFragment();
        mFragments.add(mChatMessageFragment);
        mFragments.add(new ChatFriendFragment());
        TextView tv_msg = holder.getView(R.id.tv_msg);
        TextView tv_friend = holder.getView(R.id.friend_tv);
        View view1 = holder.getView(R.id.view1);
        View view2 = holder.getView(R.id.view2);

        holder.getView(R.id.ll_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, PopMessage.class);
                // The dialog closes only when the message fragment reports true from
                // getFaceFragmentStatus; otherwise the tap does nothing beyond the monitoring
                // hooks.
                if(mChatMessageFragment.getFaceFragmentStatus()){
                    dismiss();
                }
                MethodInfo.onClickEventEnd();
            }
        });

        tv_msg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, PopMessage.class);
                mViewPager.setCurrentItem(0);
                MethodInfo.onClickEventEnd();
            }
        });
        tv_friend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, PopMessage.class);
                mViewPager.setCurrentItem(1);
                MethodInfo.onClickEventEnd();
            }
        });

        // The child fragment manager is used because the pages live inside this dialog fragment;
        // getItem hands back the instances built above rather than creating new ones.
        mViewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int pageIndex) {
                // Titles are empty because the tab labels are the two TextViews wired above.
                return "";
            }
        });

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Both tabs are first reset to grey, 16sp, normal text with hidden indicators,
                // then only the selected one becomes bold, 21sp and dark with its indicator shown;
                // e.g. selecting page 1 bolds tv_friend and shows view2.
                tv_friend.setTypeface(null, Typeface.NORMAL);
                tv_friend.setTextColor(ContextCompat.getColor(getContext(), R.color.c_6a6b66));
                tv_msg.setTypeface(null, Typeface.NORMAL);
                tv_msg.setTextColor(ContextCompat.getColor(getContext(), R.color.c_6a6b66));

                tv_friend.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                tv_msg.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                view1.setVisibility(View.INVISIBLE);
                view2.setVisibility(View.INVISIBLE);
                if (i == 0) {
                    tv_msg.setTypeface(null, Typeface.BOLD);
                    tv_msg.setTextSize(TypedValue.COMPLEX_UNIT_SP, 21);
                    view1.setVisibility(View.VISIBLE);
                    tv_msg.setTextColor(ContextCompat.getColor(getContext(), R.color.c_111111));
                } else {
                    tv_friend.setTypeface(null, Typeface.BOLD);
                    tv_friend.setTextSize(TypedValue.COMPLEX_UNIT_SP, 21);
                    view2.setVisibility(View.VISIBLE);
                    tv_friend.setTextColor(ContextCompat.getColor(getContext(), R.color.c_111111));
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }


    @Override
    public void onStop() {
        super.onStop();

    }


    @Override
    public BaseNiceDialogNoAni show(FragmentManager manager) {
        // Set before the dialog is shown; onDismiss clears it again.
        PushManager.IS_CHAT = true;
        return super.show(manager).setHeight(-1).setGravity(Gravity.BOTTOM);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Subscribe
    public void goOtherPersonChatEvent(GoOtherPersonChatEvent event) {
        // Switches to the messages tab; with EventBus's default thread mode this runs on the
        // thread that posted the event.
        mViewPager.setCurrentItem(0);

    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);

        PushManager.IS_CHAT = false;
    }
}
