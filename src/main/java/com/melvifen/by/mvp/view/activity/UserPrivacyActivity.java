/*
 * Shows and edits the signed-in user's privacy settings. On start, initView wires every control,
 * then getUserInfo and getPrivacy load the server's values into the switch and check images. Each
 * tap changes the image and the selected state at once and sends one key/value pair through
 * setUserPrivacy. For each switch, a view's selected flag is the only record of its current on/off
 * value, so the click handlers read it to choose the value they send. Bind codes arriving by
 * event, and version checks, go through a lazily built presenter, which calls back into getVersion
 * and bindSuccess.
 */
package com.melvifen.by.mvp.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.jakewharton.rxbinding3.view.RxView;
import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.p.component_base.base.MySubscriber;
import com.p.component_base.nicedialog.UpdateDialog;
import com.p.component_base.utils.LocalUserUtils;
import com.p.component_base.utils.LogUtils;
import com.p.component_base.utils.SPUserUtils;
import com.p.component_base.utils.ToastUtils;
import com.p.component_base.widget.CustomTitleBar;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.BaseObject;
import com.p.component_data.bean.UserInfo;
import com.p.component_data.bean.UserPrivacyBean;
import com.p.component_data.bean.VersionInfo;
import com.p.component_data.event.BindWxCodeEvent;
import com.p.component_retrofit.BanyouModule;
import com.melvifen.by.R;
import com.melvifen.by.mvp.contract.BindWxContract;
import com.melvifen.by.mvp.contract.VersionContract;
import com.melvifen.by.mvp.model.GetUserInfoModel;
import com.melvifen.by.mvp.presenter.UserPrivacyPresenter;
import com.melvifen.by.mvvm.apiservice.ApiUserService;
import com.melvifen.by.mvvm.base.BaseActivity;
import com.melvifen.by.mvvm.bean.GetUserPrivacyBean;
import com.melvifen.by.onclick.ButtonDelayUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements the bind and version view contracts so UserPrivacyPresenter can report its results
 * back to this screen.
 */
public class UserPrivacyActivity extends BaseActivity implements BindWxContract.BindWxView, VersionContract.VersionView {


    /**
     * The fields below are view references that initView fills; they are null until then, so no
     * method touching them may run earlier.
     */
    private NestedScrollView mNestedScrollView;
    private CustomTitleBar mCustomTitleBar;
    private ImageView ivCheckEnterRoom1;
    private ImageView ivCheckEnterRoom2;
    private ImageView ivCheckEnterRoom3;
    private ImageView ivCheckEnterRoom4;
    private ImageView ivCheckMsg1;
    private ImageView ivCheckMsg2;
    private ImageView ivCheckMsg3;
    private ImageView ivSwitchMsg;
    private LinearLayout layoutEnterRoom;
    private LinearLayout layoutMsg;
    private ImageView ivSwitchEnterRoom;
    private TextView mTvSetInterest;
    private LocalUserUtils mLocalUserUtils;
    private ImageView advIv;
    /**
     * WX_BIND and CHECK_UPDATE are the request tags that http switches on to pick the presenter
     * call.
     */
    private final int WX_BIND=1;
    private final int CHECK_UPDATE=2;
    /**
     * Built on first use inside http, not in initView, so it stays null until a bind code or
     * version request arrives.
     */
    private UserPrivacyPresenter mPresenter;
    private TextView mTvBlackListBtn;
    private TextView mTvBlackListCountBtn;
    private ImageView ivVisible;
    private GetUserInfoModel mGetUserInfoModel;
    private LinearLayout layoutVisible;
    private LinearLayout layoutSwMsg;

    /**
     * Built when the field is initialised; getPrivacy uses it, while the other requests go through
     * mGetUserInfoModel.
     */
    private ApiUserService mApiUserService= BanyouModule.createService(ApiUserService.class);

    @Override
    protected int getContentView() {
        return R.layout.activity_user_privacy;
    }

    /**
     * Binds views and attaches listeners, then starts the user-info and privacy requests; both
     * reply asynchronously on the main thread, in either order.
     */
    @Override
    protected void initView() {
        mNestedScrollView = findViewById(R.id.mNestedScrollView);
        mCustomTitleBar = findViewById(R.id.mCustomTitleBar);

        layoutSwMsg= findViewById(R.id.layout_sw_msg);
        layoutVisible= findViewById(R.id.layout_visible);
        ivSwitchEnterRoom = findViewById(R.id.iv_switch_enter_room);
        ivSwitchMsg = findViewById(R.id.iv_switch_msg);
        ivVisible= findViewById(R.id.iv_visible);
        ivCheckEnterRoom1 = findViewById(R.id.iv_check_enter_room_1);
        ivCheckEnterRoom2 = findViewById(R.id.iv_check_enter_room_2);
        ivCheckEnterRoom3 = findViewById(R.id.iv_check_enter_room_3);
        ivCheckEnterRoom4 = findViewById(R.id.iv_check_enter_room_4);
        layoutEnterRoom = findViewById(R.id.layout_enter_room);
        layoutMsg = findViewById(R.id.layout_msg);
        ivCheckMsg1 = findViewById(R.id.iv_check_msg_1);
        ivCheckMsg2 = findViewById(R.id.iv_check_msg_2);
        ivCheckMsg3 = findViewById(R.id.iv_check_msg_3);
        mTvSetInterest = findViewById(R.id.tv_set_interest);
        mGetUserInfoModel=new GetUserInfoModel();
        advIv = findViewById(R.id.adv_iv);
        mTvBlackListBtn = findViewById(R.id.tv_black_list_btn);
        mTvBlackListCountBtn = findViewById(R.id.tv_black_list_count_btn);



        // Message switch: the current selected flag decides the value sent, 0 to turn it off and 1
        // to turn it on, and also shows or hides the message-type options.
        ivSwitchMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodInfo.onClickEventEnter(view,UserPrivacyActivity.class);
                // The toggle body runs only when ButtonDelayUtil.isFastClick() returns true, so a
                // tap it rejects changes neither the image, the flag nor the server value.
                if(ButtonDelayUtil.isFastClick()) {
                    if (ivSwitchMsg.isSelected()) {
                        layoutMsg.setVisibility(View.GONE);
                        ivSwitchMsg.setImageResource(R.drawable.icon_mic_off);
                        setUserPrivacy("messageSwitch",0);

                    } else {
                        layoutMsg.setVisibility(View.VISIBLE);
                        ivSwitchMsg.setImageResource(R.drawable.icon_mic_open);
                        setUserPrivacy("messageSwitch",1);

                    }
                    // The flag is flipped last, because the branch above must read the old state;
                    // e.g. selected true sends 0, hides layoutMsg, then becomes false.
                    ivSwitchMsg.setSelected(!ivSwitchMsg.isSelected());
                }



                MethodInfo.onClickEventEnd();
            }
        });


        // Same pattern as the message switch, for followSwitch and the layoutEnterRoom option
        // group.
        ivSwitchEnterRoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodInfo.onClickEventEnter(view,UserPrivacyActivity.class);
                if(ButtonDelayUtil.isFastClick()) {

                    if (ivSwitchEnterRoom.isSelected()) {
                        layoutEnterRoom.setVisibility(View.GONE);
                        ivSwitchEnterRoom.setImageResource(R.drawable.icon_mic_off);
                        setUserPrivacy("followSwitch",0);
                    } else {
                        layoutEnterRoom.setVisibility(View.VISIBLE);
                        ivSwitchEnterRoom.setImageResource(R.drawable.icon_mic_open);
                        setUserPrivacy("followSwitch",1);
                    }
                    ivSwitchEnterRoom.setSelected(!ivSwitchEnterRoom.isSelected());
                }

                MethodInfo.onClickEventEnd();
            }
        });

        // The blacklist button opens BlackListActivity; throttleFirst passes only the first click
        // in each two-second window, and the subscription is handed to addDisPosable.
        addDisPosable(RxView.clicks(mTvBlackListBtn)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(unit -> {
                    BlackListActivity.Companion.newStart(mContext);
                }));
        advIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v,UserPrivacyActivity.class);
                if(ButtonDelayUtil.isFastClick()) {
                    // Personalized-push switch: selected means on, so a tap while selected sends 0
                    // and shows the off icon.
                    if (advIv.isSelected()) {

                        advIv.setImageResource(R.drawable.icon_mic_off);
                        setUserPrivacy("personalizedPush",0);
                    } else {

                        advIv.setImageResource(R.drawable.icon_mic_open);
                        setUserPrivacy("personalizedPush",1);
                    }
                    advIv.setSelected(!advIv.isSelected());
                }

                MethodInfo.onClickEventEnd();
            }
        });

        // Opens SetInterestActivity on every tap; there is no click guard here.
        mTvSetInterest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodInfo.onClickEventEnter(view,UserPrivacyActivity.class);
                Intent intent = new Intent(UserPrivacyActivity.this, SetInterestActivity.class);
                startActivity(intent);

                MethodInfo.onClickEventEnd();
            }
        });

       // Decides whether the message-switch row and the stealth row are shown; it is independent
       // of getPrivacy, which fills the switch values.
       getUserInfo();


        getPrivacy();


        // The four follow-type options act as one radio group: each sends its number 1 to 4,
        // clears all marks, then marks itself. These taps have no click guard, so each one sends a
        // request.
        ivCheckEnterRoom1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodInfo.onClickEventEnter(view,UserPrivacyActivity.class);
                setUserPrivacy("followType",1);
                initEnterRoomStatus();
                ivCheckEnterRoom1.setImageResource(R.drawable.select_person_safe);

                MethodInfo.onClickEventEnd();
            }
        });
        ivCheckEnterRoom2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodInfo.onClickEventEnter(view,UserPrivacyActivity.class);
                setUserPrivacy("followType",2);
                initEnterRoomStatus();
                ivCheckEnterRoom2.setImageResource(R.drawable.select_person_safe);
                
                MethodInfo.onClickEventEnd();
            }
        });
        ivCheckEnterRoom3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodInfo.onClickEventEnter(view,UserPrivacyActivity.class);
                setUserPrivacy("followType",3);
                initEnterRoomStatus();
                ivCheckEnterRoom3.setImageResource(R.drawable.select_person_safe);
                
                MethodInfo.onClickEventEnd();
            }
        });
        ivCheckEnterRoom4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodInfo.onClickEventEnter(view,UserPrivacyActivity.class);
                setUserPrivacy("followType",4);
                initEnterRoomStatus();
                ivCheckEnterRoom4.setImageResource(R.drawable.select_person_safe);
                
                MethodInfo.onClickEventEnd();
            }
        });

        // Message type options 1 to 3 follow the same radio pattern, clearing the marks before
        // marking the tapped image.
        ivCheckMsg1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodInfo.onClickEventEnter(view,UserPrivacyActivity.class);
                initMsgStatus();
                setUserPrivacy("messageType",1);
                ivCheckMsg1.setImageResource(R.drawable.select_person_safe);
                
                MethodInfo.onClickEventEnd();
            }
        });
        ivCheckMsg2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodInfo.onClickEventEnter(view,UserPrivacyActivity.class);
                initMsgStatus();
                ivCheckMsg2.setImageResource(R.drawable.select_person_safe);
                setUserPrivacy("messageType",2);
                
                MethodInfo.onClickEventEnd();
            }
        });
        ivCheckMsg3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodInfo.onClickEventEnter(view,UserPrivacyActivity.class);
                initMsgStatus();
                ivCheckMsg3.setImageResource(R.drawable.select_person_safe);
                setUserPrivacy("messageType",3);
                
                MethodInfo.onClickEventEnd();
            }
        });


            // Stealth switch: sends 0 when currently selected and 1 when not, then sets the
            // matching icon and flips the flag, so the value and icon both come from the state
            // before the flip.
            addClick(ivVisible,
                    new Consumer() {
                        @Override
                        public void accept(Object o) throws Exception {
                            setUserPrivacy("intoRoomStealthSwitch",ivVisible.isSelected()?0:1);
                            ivVisible.setImageResource(ivVisible.isSelected()?R.drawable.icon_mic_off:R.drawable.icon_mic_open);
                            ivVisible.setSelected(!ivVisible.isSelected());
                        }
                    });

    }



    /**
     * Resets all four follow-type images to the unselected drawable; callers then mark the chosen
     * one.
     */
    public void initEnterRoomStatus() {
        ivCheckEnterRoom1.setImageResource(R.drawable.un_select_person_safe);
        ivCheckEnterRoom2.setImageResource(R.drawable.un_select_person_safe);
        ivCheckEnterRoom3.setImageResource(R.drawable.un_select_person_safe);
        ivCheckEnterRoom4.setImageResource(R.drawable.un_select_person_safe);
    }

    /**
     * Resets the three message-type images, as initEnterRoomStatus does for follow types.
     */
    public void initMsgStatus() {
        ivCheckMsg1.setImageResource(R.drawable.un_select_person_safe);
        ivCheckMsg2.setImageResource(R.drawable.un_select_person_safe);
        ivCheckMsg3.setImageResource(R.drawable.un_select_person_safe);
    }

    /**
     * Loads the saved privacy values and applies them to the switches and option marks; the
     * request sends an empty parameter map plus the token stored under "cmi_userToken".
     */
    public void getPrivacy(){
        HashMap<String, Object> map = new HashMap<>();
        mApiUserService.getUserPrivacy(map,SPUserUtils.getString("cmi_userToken"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber() {
                    @Override
                    public void next(BaseData baseData) {
                        // The cast assumes the service returns a GetUserPrivacyBean; another
                        // subtype would throw ClassCastException here.
                        GetUserPrivacyBean userPrivacyBean= (GetUserPrivacyBean) baseData;

                        // Only a successful reply swaps the empty layout for the content layout;
                        // the error callback is empty, so on failure the empty layout keeps
                        // whatever visibility it had.
                        findViewById(R.id.layout_content).setVisibility(View.VISIBLE);
                        findViewById(R.id.layout_empty).setVisibility(View.GONE);
                        // Shows the count against the limit, e.g. 3 entries with a limit of 50
                        // give "3/50".
                        mTvBlackListCountBtn.setText(userPrivacyBean.getData().getBlacklistCount()+"/"+userPrivacyBean.getData().getBlackLimitNum());



                        // Each switch field is checked only for 0 and 1; any other value leaves
                        // that switch's image, flag and option layout as they were.
                        if (userPrivacyBean.getData().getFollowSwitch()==0){
                            ivSwitchEnterRoom.setImageResource(R.drawable.icon_mic_off);
                            ivSwitchEnterRoom.setSelected(false);
                            layoutEnterRoom.setVisibility(View.GONE);

                        }else if (userPrivacyBean.getData().getFollowSwitch()==1){
                            ivSwitchEnterRoom.setImageResource(R.drawable.icon_mic_open);
                            ivSwitchEnterRoom.setSelected(true);
                            layoutEnterRoom.setVisibility(View.VISIBLE);

                            // Marks the saved follow type; a value outside 1 to 4 marks none.
                            // Other images are not cleared here, so they keep their layout
                            // drawables.
                            switch (userPrivacyBean.getData().getFollowType()){
                                case 1:
                                    ivCheckEnterRoom1.setImageResource(R.drawable.select_person_safe);
                                    break;
                                case 2:
                                    ivCheckEnterRoom2.setImageResource(R.drawable.select_person_safe);
                                    break;
                                case 3:
                                    ivCheckEnterRoom3.setImageResource(R.drawable.select_person_safe);
                                    break;
                                case 4:
                                    ivCheckEnterRoom4.setImageResource(R.drawable.select_person_safe);
                                    break;
                            }
                        }

                        // Sets both image and selected flag so the later click handler reads the
                        // server's value rather than a default.
                        if (userPrivacyBean.getData().getPersonalizedPush()==0){
                            advIv.setImageResource(R.drawable.icon_mic_off);
                            advIv.setSelected(false);
                        }else if (userPrivacyBean.getData().getPersonalizedPush()==1){
                            advIv.setImageResource(R.drawable.icon_mic_open);
                            advIv.setSelected(true);
                        }


                        // Mirrors the follow block for the message switch, showing layoutMsg and
                        // its type only when the switch is 1.
                        if (userPrivacyBean.getData().getMessageSwitch()==0){
                            ivSwitchMsg.setImageResource(R.drawable.icon_mic_off);
                            ivSwitchMsg.setSelected(false);
                            layoutMsg.setVisibility(View.GONE);
                        }else if (userPrivacyBean.getData().getMessageSwitch()==1){
                            ivSwitchMsg.setImageResource(R.drawable.icon_mic_open);
                            ivSwitchMsg.setSelected(true);
                            layoutMsg.setVisibility(View.VISIBLE);
                            // Types 1 to 3 map to the three message images; anything else leaves
                            // all of them unmarked.
                            switch (userPrivacyBean.getData().getMessageType()){
                                case 1:
                                    ivCheckMsg1.setImageResource(R.drawable.select_person_safe);
                                    break;
                                case 2:
                                    ivCheckMsg2.setImageResource(R.drawable.select_person_safe);
                                    break;
                                case 3:
                                    ivCheckMsg3.setImageResource(R.drawable.select_person_safe);
                                    break;
                            }

                        }

                    }

                    @Override
                    public void error(BaseData baseData) {

                    }
                });
    }

    /**
     * Sends one setting per request as a one-entry map, e.g. key "messageType" with value 2;
     * callers change the views before calling, and both callbacks are empty, so the screen keeps
     * the tapped state whatever the reply.
     */
    public void setUserPrivacy(String key,int value){
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put(key, value);
        // The request runs on the io scheduler and its callbacks on the main thread, as in the
        // other loaders here.
        mGetUserInfoModel.setUserPrivacy(paramsMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber("UserInfoNewFragment") {
                    @Override
                    public void next(BaseData baseData) {

                    }

                    @Override
                    public void error(BaseData baseData) {

                    }
                });
    }



    /**
     * Fetches the user profile to decide which optional rows appear.
     */
    public void getUserInfo(){
        mGetUserInfoModel.getUserInfo(new HashMap<>()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber("UserInfoNewFragment") {
                    @Override
                    public void next(BaseData baseData) {
                        UserInfo userInfo= (UserInfo) baseData;
                        // Only code 0 is acted on; any other code leaves both rows at their layout
                        // visibility.
                        if (baseData.getCode()==0){
                            // The message-switch row is only ever made visible here, never hidden,
                            // so its layout default applies when the flag is not 1.
                            if (userInfo.getData().getIsMessageSwitch()==1) {
                                layoutSwMsg.setVisibility(View.VISIBLE);
                            }
                            // The stealth row is hidden unless the flag is exactly 1; when it is
                            // 1, userPrivacy loads the stealth switch state, so that request only
                            // happens for such users.
                            if (userInfo.getData().getIsNobleStealth()!=1){
                                layoutVisible.setVisibility(View.GONE);
                            }else {
                                userPrivacy();
                            }

                        }
                    }

                    @Override
                    public void error(BaseData baseData) {

                    }
                });
    }

    /**
     * Masks the middle four digits of a number of at least 11 characters: "13812345678" becomes
     * "138****5678", and a longer string keeps everything from index 7 onward. Shorter non-empty
     * input is returned unchanged, and null or empty input returns "".
     */
    public static String getStarMobile(String phone) {
        if (!TextUtils.isEmpty(phone)) {
            if (phone.length() >= 11) {
                return phone.substring(0, 3) + "****" + phone.substring(7, phone.length());
            }
            return phone;
        } else {
            return "";
        }
    }

    /**
     * Loads only the stealth switch value; it is called solely from getUserInfo once the row is
     * known to be shown.
     */
    public void userPrivacy(){
        mGetUserInfoModel.userPrivacy(new HashMap<>()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber("UserInfoNewFragment") {
                    @Override
                    public void next(BaseData baseData) {
                        UserPrivacyBean userPrivacyBean= (UserPrivacyBean) baseData;
                        // Only 0 counts as off; any other value, not just 1, sets the on icon and
                        // selected state.
                        if (userPrivacyBean.getData().getIntoRoomStealthSwitch()==0){
                            ivVisible.setImageResource(R.drawable.icon_mic_off);
                            ivVisible.setSelected(false);
                        }else {
                            ivVisible.setImageResource(R.drawable.icon_mic_open);
                            ivVisible.setSelected(true);
                        }

                    }

                    @Override
                    public void error(BaseData baseData) {

                    }
                });
    }

    /**
     * Sets the title text and makes the title bar's left action close the screen; the right action
     * does nothing.
     */
    @Override
    protected void initData() {
        mCustomTitleBar.setCenterText("隐私设置");
        mCustomTitleBar.setmClick(new CustomTitleBar.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });

        // Created here but not read by any method in this class.
        mLocalUserUtils = new LocalUserUtils();

    }


    @Override
    protected void setListener() {


    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Handles a bind-code event; the sticky copy is removed first so it does not fire again when
     * delivered.
     */
    @Subscribe
    public void onReceiveWxCodeEvent(BindWxCodeEvent event) {
        //接收到微信code码
        EventBus.getDefault().removeStickyEvent(event);
        // Logs the received code under the class TAG before validation.
        LogUtils.e(TAG,"code="+event.getCode());
        // An empty or null code shows a cancellation toast and stops, so no bind request is sent.
        if(TextUtils.isEmpty(event.getCode())){
            ToastUtils.showToastShort("微信绑定取消");
            return;
        }

        // Packs the code under the "code" key and sends it as a bind request.
        HashMap<String, Object> map = new HashMap<>();
        map.put("code", event.getCode());
        http(WX_BIND,map);
    }

    /**
     * Routes a tagged request to the presenter, creating it and registering this activity as its
     * version view on first call, so later calls reuse one presenter.
     */
    private void http(int tag,Map<String, Object> map){
        if(mPresenter==null) {
            mPresenter = new UserPrivacyPresenter(this);
            mPresenter.setVersionView(this);
        }

        // A tag other than WX_BIND or CHECK_UPDATE makes no request, though the presenter is still
        // created.
        switch (tag){
            case WX_BIND:
                mPresenter.bindWx(map);
                break;
            case CHECK_UPDATE:
                mPresenter.checkVersion(map);
                break;
        }
    }

    /**
     * Presenter callback for a version check; a null result does nothing.
     */
    @Override
    public void getVersion(VersionInfo version) {
        if(version==null) return;
        // Shows the update dialog only when the code is greater than 1, e.g. 2 shows it while 1 or
        // 0 does not. The dialog's dismiss callback is empty.
        if(version.getCode() - 1 >0){
            UpdateDialog.with(mContext)
                    .showUpdateInfo(getSupportFragmentManager(), version, new UpdateDialog.DismissOnClick() {
                        @Override
                        public void onClick() {
                        }

                    });
        }
    }

    /**
     * Bind success needs no screen update, so this callback is left empty.
     */
    @Override
    public void bindSuccess(BaseObject<String> object) {

    }

    /**
     * Gives BaseActivity this instance as its activity reference.
     */
    @Override
    protected Activity getActivity() {
        return this;
    }



}
