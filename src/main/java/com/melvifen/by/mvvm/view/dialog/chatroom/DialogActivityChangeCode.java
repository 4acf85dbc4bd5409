/*
 * Runs an activation-code redemption dialog: the user types or pastes a code, and the confirm
 * button either submits it to AppSettingModelView or, for the listed switch codes, saves the text
 * as the HTTP base URL and logs out through AppSettingPresenter. The model view's live data
 * reports the redemption result back to an observer that swaps the entry form for a success panel.
 * After success, confirm only closes the dialog. The presenter calls back into loginoutResult,
 * which tears down the whole user session and restarts at the login screen.
 */
package com.melvifen.by.mvvm.view.dialog.chatroom;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.p.component_base.nicedialog.BaseNiceDialogNoAni;
import com.p.component_base.nicedialog.ViewHolder;
import com.p.component_base.utils.SPCommenUtils;
import com.p.component_base.utils.SPUserUtils;
import com.p.component_base.utils.ToastUtils;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.LoginResult;
import com.p.component_data.event.LoginEvent;
import com.p.component_retrofit.BanyouModule;
import com.tencent.imsdk.v2.V2TIMManager;
import com.melvifen.by.BanyouApplication;
import com.melvifen.by.R;
import com.melvifen.by.mvp.contract.DoLoginContract;
import com.melvifen.by.mvp.presenter.AppSettingPresenter;
import com.melvifen.by.mvp.view.fragment.user.LoginActivity;
import com.melvifen.by.mvvm.event.ExitChatRoomEvent;
import com.melvifen.by.mvvm.modelview.AppSettingModelView;
import com.melvifen.by.mvvm.utils.BackgroundMusicUtils;
import com.melvifen.by.mvvm.utils.MobclickAgentUtils;
import com.melvifen.by.mvvm.widget.floatball.FloatingView;

import org.greenrobot.eventbus.EventBus;

public class DialogActivityChangeCode extends BaseNiceDialogNoAni implements DoLoginContract.LoginView {
    /**
     * Created in convertView, so it stays null until the dialog's view is built; its
     * activation-code live data drives the success and error states.
     */
    AppSettingModelView appSettingModelView;
    private EditText contentEdt;
    private TextView codeErrorTv;
    private LinearLayout contentLl, activitySuccessLl;
    private AppSettingPresenter mAppSettingPresenter;

    @Override
    public int intLayoutId() {
        return R.layout.dialog_change_code;
    }

    @Override
    public void convertView(ViewHolder holder, BaseNiceDialogNoAni dialog) {
        // Registering this dialog as the presenter's login view is what routes the loginOut call
        // below back into loginoutResult.
        mAppSettingPresenter = new AppSettingPresenter();
        mAppSettingPresenter.setLoginView(this);
        contentLl = holder.getView(R.id.content_ll);
        contentEdt = holder.getView(R.id.dialog_code_edt);
        codeErrorTv = holder.getView(R.id.code_error_tv);
        activitySuccessLl = holder.getView(R.id.activity_success_ll);
        appSettingModelView = new AppSettingModelView(getActivity());
        appSettingModelView.getUserActiviationCodeMutableLiveData().observe(this, new Observer<BaseData>() {
            @Override
            public void onChanged(BaseData baseData) {
                // Only result code 10011 keeps the form and shows the error text. Any other code
                // counts as success: it hides the form and the cancel button and shows the success
                // panel.
                if (baseData.getCode() == 10011) {
                    codeErrorTv.setVisibility(View.VISIBLE);
                } else {
                    codeErrorTv.setVisibility(View.GONE);
                    activitySuccessLl.setVisibility(View.VISIBLE);
                    contentLl.setVisibility(View.GONE);
                    holder.getView(R.id.dialog_cancel).setVisibility(View.GONE);
                    ToastUtils.showToastShort("兑换成功！");
                }
            }
        });

        // The view1, view2 and dialog_cancel handlers all just dismiss. Each MethodInfo enter call
        // is paired with an end call on every exit path.
        holder.getView(R.id.view1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, DialogActivityChangeCode.class);
                dismiss();
                MethodInfo.onClickEventEnd();
            }
        });
        holder.getView(R.id.view2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, DialogActivityChangeCode.class);
                dismiss();
                MethodInfo.onClickEventEnd();
            }
        });
        holder.getView(R.id.dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, DialogActivityChangeCode.class);
                dismiss();
                MethodInfo.onClickEventEnd();
            }
        });
        holder.getView(R.id.dialog_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, DialogActivityChangeCode.class);
                // Once the success panel is visible, confirm acts as a close button and submits
                // nothing more.
                if (activitySuccessLl.getVisibility() == View.VISIBLE) {
                    dismiss();
                    MethodInfo.onClickEventEnd();
                    return;
                }
                // Trimming means input of only spaces counts as empty and gets the prompt toast
                // instead of a request.
                String contentStr = contentEdt.getText().toString().trim();
                if (TextUtils.isEmpty(contentStr)) {
                    ToastUtils.showToastLong("请输入激活码");
                    MethodInfo.onClickEventEnd();
                    return;
                } else {
                    // The field is cleared before branching, so neither the switch path nor the
                    // redeem path leaves the typed code on screen.
                    contentEdt.setText("");
                    // Special codes switch the server base URL and log out instead of redeeming
                    if (contentStr.equals("ENV_SWITCH_CODE_1") || contentStr.equals("ENV_SWITCH_CODE_2")
                            || contentStr.equals("ENV_SWITCH_CODE_3")
                            || contentStr.contains("localHost:")) {
                        // Besides the three fixed codes, any text containing "localHost:" is
                        // stored as-is under the cmi_BASR_URL key. The session is then ended, and
                        // the work continues in loginoutResult.
                        SPCommenUtils.putStringHttp("cmi_BASR_URL", contentStr);
                        mAppSettingPresenter.loginOut();
                    } else {
                        // The result arrives asynchronously through the live-data observer set up
                        // above, not as a return value.
                        appSettingModelView.setUserActiviationCode(contentStr);
                    }
                }
                // The keyboard is hidden on both submission branches, but not on the empty-input
                // path, which returns early.
                hideInputKeyboard(contentEdt);
                MethodInfo.onClickEventEnd();
            }
        });

        // Posting delays the focus request until the edit text is attached. toggleSoftInput flips
        // the keyboard state, so it opens the keyboard when it is hidden.
        contentEdt.post(new Runnable() {
            @Override
            public void run() {
                contentEdt.setFocusable(true);
                contentEdt.setFocusableInTouchMode(true);
                contentEdt.requestFocus();
                InputMethodManager inputManager = (InputMethodManager) contentEdt.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });

        holder.getView(R.id.tv_clip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, DialogActivityChangeCode.class);
                // Only a plain-text primary clip is read, and only its first item. A missing,
                // empty or non-text clip leaves the field untouched, and a successful paste
                // replaces the field's contents rather than appending.
                ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                String pasteText = "";
                if (clipboard != null) {
                    if (clipboard.hasPrimaryClip() && clipboard.getPrimaryClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
                        ClipData.Item item = clipboard.getPrimaryClip().getItemAt(0);
                        if (item != null && !TextUtils.isEmpty(item.getText())) {
                            pasteText = item.getText().toString();
                            contentEdt.setText(pasteText);
                        }
                    }
                }
                MethodInfo.onClickEventEnd();
            }
        });
    }


    /**
     * Needs the dialog to be attached to an activity, because the input service is looked up
     * through getActivity.
     */
    protected void hideInputKeyboard(View editText) {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    @Override
    public BaseNiceDialogNoAni show(FragmentManager manager) {
        // Fills the whole screen, centred, so the dim area outside the content can act as the
        // view1 and view2 close targets.
        return super.show(manager)
                .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                .setGravity(Gravity.CENTER);
    }

    @Override
    protected void dismissCallBack() {

    }


    @Override
    public void loginResult(LoginResult loginResult) {

    }

    @Override
    public void loginError(LoginResult loginResult) {

    }

    @Override
    public void loginoutResult() {
        // Session teardown: it removes the floating view, resets live-room preferences, tells
        // listeners to leave any chat room, stops background music, then clears user preferences
        // and the IM and network clients.
        MobclickAgentUtils.onEventClickObject(getActivity(), MobclickAgentUtils.PAGE_PERSONAL_SET_PAGE_ACTION,
                MobclickAgentUtils.CLICK_SET_OUT_APP_BUTTON);
        FloatingView.get().remove();
        SPUserUtils.putBoolean("isShowLive", false);
        SPUserUtils.putInt("roomId", -1);
        EventBus.getDefault().post(new ExitChatRoomEvent());
        BackgroundMusicUtils.getInstance(getActivity()).stopBackGroundMusic();
        SPUserUtils.clear();
        V2TIMManager.getInstance().logout(null);
        BanyouModule.getInstance().initClientWithToken(null);
        BanyouModule.getInstance().setmRetrofit(null);
        // The logout event is posted before the login screen opens. The current activity is
        // finished and the application exit runs last, so getActivity must still be valid up to
        // this point.
        EventBus.getDefault().post(new LoginEvent(LoginEvent.loginType.out));
        LoginActivity.newStart(getActivity());
        getActivity().finish();
        BanyouApplication.getInstance().exit();
    }
}
