/*
 * Bottom share sheet that reports the tapped target through LiveData. The four layouts map to
 * values 0 to 3, and any tap closes the sheet; callers observe getShareType() to react.
 */
package com.melvifen.by.mvvm.view.dialog.chatroom;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;

import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.p.component_base.nicedialog.BaseNiceDialogNoAni;
import com.p.component_base.nicedialog.ViewHolder;
import com.melvifen.by.R;

public class DialogFriendShare extends BaseNiceDialogNoAni implements View.OnClickListener {

    /**
     * Holds the last chosen target. setValue is called from the click handler on the main thread,
     * and a newly added observer receives the last value.
     */
    private MutableLiveData<Integer> mShareType = new MutableLiveData<>();

    private LinearLayout layoutSmallC;
    private LinearLayout layoutWx;
    private LinearLayout layoutWxFriend;
    private LinearLayout layoutQQ;

    @Override
    public int intLayoutId() {
        return R.layout.dialog_chat_room_share;
    }

    @Override
    public void convertView(ViewHolder holder, BaseNiceDialogNoAni baseNiceDialog) {
        layoutSmallC = holder.getView(R.id.layout_small_c);
        layoutWx = holder.getView(R.id.layout_wx);
        layoutWxFriend = holder.getView(R.id.layout_friend);
        layoutQQ = holder.getView(R.id.layout_qq);

        layoutSmallC.setOnClickListener(this);
        layoutWx.setOnClickListener(this);
        layoutWxFriend.setOnClickListener(this);
        layoutQQ.setOnClickListener(this);
    }

    @Override
    protected void dismissCallBack() {

    }

    public MutableLiveData<Integer> getShareType() {
        return mShareType;
    }

    @Override
    public BaseNiceDialogNoAni show(FragmentManager manager) {
        // Height 150 and bottom gravity are set on the object returned after showing.
        return super.show(manager).setHeight(150).setGravity(Gravity.BOTTOM);
    }

    @Override
    public void onClick(View v) {
        MethodInfo.onClickEventEnter(v, DialogFriendShare.class);
        // Each tap emits, even when the value equals the previous one; an unmatched id sets
        // nothing but still dismisses the sheet.
        switch (v.getId()){
            case R.id.layout_small_c:
                mShareType.setValue(0);
                break;
            case R.id.layout_wx:
                mShareType.setValue(1);
                break;
            case R.id.layout_friend:
                mShareType.setValue(2);
                break;
            case R.id.layout_qq:
                mShareType.setValue(3);
                break;
        }
        dismiss();
        MethodInfo.onClickEventEnd();
    }
}
