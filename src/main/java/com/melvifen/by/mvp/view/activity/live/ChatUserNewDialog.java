/*
 * Shows a bottom-aligned profile card for one chat-room user and routes its buttons to a
 * VisitorOperationListener supplied by the caller. getInstance builds a fresh dialog; its
 * constructor requests the logged-in user's profile through HomeUserInfoPresenter and registers
 * the dialog on EventBus. The caller then sets the room flags (type, host, game mode, PK state,
 * mic list) before calling show, because the convert listener reads them while binding the layout.
 * Binding fills in frames, medals, levels, VIP badge and role icon, then chooses which management
 * actions to show by comparing the viewer's identity number with the target's role type. Results
 * come back through setAdminStatus, setSuperAdminStatus, refreshAttention and SilenceEvent, and
 * onDismiss unregisters from EventBus and clears the static instance.
 */
package com.melvifen.by.mvp.view.activity.live;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding3.view.RxView;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.p.component_base.base.MySubscriber;
import com.p.component_base.nicedialog.BaseNiceDialogNoAni;
import com.p.component_base.nicedialog.NiceDialog;
import com.p.component_base.nicedialog.ViewConvertListener;
import com.p.component_base.nicedialog.ViewHolder;
import com.p.component_base.utils.ConstantsUtil;
import com.p.component_base.utils.DateUtils;
import com.p.component_base.utils.LocalUserUtils;
import com.p.component_base.utils.SPUserUtils;
import com.p.component_base.utils.ToastUtils;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.ChatUserInfo;
import com.p.component_data.bean.MicroInfo;
import com.p.component_data.bean.UserInfo;
import com.p.component_data.bean.VoiceRoomConfig;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.melvifen.by.BanyouApplication;
import com.melvifen.by.R;
import com.melvifen.by.mvp.adapter.ChatUserMedalDialogAdapter;
import com.melvifen.by.mvp.contract.GetUserInfoContract;
import com.melvifen.by.mvp.event.SilenceEvent;
import com.melvifen.by.mvp.presenter.HomeUserInfoPresenter;
import com.melvifen.by.mvp.view.activity.ChatActivity;
import com.melvifen.by.mvp.view.activity.ReportActivity;
import com.melvifen.by.mvp.view.activity.WebViewActivity;
import com.melvifen.by.mvvm.bean.DiamondSwitchStatusBean;
import com.melvifen.by.mvvm.model.ChatRoomModel;
import com.melvifen.by.mvvm.model.ConversationModel;
import com.melvifen.by.mvvm.utils.MediaHelper;
import com.melvifen.by.mvvm.utils.PicUtils;
import com.melvifen.by.mvvm.utils.RankUtils;
import com.melvifen.by.mvvm.utils.StringUtils;
import com.melvifen.by.mvvm.view.activity.chatroom.NewChatRoomGalleryActivity;
import com.melvifen.by.mvvm.view.activity.chatroom.VoiceChatRoomFragment;
import com.melvifen.by.mvvm.view.activity.user.MedalWallActivity;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogChatRoomUpChoiseMicApplyList;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * NiceDialog subclass that is also the view side of GetUserInfoContract, so the presenter created
 * in the private constructor reports back through reUserInfo.
 */
public class ChatUserNewDialog extends NiceDialog implements GetUserInfoContract.GetUserView {

    /**
     * Profile of the user being shown. Binding reads it, and the role, attention and mic handlers
     * change its role, identity, isFans and isBeCloseMic in place, so whoever holds the same
     * object sees those changes.
     */
    private ChatUserInfo mLiveUserInfo;
    /**
     * Copied from getIsFans() == 1 during binding. The follow button flips it before calling
     * addAttention.
     */
    private boolean isFans;//是否已关注
    private ImageView tvRole;
    /**
     * Set from the role string during binding and changed by setAdminStatus and
     * setSuperAdminStatus. The admin button passes its negation to setAdmin.
     */
    private boolean isAdmin;//是否是房管
    /**
     * Same role as isAdmin for the super-admin toggle: setSuperAdmin receives its negation, and
     * refreshAdmin and refreshSuperAdmin let it take precedence when rewriting the role.
     */
    private boolean isSuperAdmin;//是超管
    private TextView tvAttention;
    private TextView tvAdmin;
    private TextView tvSuperAdmin;
    private TextView tvSilence;
    /**
     * Seeded by initSilence from getIsMute() and flipped by each SilenceEvent. The mute button
     * sends its negation to setSilence and does not change it directly.
     */
    private boolean isSilence;
    private LocalUserUtils mLocalUserUtils;
    private HomeUserInfoPresenter mHomeUserInfoPresenter;
    private VisitorOperationListener mOperationListener;
    /**
     * Passed to TransferDialog when the transfer entry is tapped.
     */
    private int roomId;
    /**
     * Together with type == 1 and the server's diamond switch, decides whether the transfer entry
     * is visible.
     */
    private boolean isHost;
    private Activity activity;
    /**
     * Rebuilt through TransferDialog.getInstance on every accepted tap of the transfer entry.
     */
    private TransferDialog transferDialog;
    private ConversationModel mConversationModel;
    /**
     * Parser for the data-card frame SVGA. It is created lazily from the host activity and reused
     * on later binds.
     */
    private SVGAParser mSvgaParser;
    private Context mContext;
    private TextView vipLevelTv;
    /**
     * When it is 1, the private-message button still opens chat in game mode. Any other value
     * blocks it there with a toast.
     */
    private int isPrivateChat;
    /**
     * Latest dialog built by getInstance. show() configures this static reference rather than
     * this, and onDismiss sets it back to null.
     */
    private static ChatUserNewDialog instance;
    private ChatRoomModel mChatRoomModel;
    /**
     * Value 4 turns on PK-room rules: the self mic button follows isConnectMicPking, and the
     * opponent-room row depends on opponentRoomId. The value is also forwarded to the seat picker.
     */
    private int chatRoomType;
    private int radioMode;
    /**
     * Forwarded unchanged to the seat picker when an off-mic user is invited up.
     */
    private List<MicroInfo> allMicroList;
    /**
     * In game mode the kick button is hidden and invite-mic skips the seat picker. Private chat is
     * also blocked unless isPrivateChat is 1.
     */
    private boolean isGameMode = false;//是否是游戏模式
    /**
     * Created once by createChooseUpMicListDialog and reused, with its listener replaced on each
     * creation call.
     */
    private DialogChatRoomUpChoiseMicApplyList dialogChatRoomUpChoiseMicApplyList;
    /**
     * Zero hides the row that jumps to the opponent's room in type-4 rooms. A non-zero value is
     * the room opened by NewChatRoomGalleryActivity.
     */
    private int opponentRoomId;//pk房间id
    /**
     * Maps wealth and charm levels to badge images; the second argument is 0 for wealth and 1 for
     * charm.
     */
    private RankUtils mRankUtils;
    /**
     * Compared with 1 when deciding whether the diamond transfer entry may be shown.
     */
    private int type;
    private boolean isHostUpMic;//主播是否上麦
    private boolean isConnectMicPking;//是否正在麦下连麦pk
    /**
     * Parser for the seat-frame SVGA shown behind the card. It is built from the application
     * context on first use.
     */
    private SVGAParser svgaParser;
    private SVGAParser svgaParserMonopoly;


    /**
     * No-argument constructor. It sets no fields, unlike the private constructor that getInstance
     * uses, which sets the profile, presenter and EventBus registration.
     */
    public ChatUserNewDialog() {
    }

    public void setGameMode(boolean gameMode) {
        isGameMode = gameMode;
    }

    public int getChatRoomType() {
        return chatRoomType;
    }

    public void setChatRoomType(int chatRoomType) {
        this.chatRoomType = chatRoomType;
    }

    public void setRadioMode(int radioMode) {
        this.radioMode = radioMode;
    }


    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }


    public List<MicroInfo> getAllMicroList() {
        return allMicroList;
    }

    public void setAllMicroList(List<MicroInfo> allMicroList) {
        this.allMicroList = allMicroList;
    }

    /**
     * Requests the logged-in user's profile with the key "id" set to the local uid; the answer
     * arrives in reUserInfo. It also registers on EventBus, so each instance has to reach
     * onDismiss to be unregistered.
     */
    private ChatUserNewDialog(ChatUserInfo userInfo, Context context) {
        if (mLocalUserUtils == null)
            mLocalUserUtils = new LocalUserUtils();
        if (mHomeUserInfoPresenter == null)
            mHomeUserInfoPresenter = new HomeUserInfoPresenter(this);
        Map<String, Object> map = new HashMap<>();
        map.put("id", mLocalUserUtils.getUid());
        mHomeUserInfoPresenter.getUserInfo(map);
        mLiveUserInfo = userInfo;
        mContext = context;
        EventBus.getDefault().register(this);
        mRankUtils = new RankUtils(BanyouApplication.getInstance());

    }

    /**
     * Resolves a color resource through the application's resources rather than the dialog's own
     * context.
     */
    public int getIntColor(int id) {
        return BanyouApplication.getInstance().getResources().getColor(id);
    }


    /**
     * Each call creates a new dialog and overwrites the static instance, so the object returned is
     * the one that show() configures.
     */
    public static ChatUserNewDialog getInstance(ChatUserInfo managerInfo, Context context) {
        instance = new ChatUserNewDialog(managerInfo, context);
        return instance;
    }


    public void setIsPrivateChat(int isPrivateChat) {
        this.isPrivateChat = isPrivateChat;
    }

    public int getIsPrivateChat() {
        return isPrivateChat;
    }

    public void setConnectMicPking(boolean connectMicPking) {
        isConnectMicPking = connectMicPking;
    }

    public boolean isConnectMicPking() {
        return isConnectMicPking;
    }

    public void setHostUpMic(boolean hostUpMic) {
        isHostUpMic = hostUpMic;
    }

    public boolean isHostUpMic() {
        return isHostUpMic;
    }

    public void setOpponentRoomId(int opponentRoomId) {
        this.opponentRoomId = opponentRoomId;
    }

    public int getOpponentRoomId() {
        return opponentRoomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public void setIsHost(boolean isHost) {
        this.isHost = isHost;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }


    /**
     * EventBus handler: each SilenceEvent flips the local mute flag and relabels the button
     * between 取消禁言 and 禁言. It ignores the event's contents, so one event corresponds to one
     * toggle.
     */
    @Subscribe
    public void SilenceEvent(SilenceEvent event) {
        isSilence = !isSilence;
        tvSilence.setText(isSilence ? "取消禁言" : "禁言");
    }

    /**
     * Undoes the EventBus registration made in the constructor and drops the static reference left
     * by getInstance.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        EventBus.getDefault().unregister(this);
        if (instance != null) {
            instance = null;
        }

    }


    /**
     * Stores the listener, then binds dialog_new_ct_visitor through the convert listener and shows
     * the dialog bottom-aligned with height -1. Every room flag must be set before this call,
     * since binding reads them.
     */
    public void show(FragmentManager manager, VisitorOperationListener operationListener) {
        mOperationListener = operationListener;
        instance.setLayoutId(R.layout.dialog_new_ct_visitor)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, BaseNiceDialogNoAni dialog) {
                        // Views kept in fields are changed later by refreshAttention,
                        // refreshAdmin, refreshSuperAdmin and SilenceEvent. The rest are local to
                        // this binding.
                        tvAttention = holder.getView(R.id.add_attention);
                        tvAdmin = holder.getView(R.id.tv_set_admin);
                        tvSuperAdmin = holder.getView(R.id.tv_set_super_admin);
                        TextView tvReport = holder.getView(R.id.tv_report);
                        tvSilence = holder.getView(R.id.tv_set_silence);
                        TextView tvSetMic = holder.getView(R.id.tv_set_mic);
                        TextView tvOut = holder.getView(R.id.tv_out);
                        LinearLayout layoutDownOrder = holder.getView(R.id.layout_down_order);
                        TextView tvUid = holder.getView(R.id.tv_uid);
                        tvRole = holder.getView(R.id.tv_role);
                        ImageView tvSex = holder.getView(R.id.tv_sex);
                        LinearLayout layoutSendGift = holder.getView(R.id.layout_send_gift);
                        TextView sendGiftTv = holder.getView(R.id.send_gift_tv);
                        ImageView nobleLeveliv = holder.getView(R.id.iv_nobleLevel_level);
                        LinearLayout mLayoutCall = holder.getView(R.id.layout_call);
                        TextView tvInComeCount = holder.getView(R.id.tv_in_come_count);
                        TextView tvSendOutCount = holder.getView(R.id.tv_send_out_count);
                        TextView optmic = holder.getView(R.id.tv_opt_mic);
                        ImageView optMicIv = holder.getView(R.id.iv_inivite_mi);
                        ImageView ivWealthLevel = holder.getView(R.id.iv_wealth_level);
                        TextView wealthLevel = holder.getView(R.id.tv_wealth_level);
                        ImageView ivGlamourLevel = holder.getView(R.id.iv_glamour_level);
                        TextView tvGlamourLevel = holder.getView(R.id.tv_glamour_level);
                        TextView tvTeamMeg = holder.getView(R.id.user_data_team_name);
                        TextView tvAbbreviation = holder.getView(R.id.tv_guild_abbreviation);
                        SVGAImageView svga = holder.getView(R.id.svga);
                        LinearLayout mLayoutPlayVoice = holder.getView(R.id.layout_play_voice_ll);
                        GifImageView mGifImageView = holder.getView(R.id.iv_play_anim);
                        TextView tvTime = holder.getView(R.id.voice_time_tv);
                        vipLevelTv = holder.getView(R.id.vip_level_tv);
                        // layoutMedal and clMedal both resolve R.id.cl_medal, so they refer to the
                        // same view.
                        ConstraintLayout layoutMedal = holder.getView(R.id.cl_medal);
                        RecyclerView recyclerView = holder.getView(R.id.recycler_medal);
                        ConstraintLayout clMedal = holder.getView(R.id.cl_medal);
                        LinearLayout layoutTransfer = holder.getView(R.id.layout_transfer);
                        // Used by the avatar tap to check the target's visit status before opening
                        // their page.
                        mConversationModel = new ConversationModel();
                        SVGAImageView backGroundSvga = holder.getView(R.id.background_svga);
                        // The seat frame is an SVGA file fetched from getSeatFrameUrl. A null or
                        // empty URL leaves background_svga untouched; otherwise the view is
                        // cleared before loading.
                        if (!TextUtils.isEmpty(mLiveUserInfo.getSeatFrameUrl())) {
                            backGroundSvga.clear();
                            if (svgaParser == null) {
                                svgaParser = new SVGAParser(BanyouApplication.getInstance());
                            }
                            URL ur = null;

                            try {
                                ur = new URL(mLiveUserInfo.getSeatFrameUrl());

                            } catch (MalformedURLException e) {
                                e.printStackTrace();
                            }
                            try {
                                // Decoding is asynchronous. onComplete wraps the parsed entity in
                                // an SVGADrawable and starts it, while parse errors and the play
                                // callback are ignored.
                                svgaParser.decodeFromURL(ur, new SVGAParser.ParseCompletion() {
                                    @Override
                                    public void onComplete(SVGAVideoEntity videoItem) {
                                        SVGADrawable drawable = new SVGADrawable(videoItem);
                                        backGroundSvga.setImageDrawable(drawable);
                                        backGroundSvga.startAnimation();
                                    }

                                    @Override
                                    public void onError() {

                                    }
                                }, new SVGAParser.PlayCallback() {
                                    @Override
                                    public void onPlay(List<? extends File> list) {

                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // Copies the shown ID without its first three characters, which are the
                        // "id:" prefix set further down. For example, "id:12345" copies "12345".
                        tvUid.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                                cm.setPrimaryClip(ClipData.newPlainText(null, tvUid.getText().toString().substring(3)));
                                ToastUtil.toastShortMessage("复制成功");
                            }
                        });
                        // A non-empty equip list makes the medal row visible. Tapping it opens
                        // MedalWallActivity for this uid and dismisses the card, and the medals
                        // are listed horizontally.
                        if (!mLiveUserInfo.getEquipList().isEmpty()) {
                            clMedal.setVisibility(View.VISIBLE);
                            layoutMedal.setOnClickListener(v -> {
                                try {
                                    Intent intent = new Intent(getActivity(), MedalWallActivity.class);
                                    intent.putExtra("uid", mLiveUserInfo.getUid());

                                    if (getActivity() != null) {
                                        getActivity().startActivity(intent);
                                    }
                                    dismiss();
                                } catch (NullPointerException e) {
                                    e.printStackTrace();
                                }
                            });
                            // Horizontal scrolling is disabled so the medal strip stays a fixed
                            // row.
                            recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false) {
                                @Override
                                public boolean canScrollHorizontally() {
                                    return false;
                                }
                            });
                            recyclerView.setAdapter(new ChatUserMedalDialogAdapter(mLiveUserInfo.getEquipList()));
                        }
                        // The voice intro is hidden first and shown only when a voice DTO exists
                        // with status 1. Its duration gets two apostrophes appended, so 12 becomes
                        // 12''.
                        mLayoutPlayVoice.setVisibility(View.GONE);
                        if (mLiveUserInfo.getUserVoiceDto() != null && mLiveUserInfo.getUserVoiceDto().getStatus() == 1) {
                            mLayoutPlayVoice.setVisibility(View.VISIBLE);
                            tvTime.setText(mLiveUserInfo.getUserVoiceDto().getVoiceDuration() + "''");
                            mLayoutPlayVoice.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Plays the voice through MediaHelper and swaps the icon for
                                    // the play_voice_gif animation at half speed. The completion
                                    // callback restores the static icon_play_voice image.
                                    MediaHelper.playSound(mLiveUserInfo.getUserVoiceDto().getVoice(), new MediaPlayer.OnCompletionListener() {
                                        @Override
                                        public void onCompletion(MediaPlayer mp) {
                                            mGifImageView.setImageResource(R.drawable.icon_play_voice);
                                        }
                                    });
                                    GifDrawable drawable = null;
                                    try {
                                        drawable = new GifDrawable(getResources(), R.drawable.play_voice_gif);
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                    drawable.setSpeed(0.5f);
                                    mGifImageView.setImageDrawable(drawable);
                                    drawable.start();
                                }
                            });
                        }
                        // Data-card frame: any non-null URL is decoded, unlike the seat frame,
                        // which also skips empty strings. The result is looped 10000 times in the
                        // svga view.
                        if (mLiveUserInfo.getDataCardFrameUrl() != null) {
                            if (mSvgaParser == null) {
                                mSvgaParser = new SVGAParser(getActivity());
                            }
                            try {
                                URL url = new URL(mLiveUserInfo.getDataCardFrameUrl());
                                mSvgaParser.decodeFromURL(url, new SVGAParser.ParseCompletion() {
                                    @Override
                                    public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                                        SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                                        svga.setImageDrawable(drawable);
                                        svga.setLoops(10000);
                                        svga.startAnimation();
                                    }

                                    @Override
                                    public void onError() {
                                    }
                                }, new SVGAParser.PlayCallback() {
                                    @Override
                                    public void onPlay(List<? extends File> list) {

                                    }
                                });

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // Asks the server whether the diamond transfer switch is on. On code 0 the
                        // transfer entry and its divider are shown only when type is 1, the viewer
                        // is host and the switch is true; otherwise they are hidden. Other codes
                        // and errors leave them as laid out.
                        mChatRoomModel = new ChatRoomModel();
                        mChatRoomModel.getDiamondSwitchStatus(new MySubscriber() {
                            @Override
                            public void next(BaseData baseData) {
                                if (baseData.getCode() == 0) {
                                    // On success the response is cast to DiamondSwitchStatusBean,
                                    // whose isData() carries the switch value.
                                    DiamondSwitchStatusBean switchStatusBean = (DiamondSwitchStatusBean) baseData;
                                    //房主权限才能转化

                                    if (type == 1 && isHost && switchStatusBean.isData()) {
                                        //允许转化 显示转化的图标
                                        layoutTransfer.setVisibility(View.VISIBLE);
                                        holder.getView(R.id.view_transfer).setVisibility(View.VISIBLE);
                                    } else {
                                        layoutTransfer.setVisibility(View.GONE);
                                        holder.getView(R.id.view_transfer).setVisibility(View.GONE);
                                    }

                                }
                            }

                            @Override
                            public void error(BaseData baseData) {

                            }
                        });

                        // Taps are throttled to one per second. Each accepted tap builds a fresh
                        // TransferDialog with this room id and activity and shows it on the
                        // FragmentManager given to show; the subscription goes to addDisPosable.
                        addDisPosable(RxView.clicks(layoutTransfer).throttleFirst(1, TimeUnit.SECONDS).subscribe(unit -> {
                            if (transferDialog != null) {
                                transferDialog = null;
                            }
                            transferDialog = TransferDialog.getInstance(mContext, mLiveUserInfo);
                            transferDialog.setRoomId(roomId);
                            transferDialog.setActivity(activity);
                            transferDialog.showDialog(manager);
                        }));

                        // Level 0 hides the wealth badge row. Any other level is turned into an
                        // image by getLevelImg with kind 0, while charm below uses kind 1.
                        if (mLiveUserInfo.getLevel() == 0) {
                            holder.getView(R.id.layout_level).setVisibility(View.GONE);
                        } else {
                            holder.getView(R.id.layout_level).setVisibility(View.VISIBLE);
                            ivWealthLevel.setImageResource(mRankUtils.getLevelImg(mLiveUserInfo.getLevel(), 0));
                        }
                        /**
                         * 贵族等级
                         */
                        if (TextUtils.isEmpty(mLiveUserInfo.getNobleMedal())) {
                            nobleLeveliv.setVisibility(View.GONE);
                        } else {
                            nobleLeveliv.setVisibility(View.VISIBLE);
                            // Shows the noble medal image from its URL. An empty value hides the
                            // badge, although the click handler that opens the NOBLE_URL page is
                            // still attached.
                            PicUtils.showPic(mContext, nobleLeveliv, mLiveUserInfo.getNobleMedal());
                        }
                        nobleLeveliv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                WebViewActivity.newStart(getActivity(), ConstantsUtil.NOBLE_URL, "贵族等级");
                            }
                        });

                        /**
                         * 公会信息
                         */
                        if (mLocalUserUtils.getIsUnionPlayer() == 1) {
                            // Guild name and abbreviation are filled in only when the local user's
                            // isUnionPlayer flag is 1. Each of them is hidden when its text is
                            // empty.
                            if (TextUtils.isEmpty(mLiveUserInfo.getUnionName())) {
                                tvTeamMeg.setVisibility(View.GONE);
                            } else {
                                tvTeamMeg.setVisibility(View.VISIBLE);
                            }

                            tvTeamMeg.setBackgroundResource(R.drawable.shape_5c8eec_3_radius_aph10);
                            tvTeamMeg.setText(TextUtils.isEmpty(mLiveUserInfo.getUnionName()) ? "" : mLiveUserInfo.getUnionName());


                            if (TextUtils.isEmpty(mLiveUserInfo.getAbbreviation())) {
                                tvAbbreviation.setVisibility(View.GONE);
                            } else {
                                tvAbbreviation.setVisibility(View.VISIBLE);
                            }
                            tvAbbreviation.setText(mLiveUserInfo.getAbbreviation());
                        }


                        // Charm level 0 hides the charm badge row; other values pick an image with
                        // getLevelImg kind 1.
                        if (mLiveUserInfo.getCharmLevel() == 0) {
                            holder.getView(R.id.layout_glamour_level).setVisibility(View.GONE);
                        } else {
                            holder.getView(R.id.layout_glamour_level).setVisibility(View.VISIBLE);
                            ivGlamourLevel.setImageResource(mRankUtils.getLevelImg(mLiveUserInfo.getCharmLevel(), 1));
                        }


                        // Paints the send-gift label with the vertical pink gradient from
                        // setTextViewStyles.
                        setTextViewStyles(sendGiftTv);


                        // The isAdmin value from VoiceRoomConfig is overwritten by the role-string
                        // checks below. setIntRole stores the numeric role type on the profile
                        // object.
                        isFans = mLiveUserInfo.getIsFans() == 1;
                        isAdmin = VoiceRoomConfig.isAdmin(mLiveUserInfo.getRole());
                        mLiveUserInfo.setIntRole(VoiceRoomConfig.getRoleType(mLiveUserInfo.getRole()));
                        LinearLayout otherOptLayout = holder.getView(R.id.layout_other_opt);
                        LinearLayout layoutInviteMic = holder.getView(R.id.layout_inivite_mic);

                        // Opens ChatActivity in mode 1 with the target's uid and nickname. In game
                        // mode with isPrivateChat other than 1 it only shows a toast.
                        mLayoutCall.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (isGameMode && (isPrivateChat != 1)) {
                                    ToastUtil.toastShortMessage("当前游戏下无法使用此功能");
                                    return;
                                }
                                ChatActivity.newStart(mContext, 1, String.valueOf(mLiveUserInfo.getUid()), mLiveUserInfo.getNickname());
                            }
                        });

                        // This row asks for jumpToDetails(false). The avatar path uses
                        // jumpToDetails(true), and only after the ban check passes.
                        layoutDownOrder.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mOperationListener.jumpToDetails(false);
                            }
                        });

                        // Closes the card first, then asks the listener to start gifting.
                        layoutSendGift.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dismiss();
                                mOperationListener.sendGift();
                            }
                        });

                        StringBuffer headPortrait = new StringBuffer();
                        headPortrait.append(mLiveUserInfo.getHeadPortrait());
                        // Loads the avatar URL into user_head, with ic_default_face as the
                        // placeholder.
                        PicUtils.showHeadPic(mContext, (ImageView) holder.getView(R.id.user_head),
                                headPortrait.toString(), R.drawable.ic_default_face);

                        // When the card shows the logged-in user, their VIP level and VIP flag are
                        // also written to SPUserUtils under cmi_vip_level and cmi_isVip,
                        // refreshing the stored values.
                        if (mLocalUserUtils.getUid().equals(mLiveUserInfo.getUid())) {
                            SPUserUtils.putInt("cmi_vip_level", mLiveUserInfo.getVipLevel());
                            SPUserUtils.putInt("cmi_isVip", mLiveUserInfo.getIsVip());

                            // Active VIP (isVip 1) gets the colored badge. Levels 6 and above use
                            // the big background with c_c7ae7a text, lower levels the small one
                            // with c_685423; for example VIP7 gets the big one and VIP3 the small
                            // one.
                            if (mLiveUserInfo.getIsVip() == 1) {
                                vipLevelTv.setVisibility(View.VISIBLE);
                                vipLevelTv.setBackgroundResource(mLiveUserInfo.getVipLevel() >= 6 ? R.drawable.icon_level_big_bg : R.drawable.icon_level_small_bg);
                                vipLevelTv.setTextColor(ContextCompat.getColor(mContext, mLiveUserInfo.getVipLevel() >= 6 ? R.color.c_c7ae7a : R.color.c_685423));
                                vipLevelTv.setText("VIP" + mLiveUserInfo.getVipLevel());
                            } else {
                                // A non-active VIP looking at their own card sees a gray badge
                                // when the stored local VIP level is above 0; otherwise the badge
                                // is hidden.
                                if (mLocalUserUtils.getVIPLevel() > 0) {
                                    vipLevelTv.setVisibility(View.VISIBLE);
                                    vipLevelTv.setBackgroundResource(mLiveUserInfo.getVipLevel() >= 6 ? R.drawable.icon_level_big_bg_gray : R.drawable.icon_level_small_bg_gray);
                                    vipLevelTv.setText("VIP" + mLiveUserInfo.getVipLevel());
                                } else {
                                    vipLevelTv.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            // For other users, only an active VIP shows a badge, with the same
                            // level-6 threshold as above.
                            if (mLiveUserInfo.getIsVip() == 1) {
                                vipLevelTv.setVisibility(View.VISIBLE);
                                vipLevelTv.setBackgroundResource(mLiveUserInfo.getVipLevel() >= 6 ? R.drawable.icon_level_big_bg : R.drawable.icon_level_small_bg);
                                vipLevelTv.setTextColor(ContextCompat.getColor(getContext(), mLiveUserInfo.getVipLevel() >= 6 ? R.color.c_c7ae7a : R.color.c_685423));
                                vipLevelTv.setText("VIP" + mLiveUserInfo.getVipLevel());
                            } else {
                                vipLevelTv.setVisibility(View.GONE);
                            }
                        }

                        // The nickname is shown in both cases. A non-null remarks name adds a
                        // bracketed alias next to it; null hides that view.
                        if (mLiveUserInfo.getRemarksName() == null) {
                            holder.setText(R.id.user_name, mLiveUserInfo.getNickname());
                            holder.getView(R.id.user_remarksName).setVisibility(View.GONE);
                        } else {
                            holder.setText(R.id.user_name, mLiveUserInfo.getNickname());
                            holder.getView(R.id.user_remarksName).setVisibility(View.VISIBLE);
                            holder.setText(R.id.user_remarksName, "(" + mLiveUserInfo.getRemarksName() + ")");
                        }
                        // Counts are shortened with StringUtils.intToKToIntW, and the fan count
                        // gets a 粉丝 suffix.
                        holder.setText(R.id.user_attention, StringUtils.intToKToIntW(mLiveUserInfo.getFollowCount()));
                        holder.setText(R.id.user_fans, StringUtils.intToKToIntW(mLiveUserInfo.getFansCount()) + "粉丝");
                        tvInComeCount.setText(StringUtils.intToKToIntW(mLiveUserInfo.getIncomeCount()));
                        tvSendOutCount.setText(StringUtils.intToKToIntW(mLiveUserInfo.getSendOutCount()));

                        String age = DateUtils.getAge(mLiveUserInfo.getBirthday());
                        // Opens ReportActivity with report type 2 for this uid and nickname.
                        tvReport.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ReportActivity.newStart(mContext, 2, mLiveUserInfo.getUid(), mLiveUserInfo.getNickname());
                            }
                        });

                        // The self mic button passes the target's current isMicrophone flag to
                        // Offline, leaving the up-or-down decision to the listener.
                        holder.setOnClickListener(R.id.tv_opt_mic, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mOperationListener.Offline(mLiveUserInfo.getIsMicrophone());
                            }
                        });

                        holder.setText(R.id.user_age, age);
                        // Gender 1 shows the male icon and 2 the female icon; any other value
                        // falls back to the male icon. All three use the same background.
                        if (1 == mLiveUserInfo.getGender()) {
                            tvSex.setImageResource(R.drawable.male);
                            tvSex.setBackgroundResource(R.drawable.shape_8ff8ec_4_radius_aph10);
                        } else if (2 == mLiveUserInfo.getGender()) {
                            tvSex.setImageResource(R.drawable.female);
                            tvSex.setBackgroundResource(R.drawable.shape_8ff8ec_4_radius_aph10);
                        } else {
                            tvSex.setImageResource(R.drawable.male);
                            tvSex.setBackgroundResource(R.drawable.shape_8ff8ec_4_radius_aph10);
                        }
                        // The "id:" prefix here is the part the copy handler strips.
                        tvUid.setText("id:" + mLiveUserInfo.getShowUserId());
                        //设置房管

                        if (mLiveUserInfo.getRole() != null && !mLiveUserInfo.getRole().equals("Member") && !mLiveUserInfo.getRole().equals("Chair")) {
                            // Member, Chair and null roles show no icon. Admin and ChairAdmin show
                            // the A icon and set isAdmin, SuperAdmin and ChairSuperAdmin show the
                            // S icon and set isSuperAdmin, and Owner and ChairOwner show the H
                            // icon with both flags false. Any other role string hides the icon and
                            // leaves the flags as they were.
                            tvRole.setVisibility(View.VISIBLE);
                            if ("Admin".equals(mLiveUserInfo.getRole()) || "ChairAdmin".equals(mLiveUserInfo.getRole())) {
                                isAdmin = true;
                                isSuperAdmin = false;
                                tvRole.setImageResource(R.drawable.icon_room_type_a);
                            } else if ("SuperAdmin".equals(mLiveUserInfo.getRole()) || "ChairSuperAdmin".equals(mLiveUserInfo.getRole())) {
                                isSuperAdmin = true;
                                isAdmin = false;
                                tvRole.setImageResource(R.drawable.icon_room_type_s);
                            } else if ("Owner".equals(mLiveUserInfo.getRole()) || "ChairOwner".equals(mLiveUserInfo.getRole())) {
                                isAdmin = false;
                                isSuperAdmin = false;
                                tvRole.setImageResource(R.drawable.icon_room_type_h);
                            } else
                                tvRole.setVisibility(View.GONE);

                        } else {
                            isAdmin = false;
                            isSuperAdmin = false;
                            tvRole.setVisibility(View.GONE);
                        }
                        // Tapping the empty area above the card closes it.
                        holder.setOnClickListener(R.id.view_empty, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });

                        // Any non-zero getIsMute marks the target as muted and sets the matching
                        // label.
                        initSilence(tvSilence);

                        // Writes the follow state back to the profile and either labels or hides
                        // the follow button.
                        refreshAttention(isFans);

                        /**
                         * 高级角色可以设置低级角色
                         */
                        if ((mLiveUserInfo.getMyIdentity() > VoiceRoomConfig.getRoleType(mLiveUserInfo.getRole()))) {
                            // Runs when the viewer's identity number exceeds the target's role
                            // type. refreshAdmin rewrites the profile's identity and role from the
                            // flags just set, and identity 800 also refreshes the super-admin
                            // label.
                            refreshAdmin(tvAdmin);
                            if (mLiveUserInfo.getMyIdentity() == 800)
                                refreshSuperAdmin(tvSuperAdmin);
                        }

                        // The super-admin toggle is hidden here by default. The host branch and
                        // the host-mic branch below can show it again.
                        holder.getView(R.id.tv_set_super_admin).setVisibility(View.GONE);

                        // On one's own card, every social and management action is hidden and only
                        // the mic button stays. Its label comes from getIsMicrophone: 1 offers
                        // stepping down (我要下麦), anything else stepping up.
                        if (isMyself()) {

                            holder.getView(R.id.operation_user_content_ll).setVisibility(View.GONE);
                            layoutSendGift.setVisibility(View.GONE);
                            tvSilence.setVisibility(View.GONE);
                            tvAttention.setVisibility(View.GONE);

                            otherOptLayout.setVisibility(View.GONE);
                            tvOut.setVisibility(View.GONE);
                            tvSetMic.setVisibility(View.GONE);
                            tvReport.setVisibility(View.GONE);
                            optmic.setVisibility(View.VISIBLE);
                            tvAdmin.setVisibility(View.GONE);

                            if (mLiveUserInfo.getIsMicrophone() == 1) {
                                optmic.setText("我要下麦");
                            } else {
                                optmic.setText("我要上麦");
                            }
                            // In type-4 PK rooms the self mic button is hidden while a mic-link PK
                            // is running and shown otherwise.
                            if (chatRoomType == 4) {
                                if (isConnectMicPking) {
                                    optmic.setVisibility(View.GONE);
                                } else {
                                    optmic.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            // For another user, gift and other options are shown. The operation
                            // block follows the same rule as before: the viewer's identity must
                            // exceed the target's role type.
                            layoutSendGift.setVisibility(View.VISIBLE);
                            otherOptLayout.setVisibility(View.VISIBLE);
                            // 低级别不可以管理高级别

                            if (mLiveUserInfo.getMyIdentity() > VoiceRoomConfig.getRoleType(mLiveUserInfo.getRole()))
                                holder.getView(R.id.operation_user_content_ll).setVisibility(View.VISIBLE);
                            else
                                holder.getView(R.id.operation_user_content_ll).setVisibility(View.GONE);

                            // Host or chair host: the super-admin toggle becomes visible, and both
                            // toggles are labelled from the exact role strings, Chair variants
                            // included. The admin toggle and invite-mic both need the viewer's
                            // identity to exceed the role type.
                            if (mLiveUserInfo.getMyIdentity() == mLiveUserInfo.host || mLiveUserInfo.getMyIdentity() == mLiveUserInfo.chairHost) {
                                holder.getView(R.id.tv_set_super_admin).setVisibility(View.VISIBLE);

                                //设置房管角色
                                if ("Admin".equals(mLiveUserInfo.getRole()) || "ChairAdmin".equals(mLiveUserInfo.getRole())) {
                                    tvAdmin.setText("取消管理");
                                    isAdmin = true;
                                } else {
                                    tvAdmin.setText("设为管理");
                                    isAdmin = false;
                                }

                                //设置超管角色
                                if ("SuperAdmin".equals(mLiveUserInfo.getRole()) || "ChairSuperAdmin".equals(mLiveUserInfo.getRole())) {
                                    tvSuperAdmin.setText("取消超管");
                                    isSuperAdmin = true;
                                } else {
                                    tvSuperAdmin.setText("设为超管");
                                    isSuperAdmin = false;
                                }


                                if (mLiveUserInfo.getMyIdentity() > VoiceRoomConfig.getRoleType(mLiveUserInfo.getRole())) {
                                    tvAdmin.setVisibility(View.VISIBLE);
                                    layoutInviteMic.setVisibility(View.VISIBLE);
                                } else {
                                    tvAdmin.setVisibility(View.GONE);
                                    layoutInviteMic.setVisibility(View.GONE);
                                }

                                //抱上麦
                                if (mLiveUserInfo.getIsMicrophone() == 1) {
                                    // An on-mic target (isMicrophone 1) turns the invite button
                                    // into 抱下麦 with the down-mic icon. Otherwise it offers 抱上麦.
                                    optMicIv.setImageResource(R.drawable.icon_user_down_mic);
                                    holder.setText(R.id.tv_inivite_mi, "抱下麦");
                                } else {
                                    optMicIv.setImageResource(R.drawable.icon_user_inivite_mic);
                                    holder.setText(R.id.tv_inivite_mi, "抱上麦");
                                }


                            } else if (mLiveUserInfo.getMyIdentity() == mLiveUserInfo.superAdmin) {
                                // Super admin: the same identity-versus-role-type gate applies to
                                // the admin toggle and invite-mic. Here only the plain "Admin"
                                // string counts as admin, so a ChairAdmin target is labelled 设为管理.
                                if (mLiveUserInfo.getMyIdentity() > VoiceRoomConfig.getRoleType(mLiveUserInfo.getRole())) {
                                    tvAdmin.setVisibility(View.VISIBLE);
                                    layoutInviteMic.setVisibility(View.VISIBLE);
                                } else {
                                    tvAdmin.setVisibility(View.GONE);
                                    layoutInviteMic.setVisibility(View.GONE);
                                }

                                //设置房管角色
                                if ("Admin".equals(mLiveUserInfo.getRole())) {
                                    tvAdmin.setText("取消管理");
                                    isAdmin = true;
                                } else {
                                    tvAdmin.setText("设为管理");
                                    isAdmin = false;
                                }

                                //抱上麦
                                if (mLiveUserInfo.getIsMicrophone() == 1) {
                                    optMicIv.setImageResource(R.drawable.icon_user_down_mic);
                                    holder.setText(R.id.tv_inivite_mi, "抱下麦");
                                } else {
                                    optMicIv.setImageResource(R.drawable.icon_user_inivite_mic);
                                    holder.setText(R.id.tv_inivite_mi, "抱上麦");
                                }

                            } else if (mLiveUserInfo.getMyIdentity() == mLiveUserInfo.admin) {
                                // An admin viewer cannot change admin status. Kick, mic ban and
                                // mute are hidden unless the target's role type is 200, and
                                // invite-mic needs the viewer's identity to exceed the role type.
                                tvAdmin.setVisibility(View.GONE);
                                if (VoiceRoomConfig.getRoleType(mLiveUserInfo.getRole()) != 200) {
                                    tvOut.setVisibility(View.GONE);
                                    tvSetMic.setVisibility(View.GONE);
                                    tvSilence.setVisibility(View.GONE);
                                }

                                if (mLiveUserInfo.getMyIdentity() > VoiceRoomConfig.getRoleType(mLiveUserInfo.getRole())) {
                                    layoutInviteMic.setVisibility(View.VISIBLE);
                                } else {
                                    layoutInviteMic.setVisibility(View.GONE);
                                }

                                //抱上麦
                                if (mLiveUserInfo.getIsMicrophone() == 1) {
                                    optMicIv.setImageResource(R.drawable.icon_user_down_mic);
                                    holder.setText(R.id.tv_inivite_mi, "抱下麦");
                                } else {
                                    optMicIv.setImageResource(R.drawable.icon_user_inivite_mic);
                                    holder.setText(R.id.tv_inivite_mi, "抱上麦");
                                }

                            } else if (mLocalUserUtils.getUid().equals(VoiceChatRoomFragment.mHostMic.getUid())) {
                                // 当前用户在主持麦位
                                if (mLiveUserInfo.getMyIdentity() >= VoiceRoomConfig.getRoleType(mLiveUserInfo.getRole()) && (VoiceChatRoomFragment.chatRoomInfoData.getChatType() == 3 || mLiveUserInfo.getMyIdentity() >= 400)) {
                                    //抱上麦
                                    if (mLiveUserInfo.getIsMicrophone() == 1) {
                                        // Reached when the viewer holds none of the identities
                                        // above but sits in VoiceChatRoomFragment's host mic seat.
                                        // Actions open when the viewer's identity is at least the
                                        // role type and either the room's chat type is 3 or the
                                        // identity is at least 400.
                                        optMicIv.setImageResource(R.drawable.icon_user_down_mic);
                                        holder.setText(R.id.tv_inivite_mi, "抱下麦");
                                    } else {
                                        optMicIv.setImageResource(R.drawable.icon_user_inivite_mic);
                                        holder.setText(R.id.tv_inivite_mi, "抱上麦");
                                    }
                                    holder.getView(R.id.operation_user_content_ll).setVisibility(View.VISIBLE);

                                    tvSilence.setVisibility(View.VISIBLE);
                                    tvOut.setVisibility(View.VISIBLE);
                                    tvSetMic.setVisibility(View.VISIBLE);
                                    // The admin toggle needs identity above 500 and identity minus
                                    // 100 above the role type. For example, identity 600 against
                                    // role type 400 passes, since 600 > 500 and 500 > 400, while
                                    // identity 600 against role type 500 fails. The super-admin
                                    // toggle needs identity above 700.
                                    tvAdmin.setVisibility(mLiveUserInfo.getMyIdentity() > 500 && (mLiveUserInfo.getMyIdentity() - 100) > VoiceRoomConfig.getRoleType(mLiveUserInfo.getRole()) ? View.VISIBLE : View.GONE);
                                    tvSuperAdmin.setVisibility(mLiveUserInfo.getMyIdentity() > 700 ? View.VISIBLE : View.GONE);
                                } else {
                                    holder.getView(R.id.operation_user_content_ll).setVisibility(View.GONE);
                                }

                            } else {
                                // Any other viewer gets no admin, kick, mic-ban, invite or mute
                                // actions.
                                tvAdmin.setVisibility(View.GONE);
                                tvOut.setVisibility(View.GONE);
                                tvSetMic.setVisibility(View.GONE);
                                layoutInviteMic.setVisibility(View.GONE);
                                tvSilence.setVisibility(View.GONE);
                            }


                            // Game mode hides kicking, whatever the identity branch chose.
                            if (isGameMode) {
                                tvOut.setVisibility(View.GONE);
                            }


                            // In a type-4 room with a PK opponent, gifting and management are
                            // hidden, and the opponent-room row appears unless the host is on mic.
                            // Without an opponent, or in other room types, the row is hidden.
                            if (chatRoomType == 4) {//PK连麦房
                                if (opponentRoomId != 0) {
                                    //是否是主播
                                    if (isHostUpMic) {
                                        holder.getView(R.id.to_chat_room_ll).setVisibility(View.GONE);
                                    } else {
                                        holder.getView(R.id.to_chat_room_ll).setVisibility(View.VISIBLE);

                                    }
                                    holder.getView(R.id.layout_send_gift).setVisibility(View.GONE);
                                    holder.getView(R.id.operation_user_content_ll).setVisibility(View.GONE);

                                } else {
                                    holder.getView(R.id.to_chat_room_ll).setVisibility(View.GONE);
                                }
                            } else {
                                holder.getView(R.id.to_chat_room_ll).setVisibility(View.GONE);
                            }


                        }

                        if (mLiveUserInfo.getIsMicrophone() == 0) {
                            // A target with isMicrophone 0 gets no mic-ban button, whatever the
                            // branches above chose.
                            tvSetMic.setVisibility(View.GONE);
                        }


                        holder.getView(R.id.to_chat_room_ll).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Opens the PK opponent's room by opponentRoomId.
                                NewChatRoomGalleryActivity.newStart(getContext(), opponentRoomId);
                            }
                        });

                        layoutInviteMic.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // In chat-type 3 rooms, blind-date stage 3 blocks inviting with a
                                // toast. Otherwise game mode calls inviteMic directly, an off-mic
                                // target opens the seat picker, and an on-mic target is pulled
                                // down through inviteMic. Every path that is not blocked closes
                                // the card.
                                if (VoiceChatRoomFragment.chatRoomInfoData.getChatType() == 3) {
                                    if (VoiceChatRoomFragment.chatRoomInfoData.getBlindDateType() == 3) {
                                        ToastUtils.showToastShort("当前阶段无法抱上麦");
                                    } else {
                                        if (isGameMode) {
                                            mOperationListener.inviteMic(mLiveUserInfo.getIsMicrophone());
                                            dismiss();
                                            return;
                                        }
                                        if (mLiveUserInfo.getIsMicrophone() == 0) {
                                            // The picker is created (and given its listener)
                                            // before it is configured with room type, radio mode
                                            // and mic list and shown. The chosen seat reaches
                                            // inviteMic(flag, position).
                                            createChooseUpMicListDialog();
                                            dialogChatRoomUpChoiseMicApplyList.setChatRoomType(chatRoomType);
                                            dialogChatRoomUpChoiseMicApplyList.setRadioMode(radioMode);
                                            dialogChatRoomUpChoiseMicApplyList.setAllMicroList(allMicroList);

                                            dialogChatRoomUpChoiseMicApplyList.show(getFragmentManager(), "");
                                        } else {
                                            mOperationListener.inviteMic(mLiveUserInfo.getIsMicrophone());
                                        }
                                        dismiss();
                                    }
                                } else {

                                    if (isGameMode) {
                                        mOperationListener.inviteMic(mLiveUserInfo.getIsMicrophone());
                                        dismiss();
                                        return;
                                    }

                                    if (mLiveUserInfo.getIsMicrophone() == 0) {
                                        //先判断麦位

                                        createChooseUpMicListDialog();
                                        dialogChatRoomUpChoiseMicApplyList.setChatRoomType(chatRoomType);
                                        dialogChatRoomUpChoiseMicApplyList.setRadioMode(radioMode);
                                        dialogChatRoomUpChoiseMicApplyList.setAllMicroList(allMicroList);


                                        dialogChatRoomUpChoiseMicApplyList.show(getFragmentManager(), "");

                                    } else {
                                        mOperationListener.inviteMic(mLiveUserInfo.getIsMicrophone());
                                    }
                                    dismiss();

                                }

                            }
                        });

                        // A user who is already followed gets no follow button.
                        if (isFans) {
                            tvAttention.setVisibility(View.GONE);
                        }

                        // The signature is set only when non-empty; otherwise the layout's default
                        // text stays.
                        String label = mLiveUserInfo.getAutograph();
                        if (!TextUtils.isEmpty(label)) {
                            holder.setText(R.id.user_sign, label);
                        }
                        // The avatar tap first asks getVisitInfo for this userId. Code 10055 shows
                        // a banned-user toast, any other code calls jumpToDetails(true), and
                        // errors are ignored.
                        holder.setOnClickListener(R.id.user_head, v -> {
                            Map<String, Object> map = new HashMap<>();
                            map.put("userId", mLiveUserInfo.getUid());
                            mConversationModel.getVisitInfo(map, new MySubscriber() {
                                @Override
                                public void next(BaseData baseData) {
                                    if (baseData.getCode() == 10055) {
                                        ToastUtils.showToastShort("用户已经被封禁");
                                        map.clear();
                                    } else {
                                        mOperationListener.jumpToDetails(true);
                                        map.clear();
                                    }
                                }

                                @Override
                                public void error(BaseData baseData) {

                                }
                            });
                        });

                        // 判断是否禁麦
                        if (mLiveUserInfo.isBeCloseMic) {
                            // isBeCloseMic picks the mic-ban label: 解麦 when the mic is closed, 禁麦
                            // otherwise.
                            tvSetMic.setText("解麦");
                        } else {
                            tvSetMic.setText("禁麦");
                        }

                        // Flips isBeCloseMic locally right after calling controllerMic, without
                        // waiting for any result, then relabels the button.
                        tvSetMic.setOnClickListener(v -> {
                            mOperationListener.controllerMic(String.valueOf(mLiveUserInfo.getUid()));
                            mLiveUserInfo.isBeCloseMic = !mLiveUserInfo.isBeCloseMic;
                            if (mLiveUserInfo.isBeCloseMic) {
                                tvSetMic.setText("解麦");
                            } else {
                                tvSetMic.setText("禁麦");
                            }


                        });


                        // Flips isFans before calling addAttention, so the listener receives the
                        // new desired state. refreshAttention is what updates the button.
                        tvAttention.setOnClickListener(v -> {
                            isFans = !isFans;
                            mOperationListener.addAttention(isFans);
                        });


                        tvAdmin.setOnClickListener(v -> {
                            // Sends the desired admin state and leaves isAdmin unchanged;
                            // setAdminStatus applies the result.
                            mOperationListener.setAdmin(!isAdmin);
                        });


                        tvSuperAdmin.setOnClickListener(v -> {
                            // Sends the desired super-admin state; setSuperAdminStatus applies the
                            // result by toggling the flag.
                            mOperationListener.setSuperAdmin(!isSuperAdmin);
                        });


                        tvSilence.setOnClickListener(v -> {
                            // Sends the desired mute state; each SilenceEvent then flips the flag
                            // and label.
                            mOperationListener.setSilence(!isSilence);
                        });


                        tvOut.setOnClickListener(v -> {
                            // Kick passes the target's nickname and uid to the listener.
                            mOperationListener.getOut(mLiveUserInfo.getNickname(), mLiveUserInfo.getUid());
                        });

                        // The dpi bucket is density × 160, so density 2.75 gives 440. For that
                        // bucket only, the data-card SVGA gets margins of 10, 78, 10, 0 pixels and
                        // the avatar is set to 205 × 205 pixels.
                        if (getActivity() != null) {
                            WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
                            DisplayMetrics displayMetrics = new DisplayMetrics();
                            wm.getDefaultDisplay().getMetrics(displayMetrics);

                            float heightDpi = 160 * displayMetrics.density;
                            if (heightDpi == 440) {      // 440 dpi 屏幕单独调整布局
                                SVGAImageView svgaView = holder.getView(R.id.svga);
                                ConstraintLayout.LayoutParams svgaLayout = (ConstraintLayout.LayoutParams) svgaView.getLayoutParams();
                                svgaLayout.setMargins(10, 78, 10, 0);
                                svgaView.setLayoutParams(svgaLayout);
                                ImageView headIv = holder.getView(R.id.user_head);
                                ConstraintLayout.LayoutParams layoutParamHead = (ConstraintLayout.LayoutParams) headIv.getLayoutParams();
                                layoutParamHead.height = 205;
                                layoutParamHead.width = 205;
                                headIv.setLayoutParams(layoutParamHead);
                            }
                        }
                    }
                }).

                setGravity(Gravity.BOTTOM).

                setHeight(-1).

                show(manager);
    }

    /**
     * Applies an admin result. If the user was super admin, that flag is cleared and
     * refreshSuperAdmin runs first, so refreshAdmin then writes Admin or Member rather than
     * SuperAdmin.
     */
    public void setAdminStatus(boolean adminStatus) {
        isAdmin = adminStatus;
        if (isSuperAdmin) {
            isSuperAdmin = !isSuperAdmin;
            refreshSuperAdmin(tvSuperAdmin);
        }
        refreshAdmin(tvAdmin);
    }

    /**
     * Toggles super admin, since it takes no argument. Becoming super admin clears isAdmin and
     * resets the admin label to 设为管理; losing it leaves isAdmin as it was.
     */
    public void setSuperAdminStatus() {
        isSuperAdmin = !isSuperAdmin;
        refreshSuperAdmin(tvSuperAdmin);
        if (isSuperAdmin) {
            isAdmin = false;
            tvAdmin.setText("设为管理");
        }
    }

    /**
     * Callbacks through which the card's gift, follow, role, mute, kick and mic actions are
     * carried out. The dialog passes desired states and lets the caller act on them.
     */
    public interface VisitorOperationListener {
        /**
         * 送礼物
         */
        void sendGift();

        /**
         * 加关注
         */
        void addAttention(boolean isFans);

        /**
         * 跳转个人主页
         */
        void jumpToDetails(boolean isJump);

        /**
         * 设置禁言
         */
        void setSilence(boolean isSilence);

        void setSilenceStatus();

        /**
         * 设为管理员
         */
        void setAdmin(boolean isAdmin);

        /**
         * 设为超管
         */
        void setSuperAdmin(boolean isSuperAdmin);

        /**
         * 踢出房间
         */
        void getOut(String name, String uid);

        /**
         * 主持人禁麦上麦
         *
         * @param uid
         */
        void controllerMic(String uid);

        /**
         * 主持人抱用户上麦
         *
         * @param isOnMicrophone
         */
        void inviteMic(int isOnMicrophone);

        /**
         * Receives the target's current isMicrophone flag from the self mic button.
         */
        void Offline(int isMicrophone);

        /**
         * Overload called by the seat picker with the chosen seat position.
         */
        void inviteMic(int isOnMicrophone, int position);
    }

    /**
     * Stores 1 or 0 in the profile. Not following sets the + 关注 label; following hides the button
     * instead of relabelling it.
     */
    public void refreshAttention(boolean isFans) {
        mLiveUserInfo.setIsFans(isFans ? 1 : 0); //关注按钮显示,且内容为关注
        if (!isFans)
            tvAttention.setText("+ 关注");
        else
            tvAttention.setVisibility(View.GONE);
    }

    /**
     * The gradient runs vertically from 0 to the text size in pixels, blending #FF4081 into
     * #FF6CB8 and clamped beyond. invalidate redraws the view with the new shader.
     */
    public void setTextViewStyles(TextView textView) {
        LinearGradient linearGradient = new LinearGradient(0.0f, 0.0f, 0.0f, textView.getPaint().getTextSize(),
                Color.parseColor("#FF4081"),
                Color.parseColor("#FF6CB8"),
                Shader.TileMode.CLAMP);
        textView.getPaint().setShader(linearGradient);
        textView.invalidate();
    }

    /**
     * The picker is built once, but its listener is replaced on every call. Picking a seat
     * forwards the position with the target's mic flag and closes the picker.
     */
    private void createChooseUpMicListDialog() {
        if (dialogChatRoomUpChoiseMicApplyList == null) {
            dialogChatRoomUpChoiseMicApplyList = new DialogChatRoomUpChoiseMicApplyList(getActivity());
        }
        dialogChatRoomUpChoiseMicApplyList.setOperateListener(new DialogChatRoomUpChoiseMicApplyList.ChooseUpMicApplyOperateListener() {
            @Override
            public void onChoosePosition(int position) {
                mOperationListener.inviteMic(mLiveUserInfo.getIsMicrophone(), position);
                dialogChatRoomUpChoiseMicApplyList.dismiss();
            }
        });
    }

    private boolean isMyself() {
        // Compares the stored cmi_user_id with the target uid, reading SPUserUtils rather than
        // LocalUserUtils.
        return SPUserUtils.getString("cmi_user_id").equals(mLiveUserInfo.getUid());
    }


    /**
     * Shows the admin toggle when the viewer's identity equals getHostUid(), labelled from the
     * plain "Admin" role; otherwise hides it.
     */
    private void initAdminController(TextView tvAdmin) {
        if (mLiveUserInfo.getMyIdentity() == mLiveUserInfo.getHostUid()) {
            tvAdmin.setVisibility(View.VISIBLE);
            if ("Admin".equals(mLiveUserInfo.getRole())) {
                tvAdmin.setText("取消管理");
                isAdmin = true;
            } else {
                tvAdmin.setText("设为管理");
                isAdmin = false;
            }
        } else {
            tvAdmin.setVisibility(View.GONE);
        }
    }

    private void initSilence(TextView tvSilence) {
        // Any non-zero getIsMute counts as muted.
        isSilence = mLiveUserInfo.getIsMute() != 0;
        tvSilence.setText(isSilence ? "取消禁言" : "禁言");
    }

    private void initOut(TextView tvOut) {
        // Kick is visible when the target's identity is not host and the viewer's identity is
        // host.
        boolean isVisib = (mLiveUserInfo.getIdentity() != mLiveUserInfo.host && mLiveUserInfo.getMyIdentity() == mLiveUserInfo.host);
        tvOut.setVisibility(isVisib ? View.VISIBLE : View.GONE);
    }

    /**
     * Rewrites identity and role from the flags, with super admin taking precedence over admin,
     * then redraws the role icon. For example, isAdmin true and isSuperAdmin false give identity
     * admin, role "Admin" and the A icon; both false give Member and hide the icon.
     */
    private void refreshAdmin(TextView tvAdmin) {
        tvAdmin.setText(isAdmin ? "取消管理" : "设为管理");
        if (isSuperAdmin) {
            mLiveUserInfo.setIdentity(isSuperAdmin ? mLiveUserInfo.superAdmin : mLiveUserInfo.member);
            mLiveUserInfo.setRole(isSuperAdmin ? "SuperAdmin" : "Member");
        } else {
            mLiveUserInfo.setIdentity(isAdmin ? mLiveUserInfo.admin : mLiveUserInfo.member);
            mLiveUserInfo.setRole(isAdmin ? "Admin" : "Member");
        }

        if (mLiveUserInfo.getRole() != null && !mLiveUserInfo.getRole().equals("Member")) {
            tvRole.setVisibility(View.VISIBLE);
            if ("Admin".equals(mLiveUserInfo.getRole())) {
                tvRole.setImageResource(R.drawable.icon_room_type_a);
            } else if ("SuperAdmin".equals(mLiveUserInfo.getRole())) {
                tvRole.setImageResource(R.drawable.icon_room_type_s);
            } else
                tvRole.setImageResource(R.drawable.icon_room_type_h);

        } else
            tvRole.setVisibility(View.GONE);
    }

    /**
     * Uses the same precedence as refreshAdmin (super admin, then admin, then member), but the
     * button label reflects only the super-admin flag.
     */
    private void refreshSuperAdmin(TextView tvSuperAdmin) {
        tvSuperAdmin.setText(isSuperAdmin ? "取消超管" : "设为超管");
        if (isSuperAdmin) {
            mLiveUserInfo.setIdentity(isSuperAdmin ? mLiveUserInfo.superAdmin : mLiveUserInfo.member);
            mLiveUserInfo.setRole(isSuperAdmin ? "SuperAdmin" : "Member");
        } else if (isAdmin) {
            mLiveUserInfo.setIdentity(isAdmin ? mLiveUserInfo.admin : mLiveUserInfo.member);
            mLiveUserInfo.setRole(isAdmin ? "Admin" : "Member");
        } else {
            mLiveUserInfo.setIdentity(isSuperAdmin ? mLiveUserInfo.superAdmin : mLiveUserInfo.member);
            mLiveUserInfo.setRole(isSuperAdmin ? "SuperAdmin" : "Member");
        }

        if (mLiveUserInfo.getRole() != null && !mLiveUserInfo.getRole().equals("Member")) {
            tvRole.setVisibility(View.VISIBLE);
            if ("Admin".equals(mLiveUserInfo.getRole())) {
                tvRole.setImageResource(R.drawable.icon_room_type_a);
            } else if ("SuperAdmin".equals(mLiveUserInfo.getRole())) {
                tvRole.setImageResource(R.drawable.icon_room_type_s);
            } else
                tvRole.setImageResource(R.drawable.icon_room_type_h);

        } else
            tvRole.setVisibility(View.GONE);
    }

    /**
     * Presenter callback for the profile requested in the constructor. Code 0 saves its data
     * through LocalUserUtils; other codes are dropped.
     */
    @Override
    public void reUserInfo(UserInfo userInfo) {
        if (userInfo.getCode() == 0) {
            //保存数据
            LocalUserUtils.saveUserInfo(userInfo.getData());
        }
    }

    @Override
    protected void dismissCallBack() {
        super.dismissCallBack();
        MediaHelper.release();
    }

}
