/*
 * Full-screen confirmation dialog. Its confirm button asks MyDecorateModelView to apply a dress-up
 * item using the bubble id from the given UserChatBgBean, then closes the dialog.
 */
package com.melvifen.by.mvvm.view.dialog.chatroom;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.FragmentManager;

import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.p.component_base.nicedialog.BaseNiceDialogNoAni;
import com.p.component_base.nicedialog.ViewHolder;
import com.p.component_data.bean.UserChatBgBean;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.modelview.MyDecorateModelView;

public class DialogFillUserInfoSuccess extends BaseNiceDialogNoAni {
    private MyDecorateModelView mModelView;
    private UserChatBgBean chatBgBean;
    /**
     * The model view is built from the activity's Application. chatBgBean and its data must be
     * non-null by the time confirm is pressed.
     */
    public DialogFillUserInfoSuccess(Activity activity, UserChatBgBean chatBgBean){
        this.chatBgBean = chatBgBean;
        mModelView =  new MyDecorateModelView(activity.getApplication());
    }
    @Override
    public int intLayoutId() {
        return R.layout.dialog_finish_info_get_gift_layout;
    }

    @Override
    public void convertView(ViewHolder holder, BaseNiceDialogNoAni baseNiceDialog) {
        holder.setOnClickListener(R.id.commit_tv, v->{
            MethodInfo.onClickEventEnter(v, DialogFillUserInfoSuccess.class);
            //确定
            mModelView.useDressUp("4", chatBgBean.getData().getUserBubbleId(), "1");
            dismiss();
            MethodInfo.onClickEventEnd();
        });
    }


    protected void hideInputKeyboard(View v) {
        ((InputMethodManager) this.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE))  // 隐藏输入键盘
                .hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    @Override
    public BaseNiceDialogNoAni show(FragmentManager manager) {
        // Width, height and gravity are applied to the object that super.show returns, which makes
        // the dialog fill the screen and sit centred.
        return super.show(manager).setWidth(ViewGroup.LayoutParams.MATCH_PARENT).setHeight(ViewGroup.LayoutParams.MATCH_PARENT).setGravity(Gravity.CENTER);
    }

    @Override
    protected void dismissCallBack() {

    }
}
