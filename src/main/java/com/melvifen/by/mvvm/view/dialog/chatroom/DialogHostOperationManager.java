/*
 * Shows a bottom sheet of actions for one chat-room manager entry and reports the chosen action as
 * an integer through a MutableLiveData that callers observe via getIntegerMutableLiveData. The
 * two-argument constructor supplies the entry and the viewer's role. convertView wires the buttons
 * according to that role, and show() sizes the sheet. The btn_set button posts 1 or 3, depending
 * on whether the entry's role is "Admin"; btn_cancle posts 2; tv_cancel closes without posting
 * anything.
 */
package com.melvifen.by.mvvm.view.dialog.chatroom;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;

import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.p.component_base.nicedialog.BaseNiceDialogNoAni;
import com.p.component_base.nicedialog.ViewHolder;
import com.p.component_data.bean.VoiceRoomConfig;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.bean.ChatRoomManagerInfoBean;

public class DialogHostOperationManager extends BaseNiceDialogNoAni {
    private ChatRoomManagerInfoBean.DataBean.UserItemsBean mUserItemsBean;
    private int mRole;
    /**
     * Receives 1, 2 or 3, one value per click. setValue runs on the main thread, where click
     * listeners run, and observers see only the latest value.
     */
    private MutableLiveData<Integer> mIntegerMutableLiveData = new MutableLiveData<>();
    /**
     * Used when the framework recreates the fragment. mUserItemsBean stays null here, so
     * convertView dismisses at once.
     */
    public DialogHostOperationManager() {
    }

    public DialogHostOperationManager(ChatRoomManagerInfoBean.DataBean.UserItemsBean userItemsBean,int role) {
        mUserItemsBean = userItemsBean;
        mRole = role;
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_host_operation_manager;
    }

    public MutableLiveData<Integer> getIntegerMutableLiveData() {
        return mIntegerMutableLiveData;
    }

    private TextView tvCancel;

    @Override
    public void convertView(ViewHolder holder, final BaseNiceDialogNoAni dialog) {
        if (mUserItemsBean == null) {
            // dismiss() does nothing before the dialog is showing.
            dismissAllowingStateLoss();
            return;
        }
        // Only an exact match with the host role gets the set row. Any other role hides
        // layout_set, leaving only the two cancel actions.
        if (mRole == VoiceRoomConfig.sHostRole){
            // An entry whose role is exactly "Admin" keeps the button's layout text and posts 1.
            // Any other role string, null included, relabels the button and posts 3.
            if ("Admin".equals(mUserItemsBean.getRole())){
                holder.setOnClickListener(R.id.btn_set, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MethodInfo.onClickEventEnter(v, DialogHostOperationManager.class);
                        mIntegerMutableLiveData.setValue(1);
                        dismiss();
                        MethodInfo.onClickEventEnd();
                    }
                });
            }else {

                holder.setText(R.id.btn_set,"降级为普通管理员");
                holder.setOnClickListener(R.id.btn_set, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MethodInfo.onClickEventEnter(v, DialogHostOperationManager.class);
                        mIntegerMutableLiveData.setValue(3);
                        dismiss();
                        MethodInfo.onClickEventEnd();
                    }
                });
            }

        }else {
            holder.getView(R.id.layout_set).setVisibility(View.GONE);
        }
        // Wired for every role, and posts 2 before closing.
        holder.setOnClickListener(R.id.btn_cancle, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, DialogHostOperationManager.class);
                mIntegerMutableLiveData.setValue(2);
                dismiss();
                MethodInfo.onClickEventEnd();
            }
        });
        // Closes without touching the LiveData, so observers receive no value for this choice.
        holder.setOnClickListener(R.id.tv_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, DialogHostOperationManager.class);
                dismiss();
                MethodInfo.onClickEventEnd();
            }
        });
        // Runs after the early return, so a null entry never reaches getNickname.
        holder.setText(R.id.tv_name,mUserItemsBean.getNickname());
    }

    @Override
    public BaseNiceDialogNoAni show(FragmentManager manager) {
        // The height is 230 when VoiceRoomConfig.isHost(mRole) holds and 180 otherwise, and the
        // sheet is anchored to the bottom of the screen.
        return super.show(manager).setHeight(VoiceRoomConfig.isHost(mRole) ? 230 : 180).setGravity(Gravity.BOTTOM);
    }

    @Override
    protected void dismissCallBack() {

    }
}
