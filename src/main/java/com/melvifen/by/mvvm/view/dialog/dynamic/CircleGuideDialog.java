/*
 * Shows a full-screen, transparent, untitled guide overlay that steps through three panels and
 * closes itself after the last one. onCreate finds the panels and wires two click handlers that
 * share the step counter. setContentView configures the window around the layout, and show applies
 * immersive mode while the window is briefly non-focusable.
 */
package com.melvifen.by.mvvm.view.dialog.dynamic;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.melvifen.by.R;

public class CircleGuideDialog extends Dialog {
    /**
     * Current guide stage, starting at 1. Both click handlers advance it, so it can pass 3, after
     * which root taps match no case.
     */
    private int step = 1;
    private LinearLayout layoutStepOne;
    private LinearLayout layoutStepTwo;
    private ImageView layoutStepThree;
    private LinearLayout layoutRoot;
    private ImageView tvStart;

    public CircleGuideDialog(Context context) {
        super(context);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_circle_guide);
        layoutStepOne = (LinearLayout)findViewById(R.id.layout_step_one);
        layoutStepTwo = (LinearLayout)findViewById(R.id.layout_step_two);
        layoutStepThree = (ImageView) findViewById(R.id.layout_step_three);
        layoutRoot = (LinearLayout)findViewById(R.id.layout_root);
        tvStart = (ImageView) findViewById(R.id.tv_start);
        tvStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, CircleGuideDialog.class);
                // Advances the stage along with the panel switch, so the next root tap goes
                // straight to case 2 and reveals the third panel.
                step++;
                layoutStepOne.setVisibility(View.INVISIBLE);
                layoutStepTwo.setVisibility(View.VISIBLE);
                MethodInfo.onClickEventEnd();
            }
        });
        layoutRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, CircleGuideDialog.class);
                // Each tap shows the next panel and then increments step: stage 1 swaps panel one
                // for two, stage 2 swaps two for three, and stage 3 cancels the dialog.
                switch (step) {
                    case 1:
                        layoutStepOne.setVisibility(View.INVISIBLE);
                        layoutStepTwo.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        layoutStepTwo.setVisibility(View.INVISIBLE);
                        layoutStepThree.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        cancel();
                        break;
                }
                step++;
                MethodInfo.onClickEventEnd();
            }
        });
    }

    @Override
    public void setContentView(int layoutResID) {
        // Window features must be requested before content is set or the platform throws, so this
        // call comes before the super call.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.setContentView(layoutResID);
        // Stretches the window over the whole screen and clears its background, so the guide
        // layout overlays whatever lies below.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL);
        //全屏显示
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    private void fullScreenImmersive(View view) {
        // Hides the status and navigation bars and lays the content out beneath them. With the
        // sticky flag, a swipe shows the bars only briefly before they hide again.
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        view.setSystemUiVisibility(uiOptions);
    }

    /**
     * Shows the window without focus, applies the immersive flags to its decor view, then makes it
     * focusable again, so the bars are hidden before the window takes focus.
     */
    @Override
    public void show() {
        // Not focusable while being shown
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        // Show the dialog!
        super.show();
        // Apply immersive full screen
        fullScreenImmersive(getWindow().getDecorView());
        // Set the dialog to focusable again.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }
}
