/*
 * Two-choice dialog that reports the tap through a LiveData instead of acting on it. The exit row
 * emits 0 and the back row emits 1, and the observer decides what follows; neither click dismisses
 * the dialog here.
 */
package com.melvifen.by.mvvm.view.pop.chatroom;

import android.view.Gravity;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;

import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.p.component_base.nicedialog.BaseNiceDialogNoAni;
import com.p.component_base.nicedialog.ViewHolder;
import com.melvifen.by.R;

public class PopExitChatroom extends BaseNiceDialogNoAni {

    /**
     * Updated with setValue, which requires the main thread, where view click listeners run.
     */
    private MutableLiveData<Integer> mStatus = new MutableLiveData<>();

    public MutableLiveData<Integer> getStatus() {
        return mStatus;
    }

    @Override
    protected void dismissCallBack() {

    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_exit_chatroom;
    }

    @Override
    public void convertView(ViewHolder holder, BaseNiceDialogNoAni dialog) {
        View balanceLayout = holder.getView(R.id.layout_exit);
        View returnLayout = holder.getView(R.id.layout_back);
        balanceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The monitoring hooks bracket each click handler.
                MethodInfo.onClickEventEnter(v, PopExitChatroom.class);
                mStatus.setValue(0);
                MethodInfo.onClickEventEnd();
            }
        });
        returnLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, PopExitChatroom.class);
                mStatus.setValue(1);
                MethodInfo.onClickEventEnd();
            }
        });
    }

    @Override
    public BaseNiceDialogNoAni show(FragmentManager manager) {
        // Height and gravity are applied to the dialog returned by super.show, so it opens at the
        // top with a height of 200.
        return super.show(manager).setHeight(200).setGravity(Gravity.TOP);
    }
}
