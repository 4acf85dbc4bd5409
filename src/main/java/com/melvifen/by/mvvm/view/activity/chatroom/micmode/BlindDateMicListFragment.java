/*
 * Shows a blind-date voice room as two rows of seats and drives its four-stage flow, stages 0 to
 * 3, read from the room info. The seat list is split so that its first four entries fill the girl
 * row and the rest fill the boy row. Callers push state in through the setters: setMicroInfos and
 * setChatRoomInfo rebuild the rows and the stage header, and setBlindDateChangeStatus also opens
 * or closes the dialog for picking a liked seat. The host's buttons confirm and then ask the view
 * model to advance or roll back a stage, and picks from the dialog go through the same view model,
 * whose result closes the dialog. In gift mode a cover is shown and seat taps toggle selection,
 * which is shared with other screens through EventBus events; match results play as an icon flying
 * along a curve between two seat heads.
 */
package com.melvifen.by.mvvm.view.activity.chatroom.micmode;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.p.component_base.nicedialog.ConfirmDialog;
import com.p.component_base.utils.LocalUserUtils;
import com.p.component_base.utils.ToastUtils;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.ChatBlindDateStateSwitch;
import com.p.component_data.bean.ChatRoomInfo;
import com.p.component_data.bean.MicroInfo;
import com.p.component_data.event.ChatRoomMicChangeEvent;
import com.tencent.trtc.TRTCCloudDef;
import com.melvifen.by.R;
import com.melvifen.by.databinding.FragmentBlindDateBinding;
import com.melvifen.by.mvp.view.activity.live.ChatUserNewDialog;
import com.melvifen.by.mvvm.adapter.BlindDateMicAdapter;
import com.melvifen.by.mvvm.bean.SendSmallEmojiBean;
import com.melvifen.by.mvvm.modelview.BlindDateChatRoomModelView;
import com.melvifen.by.mvvm.modelview.ChatRoomModelView;
import com.melvifen.by.mvvm.utils.StringUtils;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogChooseLikeMicInfoList;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogShowBlindDateRule;
import com.melvifen.by.onclick.ButtonDelayUtil;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Extends BaseChatMicListFragment, which supplies the seat list mMicroInfos, the room info, the
 * host seat and the item click listener that are used here but not declared here.
 */
public class BlindDateMicListFragment extends BaseChatMicListFragment {
    // fragment initialization parameters
    private static final String ARG_PARAM1 = "ROOM_ID";
    private static final String ARG_PARAM2 = "param2";

    //id
    private int roomId;
    private String mParam2;

    private FragmentBlindDateBinding binding;
    protected ChatRoomModelView chatRoomModelView;
    private BlindDateMicAdapter girlMicAdapter;
    private BlindDateMicAdapter boyMicAdapter;
    /**
     * Backing lists of the two adapters: girlMicroInfos holds seat-list indexes 0 to 3 and
     * boyMicroInfos holds index 4 onward, so boy row position p is seat-list index p + 4. The same
     * list objects are handed to the adapters in initMicListViewData and are refilled in place on
     * each update.
     */
    private List<MicroInfo> girlMicroInfos = new ArrayList<>();
    private List<MicroInfo> boyMicroInfos = new ArrayList<>();
    private List<ChatBlindDateStateSwitch.DataBean.AppChatBlindDateAudienceDtoListBean> dateAudienceDtoListBeans;

    /**
     * Scratch buffer that PathMeasure.getPosTan fills with the x and y of the current point on
     * each animation frame.
     */
    float[] mCurrentPosition = new float[2];
    /**
     * Measure of the most recent flight path; addCart replaces it on each call, and its update
     * listener reads this field.
     */
    private PathMeasure mPathMeasure;

    private ChatUserNewDialog.VisitorOperationListener mOperationListener;
    private Handler handler = new Handler();
    /**
     * Seat of the separate boss position, set from outside; it is placed at index 0 of the list
     * given to the like-choice dialog, ahead of the regular seats.
     */
    private MicroInfo bossMicroInfo;
    private LocalUserUtils mLocalUserUtils;
    /**
     * Dialog where a seated user picks a liked seat in stage 2; it is created once in onCreateView
     * with cancel disabled and is filled by showChooseLikeUser and by the refresh receiver.
     */
    private DialogChooseLikeMicInfoList chooseLikeMicInfoListDialog;

    private SVGAImageView svga;
    /**
     * Created lazily on the first small-animation load and reused afterwards.
     */
    private SVGAParser mSvgaParser;
    private DialogShowBlindDateRule dialogShowBlindDateRule;
    private BlindDateChatRoomModelView blindDateChatRoomModelView;

    /**
     * Stores the room id and the second parameter as arguments so that onCreate can restore them,
     * including after the framework recreates the fragment.
     */
    public static BlindDateMicListFragment newInstance(int roomId, String param2) {
        BlindDateMicListFragment fragment = new BlindDateMicListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, roomId);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, roomId stays 0 and mParam2 stays null.
        if (getArguments() != null) {
            roomId = getArguments().getInt(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view models and dialogs are created before the click listeners below that call them
        // are attached.
        chatRoomModelView = new ChatRoomModelView(getActivity());
        dialogShowBlindDateRule = new DialogShowBlindDateRule();
        dialogShowBlindDateRule.setWidth(280);
        dialogShowBlindDateRule.setHeight(490);
        blindDateChatRoomModelView = new BlindDateChatRoomModelView(getActivity());

        mLocalUserUtils = new LocalUserUtils();
        // Inflated with no parent and without attaching; the framework adds the returned root once
        // onCreateView returns.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_blind_date, null, false);
        svga = binding.smallAnimationIv;
        binding.llCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, BlindDateMicListFragment.class);
                // The cover layer is visible only in gift mode; tapping it then asks the listener
                // to close the gift panel, and otherwise the tap does nothing.
                if (isShowGiftDialog) {
                    if (closeGiftDialogListener != null) {
                        closeGiftDialogListener.onCloseGiftDialog();
                    }
                }
                MethodInfo.onClickEventEnd();
            }
        });
        // Builds both adapters and binds them to their recycler views; setMicroInfos, setShowCover
        // and the stage methods dereference these adapters, so they must run after this.
        initMicListViewData();

        binding.starBlindDateTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, BlindDateMicListFragment.class);
                // The click proceeds only when ButtonDelayUtil.isFastClick returns true.
                if (ButtonDelayUtil.isFastClick()) {
                    String nameType = null;
                    int textColor = R.color.c_111111;
                    // Picks the confirmation text and colour from the current stage: 0 asks
                    // whether to start the guest introduction, 1 whether to enter heart choice, 2
                    // whether to reveal the choices, and 3 whether to end.
                    switch (mChatRoomInfo.getBlindDateType()) {
                        case 0:
                            nameType = "是否确定开启嘉宾初识?";
                            textColor = R.color.c_111111;
                            break;
                        case 1:
                            nameType = "是否确定进入心动选择阶段?";
                            textColor = R.color.c_111111;

                            break;
                        case 2:
                            // In stage 2 every occupied seat, meaning one with a non-empty uid, is
                            // checked. An isChooseOther of -1 means that occupant has not chosen
                            // yet, which switches the prompt to the not-everyone-chose wording in
                            // colour c_f75152. Example: seats with isChooseOther 3, then -1, then
                            // an empty seat give isAllSelect false.
                            boolean isAllSelect = true;
                            for (int i = 0; i < mMicroInfos.size(); i++) {
                                if (!TextUtils.isEmpty(mMicroInfos.get(i).getUid())) {
                                    if (mMicroInfos.get(i).getIsChooseOther() == -1) {
                                        isAllSelect = false;
                                        break;
                                    }
                                }
                            }
                            if (isAllSelect) {
                                nameType = "所有人都已选择，是否确定进入揭晓心动阶段？";
                                textColor = R.color.c_111111;

                            } else {
                                nameType = "还有人未选择，是否确定进入揭晓心动阶段？";
                                textColor = R.color.c_f75152;
                            }
                            break;
                        case 3:
                            nameType = "是否确定结束?";
                            textColor = R.color.c_111111;

                            break;

                    }

                    // The three branches differ only in side effects: confirming the stage-0
                    // prompt also resets the gift scores, and every confirm sends stateSwitch for
                    // roomId to move the room to its next stage.
                    if (nameType.equals("是否确定开启嘉宾初识?")) {
                        showConfirmDialog("提示", nameType, "取消", "确认", textColor, new ConfirmDialog.ConfirmCallback() {
                            @Override
                            public void confirm() {
                                blindDateChatRoomModelView.stateSwitch(roomId);
                                resetGiftScore();
                                handler.postDelayed(new Runnable() {
                                    public void run() {
                                    }
                                }, 3000);

                            }

                            @Override
                            public void cancel() {

                            }
                        });
                    } else if (nameType.equals("是否确定进入心动选择阶段?")) {
                        showConfirmDialog("提示", nameType, "取消", "确认", textColor, new ConfirmDialog.ConfirmCallback() {
                            @Override
                            public void confirm() {
                                blindDateChatRoomModelView.stateSwitch(roomId);
                                handler.postDelayed(new Runnable() {
                                    public void run() {
                                    }
                                }, 3000);

                            }

                            @Override
                            public void cancel() {

                            }
                        });
                    } else {
                        showConfirmDialog("提示", nameType, "取消", "确认", textColor, new ConfirmDialog.ConfirmCallback() {
                            @Override
                            public void confirm() {
                                blindDateChatRoomModelView.stateSwitch(roomId);
                                handler.postDelayed(new Runnable() {
                                    public void run() {
                                    }
                                }, 3000);

                            }

                            @Override
                            public void cancel() {

                            }
                        });
                    }

                }
                MethodInfo.onClickEventEnd();
            }
        });

        binding.backLastStepIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, BlindDateMicListFragment.class);
                if (ButtonDelayUtil.isFastClick()) {
                    // Asks for confirmation and then calls stageRollback;
                    // setBlindDateStartViewData makes this button visible only to the host in
                    // stage 2.
                    showConfirmDialog("提示", "确认返回上一阶段吗?", "取消", "确认", new ConfirmDialog.ConfirmCallback() {
                        @Override
                        public void confirm() {
                            blindDateChatRoomModelView.stageRollback(roomId);
                            handler.postDelayed(new Runnable() {
                                public void run() {
                                }
                            }, 3000);

                        }

                        @Override
                        public void cancel() {

                        }
                    });
                }
                MethodInfo.onClickEventEnd();
            }
        });

        chooseLikeMicInfoListDialog = new DialogChooseLikeMicInfoList(getActivity());
        // With cancel disabled the dialog leaves only through the listener below or through a
        // dismiss from this class.
        chooseLikeMicInfoListDialog.setCancelable(false);
        chooseLikeMicInfoListDialog.setLikeUserOperateListener(new DialogChooseLikeMicInfoList.ChatRoomBlindDateSelectLikeUserOperateListener() {
            @Override
            public void selectLikeMicPosition(int position, int sex, String uid) {
                // A pick is rejected with a toast when the dialog returns position 0, sex 0 or an
                // empty uid, since each of these means no seat was chosen.
                if (position == 0 || sex == 0 || TextUtils.isEmpty(uid)) {
                    ToastUtils.showToastShort("请选择心动麦位");
                } else {
                    // This request uses the room id from mChatRoomInfo rather than the roomId
                    // argument.
                    blindDateChatRoomModelView.chooseLikeUser(position, mChatRoomInfo.getRoomid(), uid, sex);

                    Log.i("88888888888888", "selectLikeMicPosition: " + position + mChatRoomInfo.getRoomid() + uid + sex);
                }
            }

            @Override
            public void cancelLikeMicPosition(int position) {
                // Cancelling sends the same request for the given position, with uid "0" and sex 0
                // in place of a choice.
                blindDateChatRoomModelView.chooseLikeUser(position, mChatRoomInfo.getRoomid(), "0", 0);
            }
        });
        // Observed with the activity as lifecycle owner, so results arrive for as long as the
        // activity is alive. A result code of 0 closes the dialog, and any other code leaves it
        // open for another try.
        blindDateChatRoomModelView.getChooseLikeUserMutableLiveData().observe(getActivity(), new Observer<BaseData>() {
            @Override
            public void onChanged(BaseData baseData) {
                if (baseData.getCode() == 0) {
                    chooseLikeMicInfoListDialog.dismiss();
                }
            }
        });
        return binding.getRoot();
    }

    /**
     * Takes a View visibility constant such as View.VISIBLE or View.GONE.
     */
    public void setShowStartView(int visible) {
        binding.starBlindDateTv.setVisibility(visible);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The flag guards unregisterReceiver, which throws when the receiver was never registered.
        if (receiverRegistered) {
            getActivity().unregisterReceiver(refreshReceiver);
        }
    }

    /**
     * Set once onResume has registered refreshReceiver.
     */
    private boolean receiverRegistered;
    /**
     * On the refresh broadcast the stage header is rebuilt, and the like-choice dialog gets a
     * fresh list with the boss seat first, followed by every regular seat.
     */
    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // mLocalUserUtils normally comes from onCreateView; creating it here covers a
            // broadcast that arrives while it is still null.
            if (mLocalUserUtils == null) {
                mLocalUserUtils = new LocalUserUtils();
            }
            setBlindDateStartViewData();

            List<MicroInfo> micList = new ArrayList<>();
            micList.add(bossMicroInfo);
            micList.addAll(mMicroInfos);
            chooseLikeMicInfoListDialog.setMicroInfos(micList);
            // 在这里处理接收到的广播事件
        }
    };


    @Override
    public void onResume() {
        super.onResume();

        // The receiver is registered on the activity for the action in this filter each time the
        // fragment resumes.
        IntentFilter filter = new IntentFilter("com.example.ACTION_REFRESH_FRIENDS_DAILY");
        getActivity().registerReceiver(refreshReceiver, filter);
        receiverRegistered = true;
    }

    /**
     * The dialog list has the boss seat at index 0, so seat-list index i appears at index i + 1.
     * show is skipped while the dialog is already added, so repeated stage updates do not open it
     * twice.
     */
    public void showChooseLikeUser() {
        if (chooseLikeMicInfoListDialog != null) {
            List<MicroInfo> micList = new ArrayList<>();
            micList.add(bossMicroInfo);
            micList.addAll(mMicroInfos);
            chooseLikeMicInfoListDialog.setMicroInfos(micList);
            chooseLikeMicInfoListDialog.setCancelable(false);
            if (!chooseLikeMicInfoListDialog.isAdded())
                chooseLikeMicInfoListDialog.show(getFragmentManager(), chooseLikeMicInfoListDialog.getClass().getName());
        }
    }

    private void resetGiftScore() {
        // Sends the room id and the local user's uid as a string, with an empty third argument.
        chatRoomModelView.resetGiftScore(roomId, String.valueOf(mLocalUserUtils.getUid()), "");
    }

    public void setBossMicroInfo(MicroInfo bossMicroInfo) {
        this.bossMicroInfo = bossMicroInfo;
    }

    @Override
    public void setMicroInfos(List<MicroInfo> mMicroInfos) {

        // Keeps the caller's list as the shared seat list and then splits it. With 9 seats,
        // indexes 0 to 3 go to the girl row and indexes 4 to 8 become boy row positions 0 to 4.
        // The split needs at least four entries; a null list empties both backing lists but pushes
        // no new data to the adapters.
        this.mMicroInfos = mMicroInfos;
        girlMicroInfos.clear();
        boyMicroInfos.clear();

        if (this.mMicroInfos != null) {
            girlMicroInfos.addAll(this.mMicroInfos.subList(0, 4));
            boyMicroInfos.addAll(this.mMicroInfos.subList(4, this.mMicroInfos.size()));

            girlMicAdapter.setNewData(girlMicroInfos);
            boyMicAdapter.setNewData(boyMicroInfos);

        }

    }

    @Override
    public void setMicroInfosGiftScore(List<MicroInfo> mMicroInfos) {

        this.mMicroInfos = mMicroInfos;
        girlMicroInfos.clear();
        boyMicroInfos.clear();

        if (this.mMicroInfos != null) {
            girlMicroInfos.addAll(this.mMicroInfos.subList(0, 4));
            boyMicroInfos.addAll(this.mMicroInfos.subList(4, this.mMicroInfos.size()));

            // Unlike setMicroInfos, this rewrites only the giftScore_tv text of each row's current
            // item view, formatted by StringUtils.intToKToIntW, instead of rebinding the rows.
            for (int i = 0; i < girlMicroInfos.size(); i++) {
                TextView giftScoreTv = (TextView) girlMicAdapter.getViewByPosition(i, R.id.giftScore_tv);
                giftScoreTv.setText(StringUtils.intToKToIntW(girlMicroInfos.get(i).getGiftScore()));

            }
            for (int i = 0; i < boyMicroInfos.size(); i++) {
                TextView giftScoreTv = (TextView) boyMicAdapter.getViewByPosition(i, R.id.giftScore_tv);
                giftScoreTv.setText(StringUtils.intToKToIntW(boyMicroInfos.get(i).getGiftScore()));
            }
        }

    }

    @Override
    public void setChatRoomInfo(ChatRoomInfo.DataBean mChatRoomInfo) {
        // setBlindDateStartViewData changes nothing until a host seat is known.
        this.mChatRoomInfo = mChatRoomInfo;
        setBlindDateStartViewData();

    }

    public void setChangeMicroInfos(List<MicroInfo> strings) {
        // Replaces only the shared seat-list reference; the rows keep showing the old data until
        // setMicroInfos runs.
        this.mMicroInfos = strings;
    }

    /**
     * Order matters: the header update reads hostMicroInfo and mChatRoomInfo, and the status
     * update then uses the stage to open or close the choice dialog.
     */
    public void setBlindDateChangeStatus(MicroInfo hostMicroInfo, ChatRoomInfo.DataBean mChatRoomInfo, List<ChatBlindDateStateSwitch.DataBean.AppChatBlindDateAudienceDtoListBean> dateAudienceDtoListBeans) {

        this.hostMicroInfo = hostMicroInfo;
        this.mChatRoomInfo = mChatRoomInfo;
        this.dateAudienceDtoListBeans = dateAudienceDtoListBeans;
        setBlindDateStartViewData();
        setBlindDateChangeStatusViewData();


    }

    private void setBlindDateChangeStatusViewData() {
        // Stage 2 opens the choice dialog for users who have not chosen yet (isChooseOther -1):
        // the boss-seat occupant when that seat's uid equals the host's, and the local user when
        // sitting on any regular seat. Every other stage closes the dialog if it is showing.
        if (mChatRoomInfo.getBlindDateType() == 2) {


            if (bossMicroInfo != null && !TextUtils.isEmpty(bossMicroInfo.getUid())) {
                if (bossMicroInfo.getUid().equals(hostMicroInfo.getUid())) {

                    if (bossMicroInfo.getIsChooseOther() == -1) {
                        showChooseLikeUser();
                    }
                }

            }
            if (mMicroInfos != null) {
                for (int i = 0; i < mMicroInfos.size(); i++) {
                    if (mLocalUserUtils.getUid().equals(mMicroInfos.get(i).getUid())) {
                        if (mMicroInfos.get(i).getIsChooseOther() == -1) {
                            showChooseLikeUser();
                        }
                    }

                }
            }


        } else if (mChatRoomInfo.getBlindDateType() == 3) {
            if (chooseLikeMicInfoListDialog != null && chooseLikeMicInfoListDialog.isAdded()) {
                chooseLikeMicInfoListDialog.dismiss();
            }

        } else {
            if (chooseLikeMicInfoListDialog != null && chooseLikeMicInfoListDialog.isAdded()) {
                chooseLikeMicInfoListDialog.dismiss();
            }

        }

        // Both branches pass the current stage to the two adapters.
        if (mChatRoomInfo.getBlindDateType() == 3) {
            girlMicAdapter.setBlindDateType(mChatRoomInfo.getBlindDateType());
            boyMicAdapter.setBlindDateType(mChatRoomInfo.getBlindDateType());
        } else {
            girlMicAdapter.setBlindDateType(mChatRoomInfo.getBlindDateType());
            boyMicAdapter.setBlindDateType(mChatRoomInfo.getBlindDateType());
        }

    }

    @Override
    public void setHostMicroInfo(MicroInfo hostMicroInfo) {
        this.hostMicroInfo = hostMicroInfo;

    }

    /**
     * Finds the seat whose uid matches, sets its fallow flag, refreshes that row item and returns
     * its user_head view. Example: a uid found at seat-list index 6 maps to boy row position 2,
     * while index 1 stays girl row position 1. An empty uid clears fallow on every item of both
     * rows and returns null; an unmatched uid also returns null.
     */
    @Override
    protected View getAdapter(String uid) {
        View view = null;
        if (!TextUtils.isEmpty(uid)) {
            for (int i = 0; i < mMicroInfos.size(); i++) {
                if (uid.equals(mMicroInfos.get(i).getUid())) {

                    if (i >= 4) {

                        List<MicroInfo> boyData = boyMicAdapter.getData();
                        boyData.get(i - 4).setFallow(true);
                        boyMicAdapter.notifyItemChanged(i - 4);
                        view = boyMicAdapter.getViewByPosition(i - 4, R.id.user_head);
                        return view;

                    } else {

                        List<MicroInfo> girlData = girlMicAdapter.getData();
                        girlData.get(i).setFallow(true);
                        girlMicAdapter.notifyItemChanged(i);
                        view = girlMicAdapter.getViewByPosition(i, R.id.user_head);
                        return view;
                    }

                }

            }
        } else {
            for (int i = 0; i < boyMicAdapter.getData().size(); i++) {
                boyMicAdapter.getData().get(i).setFallow(false);

            }
            for (int i = 0; i < girlMicAdapter.getData().size(); i++) {
                girlMicAdapter.getData().get(i).setFallow(false);

            }
            boyMicAdapter.notifyDataSetChanged();
            girlMicAdapter.notifyDataSetChanged();
        }

        return view;
    }

    /**
     * Runs only once a host seat is known. The start button is shown only to the local user whose
     * uid equals the host's, and the button text and step image follow the stage: 0 shows start, 1
     * and 2 show next stage, and 3 shows end.
     */
    private void setBlindDateStartViewData() {
        if (hostMicroInfo != null) {
            if (mLocalUserUtils.getUid().equals(hostMicroInfo.getUid())) {
                setShowStartView(View.VISIBLE);
            } else {
                setShowStartView(View.GONE);
            }

            // A non-null small-animation URL is decoded by the SVGA parser and played with 10000
            // loops. A malformed URL is caught and printed, and a failed decode leaves the view as
            // it was.
            if (mChatRoomInfo.getSmallAnimation() != null) {
                if (mSvgaParser == null) {
                    mSvgaParser = new SVGAParser(getActivity());
                }

                try {
                    URL url = new URL(mChatRoomInfo.getSmallAnimation());

                    mSvgaParser.decodeFromURL(url, new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(SVGAVideoEntity videoItem) {
                            SVGADrawable drawable = new SVGADrawable(videoItem);
                            svga.setImageDrawable(drawable);
                            svga.setLoops(10000);
                            svga.startAnimation();

                        }

                        @Override
                        public void onError() {
                        }
                    }, new SVGAParser.PlayCallback() {
                        @Override
                        public void onPlay(List<? extends File> file) {

                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Tapping the small animation opens the rules dialog that was sized in onCreateView.
            binding.smallAnimationIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MethodInfo.onClickEventEnter(v, BlindDateMicListFragment.class);
                    dialogShowBlindDateRule.show(getFragmentManager());
                    MethodInfo.onClickEventEnd();
                }
            });

            // The rollback button is hidden first and is shown again only for the host in stage 2,
            // so it ends up hidden for every other stage and viewer.
            binding.backLastStepIv.setVisibility(View.GONE);
            switch (mChatRoomInfo.getBlindDateType()) {
                case 0:

                    binding.starBlindDateTv.setText("开始");
                    binding.blindDateStepIv.setImageResource(R.mipmap.icon_blind_date_step);
                    break;
                case 1:
                    binding.starBlindDateTv.setText("进入下一阶段");
                    binding.blindDateStepIv.setImageResource(R.mipmap.icon_blind_date_step1);
                    break;
                case 2:
                    if (mLocalUserUtils.getUid().equals(hostMicroInfo.getUid())) {
                        binding.backLastStepIv.setVisibility(View.VISIBLE);
                    }
                    binding.starBlindDateTv.setText("进入下一阶段");
                    binding.blindDateStepIv.setImageResource(R.mipmap.icon_blind_date_step2);
                    if (girlMicAdapter != null) {
                        girlMicAdapter.setBlindDateType(mChatRoomInfo.getBlindDateType());
                    }
                    if (boyMicAdapter != null) {
                        boyMicAdapter.setBlindDateType(mChatRoomInfo.getBlindDateType());
                    }
                    break;
                case 3:
                    binding.starBlindDateTv.setText("结束");
                    binding.blindDateStepIv.setImageResource(R.mipmap.icon_blind_date_step3);
                    if (girlMicAdapter != null) {
                        girlMicAdapter.setBlindDateType(mChatRoomInfo.getBlindDateType());
                    }
                    if (boyMicAdapter != null) {
                        boyMicAdapter.setBlindDateType(mChatRoomInfo.getBlindDateType());
                    }
                    break;
            }

        }

    }


    private void initMicListViewData() {


        // Each adapter is built on its backing list, and setMicType(1) sets the boy row adapter's
        // mic type.
        girlMicAdapter = new BlindDateMicAdapter(girlMicroInfos);
        boyMicAdapter = new BlindDateMicAdapter(boyMicroInfos);
        boyMicAdapter.setMicType(1);
        binding.girlMicRl.setAdapter(girlMicAdapter);

        // A change duration of 0 drops the change animation when notifyItemChanged refreshes a
        // seat, which this class does on selection, fallow and emoji updates.
        binding.girlMicRl.getItemAnimator().setChangeDuration(0);
        girlMicAdapter.bindToRecyclerView(binding.girlMicRl);

        binding.boyMicRl.setAdapter(boyMicAdapter);

        binding.boyMicRl.getItemAnimator().setChangeDuration(0);
        boyMicAdapter.bindToRecyclerView(binding.boyMicRl);


        // In gift mode, tapping a seat held by someone other than the local user toggles that
        // seat's select flag and posts a ChatRoomMicChangeEvent of type "2" carrying just that
        // seat. Other taps are forwarded to itemClickListener with the girl row position, which
        // equals the seat-list index.
        girlMicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (itemClickListener != null) {
                    if (isShowGiftDialog && !TextUtils.isEmpty(girlMicAdapter.getData().get(position).getUid()) && !mLocalUserUtils.getUid().equals(girlMicAdapter.getData().get(position).getUid())) {
                        girlMicAdapter.getData().get(position).setSelect(!girlMicAdapter.getData().get(position).isSelect());
                        girlMicAdapter.notifyItemChanged(position);
                        ChatRoomMicChangeEvent chatRoomMicChangeEvent = new ChatRoomMicChangeEvent();
                        chatRoomMicChangeEvent.setType("2");
                        List<MicroInfo> list = new ArrayList<>();
                        list.add(girlMicAdapter.getData().get(position));
                        chatRoomMicChangeEvent.setMicroInfoList(list);
                        EventBus.getDefault().post(chatRoomMicChangeEvent);

                        return;
                    }

                    if (TextUtils.isEmpty(girlMicroInfos.get(position).getUid())) {
                        itemClickListener.onItemClick(adapter, view, position);
                    } else {
                        if (mLocalUserUtils.getUid().equals(hostMicroInfo.getUid())) {
                            itemClickListener.onItemClick(adapter, view, position);
                        } else {
                            itemClickListener.onItemClick(adapter, view, position);
                        }
                    }
                }
            }
        });
        // Works like the girl row, but forwarded positions are offset by 4 so the listener
        // receives the seat-list index; for example, boy row position 1 is reported as 5.
        boyMicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (itemClickListener != null) {
                    if (isShowGiftDialog && !TextUtils.isEmpty(boyMicAdapter.getData().get(position).getUid()) && !mLocalUserUtils.getUid().equals(boyMicAdapter.getData().get(position).getUid())) {
                        boyMicAdapter.getData().get(position).setSelect(!boyMicAdapter.getData().get(position).isSelect());
                        boyMicAdapter.notifyItemChanged(position);
                        ChatRoomMicChangeEvent chatRoomMicChangeEvent = new ChatRoomMicChangeEvent();
                        chatRoomMicChangeEvent.setType("2");
                        List<MicroInfo> list = new ArrayList<>();
                        list.add(boyMicAdapter.getData().get(position));
                        chatRoomMicChangeEvent.setMicroInfoList(list);
                        EventBus.getDefault().post(chatRoomMicChangeEvent);

                        return;
                    }
                    if (TextUtils.isEmpty(boyMicroInfos.get(position).getUid())) {

                        itemClickListener.onItemClick(adapter, view, 4 + position);
                    } else {
                        if (mLocalUserUtils.getUid().equals(hostMicroInfo.getUid())) {
                            itemClickListener.onItemClick(adapter, view, 4 + position);
                        } else {
                            itemClickListener.onItemClick(adapter, view, 4 + position);
                        }
                    }
                }
            }
        });
    }

    /**
     * Positions are 1-based seat numbers: 1 to 4 map to girl row positions 0 to 3, and 5 upward
     * map to boy row positions from 0. Example: start 6 and end 2 fly from boy row position 1 to
     * girl row position 1 inside blindDateMicContentRl.
     */
    public void setBlindDateSuccessAnimal(int startPosition, int endPosition, endAnimationListener listener) {
        if (startPosition >= 5) {
            if (endPosition >= 5) {
                addCart(getRightView(startPosition - 5), getRightView(endPosition - 5), listener, binding.blindDateMicContentRl);
            } else {
                addCart(getRightView(startPosition - 5), getLeftView(endPosition - 1), listener, binding.blindDateMicContentRl);
            }
        } else {
            if (endPosition >= 5) {
                addCart(getLeftView(startPosition - 1), getRightView(endPosition - 5), listener, binding.blindDateMicContentRl);

            } else {
                addCart(getLeftView(startPosition - 1), getLeftView(endPosition - 1), listener, binding.blindDateMicContentRl);

            }
        }
    }

    public void setBlindDateSuccessVipViewAnimal(int startPosition, int endPosition, View view, ViewGroup constraintLayout, endAnimationListener listener) {
        // A start position above 8 means the animation flies from the given view to the end seat.
        // Otherwise it flies from the start seat (boy row startPosition - 5 from 5, else girl row
        // startPosition - 1) to the given view, whatever endPosition is.
        if (startPosition > 8) {
            // The end seat maps as in setBlindDateSuccessAnimal: 5 and up go to the boy row at
            // endPosition - 5, and lower numbers go to the girl row at endPosition - 1.
            if (endPosition >= 5) {
                setBlindDateSuccessAnimal(view, getRightView(endPosition - 5), listener, constraintLayout);
            } else {
                setBlindDateSuccessAnimal(view, getLeftView(endPosition - 1), listener, constraintLayout);
            }
        } else {
            if (startPosition >= 5) {
                addCart(getRightView(startPosition - 5), view, listener, constraintLayout);

            } else {
                addCart(getLeftView(startPosition - 1), view, listener, constraintLayout);

            }
        }
    }

    /**
     * Flies between two given views, with no seat-number mapping.
     */
    public void setBlindDateSuccessAnimal(View startView, View endView, endAnimationListener listener, ViewGroup constraintLayout) {
        addCart(startView, endView, listener, constraintLayout);

    }

    /**
     * Returns the user_head view at a girl row position; getRightView does the same for the boy
     * row.
     */
    public View getLeftView(int position) {
        return girlMicAdapter.getViewByPosition(position, R.id.user_head);
    }

    public View getRightView(int position) {
        return boyMicAdapter.getViewByPosition(position, R.id.user_head);

    }

    /**
     * 抛物线移动
     */
    public void addCart(View start, View end, endAnimationListener listener, ViewGroup constraintLayout) {
        // The icon's translation is set to path coordinates measured from the container's window
        // position, so it lands on the path when it starts at the container's top-left corner.
        final ImageView goods = new ImageView(getActivity());
        goods.setImageDrawable(getActivity().getDrawable(R.drawable.icon_blind_date));
        constraintLayout.addView(goods, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));

        // 父布局
        int[] mParentLocation = new int[2];
        constraintLayout.getLocationInWindow(mParentLocation);

        // 起始位置坐标
        int[] mStartLocation = new int[2];
        start.getLocationInWindow(mStartLocation);

        // 结束位置坐标
        int[] mEndLocation = new int[2];
        end.getLocationInWindow(mEndLocation);

        // 起始点坐标
        float startX = mStartLocation[0] - mParentLocation[0] + start.getWidth() / 2;
        float startY = mStartLocation[1] - mParentLocation[1] + start.getHeight() / 2;

        // 结束点坐标
        float endX = mEndLocation[0] - mParentLocation[0] + end.getWidth() / 2;
        float endY = mEndLocation[1] - mParentLocation[1] + end.getHeight() / 2;

        // 二次曲线路径Path
        Path path = new Path();
        path.moveTo(startX, startY);
        // 二阶贝塞尔曲线
        // 第二个点 为起始点到结束点距离的中间位置，x轴为中点，y轴为起始位置y轴坐标
        path.quadTo((startX + endX) / 2, startY, endX, endY);
        // 属性动画
        mPathMeasure = new PathMeasure(path, false);
        // Animates the distance along the path from 0 to its full length over 1000 ms, and each
        // frame turns that distance into a point with getPosTan.
        final ValueAnimator valueAnimator = ValueAnimator.ofFloat(0F, mPathMeasure.getLength());
        valueAnimator.setDuration(1 * 1000);

        // The scale from 1x to 2x runs in parallel for the same 1000 ms with deceleration, while
        // the motion along the path stays linear.
        AnimatorSet set = new AnimatorSet();
        // 放大动画
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(goods, "scaleX", 1.0f, 2.0f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(goods, "scaleY", 1.0f, 2.0f);
        set.setDuration(1 * 1000);
        set.setInterpolator(new DecelerateInterpolator());
        set.play(scaleX).with(scaleY);
        set.start();

        // 匀速运动
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                mPathMeasure.getPosTan(value, mCurrentPosition, null);
                goods.setTranslationX(mCurrentPosition[0]);
                goods.setTranslationY(mCurrentPosition[1]);
            }

        });
        valueAnimator.start();

        // Added after start, but still in place before the run ends; at the end the icon is
        // removed from the container before the listener is told.
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                constraintLayout.removeView(goods);
                listener.onAnimationEnd();

            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });

    }


    @Override
    public void setPositionMicroInfos(SendSmallEmojiBean sendSmallEmojiBean, MicroInfo.RandomNumberBean randomNumberBean) {
        // Serial numbers are 1-based. Serial 3 gives index 2, which is below the girl row size of
        // 4, so girl row item 2 is updated; serial 7 gives index 6, which falls to boy row item 2
        // after subtracting 4.
        if (sendSmallEmojiBean.getSerialNumber() - 1 < girlMicroInfos.size()) {
            girlMicAdapter.getItem(sendSmallEmojiBean.getSerialNumber() - 1).setSvgUrl(sendSmallEmojiBean.getUrl());
            girlMicAdapter.getItem(sendSmallEmojiBean.getSerialNumber() - 1).setRandomNumber(randomNumberBean);
            girlMicAdapter.notifyItemChanged(sendSmallEmojiBean.getSerialNumber() - 1);

        } else {
            boyMicAdapter.getItem(sendSmallEmojiBean.getSerialNumber() - 1 - 4).setSvgUrl(sendSmallEmojiBean.getUrl());
            boyMicAdapter.getItem(sendSmallEmojiBean.getSerialNumber() - 1 - 4).setRandomNumber(randomNumberBean);
            boyMicAdapter.notifyItemChanged(sendSmallEmojiBean.getSerialNumber() - 1 - 4);

        }

    }

    @Override
    public void setMicListVoiceVolume(ArrayList<TRTCCloudDef.TRTCVolumeInfo> data) {

        // Both rows receive the full TRTC volume list.
        girlMicAdapter.setUserTake(data);
        boyMicAdapter.setUserTake(data);
    }

    /**
     * Returns the shared seat-list reference held in this fragment.
     */
    public List<MicroInfo> getMicroInfos() {
        return mMicroInfos;
    }

    /**
     * True while gift mode is active; it is checked by the cover click and by the item clicks of
     * both rows.
     */
    private boolean isShowGiftDialog;
    private CloseGiftDialogListener closeGiftDialogListener;

    /**
     * Switches gift mode: the adapters redraw with or without the cover, every seat's select flag
     * is cleared, and the cover layer is shown or made invisible.
     */
    public void setShowCover(boolean isShowCover) {
        this.isShowGiftDialog = isShowCover;
        girlMicAdapter.setShowCover(isShowCover);
        boyMicAdapter.setShowCover(isShowCover);
        girlMicAdapter.notifyDataSetChanged();
        boyMicAdapter.notifyDataSetChanged();

        for (MicroInfo microInfo : girlMicAdapter.getData()) {
            microInfo.setSelect(false);
        }
        for (MicroInfo microInfo : boyMicAdapter.getData()) {
            microInfo.setSelect(false);
        }
        binding.llCover.setVisibility(isShowCover ? View.VISIBLE : View.INVISIBLE);
    }


    /**
     * Called when the cover is tapped in gift mode, so that the owner of the gift panel can close
     * it.
     */
    public interface CloseGiftDialogListener {

        void onCloseGiftDialog();
    }

    /**
     * Copies select flags from incoming events onto the seats with the same uid in both rows,
     * stopping at the first match in each row. Type "2" events, the kind this fragment posts from
     * its own seat taps, are ignored, and events that arrive before the adapters exist are
     * dropped.
     */
    @Subscribe
    public void ChatRoomMicChangeEvent(ChatRoomMicChangeEvent chatRoomMicChangeEvent) {
        if (girlMicAdapter == null || boyMicAdapter == null) {
            return;
        }
        if (chatRoomMicChangeEvent.getType().equals("2")) {
            return;
        }
        for (MicroInfo microInfo : chatRoomMicChangeEvent.getMicroInfoList()) {
            for (int i = 0; i < girlMicAdapter.getData().size(); i++) {
                if (microInfo.getUid().equals(girlMicAdapter.getData().get(i).getUid())) {
                    girlMicAdapter.getData().get(i).setSelect(microInfo.isSelect());
                    girlMicAdapter.notifyItemChanged(i);
                    break;
                }
            }
        }

        for (MicroInfo microInfo : chatRoomMicChangeEvent.getMicroInfoList()) {
            for (int i = 0; i < boyMicAdapter.getData().size(); i++) {
                if (microInfo.getUid().equals(boyMicAdapter.getData().get(i).getUid())) {
                    boyMicAdapter.getData().get(i).setSelect(microInfo.isSelect());
                    boyMicAdapter.notifyItemChanged(i);
                    break;
                }
            }
        }


    }

    public void setCloseGiftDialogListener(CloseGiftDialogListener giftDialogListener) {
        this.closeGiftDialogListener = giftDialogListener;
    }

    /**
     * Called after the flying icon has been removed at the end of an addCart run.
     */
    public interface endAnimationListener {
        void onAnimationEnd();
    }
}
