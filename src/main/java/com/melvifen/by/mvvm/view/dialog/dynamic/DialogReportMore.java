/*
 * Bottom dialog that offers a picture or a video choice and forwards the tap to a listener
 * supplied by the caller.
 */
package com.melvifen.by.mvvm.view.dialog.dynamic;

import android.view.Gravity;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.p.component_base.nicedialog.BaseNiceDialogNoAni;
import com.p.component_base.nicedialog.ViewHolder;
import com.melvifen.by.R;

/**
 * 简述：图片/视频选项弹窗
 */
public class DialogReportMore extends BaseNiceDialogNoAni {
    /**
     * Set through setOnClickListener. The handlers call it without a null check, so it must be set
     * before the user taps.
     */
    private MoreOnClickListener onClickListener;
    public void setOnClickListener(MoreOnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_pic_video;
    }

    @Override
    public void convertView(ViewHolder holder, BaseNiceDialogNoAni dialog) {
        // Neither handler dismisses the dialog; closing it after a choice is left to the listener.
        holder.setOnClickListener(R.id.tv_picture, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, DialogReportMore.class);
                onClickListener.picture();
                MethodInfo.onClickEventEnd();
            }
        });
        holder.setOnClickListener(R.id.tv_video, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, DialogReportMore.class);
                onClickListener.video();
                MethodInfo.onClickEventEnd();
            }
        });
    }
    @Override
    public BaseNiceDialogNoAni show(FragmentManager manager) {
        // Height 234 and bottom gravity are applied to the dialog returned by the base show.
        return super.show(manager).setHeight(234).setGravity(Gravity.BOTTOM);
    }
    @Override
    protected void dismissCallBack() {

    }


    /**
     * Callback with one method per option: picture for tv_picture and video for tv_video.
     */
    public interface MoreOnClickListener{
        //点击图片
        public void picture();

        //点击视频
        public void video();
    }
}
