/*
 * Bottom dialog with two tabs, each showing a RewardPreViewFragment of type 1 or 2 in the am_frame
 * container. Switching tabs hides the current fragment and shows or adds the other one in a single
 * child transaction. Fragments are tagged with their class name plus type, so after the dialog is
 * recreated the instances restored by the child fragment manager are reused instead of being added
 * again. currentFragment tracks which fragment is visible and is the one hidden on the next
 * switch.
 */
package com.melvifen.by.mvvm.view.dialog.chatroom;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.p.component_base.nicedialog.BaseNiceDialogNoAni;
import com.p.component_base.nicedialog.NiceDialog;
import com.p.component_base.nicedialog.ViewHolder;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.view.fragment.chatroom.RewardPreViewFragment;

public class DialogRewardPreview extends NiceDialog {
    /**
     * Holds the fragment shown last; before any tab is shown it is a new empty Fragment.
     */
    private Fragment currentFragment = new Fragment();
    private RewardPreViewFragment mRewardPreViewFragment1;
    private RewardPreViewFragment mRewardPreViewFragment2;
    private TextView tvTab1;
    private TextView tvTab2;


    @Override
    public void convertView(ViewHolder holder, BaseNiceDialogNoAni dialog) {
        mRewardPreViewFragment1 = restoredOr(new RewardPreViewFragment(1));
        mRewardPreViewFragment2 = restoredOr(new RewardPreViewFragment(2));
        // If tab 2 was restored as added, it is treated as current, so showing tab 1 next hides
        // it.
        if (mRewardPreViewFragment2.isAdded()) {
            currentFragment = mRewardPreViewFragment2;
        }
        showFragment(mRewardPreViewFragment1);
        tvTab1 = (TextView) holder.getView(R.id.tv_tab_1);
        tvTab2 = (TextView) holder.getView(R.id.tv_tab_2);
        holder.setOnClickListener(R.id.iv_left_back, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodInfo.onClickEventEnter(view, DialogRewardPreview.class);
                dismiss();
                MethodInfo.onClickEventEnd();
            }
        });
        holder.setOnClickListener(R.id.iv_right_back, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodInfo.onClickEventEnter(view, DialogRewardPreview.class);
                dismiss();
                MethodInfo.onClickEventEnd();
            }
        });

        holder.setOnClickListener(R.id.tv_tab_1, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodInfo.onClickEventEnter(view, DialogRewardPreview.class);
                showFragment(mRewardPreViewFragment1);
                // initTab clears both tabs first, then the tapped tab gets the selected background
                // and white text.
                initTab();
                tvTab1.setBackgroundResource(R.drawable.star_marker_tab_bg);
                tvTab1.setTextColor(getResources().getColor(R.color.white));
                MethodInfo.onClickEventEnd();
            }
        });

        holder.setOnClickListener(R.id.tv_tab_2, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodInfo.onClickEventEnter(view, DialogRewardPreview.class);
                showFragment(mRewardPreViewFragment2);
                initTab();
                tvTab2.setBackgroundResource(R.drawable.star_marker_tab_bg);
                tvTab2.setTextColor(getResources().getColor(R.color.white));
                MethodInfo.onClickEventEnd();
            }
        });


    }


    @Override
    public int intLayoutId() {
        return R.layout.dialog_reward_preview;
    }

    @Override
    protected void dismissCallBack() {

    }

    @Override
    public BaseNiceDialogNoAni show(FragmentManager manager) {
        return super.show(manager)
                .setHeight((400)).setGravity(Gravity.BOTTOM);
    }

    /**
     * Returns the instance the child fragment manager already holds under the same tag, for
     * example after recreation, and otherwise the new one passed in; the type (1 or 2) keeps the
     * two tags distinct.
     */
    private RewardPreViewFragment restoredOr(RewardPreViewFragment fragment) {
        Fragment restored = getChildFragmentManager().findFragmentByTag(
                fragment.getClass().getName() + fragment.getType());
        return restored instanceof RewardPreViewFragment ? (RewardPreViewFragment) restored : fragment;
    }

    private void initTab() {
        tvTab1.setBackground(null);
        tvTab2.setBackground(null);
        tvTab1.setTextColor(getResources().getColor(R.color.c_88ffffff));
        tvTab2.setTextColor(getResources().getColor(R.color.c_88ffffff));
    }

    private void showFragment(RewardPreViewFragment fragment) {
        FragmentTransaction mTransaction = getChildFragmentManager().beginTransaction();
        // Pending transactions are run first so that isAdded and the tag lookup reflect earlier
        // taps; otherwise two quick taps could add the same fragment twice.
        getChildFragmentManager().executePendingTransactions();
        // The fragment is added only when neither the instance nor its tag is known to the
        // manager; otherwise it is just shown.
        if (!fragment.isAdded() && getChildFragmentManager().findFragmentByTag(
                fragment.getClass().getName() + fragment.getType())==null) {
            mTransaction.hide(currentFragment).add(R.id.am_frame, fragment,
                    fragment.getClass().getName() + fragment.getType());
        } else {
            mTransaction.hide(currentFragment).show(fragment);
        }
        currentFragment = fragment;
        // Allows the switch even after state has been saved, at the cost of that change being lost
        // if the dialog is recreated.
        mTransaction.commitAllowingStateLoss();
    }

}
