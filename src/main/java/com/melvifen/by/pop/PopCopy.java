/*
 * A one-button popup that reports a copy request through LiveData. Callers observe getAction and
 * then show the popup at an anchor; tapping the button posts 0 and dismisses.
 */
package com.melvifen.by.pop;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.melvifen.by.R;

import razerdp.basepopup.BasePopupWindow;

public class PopCopy extends BasePopupWindow {

    public boolean blur;
    public int gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
    public GravityMode gravityMode = GravityMode.RELATIVE_TO_ANCHOR;
    /**
     * Holds the last action; as with any LiveData, an observer added later receives the stored
     * value at once.
     */
    private MutableLiveData<Integer> mAction = new MutableLiveData<>();

    public PopCopy(Context context) {
        super(context);
        setContentView(R.layout.pop_copy);
    }

    public GravityMode getGravityMode() {
        return gravityMode;
    }

    @Override
    public void onViewCreated(@NonNull View contentView) {

        TextView tv_copy = contentView.findViewById(R.id.tv_copy);
        tv_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodInfo.onClickEventEnter(view, PopCopy.class);
                // setValue runs on the main thread here, as LiveData requires; 0 stands for copy.
                mAction.setValue(0);
                dismiss();
                MethodInfo.onClickEventEnd();
            }
        });

        super.onViewCreated(contentView);
    }

    public MutableLiveData<Integer> getAction() {
        return mAction;
    }

    /**
     * Applies blur, gravity and a transparent background from the public fields before showing at
     * the anchor.
     */
    public void show(View anchor) {
        setBlurBackgroundEnable(blur);
        setPopupGravity(gravityMode, gravity);
        setBackgroundColor(getContext().getResources().getColor(R.color.transform_00));
        showPopupWindow(anchor);
    }
}
