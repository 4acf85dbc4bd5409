/*
 * Runs a phone-and-password login screen that also offers WeChat and Tencent SDK (QQ) sign-in.
 * Every sign-in is gated by a consent checkbox: its selected state must be set, or granted through
 * an agreement dialog, before any request goes out. Each entry point builds a parameter map and
 * passes it to http(), which uses a type code to route it to the login presenter or the SMS-code
 * presenter. The presenters answer through the contract callbacks, which finish the login through
 * loginSuccess, show a ban dialog, fall back to SMS verification, or open follow-up screens whose
 * results come back through onActivityResult. Meanwhile a Handler cross-fades two stacked
 * background images every five seconds until onDestroy clears it.
 */
package com.melvifen.by.mvp.view.fragment.user;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.DeviceUtils;
import com.jakewharton.rxbinding3.view.RxView;
import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.p.component_base.nicedialog.BaseNiceDialogNoAni;
import com.p.component_base.nicedialog.NiceDialog;
import com.p.component_base.nicedialog.ViewConvertListener;
import com.p.component_base.nicedialog.ViewHolder;
import com.p.component_base.utils.ConstantsUtil;
import com.p.component_base.utils.LocalUserUtils;
import com.p.component_base.utils.LogUtils;
import com.p.component_base.utils.ToastUtils;
import com.p.component_base.utils.WxUtils;
import com.p.component_base.widget.CustomTitleBar;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.BaseObject;
import com.p.component_data.bean.LoginResult;
import com.p.component_data.bean.MineInfo;
import com.p.component_data.bean.SendMsgResult;
import com.p.component_data.bean.ThirdPartiesBean;
import com.p.component_data.event.LoginEvent;
import com.p.component_data.event.WxCodeEvent;
import com.p.component_retrofit.BanyouModule;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.melvifen.by.BanyouApplication;
import com.melvifen.by.R;
import com.melvifen.by.mvp.contract.DoLoginContract;
import com.melvifen.by.mvp.contract.GetMsgContract;
import com.melvifen.by.mvp.presenter.LoginPresenter;
import com.melvifen.by.mvp.presenter.VerifyLoginPresenter;
import com.melvifen.by.mvp.view.activity.WebViewActivity;
import com.melvifen.by.mvvm.base.BaseActivity;
import com.melvifen.by.mvvm.trtc.impl.TRTCVoiceRoom;
import com.melvifen.by.mvvm.trtc.impl.TRTCVoiceRoomCallback;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogLoginAgreementTips;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements four presenter view contracts, so this one instance is handed to LoginPresenter and
 * VerifyLoginPresenter as the receiver of their results.
 */
public class PassWordLoginActivity extends BaseActivity implements DoLoginContract.LoginView, DoLoginContract.WxLoginView, DoLoginContract.qqLoginView, GetMsgContract.MsgView {
    /**
     * Tencent SDK handle created in initData; regQQ uses it to check for an existing session and
     * to start sign-in.
     */
    private Tencent mTencent;
    private TextView mTvDoLogin;
    private EditText mEdAccount;
    private EditText mEdPassword;
    private CustomTitleBar mCustomTitleBar;
    private LinearLayout otherLoginRl;
    private TextView mTvPrivateAgreement;
    private VerifyLoginPresenter mVerifyLoginPresenter;
    private LoginPresenter mLoginPresenter;
    private ImageView mImgWeChatBtn;
    private TextView mTvVerify;
    private ImageView mImgQQBtn;
    /**
     * Fallback device identifier from DeviceUtils; every login map sends the application's oaid
     * instead whenever that value is non-empty.
     */
    private String deviceCode;
    private TextView mTvForgetPwdBtn;
    private TextView privacyClauseTv;
    private ImageView ivClosePhone;

    /**
     * Intent extra key under which newStart passes a phone number that initView pre-fills into the
     * account field.
     */
    private static final String INTENT_PHONE = "phone";

    /**
     * Request type codes understood by http(); GET_MSG asks for an SMS code rather than logging
     * in.
     */
    public final int PHONE_LOGIN = 1;
    public final int WX_LOGIN = 2;
    public final int QQ_Login = 3;
    private final int GET_MSG = 4;
    private LocalUserUtils mLocalUserUtils;
    private String from;
    /**
     * ivCheck's selected state is the consent flag read before every login path; the two
     * background views are stacked and swap roles on each fade.
     */
    private ImageView ivCheck,ivBackGround,ivBackGround1;
    private View layoutRoot;
    /**
     * Background drawables shown in a loop; initView reads index 0 and getNextIndex divides by the
     * length, so the array must stay non-empty.
     */
    private int[] imageArray = {
            R.drawable.bg_login_1,
            R.drawable.bg_login_2,
            R.drawable.bg_login_3,
            R.drawable.bg_login_4,
            R.drawable.bg_login_5,
            R.drawable.bg_login_6
    };
    /**
     * Index of the next image to load, not the one on screen, because initView advances it right
     * after showing the first image.
     */
    private int currentImageIndex = 0;
    private Handler imageSwitchHandler = new Handler();
    /**
     * True when ivBackGround is the visible layer, so the next switch fades ivBackGround1 in over
     * it.
     */
    private boolean isImageView1OnTop = true;

    @Override
    protected Activity getActivity() {
        return PassWordLoginActivity.this;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_password_login;
    }

    /**
     * A null requestCode starts the screen plainly; any other value starts it for a result, which
     * is delivered to the caller's onActivityResult.
     */
    public static void newStart(Activity activity, String phone, Integer requestCode) {
        Intent intent = new Intent(activity, PassWordLoginActivity.class);
        intent.putExtra(INTENT_PHONE, phone);
        if (requestCode == null) {
            activity.startActivity(intent);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    @Override
    protected void initView() {
        // Computed once per screen, so every later map can fall back to it without calling
        // DeviceUtils again.
        deviceCode = DeviceUtils.getUniqueDeviceId();
        String phone = getIntent().getStringExtra(INTENT_PHONE);
        ivBackGround=findViewById(R.id.iv_background);
        ivBackGround1=findViewById(R.id.iv_background1);
        mEdAccount = (EditText) findViewById(R.id.ed_mobile);
        // A missing extra gives null here, and the field is left empty.
        mEdAccount.setText(phone);
        mEdPassword = (EditText) findViewById(R.id.login_password);
        mTvDoLogin = (TextView) findViewById(R.id.login_do_login);
        mCustomTitleBar = (CustomTitleBar) findViewById(R.id.mCustomTitleBar);
        otherLoginRl = (LinearLayout) findViewById(R.id.other_login_rl);
        mTvForgetPwdBtn = (TextView) findViewById(R.id.tv_forget_pwd_btn);
        mTvPrivateAgreement = (TextView) findViewById(R.id.login_agreement);
        privacyClauseTv = (TextView) findViewById(R.id.privacy_clause_tv);
        layoutRoot = findViewById(R.id.layout_root);

        mLocalUserUtils = new LocalUserUtils();
        mImgWeChatBtn = findViewById(R.id.img_wechat_btn);
        mImgQQBtn = findViewById(R.id.img_qq_btn);
        mTvVerify = findViewById(R.id.tv_verify);
        ivClosePhone = findViewById(R.id.iv_close_phone);

        ivCheck = findViewById(R.id.iv_check);

        mCustomTitleBar.setLeftImg(R.drawable.ic_white_back);
        // Tapping toggles the selected flag and its drawable together, keeping the icon and the
        // consent state in step; the MethodInfo calls bracket the handler body.
        ivCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, PassWordLoginActivity.class);
                if(ivCheck.isSelected()){
                    ivCheck.setImageResource(R.drawable.unselect_privacy);
                    ivCheck.setSelected(false);
                }else{
                    ivCheck.setImageResource(R.drawable.select_privacy);
                    ivCheck.setSelected(true);
                }
                MethodInfo.onClickEventEnd();
            }
        });
        // Shows image 0 on the front view at once and moves the index to 1, so the first timed
        // switch loads the second image.
        ivBackGround.setImageResource(imageArray[currentImageIndex]);
        currentImageIndex = getNextIndex(currentImageIndex);

        // 启动定时任务
        startImageSwitching();
    }

    /**
     * Wraps the index around the array; with six images, (5 + 1) % 6 gives 0 and the slideshow
     * starts over.
     */
    private int getNextIndex(int currentIndex) {
        return (currentIndex + 1) % imageArray.length;
    }

    /**
     * Loads the next image into whichever view is behind, fades it in while fading the other out,
     * then flips isImageView1OnTop so the next call swaps the roles back. Example: the first call
     * fills ivBackGround1 with image 1, and the second fills ivBackGround with image 2.
     */
    private void switchImages() {
        final ImageView imageViewToFadeIn;
        final ImageView imageViewToFadeOut;
        if(isImageView1OnTop){
            imageViewToFadeIn = ivBackGround1;
            imageViewToFadeOut = ivBackGround;
        }else{
            imageViewToFadeIn = ivBackGround;
            imageViewToFadeOut = ivBackGround1;
        }
        imageViewToFadeIn.setImageResource(imageArray[currentImageIndex]);
        currentImageIndex = getNextIndex(currentImageIndex);

        Animation fadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        Animation fadeOutAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_out);

        fadeInAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The incoming view has to be made visible here, because the fade-out listener
                // left it INVISIBLE on the previous round.
                imageViewToFadeIn.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        fadeOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Hidden only after its fade ends, so both layers are drawn during the crossfade.
                imageViewToFadeOut.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        imageViewToFadeIn.startAnimation(fadeInAnimation);
        imageViewToFadeOut.startAnimation(fadeOutAnimation);
        isImageView1OnTop = !isImageView1OnTop;
    }

    private void startImageSwitching() {
        // The runnable re-posts itself after each switch, so images keep changing every five
        // seconds until onDestroy removes this Handler's callbacks; the first switch also waits
        // five seconds.
        imageSwitchHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                switchImages();
                imageSwitchHandler.postDelayed(this, 5000); // 每5秒切换一次图片
            }
        }, 5000);
    }
    @Override
    protected void initData() {
        //创建QQ登录的实例
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);
    }

    @Override
    protected void setListener() {
        mCustomTitleBar.setmClick(new CustomTitleBar.onViewClick() {
            @Override
            public void leftClick() {
                // The left title-bar button just closes the screen; the right one does nothing.
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
        mEdAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The button state changes only while the password is non-blank; editing the
                // account while the password is blank leaves the button as it was.
                if (TextUtils.isEmpty(mEdPassword.getText().toString().trim())) {
                    return;
                }

                // Any non-empty account text enables the button, even spaces, because this length
                // check does not trim while the password check above does.
                if (s.length() > 0) {
                    mTvDoLogin.setEnabled(true);
                } else {
                    mTvDoLogin.setEnabled(false);
                }
            }

        });

        mEdPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Mirrors the account watcher: while the account is blank, typing or clearing the
                // password leaves the button state unchanged.
                if (TextUtils.isEmpty(mEdAccount.getText().toString().trim())) {
                    return;
                }

                if (s.length() > 0) {
                    mTvDoLogin.setEnabled(true);
                } else {
                    mTvDoLogin.setEnabled(false);
                }
            }

        });

        // throttleFirst passes the first tap and drops any others within two seconds, so a double
        // tap sends one request.
        addDisPosable(RxView.clicks(mTvDoLogin)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(unit -> {
                    // prepareLogin shows a toast and stops here if either field is empty.
                    if(prepareLogin()) {
                        // Without consent, the agreement dialog is shown and the request runs only
                        // from its onSuccess, which also ticks the checkbox so the next tap goes
                        // straight through.
                        if(!ivCheck.isSelected()){
                            DialogLoginAgreementTips dialogLoginAgreementTips=new DialogLoginAgreementTips(new DialogLoginAgreementTips.OnSuccessCallBack() {
                                @Override
                                public void onSuccess() {
                                    ivCheck.setSelected(true);
                                    ivCheck.setImageResource(R.drawable.select_privacy);
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("mobile", mEdAccount.getText().toString());
                                    // The button label doubles as a mode flag: after loginResult
                                    // or loginError switched it to the SMS label, a tap requests a
                                    // code for the account instead of sending the password.
                                    if(mTvDoLogin.getText().equals("获取验证码")){
                                        http(GET_MSG, map);
                                    }else {
                                        map.put("password", mEdPassword.getText().toString());
                                        // The oaid wins when non-empty; otherwise the DeviceUtils
                                        // id from initView is sent.
                                        map.put("deviceCode", TextUtils.isEmpty(BanyouApplication.getInstance().oaid)?deviceCode:BanyouApplication.getInstance().oaid);
                                        http(PHONE_LOGIN, map);
                                    }
                                }
                            });
                            dialogLoginAgreementTips.show(getSupportFragmentManager());
                        }else {
                            Map<String, Object> map = new HashMap<>();
                            map.put("mobile", mEdAccount.getText().toString());
                            if(mTvDoLogin.getText().equals("获取验证码")){
                                http(GET_MSG, map);
                            }else {
                                map.put("password", mEdPassword.getText().toString());
                                map.put("deviceCode", TextUtils.isEmpty(BanyouApplication.getInstance().oaid)?deviceCode:BanyouApplication.getInstance().oaid);
                                http(PHONE_LOGIN, map);
                            }
                        }
                    }
                }));

        addDisPosable(RxView.clicks(ivClosePhone)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(unit -> {
                    // Clears only the account field; the account watcher then disables the button
                    // if the password is non-blank.
                    mEdAccount.setText("");
                }));

        //微信
        addDisPosable(RxView.clicks(mImgWeChatBtn)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(unit -> {
                    // WeChat sign-in uses the same consent gate; the authorization code comes back
                    // later through onReceiveWxCodeEvent, not from regWx.
                    if(!ivCheck.isSelected()){
                        DialogLoginAgreementTips dialogLoginAgreementTips=new DialogLoginAgreementTips(new DialogLoginAgreementTips.OnSuccessCallBack() {
                            @Override
                            public void onSuccess() {
                                ivCheck.setSelected(true);
                                ivCheck.setImageResource(R.drawable.select_privacy);
                                regWx();
                            }
                        });
                        dialogLoginAgreementTips.show(getSupportFragmentManager());
                    }else {
                        regWx();
                    }


                }));
        // QQ
        addDisPosable(RxView.clicks(mImgQQBtn)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(unit -> {
                    if(!ivCheck.isSelected()){
                        DialogLoginAgreementTips dialogLoginAgreementTips=new DialogLoginAgreementTips(new DialogLoginAgreementTips.OnSuccessCallBack() {
                            @Override
                            public void onSuccess() {
                                ivCheck.setSelected(true);
                                ivCheck.setImageResource(R.drawable.select_privacy);
                                regQQ();
                            }
                        });
                        // The dismiss listener is empty, so closing the dialog without agreeing
                        // does nothing further.
                        dialogLoginAgreementTips.setOnDismissListener(new NiceDialog.OnDismissListener() {
                            @Override
                            public void onDismiss() {

                            }
                        });
                        dialogLoginAgreementTips.show(getSupportFragmentManager());
                    }else {
                        regQQ();
                    }


                }));
        //验证码登陆
        addDisPosable(RxView.clicks(mTvVerify)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(unit -> {
                    // Finishes instead of starting a new screen, returning to whichever activity
                    // opened this one.
                    finish();
                }));
        //忘记密码
        addDisPosable(RxView.clicks(mTvForgetPwdBtn)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(unit -> {
                    ForgetPwdActivity.start(mContext, 0);
                }));

        //用户协议
        addDisPosable(RxView.clicks(mTvPrivateAgreement)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(unit -> {
                    // Both agreement links open WebViewActivity with a URL constant and a page
                    // title.
                    WebViewActivity.newStart(mContext, ConstantsUtil.USER_AGREEMENT, "用户协议");
                }));

        //隐私条款
        addDisPosable(RxView.clicks(privacyClauseTv)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(unit -> {
                    WebViewActivity.newStart(mContext, ConstantsUtil.PRIVICY_POLICY, "隐私条款");
                }));


    }

    /**
     * Only asks WxUtils to begin authorization; the result arrives as a WxCodeEvent on the
     * EventBus.
     */
    private void regWx() {
        WxUtils.getInstance().getToken(mContext);
    }

    /**
     * Created lazily in regQQ and kept for the activity's life, because onActivityResult must pass
     * this same listener to Tencent.onActivityResultData.
     */
    IUiListener loginListener;

    private void regQQ() {
        // Built once; later taps reuse the same listener.
        if (loginListener == null) {
            loginListener = new IUiListener() {
                @Override
                public void onComplete(Object arg0) {
                    try {
                        // The SDK response is parsed as JSON; a missing openid or access_token
                        // throws JSONException, which is only printed, so no request is sent.
                        JSONObject jsonObject = new JSONObject(arg0.toString());
                        Map<String, Object> map = new HashMap<>();
                        String openID = jsonObject.getString("openid");
                        String accessToken = jsonObject.getString("access_token");
                        map.put("openID", openID);
                        map.put("accessToken", accessToken);
                        map.put("deviceCode", TextUtils.isEmpty(BanyouApplication.getInstance().oaid)?deviceCode:BanyouApplication.getInstance().oaid);
                        http(QQ_Login, map);
                        LogUtils.e(TAG, "qqLoginComplete");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(UiError arg0) {
                    LogUtils.e(TAG, "qqLoginErrer");
                }

                @Override
                public void onCancel() {
                    LogUtils.e(TAG, "qqLoginCancel");
                }

            };
        }
        // Login starts only when the SDK holds no valid session; with a valid one, the tap just
        // logs a message.
        if (!mTencent.isSessionValid()) {
            mTencent.login(this, "all", loginListener);
        } else {
            LogUtils.e(TAG, "啥没配好");
        }
    }

    //微信登陆回传
    @Subscribe
    public void onReceiveWxCodeEvent(WxCodeEvent event) {
        // Removing the sticky event stops a later subscriber from receiving it again, so one
        // authorization code is not sent twice.
        EventBus.getDefault().removeStickyEvent(event);
        LogUtils.e(TAG, "code=" + event.getCode());
        // An empty or null code is treated as a cancelled WeChat authorization.
        if (TextUtils.isEmpty(event.getCode())) {
            ToastUtils.showToastShort("微信登录取消");
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("code", event.getCode());
            map.put("deviceCode", TextUtils.isEmpty(BanyouApplication.getInstance().oaid)?deviceCode:BanyouApplication.getInstance().oaid);
            http(WX_LOGIN, map);

        }
    }

    /**
     * Any LoginEvent closes this screen, including the one loginSuccess posts just before its own
     * finish call.
     */
    @Subscribe
    public void loginEvent(LoginEvent event) {
        finish();
    }


    /**
     * Routes a parameter map to a presenter by type code. A new LoginPresenter is built on every
     * call, while the VerifyLoginPresenter is built once and reused; a type outside the four codes
     * only creates them.
     */
    private void http(int type, Map<String, Object> map) {
        mLoginPresenter = new LoginPresenter(this, this);
        if (mVerifyLoginPresenter == null) {
            mVerifyLoginPresenter = new VerifyLoginPresenter();
            mVerifyLoginPresenter.setMsgView(this);
        }

        switch (type) {
            case WX_LOGIN:   //微信登陆
                mLoginPresenter.WxLoginReq(map);
                break;
            case PHONE_LOGIN:   //手机号登陆
                mLoginPresenter.doLoginNew(map);
                break;
            case QQ_Login:
                // Only the QQ request also receives this activity as a second argument.
                mLoginPresenter.qqLoginReq(map, this);
                break;
            case GET_MSG:
                mVerifyLoginPresenter.getMsg(map);
                break;
        }

    }

    /**
     * 封禁操作
     */
    private void banLogin(LoginResult result) {
        // Builds the ban dialog from the response data: account-ban wording when the code is
        // LOGIN_BAN and device-ban wording otherwise, followed by the duration, the appeal
        // deadline and the contact lines.
        NiceDialog.init().setLayoutId(R.layout.pop_ban_login).setConvertListener(new ViewConvertListener() {
            @Override
            protected void convertView(ViewHolder holder, BaseNiceDialogNoAni dialog) {
                StringBuilder sb = new StringBuilder();
                sb.append("您的");
                if (result.getCode() == BaseData.LOGIN_BAN) {
                    holder.setText(R.id.titel_view_tv, "账号被封禁");
                    sb.append("账号由于(");
                    sb.append(result.getData().getRemarks());
                    sb.append(")被禁止登录，");
                } else {
                    holder.setText(R.id.titel_view_tv, "设备被封禁");
                    sb.append("设备由于(");
                    sb.append(result.getData().getRemarks());
                    sb.append(")，设备将被");
                }
                // A duration of "0" gives the permanent-ban wording; any other value shows the end
                // time instead.
                if ("0".equals(result.getData().getDuration())) {
                    sb.append("永久封禁。");
                } else {
                    sb.append("解封时间为");
                    sb.append(result.getData().getEndTime());
                }
                sb.append("，请在");
                sb.append(result.getData().getAppealTime());
                sb.append("前联系QQ客服申诉，超时将不再受理。\n");
                // The coloured span runs from just after the first '(' to the first ')'. Example:
                // in 您的账号由于(abc)被禁止登录， the '(' is at index 6, so start is 7 and end is 10,
                // covering abc.
                int start = sb.indexOf("(") + 1;
                int end = sb.indexOf(")");
                SpannableStringBuilder spannable = new SpannableStringBuilder();
                spannable.append(sb);
                spannable.setSpan(new UnderlineSpan() {
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        // Sets the paint colour to red for the remark span.
                        ds.setColor(Color.parseColor("#F74242"));
                    }
                }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                TextView textView = holder.getView(R.id.tv_info);
                textView.setText(spannable);

                TextView service = holder.getView(R.id.tv_customer_service);
                service.setText("客服QQ：" + result.getData().getCustomerQQ());
                TextView copyView = holder.getView(R.id.tv_copy);
                // The copy button puts the customer-service QQ number on the clipboard as plain
                // text with a null label.
                copyView.setOnClickListener(v -> {
                    ClipboardManager myClipboard = (ClipboardManager) getActivity().getSystemService(CLIPBOARD_SERVICE);
                    ClipData myClip = ClipData.newPlainText(null, result.getData().getCustomerQQ());
                    myClipboard.setPrimaryClip(myClip);
                    ToastUtil.toastShortMessage("复制成功");
                });
                TextView onlineTimeView = holder.getView(R.id.tv_online_time);
                onlineTimeView.setText("在线时间：" + result.getData().getWorkTime());
            }
        }).setMargin(40).show(getSupportFragmentManager());

    }

    /**
     * Same dialog for third-party sign-in, except that the ban code comes from the response
     * wrapper, the fields sit directly on the bean, the contact lines are fixed text inside the
     * message, and the height is fixed at 350.
     */
    private void banLogin(ThirdPartiesBean result, final int code) {
        NiceDialog.init().setLayoutId(R.layout.pop_ban_login).setConvertListener(new ViewConvertListener() {
            @Override
            protected void convertView(ViewHolder holder, BaseNiceDialogNoAni dialog) {
                StringBuilder sb = new StringBuilder();
                sb.append("您的");
                if (code == BaseData.LOGIN_BAN) {
                    holder.setText(R.id.titel_view_tv, "账号被封禁");
                    sb.append("账号由于(");
                    sb.append(result.getRemarks());
                    sb.append(")被禁止登录，");
                } else {
                    holder.setText(R.id.titel_view_tv, "设备被封禁");
                    sb.append("设备由于(");
                    sb.append(result.getRemarks());
                    sb.append(")，设备将被");
                }
                if ("0".equals(result.getDuration())) {
                    sb.append("永久封禁。");
                } else {
                    sb.append("解封时间为");
                    sb.append(result.getEndTime());
                }
                sb.append("，请在");
                sb.append(result.getAppealTime());
                sb.append("前联系QQ客服申诉，超时将不再受理。\n\n客服QQ：100000000\n在线时间：9:30-22:30");
                int start = sb.indexOf("(") + 1;
                int end = sb.indexOf(")");
                SpannableStringBuilder spannable = new SpannableStringBuilder();
                spannable.append(sb);
                spannable.setSpan(new UnderlineSpan() {
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(Color.parseColor("#F74242"));
                    }
                }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                TextView textView = holder.getView(R.id.tv_info);
                textView.setText(spannable);
            }
        }).setHeight(350).setMargin(40).show(getSupportFragmentManager());

    }


    /**
     * Checks only for empty fields, without trimming, and shows a toast naming the first missing
     * one.
     */
    private boolean prepareLogin() {
        if (TextUtils.isEmpty(mEdAccount.getText().toString())) {
            ToastUtils.showToastShort("请输入账号/手机号");
            return false;
        }
        if (TextUtils.isEmpty(mEdPassword.getText().toString())) {
            ToastUtils.showToastShort("请输入密码");
            return false;
        }
        return true;
    }

    /**
     * Shared end of every successful path. It saves the user, re-initialises the client with the
     * token, posts a login LoginEvent carrying the user, then closes the screen.
     */
    private void loginSuccess(MineInfo result) {
        LocalUserUtils.saveUserInfo(result);
        BanyouModule.getInstance().initClientWithToken(result.getToken());
        LoginEvent loginEvent = new LoginEvent(LoginEvent.loginType.login);
        loginEvent.setMineInfo(result);
        EventBus.getDefault().post(loginEvent);
        finish();
    }

    @Override
    public void loginResult(LoginResult result) {
        // Ban codes open the ban dialog. Codes 10061 and 10062 switch the button to SMS mode and
        // request a code at once. Code 0 logs in, and any other code is ignored here.
        if (result.getCode() == BaseData.LOGIN_BAN || result.getCode() == BaseData.LOGIN_DEVICE_BAN) {
            banLogin(result);
        } else if (result.getCode() == 10061 || result.getCode() == 10062) {
            mTvDoLogin.setText("获取验证码");
            Map<String, Object> map = new HashMap<>();
            map.put("mobile", mEdAccount.getText().toString());
            http(GET_MSG, map);
        } else if (result.getCode() == 0) {
            loginSuccess(result.getData());
        }
    }

    @Override
    public void loginError(LoginResult result) {
        if (result == null) {
            return;
        }
        // Handles the same fallback and ban codes as loginResult, checked in the opposite order; a
        // null result is ignored.
        if (result.getCode() == 10061 || result.getCode() == 10062) {
            mTvDoLogin.setText("获取验证码");
            Map<String, Object> map = new HashMap<>();
            map.put("mobile", mEdAccount.getText().toString());
            http(GET_MSG, map);
        } else if (result.getCode() == BaseData.LOGIN_BAN || result.getCode() == BaseData.LOGIN_DEVICE_BAN) {
            banLogin(result);
        }
    }

    /**
     * With code 0 and empty bean data, a gender of 0 opens IniviteCodeAndUserInfoActivity with the
     * bean, and any other gender logs in directly. Non-empty data is handed to BindPhoneActivity
     * instead, and non-ban failure codes are ignored.
     */
    @Override
    public void WxLoginResp(BaseObject<ThirdPartiesBean> result) {
        if (result.getCode() == 0) {
            ThirdPartiesBean bean = result.getData();
            if (TextUtils.isEmpty(bean.getData())) {
                if (bean.getGender() == 0) {
                    Intent intent = new Intent(getActivity(), IniviteCodeAndUserInfoActivity.class);
                    intent.putExtra("mine", bean);
                    startActivity(intent);
                    overridePendingTransition(R.anim.bottom_enter_anim, R.anim.anim_no);
                } else {
                    loginSuccess(bean);
                }
            } else {
                BindPhoneActivity.newStart(this, bean.getData());
            }
        } else if (result.getCode() == BaseData.LOGIN_BAN || result.getCode() == BaseData.LOGIN_DEVICE_BAN) {
            // getData() here is the bean carrying the ban details, while the wrapper's code
            // chooses account or device wording.
            banLogin(result.getData(), result.getCode());
        }
    }

    /**
     * Same branching as WxLoginResp, applied to Tencent SDK sign-in responses.
     */
    @Override
    public void qqLoginResp(BaseObject<ThirdPartiesBean> result) {
        if (result.getCode() == 0) {
            ThirdPartiesBean bean = result.getData();
            if (TextUtils.isEmpty(bean.getData())) {
                if (bean.getGender() == 0) {
                    Intent intent = new Intent(getActivity(), IniviteCodeAndUserInfoActivity.class);
                    intent.putExtra("mine", bean);
                    startActivity(intent);
                    overridePendingTransition(R.anim.bottom_enter_anim, R.anim.anim_no);
                } else {
                    loginSuccess(bean);
                }
            } else {
                BindPhoneActivity.newStart(this, bean.getData());
            }
        } else if (result.getCode() == BaseData.LOGIN_BAN || result.getCode() == BaseData.LOGIN_DEVICE_BAN) {
            banLogin(result.getData(), result.getCode());
        }
    }

    @Override
    public void loginoutResult() {

    }

    private void loginTIM(String TIMSign, String id) {
        if (!TextUtils.isEmpty(TIMSign)) {
            TUILogin.login(this, ConstantsUtil.getTImAppId(), id, TIMSign, new TUICallback() {
                @Override
                public void onSuccess() {
                    BanyouApplication.isLogin = true;

                    final String userNickName = mLocalUserUtils.getNickname();
                    final String headImg = mLocalUserUtils.getHeadPortrait();
                    final String userId = "" + mLocalUserUtils.getUid();
                    final TRTCVoiceRoom sharedInstance = TRTCVoiceRoom.sharedInstance(PassWordLoginActivity.this);
                    sharedInstance.login(ConstantsUtil.getTrtcAppId(), userId, TIMSign, new TRTCVoiceRoomCallback.ActionCallback() {
                        @Override
                        public void onCallback(int code, String msg) {
                            if (code == 0) {
                                sharedInstance.setSelfProfile(userNickName, headImg, new TRTCVoiceRoomCallback.ActionCallback() {
                                    @Override
                                    public void onCallback(int code, String msg) {
                                        if (code == 0) {
                                            setResult(RESULT_OK);
                                            finish();
                                        }
                                    }
                                });
                            }
                        }
                    });

                    LogUtils.e(TAG, "登录Success");
                }

                @Override
                public void onError(int errorCode, String errorInfo) {
                    LogUtils.e(TAG, "登录失败, errCode = " + errorCode + ", errInfo = " + errorInfo);
                }
            });
        }
    }

    /**
     * Results are handled only for RESULT_OK, so a cancelled child screen, including a cancelled
     * Tencent SDK login, reaches no handler below.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Request 100 returns an account and password under acc and pwd. After a one-second
            // delay with the loading view shown, they are filled into the fields and sent as a
            // phone login.
            if (requestCode == 100) {
                showLoading();
                (new Handler()).postDelayed(() -> {
                    String account = data.getStringExtra("acc");
                    String password = data.getStringExtra("pwd");
                    mEdAccount.setText(account);
                    mEdPassword.setText(password);

                    Map<String, Object> map = new HashMap<>();
                    map.put("mobile", account);
                    map.put("password", password);
                    map.put("deviceCode", TextUtils.isEmpty(BanyouApplication.getInstance().oaid)?deviceCode:BanyouApplication.getInstance().oaid );
                    http(PHONE_LOGIN, map);
                }, 1000);
            } else if (requestCode == 101) {
                // Request 101 returns a ready MineInfo under mine; a missing extra is ignored.
                MineInfo bean = data.getParcelableExtra("mine");
                if (bean != null) {
                    showLoading();
                    loginSuccess(bean);
                }
            } else if (requestCode == 102) {
                // 新用户进行邀请码和设置昵称操作，否则直接登录
                MineInfo bean = data.getParcelableExtra("mine");
                // Request 102 comes from the VerifyLoginActivity started in reMsg; isNews defaults
                // to false, so a missing flag logs straight in.
                boolean isNews = data.getBooleanExtra("isNews", false);
                if (bean != null) {
                    if (isNews) {
                        Intent intent = new Intent(getActivity(), IniviteCodeAndUserInfoActivity.class);
                        intent.putExtra("mine", bean);
                        startActivity(intent);
                        overridePendingTransition(R.anim.bottom_enter_anim, R.anim.anim_no);
                    } else {
                        loginSuccess(bean);
                    }
                }
            } else {
                // Any other request code is treated as the Tencent SDK's login result and
                // forwarded to loginListener, which regQQ will already have created.
                Tencent.onActivityResultData(requestCode, resultCode, data, loginListener);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending callback, which stops the self-reposting slideshow
        // runnable from touching views after destruction.
        imageSwitchHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void reMsg(SendMsgResult result) {
        // Non-zero codes return silently. On success, the shared SMS countdown starts and
        // VerifyLoginActivity opens for result 102 with the current account.
        if (result.getCode() != 0) {
            return;
        }
        ToastUtils.showToastShort("发送成功");
        BanyouApplication.startSmsCountTime();
        VerifyLoginActivity.startActivity(this, mEdAccount.getText().toString(), 102);
    }

    @Override
    public void sendFail() {
        // A failed send stops the shared SMS countdown that a successful send would have started.
        BanyouApplication.stopSmsCountTime();
    }
}
