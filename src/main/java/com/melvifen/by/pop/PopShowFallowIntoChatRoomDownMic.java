/*
 * Shows a popup at given coordinates with another user's nickname and round avatar, both taken
 * from a JoinRoomBean, plus a hello button. The bean comes from the constructor and can be
 * replaced with setJoinRoomBean; show(x, y) reads it each time. The hello click calls
 * CallHelloInterface.call() when one is set and leaves the popup open.
 */
package com.melvifen.by.pop;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.p.component_data.bean.JoinRoomBean;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.utils.PicUtils;

import razerdp.basepopup.BasePopupWindow;

public class PopShowFallowIntoChatRoomDownMic extends BasePopupWindow {

    public int gravity = Gravity.CENTER_HORIZONTAL|Gravity.BOTTOM;
    public GravityMode gravityMode = GravityMode.RELATIVE_TO_ANCHOR;
    public boolean blur;
    private View triangleView;
    private int marginWidth;
    private JoinRoomBean mJoinRoomBean;
    private TextView nikeNameTv;
    private ImageView headImgIV;
    private CallHelloInterface mCallHelloInterface;

    /**
     * The bean is read only in show, so it must be non-null by the time show runs.
     */
    public PopShowFallowIntoChatRoomDownMic(Context context, JoinRoomBean joinRoomBean) {
        super(context);
        this.mJoinRoomBean = joinRoomBean;
        setContentView(R.layout.pop_fallow_into_chatroom_down_mic);
    }

    public void setJoinRoomBean(JoinRoomBean joinRoomBean) {
        mJoinRoomBean = joinRoomBean;
    }

    public void setCallHelloInterface(CallHelloInterface callHelloInterface) {
        mCallHelloInterface = callHelloInterface;
    }

    @Override
    public void onViewCreated(View contentView) {
        headImgIV = contentView.findViewById(R.id.head_img_iv);
        nikeNameTv = contentView.findViewById(R.id.nike_name_tv);
        TextView helloTv = contentView.findViewById(R.id.call_hello_tv);
        helloTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, PopShowFallowIntoChatRoomDownMic.class);
                if (mCallHelloInterface != null){
                    mCallHelloInterface.call();
                }
                MethodInfo.onClickEventEnd();
            }
        });
        super.onViewCreated(contentView);
    }

    /**
     * Writes into views bound in onViewCreated, so it must run after that; x and y go straight to
     * showPopupWindow.
     */
    public void show(int x,int y) {
        nikeNameTv.setText(mJoinRoomBean.getSourceNickname());
        PicUtils.showPicWithCircle(getContext(),headImgIV,
                mJoinRoomBean.getSourceHeadPortrait(), R.drawable.default_user_icon);
        setBlurBackgroundEnable(blur);
        setPopupGravity(gravityMode, gravity);
        setBackgroundColor(getContext().getResources().getColor(R.color.transform_00));
        showPopupWindow(x,y);
    }
    public interface CallHelloInterface{
        /**
         * call() is a no-op by default, so an implementation that does not override it makes the
         * hello button do nothing.
         */
        default void call(){}
    }
}
