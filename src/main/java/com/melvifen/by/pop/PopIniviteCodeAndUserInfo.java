/*
 * Shows a centered popup where the user enters an invitation code that is submitted for the
 * locally stored user. The constructor inflates the layout, onViewCreated binds the views and
 * sends submit and avatar clicks to onClick, and show(View) builds slide animations from gravity
 * and withAnchor before displaying. An empty code only posts an IniviteCodeEvent. Otherwise
 * sumbitData sends the code and user id off the main thread; when the server answers with code 0
 * it posts the same event, dismisses the popup and stores the returned room id in
 * BanyouApplication.roomId.
 */
package com.melvifen.by.pop;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.annotation.IdRes;

import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.p.component_base.base.MySubscriber;
import com.p.component_base.utils.LocalUserUtils;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.LoginResult;
import com.melvifen.by.BanyouApplication;
import com.melvifen.by.R;
import com.melvifen.by.mvp.event.IniviteCodeEvent;
import com.melvifen.by.mvp.model.GetMsgModel;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import razerdp.basepopup.BasePopupWindow;

public class PopIniviteCodeAndUserInfo extends BasePopupWindow implements View.OnClickListener {

    /**
     * Used both to place the popup and to pick the slide direction in show(View); with the
     * default, centered on both axes, no animation is built.
     */
    public int gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
    public GravityMode gravityMode = GravityMode.RELATIVE_TO_ANCHOR;
    /**
     * When true, show(View) flips the sign of each slide offset, so the popup enters from the
     * opposite side.
     */
    public boolean withAnchor;
    public boolean blur;

    private RadioGroup mRadioGroup;
    private Button btnSumbit;
    private Activity activity;
    private EditText nikeNameEdt;
    private EditText etCode;
    private CircleImageView headImgCiv;
    /**
     * Supplies the userId sent alongside the code.
     */
    private LocalUserUtils localUserUtils = new LocalUserUtils();
    private GetMsgModel msgModel = new GetMsgModel();

    public PopIniviteCodeAndUserInfo(Activity context) {
        super(context);
        this.activity = context;
        // onViewCreated looks up its views in this layout, so every id it uses must exist here.
        setContentView(R.layout.view_inivite_layout);
    }

    @Override
    public void onViewCreated(View contentView) {
        headImgCiv = contentView.findViewById(R.id.head_img_civ);
        mRadioGroup = contentView.findViewById(R.id.RadioGroup);
        nikeNameEdt = contentView.findViewById(R.id.nikeName_edt);
        etCode = contentView.findViewById(R.id.et_input_code);

        btnSumbit = contentView.findViewById(R.id.btn_sumbit);
        btnSumbit.setOnClickListener(this);

        headImgCiv.setOnClickListener(this);

        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
            }
        });
        super.onViewCreated(contentView);
    }


    @SuppressLint("CheckResult")
    public void sumbitData(){
        // The code is sent exactly as typed, with no trimming; onClick has already turned away an
        // empty string.
        String invitationCode = etCode.getText().toString();
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("invitationCode", invitationCode);
        hashMap.put("userId",localUserUtils.getUid());

        // The request runs on an IO thread and the result arrives on the main thread, which the
        // callback needs because it dismisses the popup.
        msgModel.fillInInvitationCode(hashMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<BaseData>() {
                    @Override
                    public void next(BaseData data) {
                        // Only code 0 counts as success: the event is posted first, then the popup
                        // is dismissed, and the response is read as a LoginResult to take its room
                        // id.
                        if (data.getCode() == 0){
                            EventBus.getDefault().post(new IniviteCodeEvent());
                            dismiss();
                            LoginResult loginResult = (LoginResult) data;
                            BanyouApplication.roomId = loginResult.getRoomId();
                        }
                    }

                    @Override
                    public void error(BaseData data) {

                    }
                });
    }

    /**
     * Example: gravity LEFT|CENTER_VERTICAL with withAnchor false gives transX = -1 and transY =
     * 0, so the popup slides in from one full width to the left and slides back out the same way.
     * The default centered gravity leaves both at 0.
     */
    public void show(View relativeTo) {
        Animation showAnimation = null;
        Animation dismissAnimation = null;
        float transX = 0;
        float transY = 0;

        switch (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) {

            case Gravity.LEFT:
                transX = withAnchor ? 1 : -1;
                break;

            case Gravity.RIGHT:
                transX = withAnchor ? -1 : 1;
                break;

            case Gravity.CENTER_HORIZONTAL:
            default:

        }
        switch (gravity & Gravity.VERTICAL_GRAVITY_MASK) {

            case Gravity.TOP:
                transY = withAnchor ? 1 : -1;
                break;

            case Gravity.BOTTOM:
                transY = withAnchor ? -1 : 1;
                break;

            case Gravity.CENTER_VERTICAL:
            default:

                break;
        }

        // With no offset on either axis, both animations stay null and null is passed to both
        // setters.
        if (transX != 0 || transY != 0) {
            showAnimation = createTranslateAnimation(transX, 0, transY, 0);
            dismissAnimation = createTranslateAnimation(0, transX, 0, transY);
        }

        setBlurBackgroundEnable(blur);
        setPopupGravity(gravityMode, gravity);
        setShowAnimation(showAnimation);
        setDismissAnimation(dismissAnimation);
        setOutSideDismiss(false);

        showPopupWindow(relativeTo);
    }

    @Override
    public void showPopupWindow() {
        super.showPopupWindow();
    }

    /**
     * RELATIVE_TO_SELF makes the offsets fractions of the popup's own size, so 1 means one full
     * width or height; each move lasts 150 ms and decelerates.
     */
    private Animation createTranslateAnimation(float fromX, float toX, float fromY, float toY) {
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, fromX, Animation.RELATIVE_TO_SELF, toX, Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(150);
        animation.setInterpolator(new DecelerateInterpolator());
        return animation;
    }
    @Override
    public void onClick(View v) {
        // MethodInfo enter and end calls bracket the handler, so any new return path must still
        // reach onClickEventEnd.
        MethodInfo.onClickEventEnter(v, PopIniviteCodeAndUserInfo.class);
        // Only the submit id is handled, so avatar clicks, which reach this listener too, do
        // nothing.
        if (v.getId() == R.id.btn_sumbit){
            //提交邀请码
           if (TextUtils.isEmpty(etCode.getText().toString())){
               EventBus.getDefault().post(new IniviteCodeEvent());
           }else {
               sumbitData();
           }
        }
        MethodInfo.onClickEventEnd();
    }
}
