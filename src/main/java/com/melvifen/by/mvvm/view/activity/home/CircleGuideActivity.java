/*
 * Walks the user through a three-panel circle guide, one panel per tap, and closes after the last
 * one. A shared step counter records which panel is showing. A tap on the root layout reads the
 * counter, moves to the next panel or finishes, and then increments it. The start button does the
 * step-one move directly. Each handler sits between the MethodInfo enter and end calls.
 */
package com.melvifen.by.mvvm.view.activity.home;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.base.MyBaseActivity;

public class CircleGuideActivity extends MyBaseActivity {

    private LinearLayout layoutStepOne;
    private LinearLayout layoutStepTwo;
    /**
     * The third panel is a single ImageView rather than a container, but visibility is switched on
     * it the same way.
     */
    private ImageView layoutStepThree;
    private LinearLayout layoutRoot;

    private ImageView tvStart;


    /**
     * Starts at 1 for the first panel and is incremented after every handled tap. Values above 3
     * match no case in the root handler.
     */
    private int step = 1;

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected int getContentView() {
        return R.layout.dialog_circle_guide;
    }

    @Override
    protected void initViews() {
        layoutStepOne = findViewById(R.id.layout_step_one);
        layoutStepTwo = findViewById(R.id.layout_step_two);
        layoutStepThree = findViewById(R.id.layout_step_three);
        layoutRoot = findViewById(R.id.layout_root);
        tvStart = findViewById(R.id.tv_start);
        tvStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, CircleGuideActivity.class);
                // The start button does the step-1 transition itself: it increments the counter
                // first, so the next root tap sees step 2.
                step++;
                layoutStepOne.setVisibility(View.INVISIBLE);
                layoutStepTwo.setVisibility(View.VISIBLE);
                MethodInfo.onClickEventEnd();
            }
        });
        layoutRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, CircleGuideActivity.class);
                // Trace of root taps from the start: step 1 shows panel two and becomes 2, step 2
                // shows panel three and becomes 3, step 3 finishes the activity.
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
                        finish();
                        break;
                }
                // The counter advances after the switch, so each case describes the panel that is
                // showing when the tap arrives.
                step++;
                MethodInfo.onClickEventEnd();
            }
        });
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {

    }


}
