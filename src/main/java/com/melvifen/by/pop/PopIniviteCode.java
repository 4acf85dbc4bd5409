/*
 * A centered popup that collects an invitation code and submits it with the local user id. An
 * empty field posts IniviteCodeEvent without any request. Otherwise the code is sent, and on a
 * response code of 0 the same event is posted, the popup closes and the returned room id is stored
 * on the application class. show derives slide-in and slide-out animations from the gravity and
 * withAnchor fields and blocks dismissal by tapping outside.
 */
package com.melvifen.by.pop;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.p.component_base.base.MySubscriber;
import com.p.component_base.utils.LocalUserUtils;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.LoginResult;
import com.melvifen.by.BanyouApplication;
import com.melvifen.by.R;
import com.melvifen.by.mvp.event.IniviteCodeEvent;
import com.melvifen.by.mvp.model.GetMsgModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import razerdp.basepopup.BasePopupWindow;

public class PopIniviteCode extends BasePopupWindow {

    public boolean blur,withAnchor;
    public int gravity = Gravity.CENTER;
    public GravityMode gravityMode = GravityMode.RELATIVE_TO_ANCHOR;
    private Button btnSumbit;
    private EditText etCode;

    private LocalUserUtils localUserUtils=new LocalUserUtils();
    private GetMsgModel msgModel=new GetMsgModel();
    public PopIniviteCode(Context context) {
        super(context);
        setContentView(R.layout.pop_inivite_code);
    }

    @Override
    public void onViewCreated(@NonNull View contentView) {

        etCode=(EditText) contentView.findViewById(R.id.et_input_code);
        btnSumbit=(Button) contentView.findViewById(R.id.btn_sumbit);
        btnSumbit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, PopIniviteCode.class);
                // An empty entry posts the same event as a successful submit, without a network
                // call.
                if (TextUtils.isEmpty(etCode.getText().toString())){
                    EventBus.getDefault().post(new IniviteCodeEvent());
                }else sumbitData();
                MethodInfo.onClickEventEnd();
            }
        });

        super.onViewCreated(contentView);
    }



    /**
     * The request runs on the io scheduler and results are delivered on the main thread, so
     * dismiss and the event post happen on the UI thread.
     */
    public void sumbitData(){
        String code=etCode.getText().toString();
        Map<String, Object> params = new HashMap<>();
        params.put("invitationCode", code);
        params.put("userId", localUserUtils.getUid());
        msgModel.fillInInvitationCode(params)

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber() {
                    @Override
                    public void next(BaseData baseData) {
                        if (baseData.getCode()==0){
                            EventBus.getDefault().post(new IniviteCodeEvent());
                            dismiss();
                            // Casts the response to LoginResult to read the room id; this runs
                            // only after a code of 0.
                            BanyouApplication.roomId=((LoginResult)baseData).getRoomId();
                        }
                    }

                    // Failures are ignored, so the popup stays open with the entered code.
                    @Override
                    public void error(BaseData baseData) {

                    }
                });
    }

    public void show(View anchor) {
        Animation showAnimation = null;
        Animation dismissAnimation = null;


        float startX = 0;
        float startY = 0;
        int gravity = this.gravity;

        // Offsets are multiples of the popup's own size. With the default CENTER gravity neither
        // switch matches, so both offsets stay 0 and no animation is set.
        switch (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
            case Gravity.LEFT: {
                // When tied to an anchor, a left-aligned popup slides in from one width to the
                // right; without an anchor it slides in from one width to the left. Right
                // alignment mirrors this.
                startX = withAnchor ? 1f : -1f;
                break;
            }
            case Gravity.RIGHT: {
                startX = withAnchor ? -1f : 1f;
                break;
            }
        }
        switch (gravity & Gravity.VERTICAL_GRAVITY_MASK) {
            case Gravity.TOP: {
                // For example, gravity TOP without an anchor gives startY -1, so the popup drops
                // in from one height above and slides back up on dismiss.
                startY = withAnchor ? 1f : -1f;
                break;
            }
            case Gravity.BOTTOM: {
                startY = withAnchor ? -1f : 1f;
                break;
            }
        }


        if (startX != 0f || startY != 0f) {
            showAnimation = createTranslateAnimation(startX, 0, startY, 0);
            // The dismiss animation reverses the show path and ends at the start offsets.
            dismissAnimation = createTranslateAnimation(0, startX, 0, startY);
        }


        setBlurBackgroundEnable(blur);

        setPopupGravity(gravityMode, gravity);

        setShowAnimation(showAnimation);
        setDismissAnimation(dismissAnimation);
        // Outside taps do not close it, so it ends only through dismiss, such as after a
        // successful submit.
        setOutSideDismiss(false);
        showPopupWindow(anchor);
    }
    @Override
    public void showPopupWindow() {
        super.showPopupWindow();
    }

    //popupwindow 弹出时的动画的实现
    private Animation createTranslateAnimation(float xFrom, float xTo, float yFrom, float yTo) {
        // RELATIVE_TO_SELF makes each value a fraction of the popup's own width or height; the
        // animation runs 150 ms with deceleration.
        TranslateAnimation rotateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, xFrom, Animation.RELATIVE_TO_SELF, xTo,
                Animation.RELATIVE_TO_SELF, yFrom, Animation.RELATIVE_TO_SELF, yTo
        );
        rotateAnimation.setDuration(150);
        rotateAnimation.setInterpolator(new DecelerateInterpolator());
        return rotateAnimation;
    }
}
