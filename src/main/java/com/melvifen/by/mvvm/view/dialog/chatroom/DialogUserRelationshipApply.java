/*
 * Asks the user to accept or refuse a relationship request described by a RelationShipApplyBean.
 * The bean must be set before the dialog is shown, because convertView reads it. The message bolds
 * the shortened nickname and relationship name with a 17sp size and colour. Refuse and agree call
 * RelationNetworkModelView, and the dialog closes only when the matching LiveData emits. A
 * 30-second countdown shows the seconds left on the refuse button and dismisses when it runs out.
 * dismissCallBack cancels the countdown.
 */
package com.melvifen.by.mvvm.view.dialog.chatroom;

import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.p.component_base.nicedialog.BaseNiceDialogNoAni;
import com.p.component_base.nicedialog.ViewHolder;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.RelationShipApplyBean;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.modelview.RelationNetworkModelView;
import com.melvifen.by.mvvm.utils.StringUtils;

public class DialogUserRelationshipApply extends BaseNiceDialogNoAni {
    /**
     * Built once per view setup and cancelled and cleared on dismiss, so a later setup makes a new
     * one.
     */
    private CountDownTimer timer;
    /**
     * Read in convertView, so setRelationShipApplyBean must be called before show.
     */
    private RelationShipApplyBean relationShipApplyBean;
    private RelationNetworkModelView modelView;

    public RelationShipApplyBean getRelationShipApplyBean() {
        return relationShipApplyBean;
    }

    public void setRelationShipApplyBean(RelationShipApplyBean relationShipApplyBean) {
        this.relationShipApplyBean = relationShipApplyBean;
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_relationship_apply;
    }

    @Override
    public void convertView(ViewHolder holder, final BaseNiceDialogNoAni dialog) {
        modelView=new RelationNetworkModelView(getActivity().getApplication());
        // Any emitted result closes the dialog, whatever the BaseData holds.
        modelView.getRefuseRelationApplyMutableLiveData().observe(this, new Observer<BaseData>() {
            @Override
            public void onChanged(BaseData baseData) {
                dismiss();
            }
        });
        modelView.getAgreeRelationApplyMutableLiveData().observe(this, new Observer<BaseData>() {
            @Override
            public void onChanged(BaseData baseData) {
                dismiss();
            }
        });
        TextView cancelTv=holder.getView(R.id.dialog_cancel);
        TextView contentTv=holder.getView(R.id.content_tv);
        StringBuilder contentText = new StringBuilder();
        String nickname = StringUtils.stringSub(relationShipApplyBean.getNickname(),5);
        String relationshipName = StringUtils.stringSub(relationShipApplyBean.getRelationshipName(),5);
        contentText.append(nickname);
        contentText.append("申请与你连接心网~\n达成");
        contentText.append(relationshipName);
        contentText.append("关系\n是否接受?");
        SpannableString spannableStr = new SpannableString(contentText.toString());
        // The nickname starts the text, so its span runs from 0 to its shortened length; a
        // 3-character nickname covers characters 0 to 3.
        spannableStr.setSpan(new AbsoluteSizeSpan(17, true),0,nickname.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStr.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(),R.color.c_111111)), 0, nickname.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // indexOf returns the first match in the whole text, so the span lands on the earliest
        // occurrence of the relationship name.
        spannableStr.setSpan(new AbsoluteSizeSpan(17, true),contentText.toString().indexOf(relationshipName),contentText.toString().indexOf(relationshipName)+relationshipName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStr.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(),R.color.c_111111)), contentText.toString().indexOf(relationshipName),contentText.toString().indexOf(relationshipName)+relationshipName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        contentTv.setText(spannableStr);
        holder.setOnClickListener(R.id.dialog_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, DialogUserRelationshipApply.class);
                // Does not dismiss here; the dialog closes when the refuse LiveData emits.
                modelView.refuseRelationApply();
                MethodInfo.onClickEventEnd();
            }
        });
        holder.setOnClickListener(R.id.dialog_confirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, DialogUserRelationshipApply.class);
                modelView.agreeRelationApply();
                MethodInfo.onClickEventEnd();
            }
        });
        // Reuses an existing timer; start() then runs the countdown again from 30 seconds.
        if (timer == null) {
            // 30000 ms in total with a tick every 1000 ms.
            timer = new CountDownTimer(30000l, 1000l) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Integer division truncates, so 29400 ms remaining shows as 29.
                    int time= (int) (millisUntilFinished/1000);
                    cancelTv.setText("拒绝("+time+")");
                }

                @Override
                public void onFinish() {
                    // On timeout the dialog closes without calling refuse or agree.
                    dismiss();
                }
            };
        }
        timer.start();
    }

    /**
     * Hides the soft keyboard for the window that holds the given view.
     */
    protected void hideInputKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0); // 强制隐藏键盘
    }

    public interface LockRoomCommitListener {
        void getPasswordString(String pwd);
    }

    @Override
    public BaseNiceDialogNoAni show(FragmentManager manager) {
        // Shows the dialog at 286 by 180, centred.
        return super.show(manager).setWidth(286).setHeight(180).setGravity(Gravity.CENTER);
    }

    @Override
    protected void dismissCallBack() {
        // Cancelling stops further ticks and onFinish after close; clearing the field lets the
        // next setup build a new timer.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
