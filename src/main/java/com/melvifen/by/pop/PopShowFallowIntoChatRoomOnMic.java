/*
 * Shows a popup with a hello button and a triangle pointer, placed with TOP|CENTER_HORIZONTAL
 * gravity relative to an anchor view. show(View) reads the anchor's window position and sets the
 * triangle's left margin from a popup width of 187 dp, then displays the popup. The hello click
 * forwards to an optional CallHelloInterface.
 */
package com.melvifen.by.pop;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.tencent.qcloud.tuicore.util.ScreenUtil;
import com.melvifen.by.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * 进入聊天室，是否关注提示（在麦上）
 */
public class PopShowFallowIntoChatRoomOnMic extends BasePopupWindow {

    public int gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
    public GravityMode gravityMode = GravityMode.RELATIVE_TO_ANCHOR;
    public boolean blur;
    private View triangleView;
    private LinearLayout contentLl;
    /**
     * The triangle's left margin in px, recomputed on every show, so a value given to
     * setMarginWidth is overwritten there.
     */
    private int marginWidth;
    private CallHelloInterface mCallHelloInterface;

    public PopShowFallowIntoChatRoomOnMic(Context context) {
        super(context);
        setContentView(R.layout.pop_fallow_into_chatroom);
    }

    public void setCallHelloInterface(CallHelloInterface callHelloInterface) {
        mCallHelloInterface = callHelloInterface;
    }

    public int getMarginWidth() {
        return marginWidth;
    }

    public void setMarginWidth(int marginWidth) {
        this.marginWidth = marginWidth;
    }

    @Override
    public void onViewCreated(View contentView) {
        contentLl = contentView.findViewById(R.id.content_ll);
        triangleView = contentView.findViewById(R.id.triangleView);
        TextView helloTv = contentView.findViewById(R.id.call_hello_tv);
        helloTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, PopShowFallowIntoChatRoomOnMic.class);
                if (mCallHelloInterface != null){
                    mCallHelloInterface.call();
                }
                MethodInfo.onClickEventEnd();
            }
        });
        super.onViewCreated(contentView);
    }

    public void show(View view) {
        int[] location = new int[2];
        // location[0] is the anchor's left edge in window coordinates.
        view.getLocationInWindow(location);

        int x = location[0];
        Log.e("showCollectTime", " x-- x-" + x);
        Log.e("showCollectTime", " x-- getMeasuredWidth-" + ScreenUtil.getPxByDp(187));
        Log.e("showCollectTime", " x-- v.getMeasuredWidth()-" + view.getMeasuredWidth());
        // pop最大宽 187dp
        if (x > ScreenUtil.getPxByDp(187) / 2) {
            if (x + ScreenUtil.getPxByDp(187) / 2 > ScreenUtil.getScreenWidth(getContext())) {
                marginWidth = ScreenUtil.getPxByDp(187) - (ScreenUtil.getScreenWidth(getContext()) - x - view.getMeasuredWidth() / 2);
            } else {
                marginWidth = ScreenUtil.getPxByDp(187) / 2;
            }
        } else {
            marginWidth = x + view.getMeasuredWidth() / 2;
        }

        // Taking off half the triangle's width puts the triangle's center, not its left edge, on
        // the computed point; the width is 0 if the triangle has not been measured yet.
        marginWidth = marginWidth - triangleView.getMeasuredWidth()/2;

        // A result of 0 or less leaves the layout params alone, so the triangle keeps the margin
        // from the layout or from an earlier show.
        if (marginWidth > 0) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) triangleView.getLayoutParams();
            layoutParams.setMargins(marginWidth, 0, 0, 0);
            triangleView.setLayoutParams(layoutParams);
        }

        setBlurBackgroundEnable(blur);
        setPopupGravity(gravityMode, gravity);
        setBackgroundColor(getContext().getResources().getColor(R.color.transform_00));
        showPopupWindow(view);
    }

    public interface CallHelloInterface{
        default void call(){}
    }
}
