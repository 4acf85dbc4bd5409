/*
 * A bottom-anchored dialog runs a timed "gate" exploration game. The player spends a stone balance
 * to explore once, ten times or fifty times through ExploreModelView, and the results come back
 * through LiveData observers. Those observers update the progress gauge, open a result dialog and
 * start the countdown to the gate's closing. EventBus pushes carry gate-open and gauge updates,
 * and a shared random token filters out repeated pushes. While the gate is open, each explore
 * flies a ball image to the airship in addCart, and the end of that flight restores the buttons.
 * An IM group is joined when the view is built and quit in onDestroy.
 */
package com.melvifen.by.mvvm.view.dialog.chatroom;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.jakewharton.rxbinding3.view.RxView;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.p.component_base.nicedialog.BaseNiceDialogNoAni;
import com.p.component_base.nicedialog.NiceDialog;
import com.p.component_base.nicedialog.ViewHolder;
import com.p.component_base.utils.ConstantsUtil;
import com.p.component_base.utils.LocalUserUtils;
import com.p.component_base.utils.ToastUtils;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.SpatioExploreGatewayBean;
import com.p.component_data.bean.SpatioExploreGatewayOpenBean;
import com.p.component_data.bean.UserInfo;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.melvifen.by.R;
import com.melvifen.by.dialog.WebPopDialog;
import com.melvifen.by.mvp.view.activity.NewMainActivity;
import com.melvifen.by.mvp.view.activity.WebViewActivity;
import com.melvifen.by.mvvm.bean.ExploreOptBean;
import com.melvifen.by.mvvm.bean.ExploreQueryUserBean;
import com.melvifen.by.mvvm.bean.FreeTimeBean;
import com.melvifen.by.mvvm.event.ExploreAutoOptEvent;
import com.melvifen.by.mvvm.event.UpdateUserInfoEvent;
import com.melvifen.by.mvvm.modelview.ExploreModelView;
import com.melvifen.by.mvvm.utils.StringUtils;
import com.melvifen.by.mvvm.view.activity.chatroom.micmode.BlindDateMicListFragment;
import com.melvifen.by.pop.PopChatRoomPlay;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DialogMainInterstellar extends NiceDialog {
    private SVGAParser parser;
    /**
     * Used only by the tip rotator. The find methods build a fresh Random each time they pick a
     * ball.
     */
    private Random mRandom = new Random();
    /**
     * The twelve tips are added in convertView before mCountDownTimer starts. That order matters:
     * if the list were empty on the first tick, nextInt(0) would throw.
     */
    private List<String> mList = new ArrayList<>();
    private DialogStarWorld mDialogStarWorld;
    private DialogRewardPreview mDialogRewardPreview;
    private ImageView ivBallOne;
    private ImageView ivBallTwo;
    private ImageView ivBallThree;
    private ImageView ivBallFour;
    private ImageView ivBallFive;
    private ImageView ivAirShip;
    private RelativeLayout layoutAirTwo;
    private LinearLayout layoutProjectTwo;
    private LinearLayout layoutProjectOne;
    private SVGAImageView mRadarView;
    private TextView tvCountDown;
    private SVGAImageView mSVGAImageView;
    private SVGAImageView svgaBg;
    private ProgressBar mProgressBar;
    /**
     * Created in convertView after the click subscriptions and handed to every addCart call. It is
     * invoked when a flight ends to show the hidden ball again and reveal the radar.
     */
    private BlindDateMicListFragment.endAnimationListener mEndAnimationListener;
    /**
     * Set by addCart from whichever ball clickView points at, and used as that flight's drawable.
     */
    private int ballImageRId;
    /**
     * Tip rotator that swaps the info text every 9 s. mCloseCountDown from the explore response
     * also cancels it on each tick while auto explore is off.
     */
    private CountDownTimer mCountDownTimer;
    private TextView tvExploreOne;
    private TextView tvExplore10;
    private TextView tvExplore50;
    private ExploreModelView mExploreModelView;
    private UserInfo mUserInfo ;
    /**
     * Stone count taken from the user-info LiveData, truncated to int. findFifty needs at least 50
     * and findTen at least 10. findOne refuses only at 0 when the label does not offer a free try.
     */
    private int mStoneNum;
    private TextView tvStone;
    /**
     * At most one is kept. Each observer that starts a new one cancels the previous one first, so
     * two countdowns never write tvCountDown at the same time.
     */
    private CountDownTimer mCloseCountDown;
    /**
     * Milliseconds until the gate closes, measured against the device clock. It stays 0 until the
     * first explore or query-user response sets it, and the explore observer uses that 0 to decide
     * whether to start its own countdown.
     */
    private  long lastCloseTime;
    /**
     * Set true on every close-countdown tick and false in gateClosed. While true, the find methods
     * also fly a random ball to the airship.
     */
    private boolean isOpen;
    private int stopTime;
    private boolean isStopAuto;
    /**
     * Shared time guard. The find methods stamp it, and each ball tap is ignored when it arrives
     * less than 1000 ms after the last stamp.
     */
    private long lastClickTime ;
    private long lastClickBall;
    private DialogExploreResult mDialogExploreResult;
    /**
     * Gauge maximum and current value, kept as strings from the progress push. Once both are
     * non-null they take priority over the values in later explore and query-user responses.
     */
    private String bloodVolume ;
    private String currentBloodVolume;
    private RelativeLayout layout_content;

    /**
     * Private preferences file and key that record whether the player accepted the popup shown on
     * first entry.
     */
    private static final String PREF_NAME = "interstellar_pref";
    private static final String KEY_IS_INTERSTELLAR = "is_interstellar";
    private SharedPreferences mSharedPreferences;
    /**
     * Static, so the value outlives one dialog instance. It is still reloaded from preferences in
     * every convertView.
     */
    private static boolean isInterstellar ;
    private DialogExplorationRecord mDialogExplorationRecord;
    /**
     * Static and public, so it outlives this instance. In this class it is only ever reset to
     * false: on the last five explores, on a failed explore, and when the gate closes.
     */
    public  static  boolean isAutoExplore;
    private View layoutToast;
    private Handler mCloseHandle = new Handler() {};

    public DialogMainInterstellar() {

    }

    private int mRoomid;

    /**
     * The room id is only forwarded to the stone-purchase dialog opened from layout_buy.
     */
    public DialogMainInterstellar(int roomId){
        this.mRoomid = roomId;
    }


    public void setmRoomid(int mRoomid) {
        this.mRoomid = mRoomid;
    }


    /**
     * Builds the whole screen. It binds views, joins the IM group, schedules the first-entry
     * popup, registers the LiveData observers and the throttled click streams, loads the
     * background animation, starts the tip rotator and installs click handlers. The final
     * queryUser call requests the gate stage and the free-try count.
     */
    @Override
    public void convertView(ViewHolder holder, final BaseNiceDialogNoAni dialog) {
        // Paired with the unregister in dismissCallBack. EventBus throws if the same subscriber
        // registers twice, so convertView must not run again before a dismiss.
        EventBus.getDefault().register(this);
        parser = new SVGAParser(getContext());
        mExploreModelView = new ExploreModelView(getActivity().getApplication());
        mProgressBar = holder.getView(R.id.progressbar);
        svgaBg = holder.getView(R.id.svga_bg);
        layoutAirTwo = holder.getView(R.id.layout_air_two);
        layoutToast = holder.getView(R.id.layout_toast);
        tvStone = holder.getView(R.id.tv_stone);
        ivAirShip = holder.getView(R.id.iv_air_ship);
        layoutProjectTwo = holder.getView(R.id.layout_project_two);
        layoutProjectOne = holder.getView(R.id.layout_project_one);
        layout_content = holder.getView(R.id.layout_content);
        mRadarView = holder.getView(R.id.radar_scan);
        tvCountDown = holder.getView(R.id.tv_count_down);
        ivBallOne = holder.getView(R.id.iv_ball_one);
        ivBallTwo = holder.getView(R.id.iv_ball_two);
        ivBallThree = holder.getView(R.id.iv_ball_three);
        ivBallFour = holder.getView(R.id.iv_ball_four);
        ivBallFive = holder.getView(R.id.iv_ball_five);
        tvExploreOne = holder.getView(R.id.tv_explore_one);
        tvExplore10 = holder.getView(R.id.tv_explore_10);
        tvExplore50 = holder.getView(R.id.tv_explore_50);
        mSharedPreferences = getContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        // A missing key reads as false, which makes the first-entry popup below appear.
        isInterstellar= mSharedPreferences.getBoolean(KEY_IS_INTERSTELLAR,false);
        //进入星际探索的时候去加入星际探索的聊天室
        for (int i = 0; i < NewMainActivity.groupList.size(); i++) {
            if (PopChatRoomPlay.activityIdXJ!=null){
                if (NewMainActivity.groupList.get(i).getSoleId()==(Long.parseLong(PopChatRoomPlay.activityIdXJ))){
                    //跳转加入聊天化
                    V2TIMManager.getInstance().joinGroup(NewMainActivity.groupList.get(i).getGroupId(), "", new V2TIMCallback() {
                        @Override
                        public void onSuccess() {
                            Log.i("joinXJRoom", "onSuccess: 加入星际探索群组成功");
                        }
                        @Override
                        public void onError(int code, String desc) {
                            Log.i("joinXJRoom", desc);
                        }
                    });
                }
            }
        }

        // Runs 100 ms later on the main-thread handler field.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isInterstellar){
                    // This local shadows the convertView parameter of the same name. Cancelling
                    // the popup closes this whole dialog.
                    WebPopDialog dialog = new WebPopDialog(getActivity());
                    dialog.setCallBack(new WebPopDialog.OnButtonClickListener() {
                        @Override
                        public void onCancelClick() {
                            DialogMainInterstellar.this.dismiss();
                        }
                        @Override
                        public void onSureClick() {
                            // Writes both the static flag and the preference, so the popup is not
                            // shown again in this or any later session.
                            isInterstellar = true;
                            mSharedPreferences.edit().putBoolean(KEY_IS_INTERSTELLAR, isInterstellar).apply();
                        }
                    });
                    dialog.show();
                }
            }
        },100);

        // Finish response: puts all three explore buttons back to their visible, clickable idle
        // labels and hides the radar.
        mExploreModelView.getFinshExloreBean().observe(this, new Observer<BaseData>() {
            @Override
            public void onChanged(BaseData baseData) {
                tvExplore10.setVisibility(View.VISIBLE);
                tvExplore50.setVisibility(View.VISIBLE);
                tvExploreOne.setVisibility(View.VISIBLE);
                tvExplore10.setClickable(true);
                tvExplore50.setClickable(true);
                tvExploreOne.setClickable(true);
                tvExploreOne.setText("探索1次");
                tvExplore10.setText("探索10次");
                tvExplore50.setText("探索50次");
                mRadarView.setVisibility(View.INVISIBLE);
            }
        });
        mExploreModelView.getUserInfoMutableLiveData().observe(this, new Observer<UserInfo>() {
            @Override
            public void onChanged(UserInfo userInfo) {
                // 观察的方法，当有新的数据提交的时候，这个方法就会执行，value参数就是新的数据
                mUserInfo = userInfo ;
                // The stone value is cast to int, which drops any fraction, for example 12.9
                // becomes 12. The user data is also saved locally.
                int guoMiInt= (int) mUserInfo.getData().getSourceStone();
                mStoneNum = guoMiInt;
                tvStone.setText(StringUtils.intToKToIntW(guoMiInt));
                LocalUserUtils.saveUserInfo(mUserInfo.getData());
            }
        });
        // Tip pool for the rotator. One tip is picked at random every 9 s.
        mList.add("每日可免费探索1次(20:00刷新)");
        mList.add("好无聊啊，要不要去时空裂缝玩一下呢");
        mList.add("爷爷说时空之门是爆炸产生的");
        mList.add("国王曾经去过时空之门，时空之门可神奇啦");
        mList.add("听说时空裂缝里面可以探索到稀有礼物");
        mList.add("隔壁老王上次在时空裂缝里探索到了礼物碎片");
        mList.add("王子经常从星界市场兑换稀奇的道具");
        mList.add("自动探索会在次数剩余5次的时候停止");
        mList.add("时空裂缝被探索次数越多，越容易爆炸");
        mList.add("没有人比我更懂星际穿越，因为我是懂王");
        mList.add("据说探索300次，时空裂缝就会崩塌");
        mList.add("时空之门的道具和时空裂缝的不一样哦");
        // Starts the endless pulse on the five balls before they are wired for taps.
        initBallAmiSet();
        // throttleFirst lets the first tap in each 2-second window through and drops the rest.
        // This matters because findOne changes the button label and sends a request on every call.
        RxView.clicks(tvExploreOne)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Unit>() {
                    @Override
                    public void accept(Unit unit) throws Exception {
                        findOne();
                    }
                });
        lastClickBall = System.currentTimeMillis();
        // A ball tap sends a single explore of type "1" with no stone check, unlike findOne. It is
        // also skipped when any explore action happened within the last 1000 ms.
        RxView.clicks(ivBallOne)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Unit>() {
                    @Override
                    public void accept(Unit unit) throws Exception {
                        if (System.currentTimeMillis() - lastClickTime<1000){
                            return;
                        }
                        lastClickTime = System.currentTimeMillis();
                        lastClickBall = System.currentTimeMillis();
                        Map<String, Object> map0 = new HashMap<>();
                        map0.put("type", "1");
                        mExploreModelView.explore(map0);
                        // clickView must be set before addCart, because addCart chooses the flying
                        // image and hides the ball based on it.
                        clickView = ivBallOne;
                        addCart(clickView, ivAirShip, mEndAnimationListener,layout_content);
                    }
                });
        RxView.clicks(ivBallTwo)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Unit>() {
                    @Override
                    public void accept(Unit unit) throws Exception {
                            if (System.currentTimeMillis() - lastClickTime < 1000) {
                                return;
                            }
                            lastClickTime = System.currentTimeMillis();
                            lastClickBall = System.currentTimeMillis();
                            Map<String, Object> map0 = new HashMap<>();
                            map0.put("type", "1");
                            mExploreModelView.explore(map0);
                            clickView = ivBallTwo;
                            addCart(clickView, ivAirShip, mEndAnimationListener, layout_content);
                    }
                });
        RxView.clicks(ivBallThree)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Unit>() {
                    @Override
                    public void accept(Unit unit) throws Exception {
                        if (System.currentTimeMillis() - lastClickTime<1000){
                            return;
                        }
                        lastClickTime = System.currentTimeMillis();
                        lastClickBall = System.currentTimeMillis();
                        Map<String, Object> map0 = new HashMap<>();
                        map0.put("type", "1");
                        mExploreModelView.explore(map0);
                        clickView = ivBallThree;
                        addCart(clickView, ivAirShip, mEndAnimationListener,layout_content);
                    }
                });
        RxView.clicks(ivBallFour)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Unit>() {
                    @Override
                    public void accept(Unit unit) throws Exception {
                        if (System.currentTimeMillis() - lastClickTime<1000){
                            return;
                        }
                        lastClickTime = System.currentTimeMillis();
                        lastClickBall = System.currentTimeMillis();
                        Map<String, Object> map0 = new HashMap<>();
                        map0.put("type", "1");
                        mExploreModelView.explore(map0);
                        clickView = ivBallFour;
                        addCart(clickView, ivAirShip, mEndAnimationListener,layout_content);
                    }
                });
        RxView.clicks(ivBallFive)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Unit>() {
                    @Override
                    public void accept(Unit unit) throws Exception {
                        if (System.currentTimeMillis() - lastClickTime<1000){
                            return;
                        }
                        lastClickTime = System.currentTimeMillis();
                        lastClickBall = System.currentTimeMillis();
                        Map<String, Object> map0 = new HashMap<>();
                        map0.put("type", "1");
                        mExploreModelView.explore(map0);
                        clickView = ivBallFive;
                        addCart(clickView, ivAirShip, mEndAnimationListener,layout_content);
                    }
                });
        // The 50 and 10 buttons are wired through holder lookups of the same ids that fill
        // tvExplore50 and tvExplore10.
        RxView.clicks(holder.getView(R.id.tv_explore_50))
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Unit>() {
                    @Override
                    public void accept(Unit unit) throws Exception {
                        findFifty();
                    }
                });
        RxView.clicks(holder.getView(R.id.tv_explore_10))
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Unit>() {
                    @Override
                    public void accept(Unit unit) throws Exception {
                        findTen();
                    }
                });
         // This runs after the subscriptions because attaching a click listener marks a view
         // clickable. Done here, it leaves the five balls not clickable, and nothing in this class
         // sets them clickable again.
         ivBallOne.setClickable(false);
         ivBallTwo.setClickable(false);
         ivBallThree.setClickable(false);
         ivBallFour.setClickable(false);
         ivBallFive.setClickable(false);
        // Explore response. Code 0 refreshes the countdown, stones, gauge and result dialog. Any
        // other code only stops a running auto explore.
        mExploreModelView.getExploreOptBeanMutableLiveData().observe(this, new Observer<ExploreOptBean>() {
            @Override
            public void onChanged(ExploreOptBean exploreOptBean) {
                if (exploreOptBean.getCode()==0){
                    // A countdown starts here only while lastCloseTime is still 0, meaning no
                    // earlier response has set it, and only while the server's close time is later
                    // than its timestamp.
                    if (lastCloseTime == 0 && (exploreOptBean.getData().getCloseTime() - exploreOptBean.getTimestamp())> 0) {
                        if (mCloseCountDown != null) {
                            mCloseCountDown.cancel();
                        }
                        // The duration comes from two server values, so a wrong device clock does
                        // not change it. For example, closeTime 1,000,300,000 and timestamp
                        // 1,000,000,000 give 300,000 ms, shown as "05:00".
                        long time = exploreOptBean.getData().getCloseTime() - exploreOptBean.getTimestamp();
                        mCloseCountDown = new CountDownTimer(time, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                tvCountDown.setText("距离时空之门关闭还剩" + formatLongToTimeStr(millisUntilFinished));
                                // This cancels the tip rotator on every tick unless auto explore
                                // is on. Cancelling a timer that is already stopped does nothing.
                                if (!isAutoExplore){
                                    mCountDownTimer.cancel();
                                }
                                isOpen =true;
                            }

                            @Override
                            public void onFinish() {
                                gateClosed();
                            }
                        };
                        mCloseCountDown.start();
                    }
                    // Recomputed from the device clock after the countdown decision. Any later
                    // response therefore sees a non-zero value and skips starting a countdown in
                    // the branch above.
                    lastCloseTime = exploreOptBean.getData().getCloseTime() - System.currentTimeMillis();
                        // Asks for fresh user info so the stone count reflects what this explore
                        // spent.
                        mExploreModelView.getUserInfo();
                        // A new result dialog is built per response. Its callback maps 1, 10 and
                        // 50 to the matching find method and ignores any other value.
                        mDialogExploreResult = new DialogExploreResult();
                        mDialogExploreResult.setExploreOptBean(exploreOptBean);
                        mDialogExploreResult.setOnCallBack(new DialogExploreResult.OnCallBack() {
                            @Override
                            public void callBack(int value) {
                                switch (value) {
                                    case 1:
                                        findOne();
                                        break;
                                    case 10:
                                        findTen();
                                        break;
                                    case 50:
                                        findFifty();
                                        break;
                                }
                            }
                        });
                        mRadarView.setVisibility(View.INVISIBLE);
                        // The pushed gauge strings, if both exist, win over the response.
                        // Integer.parseInt throws when either is not a plain integer.
                        if (bloodVolume!=null && currentBloodVolume!=null){
                            mProgressBar.setMax(Integer.parseInt(bloodVolume));
                            mProgressBar.setProgress(Integer.parseInt(currentBloodVolume));
                        }else {
                            mProgressBar.setMax(exploreOptBean.getData().getBloodVolume());
                            mProgressBar.setProgress(exploreOptBean.getData().getCurrentBloodVolume());
                        }
                        mRadarView.setVisibility(View.INVISIBLE);
                        // Both branches show the result dialog and reset the buttons. When the
                        // gauge reaches 0, the countdown text is also overwritten from
                        // lastCloseTime.
                        if (exploreOptBean.getData().getCurrentBloodVolume() == 0) {
                            mDialogExploreResult.show(getFragmentManager());
                            tvExplore10.setVisibility(View.VISIBLE);
                            tvExplore50.setVisibility(View.VISIBLE);
                            tvExploreOne.setVisibility(View.VISIBLE);
                            tvExplore10.setClickable(true);
                            tvExplore50.setClickable(true);
                            tvExploreOne.setClickable(true);
                            tvExploreOne.setText("探索1次");
                            tvExplore10.setText("探索10次");
                            tvExplore50.setText("探索50次");
                            tvCountDown.setText("距离时空之门关闭还剩" + formatLongToTimeStr(lastCloseTime));
                            Log.i("88888888888888888888", "onChanged: 11111111111");
                        } else {
                            Log.i("88888888888888888888", "onChanged: 11111111111");
                            mDialogExploreResult.show(getFragmentManager());
                            tvExplore10.setVisibility(View.VISIBLE);
                            tvExplore50.setVisibility(View.VISIBLE);
                            tvExploreOne.setVisibility(View.VISIBLE);
                            tvExplore10.setClickable(true);
                            tvExplore50.setClickable(true);
                            tvExploreOne.setClickable(true);
                            tvExploreOne.setText("探索1次");
                            tvExplore10.setText("探索10次");
                            tvExplore50.setText("探索50次");
                        }
                        // Integer division: a current volume of 11 gives 5, which stops auto
                        // explore, while 12 gives 6, which does not. The check applies only to
                        // stage type 1.
                        if (exploreOptBean.getData().getCurrentBloodVolume()/2<= 5 && exploreOptBean.getData().getType() == 1) {
                                String text = tvExplore10.getText().toString();
                                tvExplore10.setVisibility(View.VISIBLE);
                                isStopAuto = true;
                                // Auto explore is detected from the 10-button label. Only when it
                                // is running is it switched off and announced with an event of
                                // type 2.
                                if ("停止探索".equals(text)) {
                                    ExploreAutoOptEvent mExploreAutoOptEvent = new ExploreAutoOptEvent();
                                    tvExplore10.setText("探索10次");
                                    isAutoExplore = false;
                                    ToastUtils.showToastShort("最后5次只能手动探索");
                                    mExploreAutoOptEvent.type = 2;
                                    EventBus.getDefault().post(mExploreAutoOptEvent);
                                    // The single-explore button is shown again only if no close
                                    // time has been recorded.
                                    if (lastCloseTime == 0) {
                                        tvExploreOne.setVisibility(View.VISIBLE);
                                    }
                                }
                        } else {
                            isStopAuto = false;
                        }
                }else {
                    // Failed response: if auto explore is running, it is stopped in the same way,
                    // with an event of type 2 but no toast.
                    if ("停止探索".equals(tvExplore10.getText().toString())){
                        ExploreAutoOptEvent mExploreAutoOptEvent = new ExploreAutoOptEvent();
                        tvExplore10.setText("探索10次");
                        mExploreAutoOptEvent.type = 2;
                        isAutoExplore = false;
                        EventBus.getDefault().post(mExploreAutoOptEvent);
                        if (lastCloseTime == 0) {
                            tvExploreOne.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });
        mSVGAImageView = holder.getView(R.id.a_svga);
        // Decodes the background animation from assets and plays it once parsing completes. On a
        // decode error the view stays empty.
        parser.decodeFromAssets("black_hole.svga", new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                mSVGAImageView.setImageDrawable(drawable);
                mSVGAImageView.startAnimation();
            }

            @Override
            public void onError() {

            }
        }, new SVGAParser.PlayCallback() {
            @Override
            public void onPlay(List<? extends File> list) {

            }
        });
        // The radar stays hidden until a flight ends or an explore runs while the gate is closed.
        mRadarView.setVisibility(View.INVISIBLE);
        mExploreModelView.getUserInfo();
        // Called at the end of each flight. It shows the ball hidden for the flight, if any, and
        // turns the radar on.
        mEndAnimationListener = new BlindDateMicListFragment.endAnimationListener() {
            @Override
            public void onAnimationEnd() {
                if (clickView!=null){
                    clickView.setVisibility(View.VISIBLE);
                }
                mRadarView.setVisibility(View.VISIBLE);
            }
        };
        // 30,000,000,000 ms is about 347 days, so in practice onFinish never runs during a
        // session. It only ticks every 9 s to pick a tip.
        mCountDownTimer = new CountDownTimer(30000000000L, 9000L) {

            @Override
            public void onTick(long l) {
                int value = mRandom.nextInt(mList.size());
                holder.setText(R.id.tv_info, mList.get(value));
            }

            @Override
            public void onFinish() {
                holder.getView(R.id.layout_info).setVisibility(View.INVISIBLE);
            }
        };
        mCountDownTimer.start();
        // Stops both timers when the dialog closes, so their ticks no longer write to its views.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mCountDownTimer!=null){
                    mCountDownTimer.cancel();
                }
                if (mCloseCountDown!=null){
                    mCloseCountDown.cancel();
                }
            }
        });
        holder.setOnClickListener(R.id.tv_reward_preview, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The preview dialog is created once and reused on later taps. The star-world and
                // record dialogs are created new on each tap.
                if (mDialogRewardPreview == null) {
                    mDialogRewardPreview = new DialogRewardPreview();
                }
                mDialogRewardPreview.show(getChildFragmentManager());
            }
        });
        holder.setOnClickListener(R.id.iv_right_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    dismiss();
            }
        });
        holder.setOnClickListener(R.id.tv_star_word, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialogStarWorld = new DialogStarWorld();
                mDialogStarWorld.show(getChildFragmentManager());
            }
        });
        holder.setOnClickListener(R.id.tv_exploration_record, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialogExplorationRecord = new DialogExplorationRecord();
                mDialogExplorationRecord.show(getChildFragmentManager());            }
        });
        holder.setOnClickListener(R.id.layout_buy, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    DialogGetInterstellarProtolith mDialogGetInterstellarProtolith = new DialogGetInterstellarProtolith(mRoomid);
                    mDialogGetInterstellarProtolith.show(getChildFragmentManager());
            }
        });
        holder.setOnClickListener(R.id.iv_rule_explore, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebViewActivity.newStart(getActivity(), ConstantsUtil.START_FIND_URL, "时空之门规则");
            }
        });
        // Stage response: sets lastCloseTime and the gauge, chooses the layout for the stage type,
        // and starts a fresh close countdown whenever the gate is still open.
        mExploreModelView.getExploreQueryUserBeanMutableLiveData().observe(this, new Observer<ExploreQueryUserBean>() {
            @Override
            public void onChanged(ExploreQueryUserBean exploreQueryUserBean) {
                lastCloseTime = exploreQueryUserBean.getData().getCloseTime() - System.currentTimeMillis();
                if (bloodVolume!=null && currentBloodVolume!=null){
                    mProgressBar.setMax(Integer.parseInt(bloodVolume));
                    mProgressBar.setProgress(Integer.parseInt(currentBloodVolume));
                }else {
                    mProgressBar.setMax(exploreQueryUserBean.getData().getBloodVolume());
                    mProgressBar.setProgress(exploreQueryUserBean.getData().getCurrentBloodVolume());
                }
                // Type 1 shows layout one. Any other type shows layout two with the airship area
                // and the 1 and 10 buttons.
                if (exploreQueryUserBean.getData().getType() == 1) {
                    layoutProjectTwo.setVisibility(View.GONE);
                    layoutProjectOne.setVisibility(View.VISIBLE);
                } else {
                    layoutProjectTwo.setVisibility(View.VISIBLE);
                    layoutProjectOne.setVisibility(View.GONE);
                    layoutAirTwo.setVisibility(View.VISIBLE);
                    tvExplore10.setVisibility(View.VISIBLE);
                    tvExploreOne.setVisibility(View.VISIBLE);
                }
                // The label is reset while isAutoExplore itself is left unchanged.
                if (isAutoExplore) {
                    tvExplore10.setText("探索10次");
                }
                // Unlike the explore observer, this one does not look at lastCloseTime, and its
                // ticks do not cancel the tip rotator.
                if (((exploreQueryUserBean.getData().getCloseTime() - exploreQueryUserBean.getTimestamp())) > 0) {
                    if (mCloseCountDown != null) {
                        mCloseCountDown.cancel();
                    }
                    long time = exploreQueryUserBean.getData().getCloseTime() - exploreQueryUserBean.getTimestamp();
                    mCloseCountDown = new CountDownTimer(time, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            tvCountDown.setText("距离时空之门关闭还剩" + formatLongToTimeStr(millisUntilFinished));
                            isOpen =true;
                        }
                        @Override
                        public void onFinish() {
                            gateClosed();
                        }
                    };
                    mCloseCountDown.start();
                }
            }
        });
        // Free-try count: any value above 0 relabels the single button "免费1次". findOne reads that
        // label to let a free try through with no stones.
        mExploreModelView.getmFreeTimeBeanMutableLiveData().observe(this, new Observer<FreeTimeBean>() {
            @Override
            public void onChanged(FreeTimeBean freeTimeBean) {
                if (freeTimeBean.getCount() > 0) {
                    tvExploreOne.setText("免费1次");
                } else {
                    tvExploreOne.setText("探索1次");
                }
            }
        });
        // Stage and free-try requests go out only after all observers are registered.
        queryUser();
    }
    /**
     * Ball picked for the current flight. Ball taps, find methods, addCart, the end listener and
     * gateClosed all share it. gateClosed clears it to null.
     */
    private View clickView;
    /**
     * Fifty-explore: checks stones, locks its button as "探索中", hides the other two buttons and
     * sends type "4". The buttons come back when a response or a flight end resets them.
     */
    private void findFifty() {
        if (mStoneNum < 50) {
            ToastUtil.toastLongMessage("源石不足");
            return;
        }
        lastClickTime = System.currentTimeMillis();
        tvExplore50.setText("探索中");
        tvExplore50.setClickable(false);
        tvExplore10.setVisibility(View.INVISIBLE);
        tvExploreOne.setVisibility(View.INVISIBLE);
        lastClickBall = System.currentTimeMillis();
        // Explore type codes used here: "1" for a single explore, "3" for ten and "4" for fifty.
        Map<String, Object> map0 = new HashMap<>();
        map0.put("type", "4");
        mExploreModelView.explore(map0);
            if (isOpen){
                // nextInt(5) returns 0 to 4, one value per ball. Random case 2, for example, flies
                // ivBallThree.
                int ball = new Random().nextInt(5);
                switch (ball){
                    case 0:
                        clickView = ivBallOne;
                        break;
                    case 1:
                        clickView = ivBallTwo;
                        break;
                    case 2:
                        clickView = ivBallThree;
                        break;
                    case 3:
                        clickView = ivBallFour;
                        break;
                    case 4:
                        clickView = ivBallFive;
                        break;
                }
                addCart(clickView, ivAirShip, mEndAnimationListener,layout_content);
            }else {
                // With the gate closed, no flight runs and the radar is shown directly.
                mRadarView.setVisibility(View.VISIBLE);
            }
    }

    /**
     * Ten-explore: same flow as findFifty, with a minimum of 10 stones and type "3".
     */
    private void findTen() {
        if (mStoneNum < 10) {
            ToastUtil.toastLongMessage("源石不足");
            return;
        }
        lastClickTime = System.currentTimeMillis();
        tvExplore10.setText("探索中");
        tvExplore10.setClickable(false);
        tvExplore50.setVisibility(View.INVISIBLE);
        tvExploreOne.setVisibility(View.INVISIBLE);
        lastClickBall = System.currentTimeMillis();
        Map<String, Object> map0 = new HashMap<>();
        map0.put("type", "3");
        mExploreModelView.explore(map0);
        if (isOpen){
            int ball = new Random().nextInt(5);
            switch (ball){
                case 0:
                    clickView = ivBallOne;
                    break;
                case 1:
                    clickView = ivBallTwo;
                    break;
                case 2:
                    clickView = ivBallThree;
                    break;
                case 3:
                    clickView = ivBallFour;
                    break;
                case 4:
                    clickView = ivBallFive;
                    break;
            }
            addCart(clickView, ivAirShip, mEndAnimationListener,layout_content);
        }else {
            mRadarView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Single explore: same flow with type "1". The time guard is stamped before the stone check,
     * so a refused attempt still blocks ball taps for 1000 ms.
     */
    private void findOne() {
        lastClickTime = System.currentTimeMillis();
        // Refused only when the label is not the free one and stones are exactly 0. With the label
        // "免费1次" and 0 stones, the request is still sent.
        if (!tvExploreOne.getText().toString().equals("免费1次") && mStoneNum == 0) {
            ToastUtil.toastLongMessage("源石不足");
            return;
        }
        tvExploreOne.setText("探索中");
        tvExploreOne.setClickable(false);
        tvExplore10.setVisibility(View.INVISIBLE);
        tvExplore50.setVisibility(View.INVISIBLE);
        lastClickBall = System.currentTimeMillis();
        Map<String, Object> map0 = new HashMap<>();
        map0.put("type", "1");
        mExploreModelView.explore(map0);
        if (isOpen){
            int ball = new Random().nextInt(5);
            switch (ball) {
                case 0:
                    clickView = ivBallOne;
                    break;
                case 1:
                    clickView = ivBallTwo;
                    break;
                case 2:
                    clickView = ivBallThree;
                    break;
                case 3:
                    clickView = ivBallFour;
                    break;
                case 4:
                    clickView = ivBallFive;
                    break;
            }
            //随机点击一个球
            addCart(clickView, ivAirShip, mEndAnimationListener,layout_content);

        }else {
            mRadarView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Gate-closing sequence: plays the close animation once while the airship area and buttons are
     * hidden, then on finish returns to layout one with a full gauge and idle buttons.
     */
    private void closeSpaceTime() {
        svgaBg.setVisibility(View.VISIBLE);
        svgaBg.setLoops(1);
        layoutAirTwo.setVisibility(View.GONE);
        parser.decodeFromAssets("close_explore.svga", new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                svgaBg.setImageDrawable(drawable);
                svgaBg.startAnimation();
                tvExplore10.setVisibility(View.GONE);
                tvExplore50.setVisibility(View.GONE);
                tvExploreOne.setVisibility(View.GONE);
                svgaBg.setCallback(new SVGACallback() {
                    @Override
                    public void onPause() {
                    }
                    @Override
                    public void onFinished() {
                        svgaBg.setVisibility(View.GONE);
                        layoutProjectTwo.setVisibility(View.GONE);
                        layoutProjectOne.setVisibility(View.VISIBLE);
                        layoutAirTwo.setVisibility(View.INVISIBLE);
                        tvExploreOne.setVisibility(View.VISIBLE);
                        tvExplore10.setVisibility(View.VISIBLE);
                        mRadarView.setVisibility(View.INVISIBLE);
                        // The gauge resets to 100 of 100, not to any server value. The pushed
                        // strings stay stored and still win in the next response.
                        mProgressBar.setMax(100);
                        mProgressBar.setProgress(100);
                        tvExplore10.setVisibility(View.VISIBLE);
                        tvExplore50.setVisibility(View.VISIBLE);
                        tvExploreOne.setVisibility(View.VISIBLE);
                        tvExplore10.setClickable(true);
                        tvExplore50.setClickable(true);
                        tvExploreOne.setClickable(true);
                        tvExploreOne.setText("探索1次");
                        tvExplore10.setText("探索10次");
                        tvExplore50.setText("探索50次");
                    }

                    @Override
                    public void onRepeat() {
                    }

                    @Override
                    public void onStep(int i, double v) {
                    }
                });
            }
            @Override
            public void onError() {
            }
        }, new SVGAParser.PlayCallback() {
            @Override
            public void onPlay(List<? extends File> list) {

            }
        });
    }


    /**
     * Gate-opening sequence: switches to layout two, hides the buttons and plays the open
     * animation once. When it finishes, the airship area appears with idle buttons.
     */
    private void showSpaceTime() {
        layoutProjectTwo.setVisibility(View.VISIBLE);
        layoutProjectOne.setVisibility(View.GONE);
        layoutAirTwo.setVisibility(View.INVISIBLE);
        tvExploreOne.setVisibility(View.GONE);
        tvExplore10.setVisibility(View.GONE);
        tvExplore50.setVisibility(View.GONE);
        svgaBg.setVisibility(View.VISIBLE);
        svgaBg.setLoops(1);
        parser.decodeFromAssets("open_explore.svga", new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                svgaBg.setImageDrawable(drawable);
                svgaBg.startAnimation();
                svgaBg.setCallback(new SVGACallback() {
                    @Override
                    public void onPause() {
                    }
                    @Override
                    public void onFinished() {
                        svgaBg.setVisibility(View.GONE);
                        layoutAirTwo.setVisibility(View.VISIBLE);
                        // This text is computed once from lastCloseTime and stays until the next
                        // countdown tick overwrites it.
                        tvCountDown.setText("距离时空之门关闭还剩" + formatLongToTimeStr(lastCloseTime));
                            tvExplore10.setVisibility(View.VISIBLE);
                            tvExplore50.setVisibility(View.VISIBLE);
                            tvExploreOne.setVisibility(View.VISIBLE);
                            tvExplore10.setClickable(true);
                            tvExplore50.setClickable(true);
                            tvExploreOne.setClickable(true);
                            tvExploreOne.setText("探索1次");
                            tvExplore10.setText("探索10次");
                            tvExplore50.setText("探索50次");
                    }

                    @Override
                    public void onRepeat() {
                    }

                    @Override
                    public void onStep(int i, double v) {
                    }
                });
            }
            @Override
            public void onError() {
            }
        }, new SVGAParser.PlayCallback() {
            @Override
            public void onPlay(List<? extends File> list) {
            }
        });
    }

    /**
     * Requests the gate stage with an empty map, then the free-try count. Results come back
     * through the observers registered in convertView.
     */
    public  void  queryUser (){
        HashMap<String,Object>map = new HashMap<>();
        mExploreModelView.queryUserStage(map);
        queryFreeTime();
    }
    public  void queryFreeTime (){
        mExploreModelView.queryFreeTime();
    }

    @Subscribe
    public void UpdateUserInfoEvent(UpdateUserInfoEvent mUpdateUserInfoEvent) {
        mExploreModelView.getUserInfo();
    }

    @Override
    public BaseNiceDialogNoAni show(FragmentManager manager) {
        // Every show anchors the dialog to the bottom with a height of 400.
        return super.show(manager).setHeight(400).setGravity(Gravity.BOTTOM);
    }

    @Override
    protected void dismissCallBack() {
        // Pairs with the register call at the top of convertView.
        EventBus.getDefault().unregister(this);
    }


    /**
     * 点击屏幕小球移动动画
     */
    public void addCart(View v, View target, BlindDateMicListFragment.endAnimationListener mEndAnimationListener, ViewGroup mppend) {
        // The flight needs an Activity for the ImageView and drawable. Without one, nothing
        // happens, and the end listener is not called.
        if (getActivity() == null) {
            return;
        }
        final ImageView goods = new ImageView(getActivity());
        // clickView decides the flying image: null gives the airship drawable, and each ball gives
        // its own drawable.
        if (clickView == null){
            ballImageRId = R.drawable.air_ship;
        }else if (ivBallOne.equals(clickView)){
            ballImageRId = R.drawable.ball_one;
        }else if (ivBallTwo.equals(clickView)){
            ballImageRId = R.drawable.ball_two;
        }else if (ivBallThree.equals(clickView)){
            ballImageRId = R.drawable.ball_three;
        }else if (ivBallFour.equals(clickView)){
            ballImageRId = R.drawable.ball_four;
        }else if (ivBallFive.equals(clickView)){
            ballImageRId = R.drawable.ball_five;
        }
        // The flying image's side length in pixels, taken from the dp_20 dimension.
        int w = (int) getResources().getDimension(R.dimen.dp_20);
        // The params carry no layout rules, so the image sits at the parent's top-left corner. Its
        // translation then equals a position relative to the parent, which is why every coordinate
        // below subtracts parentLocation.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(w, w);
        if (clickView!=null){
            // The tapped or picked ball hides during the flight. The end listener shows it again.
            clickView.setVisibility(View.INVISIBLE);
        }
        goods.setImageDrawable(getActivity().getDrawable(ballImageRId));
        mppend.addView(goods, params);
        // 得到父布局的起始点坐标（用于辅助计算动画开始/结束的位置）
        int[] parentLocation = new int[2];
        mppend.getLocationInWindow(parentLocation);
        // 得到起点控件的坐标（用于计算动画开始的坐标）
        int startLoc[] = new int[2];
        v.getLocationInWindow(startLoc);
        // 得到目标控件的坐标（用于计算动画结束后的坐标）
        int endLoc[] = new int[2];
        target.getLocationInWindow(endLoc);
        // 起点：起点控件起始点-父布局起始点+该控件的一半-图片尺寸
        float startX = startLoc[0] - parentLocation[0] + v.getWidth() / 2 - w;
        float startY = startLoc[1] - parentLocation[1] + v.getHeight() / 2 - w;
        // 终点：目标控件起始点-父布局起始点+目标控件的一半

        float toX = endLoc[0] - parentLocation[0] + target.getWidth() / 2;
        float toY = endLoc[1] - parentLocation[1] + target.getHeight() / 2;
        // 二阶贝塞尔曲线
        Path path = new Path();
        path.moveTo(startX, startY);
        // The control point is the midpoint of start and end, so this quadratic Bezier reduces to
        // a straight segment. For example, (0,0) to (200,100) has its control point at (100,50).
        path.quadTo((startX + toX) / 2, (startY + toY) / 2, toX, toY);
        // Kept in a field that the update listener reads. Every running flight therefore follows
        // whichever path the latest addCart call built.
        mPathMeasure = new PathMeasure(path, false);
        // Animates a distance along the path from 0 to its full length. Over 800 ms with linear
        // timing, the distance moves at constant speed.
        ValueAnimator mValueAnimator = ValueAnimator.ofFloat(0, mPathMeasure.getLength());
        mValueAnimator.setDuration(800);

        AnimatorSet set = new AnimatorSet();
        // At the same time the image shrinks from twice to half size, slowing down near the end.
        ObjectAnimator animator4 = ObjectAnimator.ofFloat(goods, "scaleX", 2f, 0.5f);
        ObjectAnimator animator5 = ObjectAnimator.ofFloat(goods, "scaleY", 2f, 0.5f);
        // 组合两个动画
        set.setDuration(800);
        set.setInterpolator(new DecelerateInterpolator());
        set.play(animator4).with(animator5);
        set.start();

        // 匀速线性插值器
        mValueAnimator.setInterpolator(new LinearInterpolator());
        mValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // 当前在路径上走过的长度
                float value = (float) animation.getAnimatedValue();
                // 把图片移动到路径上的对应位置
                mPathMeasure.getPosTan(value, mCurrentPosition, null);
                goods.setTranslationX(mCurrentPosition[0]);
                goods.setTranslationY(mCurrentPosition[1]);
            }
        });
        mValueAnimator.start();

        // The listener is added after start, which still works for the end callback because the
        // flight ends 800 ms later.
        mValueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The end step removes the temporary image, calls the listener passed in, then
                // puts all three buttons back to idle labels.
                mppend.removeView(goods);
                setButtonStatus();
                mEndAnimationListener.onAnimationEnd();
                tvExplore10.setVisibility(View.VISIBLE);
                tvExplore50.setVisibility(View.VISIBLE);
                tvExploreOne.setVisibility(View.VISIBLE);
                tvExplore10.setClickable(true);
                tvExplore50.setClickable(true);
                tvExploreOne.setClickable(true);
                tvExploreOne.setText("探索1次");
                tvExplore10.setText("探索10次");
                tvExplore50.setText("探索50次");
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }
    /**
     * Main-thread handler used for the delayed first-entry popup.
     */
    private Handler handler = new Handler();

    private PathMeasure mPathMeasure;

    /**
     * Two-slot buffer that every position update reuses.
     */
    float[] mCurrentPosition = new float[2];

    private int lastType = 0;

    private void setButtonStatus (){
    }

    //时空之门开启
    @Subscribe
    public void SpatioExploreGatewayOpenBeanEvent(SpatioExploreGatewayOpenBean spatioExploreGatewayOpenBean) {
            // Gate-open push. It is skipped when its token equals the last token seen; otherwise
            // it plays the open animation and re-queries the stage. Both push types share that one
            // token.
            if (!spatioExploreGatewayOpenBean.getRandom().equals(random)) {
                random = spatioExploreGatewayOpenBean.getRandom();
                showSpaceTime();
                queryUser();
            }
    }
    //进度条刷新
    @Subscribe
    public void SpatioExploreProgressBarEvent(SpatioExploreGatewayBean spatioExploreGatewayBean) {
        // Gauge push, filtered by the same token. The stored strings then take priority in later
        // responses, and parseInt throws when either is not a plain integer.
        if (!spatioExploreGatewayBean.getRandom().equals(random)) {
            random = spatioExploreGatewayBean.getRandom();
            Log.i("888885858585", "SpatioExploreProgressBarEvent: 进度条刷新");
            bloodVolume = spatioExploreGatewayBean.getBloodVolume();
            currentBloodVolume = spatioExploreGatewayBean.getCurrentBloodVolume();
            mProgressBar.setMax(Integer.parseInt(bloodVolume));
            mProgressBar.setProgress(Integer.parseInt(currentBloodVolume));
        }
    }
    @Override
    public int intLayoutId() {
        // Layout inflated by NiceDialog for this dialog.
        return R.layout.dialog_main_insterstellar;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * Last push token accepted by either subscriber. It starts null, so the first push with a
     * non-null token passes.
     */
    private  String random ;

    /** The gate has closed: the ball shows again, auto explore stops and the closing animation runs. */
    private void gateClosed() {
        // Clearing isOpen makes later explores skip the flight and show the radar instead.
        isOpen = false;
        if (clickView != null) {
            clickView.setVisibility(View.VISIBLE);
        }
        mRadarView.setVisibility(View.INVISIBLE);
        ExploreAutoOptEvent mExploreAutoOptEvent = new ExploreAutoOptEvent();
        tvExplore10.setText("探索10次");
        // Posts the auto-explore event with type 0. The lower-volume and failure paths use type 2.
        mExploreAutoOptEvent.type = 0;
        isAutoExplore = false;
        EventBus.getDefault().post(mExploreAutoOptEvent);
        // Cleared after the ball is shown again, so the next addCart without a picked ball flies
        // the airship drawable.
        clickView = null;
        closeSpaceTime();
    }

    //时间拼接
    public static String formatLongToTimeStr(Long l) {
        // Converts milliseconds to a minutes:seconds string. Example: 61000 gives 61 s, then 1 min
        // and 1 s, then "01:01". Minutes are not capped, so 3,725,000 gives "62:05".
        int minute = 0;
        // Whole seconds only; the remainder is dropped, so 999 ms shows as "00:00".
        int second = Long.valueOf(l / 1000).intValue();
        if (second >= 60) {
            minute = (second / 60);
            second = second % 60;
        }
        String strtime = "";
        if (minute < 10) {
            strtime = "0" + minute + ":";
        } else {
            strtime = minute + ":";
        }
        if (second == 60) {
            second = 59;
        }
        if (second < 10) {
            strtime += "0" + second;
        } else {
            strtime += "" + second;
        }
        return strtime;
    }
    public static void main(String[] args) {
        // Prints "01:01" for 61 s.
        System.out.println(formatLongToTimeStr(61000L));
    }



    private AnimatorSet mBallOneSet;
    private AnimatorSet mBallTwoSet;
    private AnimatorSet mBallThreeSet;
    private AnimatorSet mBallFourSet;
    private AnimatorSet mBallFiveSet;
    /**
     * Gives each ball its own endless pulse of 0.7, 1 and 0.7 scale on both axes, so the five
     * balls breathe together.
     */
    public void initBallAmiSet() {
        //创建动画集合类
        mBallOneSet = new AnimatorSet();
        mBallTwoSet = new AnimatorSet();
        mBallThreeSet = new AnimatorSet();
        mBallFourSet = new AnimatorSet();
        mBallFiveSet = new AnimatorSet();
        ObjectAnimator mOneOneScaleY = ObjectAnimator.ofFloat(ivBallOne, "scaleY", 0.7f, 1f, 0.7f);
        ObjectAnimator mOneTwoScaleX = ObjectAnimator.ofFloat(ivBallOne, "scaleX", 0.7f, 1f, 0.7f);
        // The infinite repeat is set on the child animators, so the sets keep running until the
        // views go away.
        mOneOneScaleY.setRepeatCount(ValueAnimator.INFINITE);
        mOneTwoScaleX.setRepeatCount(ValueAnimator.INFINITE);
        mBallOneSet.playTogether(mOneOneScaleY, mOneTwoScaleX);
        // setDuration on the set applies 3000 ms to each child, one pulse cycle per 3 s.
        mBallOneSet.setDuration(3000);

        ObjectAnimator mTwoOneScaleY = ObjectAnimator.ofFloat(ivBallTwo, "scaleY", 0.7f, 1f, 0.7f);
        ObjectAnimator mTwoTwoScaleX = ObjectAnimator.ofFloat(ivBallTwo, "scaleX", 0.7f, 1f, 0.7f);
        mTwoOneScaleY.setRepeatCount(ValueAnimator.INFINITE);
        mTwoTwoScaleX.setRepeatCount(ValueAnimator.INFINITE);
        mBallTwoSet.playTogether(mTwoOneScaleY, mTwoTwoScaleX);
        mBallTwoSet.setDuration(3000);

        ObjectAnimator mThreeOneScaleY = ObjectAnimator.ofFloat(ivBallThree, "scaleY", 0.7f, 1f, 0.7f);
        ObjectAnimator mThreeTwoScaleX = ObjectAnimator.ofFloat(ivBallThree, "scaleX", 0.7f, 1f, 0.7f);
        mThreeOneScaleY.setRepeatCount(ValueAnimator.INFINITE);
        mThreeTwoScaleX.setRepeatCount(ValueAnimator.INFINITE);
        mBallThreeSet.playTogether(mThreeOneScaleY, mThreeTwoScaleX);
        mBallThreeSet.setDuration(3000);

        ObjectAnimator mFourOneScaleY = ObjectAnimator.ofFloat(ivBallFour, "scaleY", 0.7f, 1f, 0.7f);
        ObjectAnimator mFourTwoScaleX = ObjectAnimator.ofFloat(ivBallFour, "scaleX", 0.7f, 1f, 0.7f);
        mFourOneScaleY.setRepeatCount(ValueAnimator.INFINITE);
        mFourTwoScaleX.setRepeatCount(ValueAnimator.INFINITE);
        mBallFourSet.playTogether(mFourOneScaleY, mFourTwoScaleX);
        mBallFourSet.setDuration(3000);

        ObjectAnimator mFiveOneScaleY = ObjectAnimator.ofFloat(ivBallFive, "scaleY", 0.7f, 1f, 0.7f);
        ObjectAnimator mFiveTwoScaleX = ObjectAnimator.ofFloat(ivBallFive, "scaleX", 0.7f, 1f, 0.7f);
        mFiveOneScaleY.setRepeatCount(ValueAnimator.INFINITE);
        mFiveTwoScaleX.setRepeatCount(ValueAnimator.INFINITE);
        mBallFiveSet.playTogether(mFiveOneScaleY, mFiveTwoScaleX);
        mBallFiveSet.setDuration(3000);

        mBallOneSet.start();
        mBallTwoSet.start();
        mBallThreeSet.start();
        mBallFourSet.start();
        mBallFiveSet.start();
    }

    /**
     * Leaves the IM group joined in convertView when the dialog's fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        quitGroupXJChatRoom();
    }

    public void quitGroupXJChatRoom(){
        //退出聊天室
        for (int i = 0; i < NewMainActivity.groupList.size(); i++) {
            // Uses the same soleId match as the join, so only groups matching activityIdXJ are
            // quit. A null activityIdXJ quits nothing, and the outcome is only logged.
            if (PopChatRoomPlay.activityIdXJ!=null && NewMainActivity.groupList.get(i).getSoleId()==(Long.parseLong(PopChatRoomPlay.activityIdXJ))){
                V2TIMManager.getInstance().quitGroup(NewMainActivity.groupList.get(i).getGroupId(),new V2TIMCallback() {
                    @Override
                    public void onSuccess() {
                        Log.i("joinXJRoom", "onSuccess: 退出星际探索组成功");
                    }
                    @Override
                    public void onError(int code, String desc) {
                        Log.i("joinXJRoom", desc);
                    }
                });
            }
        }
    }


}
