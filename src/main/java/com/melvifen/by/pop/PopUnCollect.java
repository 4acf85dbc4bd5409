/*
 * A popup with a single action: tapping tv_uncollect posts 0 to a LiveData and then dismisses the
 * popup. Callers observe getAction() to react to that tap. show places the popup TOP |
 * CENTER_HORIZONTAL relative to the anchor view, using the background color from
 * R.color.transform_00.
 */
package com.melvifen.by.pop;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.melvifen.by.R;

import razerdp.basepopup.BasePopupWindow;

public class PopUnCollect extends BasePopupWindow {
    public PopUnCollect(Context context) {
        super(context);
        setContentView(R.layout.pop_uncollect);
    }

    /**
     * Created once per popup and never reassigned, so an observer attached through getAction stays
     * attached to the same LiveData for the popup's whole life.
     */
    private MutableLiveData<Integer> mAction = new MutableLiveData<>();

    @Override
    public void onViewCreated(View contentView) {
        contentView.findViewById(R.id.tv_uncollect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, PopUnCollect.class);
                // setValue works only on the main thread, and click handlers run there. Here 0 is
                // the only value ever posted.
                mAction.setValue(0);
                dismiss();
                MethodInfo.onClickEventEnd();
            }
        });
        super.onViewCreated(contentView);
    }

    //----------------------------pop start-----------------------
    public int gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
    public boolean blur;
    public GravityMode gravityMode = GravityMode.RELATIVE_TO_ANCHOR;

    public GravityMode getGravityMode() {
        return gravityMode;
    }

    /**
     * Applies blur, gravity and background before calling showPopupWindow(v), so this display uses
     * them.
     */
    public void show(View v) {
        setBlurBackgroundEnable(blur);
        setPopupGravity(gravityMode, gravity);
        setBackgroundColor(getContext().getResources().getColor(R.color.transform_00));
        showPopupWindow(v);
    }

    //----------------------------pop end ---------------------


    public MutableLiveData<Integer> getAction() {
        return mAction;
    }
}
