/*
 * Builds a bottom dialog with three tabbed pages of program lists for a room, using a sliding tab
 * strip bound to a ViewPager whose pages are created whenever the dialog view is converted.
 * Callers chain with(), setRoomId, setMicroInfos and optionally setProgramDialogCallback, then
 * call showProgram. Every setter writes to the object it is called on but returns the static
 * instance from the last with() call. The mic list must be set before showing, because the pages
 * are built from it, and the callback is told when the dialog is dismissed.
 */
package com.melvifen.by.mvp.view.fragment.live.program;

import android.content.Context;
import android.view.Gravity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.p.component_base.nicedialog.BaseNiceDialogNoAni;
import com.p.component_base.nicedialog.NiceDialog;
import com.p.component_base.nicedialog.ViewConvertListener;
import com.p.component_base.nicedialog.ViewHolder;
import com.p.component_data.bean.MicroInfo;
import com.melvifen.by.R;

import java.util.ArrayList;
import java.util.List;

public class DialogChatRoomProgram extends NiceDialog {
    private static DialogChatRoomProgram instance;
    /**
     * Tab titles are matched to pages by position, so their order must follow the order of the
     * pages added in initFragments.
     */
    private String[] mTitles = {"厅节目单", "个人节目", "已点"};
    private Context mContext;
    private ViewPager mViewPager;
    private SlidingTabLayout mTabLayout;
    private List<Fragment> mFragments;
    private int roomId;
    private ProgramDialogCallback mCallback;
    private List<MicroInfo> microInfos;

    public DialogChatRoomProgram() {
    }

    private DialogChatRoomProgram(Context mContext) {
        this.mContext = mContext;
    }

    public static DialogChatRoomProgram with(Context mContext) {
        instance = new DialogChatRoomProgram(mContext);
        return instance;
    }

    public DialogChatRoomProgram setProgramDialogCallback(ProgramDialogCallback programDialogCallback) {
        mCallback = programDialogCallback;
        return instance;
    }

    public DialogChatRoomProgram setMicroInfos(List<MicroInfo> microInfos) {
        this.microInfos = microInfos;
        return instance;
    }

    public DialogChatRoomProgram setRoomId(int roomId) {
        this.roomId = roomId;
        return instance;
    }

    /**
     * Runs inside convertView, so the pages are attached through the dialog's child fragment
     * manager and are rebuilt each time the view is converted.
     */
    private void initView(ViewHolder holder, BaseNiceDialogNoAni dialog) {
        mTabLayout = holder.getView(R.id.tab_layout);
        mViewPager = holder.getView(R.id.view_pager);
        initFragments();
        ProgramFragmentAdapter mProgramFragmentAdapter = new ProgramFragmentAdapter(dialog.getChildFragmentManager(), mFragments, mTitles);
        mViewPager.setAdapter(mProgramFragmentAdapter);
        mTabLayout.setViewPager(mViewPager);
        // A limit of 3 covers the two other pages a three-page pager can have, so no page's view
        // is destroyed when switching tabs.
        mViewPager.setOffscreenPageLimit(3);
    }

    private void initFragments() {
        mFragments = new ArrayList<>();
        // Numbers each mic entry by its list index before the pages receive the list, which
        // changes the caller's MicroInfo objects.
        for (int i = 0; i < microInfos.size(); i++) {
            microInfos.get(i).setPos(i);
        }

        mFragments.add(NewHallProgramFragment.newInstance(roomId).setContext(mContext).setMicList(microInfos));
        mFragments.add(PersonalProgramFragment.newInstance(roomId).setMicList(microInfos));
        mFragments.add(SelectedProgramFragment.newInstance(roomId));
    }

    public void showProgram(FragmentManager fragmentManager) {
        super.setOutCancel(true);
        super.setMargin(0);
        instance.setLayoutId(R.layout.dialog_chat_room_program)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, BaseNiceDialogNoAni dialog) {
                        initView(holder, dialog);
                    }
                })
                .setOnDismissListener(new OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        if (mCallback != null) {
                            mCallback.onDismiss();
                        }
                    }
                })
                .setGravity(Gravity.BOTTOM)
                .setHeight(530)
                .setDimAmount(0)
                .show(fragmentManager);
    }

    private static class ProgramFragmentAdapter extends FragmentPagerAdapter {

        private List<Fragment> mFragments;
        private String[] mTitles;

        public ProgramFragmentAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
            // With this behavior only the visible page reaches the resumed state, while the others
            // stay started.
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            mFragments = fragments;
            mTitles = titles;
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }
    }


    public interface ProgramDialogCallback {
        void onDismiss();
    }
}
