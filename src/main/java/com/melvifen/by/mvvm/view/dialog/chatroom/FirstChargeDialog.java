/*
 * Shows a centred dialog that plays an SVGA animation decoded from the assets. Tapping the outer
 * root closes it. Taps on the inner content are consumed so they do not close it. The recharge
 * button sets the exposed LiveData to true and then dismisses, so a caller observing
 * getBooleanMutableLiveData can start a recharge flow.
 */
package com.melvifen.by.mvvm.view.dialog.chatroom;

import android.view.Gravity;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;

import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.p.component_base.nicedialog.BaseNiceDialogNoAni;
import com.p.component_base.nicedialog.NiceDialog;
import com.p.component_base.nicedialog.ViewHolder;
import com.melvifen.by.R;

public class FirstChargeDialog extends NiceDialog {

    /**
     * Set only to true, and only by the recharge button; each dialog instance has its own.
     */
    private MutableLiveData<Boolean> mBooleanMutableLiveData=new MutableLiveData<>();

    @Override
    public BaseNiceDialogNoAni show(FragmentManager manager) {
        return super.show(manager).setHeight(500).setGravity(Gravity.CENTER);
    }

    @Override
    public int intLayoutId() {
        return R.layout.fragment_first_charge;
    }

    public MutableLiveData<Boolean> getBooleanMutableLiveData() {
        return mBooleanMutableLiveData;
    }

    @Override
    public void convertView(ViewHolder holder, BaseNiceDialogNoAni dialog) {
        // Runs the base setup before this dialog binds its own views.
        super.convertView(holder, dialog);
        SVGAImageView ivSvga=holder.getView(R.id.a_svga);
        SVGAParser parser = new SVGAParser(getActivity());
        // On success the decoded entity becomes the drawable and playback starts; on error nothing
        // is set and the view stays empty.
        parser.decodeFromAssets("first_charge.svga", new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                ivSvga.setImageDrawable(drawable);
                ivSvga.startAnimation();
            }

            @Override
            public void onError() {

            }
        }, null);
        holder.setOnClickListener(R.id.layout_root, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, FirstChargeDialog.class);
                dismiss();
                MethodInfo.onClickEventEnd();
            }
        });
        // Consumes clicks inside the content so they do not fall through to the root listener,
        // which dismisses.
        holder.setOnClickListener(R.id.layout_content, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, FirstChargeDialog.class);
                MethodInfo.onClickEventEnd();
            }
        });
        holder.setOnClickListener(R.id.iv_recharge, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, FirstChargeDialog.class);
                // Set before dismiss so observers receive true as the dialog closes; setValue runs
                // on the main thread, where click handlers run.
                mBooleanMutableLiveData.setValue(true);
                dismiss();
                MethodInfo.onClickEventEnd();
            }
        });
    }
}
