/*
 * Shows a draggable floating window with a seconds counter while a call match is running.
 * showFloatView sets the starting seconds, inflates and shows the window on first use or reshows
 * it by tag later, sets BanyouApplication.isCallMatching, and starts a Handler loop. Each message
 * redraws the "00:ss" label and posts the next message one second later, until the count passes
 * 40; the timer then closes and CallMatchingListActivity opens. closeTimer clears pending
 * messages, hides the window and clears the flag. The close button also stops music and sends a
 * cancel request, while tapping the avatar opens the list activity with the current seconds.
 */
package com.melvifen.by.mvvm.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lzf.easyfloat.EasyFloat;
import com.lzf.easyfloat.enums.ShowPattern;
import com.lzf.easyfloat.enums.SidePattern;
import com.openrum.sdk.agent.engine.external.AsynchronousInstrumentation;
import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;
import com.p.component_base.base.MySubscriber;
import com.p.component_base.utils.SPUserUtils;
import com.p.component_data.bean.BaseData;
import com.melvifen.by.BanyouApplication;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.model.FindModel;
import com.melvifen.by.mvvm.view.activity.home.call.CallMatchingListActivity;

import de.hdodenhof.circleimageview.CircleImageView;

public class ShowMatchingCallEasyFloatViewUtils {
    private String TAG = ShowMatchingCallEasyFloatViewUtils.class.getName();
    private View floatView;
    private TextView timeTv;
    private int time = 0;
    private Activity activity;
    private FindModel mFindModel;


    /**
     * Each message's what field carries the value that time had when the message was posted. For
     * example, a message with what 40 shows "00:40" and posts 41, and the message with what 41
     * opens the list activity. Starting from matchTime 45 opens the activity on the first message.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what <= 40) {
                if (timeTv != null) {
                    timeTv.setText("00:" + (time < 10 ? ("0" + time) : time));
                }
                time++;
                handler.sendEmptyMessageDelayed(time, 1000L);

            } else {
                //匹配中
                closeTimer();
                // Passes the seconds reached, for example 41, and true. The avatar tap passes
                // false.
                CallMatchingListActivity.startActivity(activity, time, null, true);
            }
            return false;
        }
    });

    public ShowMatchingCallEasyFloatViewUtils(Activity activity) {
        this.activity = activity;
        mFindModel = new FindModel();
    }

    private void initFloatView() {
        // Inflated with a null parent because the view is handed to EasyFloat as its layout.
        floatView = (View) XMLParseInstrumentation.inflate(LayoutInflater.from(activity), R.layout.float_match_layout, null);
        floatView.findViewById(R.id.close_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodInfo.onClickEventEnter(view, ShowMatchingCallEasyFloatViewUtils.class);
                BanyouApplication.stopMusic();
                closeTimer();
                cancelMatch();
                MethodInfo.onClickEventEnd();
            }
        });
        CircleImageView headImageView = floatView.findViewById(R.id.head_img_civ);
        headImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodInfo.onClickEventEnter(view, ShowMatchingCallEasyFloatViewUtils.class);
                closeTimer();
                CallMatchingListActivity.startActivity(activity, time, null, false);
                MethodInfo.onClickEventEnd();
            }
        });
        headImageView.setImageResource(R.drawable.icon_floatview_call);
        // timeTv is assigned only here, so showFloatView must run initFloatView before it sets the
        // label.
        timeTv = floatView.findViewById(R.id.time_tv);

    }


    public void startTime() {
        // Posts the first message with what equal to the current time. Calling it again before
        // closeTimer adds a second message chain that shares the same time counter.
        AsynchronousInstrumentation.sendEmptyMessage(handler, time);
    }

    /**
     * On later calls floatView already exists, so the window is reshown by tag with the existing
     * listeners. The counter restarts from matchTime.
     */
    public void showFloatView(int matchTime) {
        time = matchTime;
        if (floatView == null) {
            initFloatView();
            showMatchingRoomEasyFloatView();
        } else {
            EasyFloat.show(TAG);
        }
        BanyouApplication.isCallMatching = true;
        timeTv.setText("00:" + (matchTime < 10 ? ("0" + matchTime) : matchTime));
        startTime();
    }

    /**
     * 悬浮窗是否正在显示
     */
    public boolean getIsShow() {
        return EasyFloat.isShow(TAG);
    }


    private void showMatchingRoomEasyFloatView() {
        // The tag ties this window to the EasyFloat show, hide and isShow calls in this class. The
        // filter keeps the window off CallMatchingListActivity.
        EasyFloat.with(activity)
                .setLayout(floatView)
                .setSidePattern(SidePattern.RESULT_HORIZONTAL)
                .setShowPattern(ShowPattern.FOREGROUND)
                .setImmersionStatusBar(true)
                .setTag(TAG)
                .setDragEnable(true)
                .setFilter(CallMatchingListActivity.class)
                .setGravity(Gravity.RIGHT | Gravity.BOTTOM, 0)
                .show();
    }

    /**
     * Removing every callback and message stops the one-second loop. The window is only hidden, so
     * a later showFloatView can reshow it by tag.
     */
    public void closeTimer() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            EasyFloat.hide(TAG);
            BanyouApplication.isCallMatching = false;
        }
    }

    public void cancelMatch() {
        // The token is read from shared preferences, and the outcome of the cancel request is
        // ignored in both callbacks.
        String token = SPUserUtils.getString("cmi_userToken");
        mFindModel.cancelMatch(token, new MySubscriber() {
            @Override
            public void next(BaseData data) {

            }

            @Override
            public void error(BaseData baseData) {
            }
        });
    }

}
