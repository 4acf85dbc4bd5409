/*
 * Shows the outcome of a red-versus-blue contest in a dialog that closes itself after a ten-second
 * countdown. Before show, the caller passes the result and egg flag through setRedBlueResult, the
 * mic seats through setMicroList and a listener through setOpenEgg. convertView then binds the
 * views, fills the avatar rows and rank lists, and starts the timer. A null result is treated as
 * an early end: the progress and gift sections are hidden and both sides show the draw image. The
 * close button, the timeout and the egg button all cancel the shared timer, and the listener hears
 * hideRedBlue or openEgg.
 */
package com.melvifen.by.mvvm.view.dialog.chatroom;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.p.component_base.nicedialog.BaseNiceDialogNoAni;
import com.p.component_base.nicedialog.NiceDialog;
import com.p.component_base.nicedialog.ViewHolder;
import com.p.component_data.bean.MicroInfo;
import com.p.component_data.bean.RedBluePkResultBean;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.adapter.RedBluePkListAdapter;
import com.melvifen.by.mvvm.adapter.RedBluePkResultHeadAdapter;

import java.util.ArrayList;
import java.util.List;

public class DialogRedBlueResult extends NiceDialog {
    /**
     * Shared by the close button, the egg button and the countdown. It is set to null once
     * cancelled, so convertView creates a new timer only when none is running, and
     * setDialogDismiss only dismisses while it is non-null.
     */
    private CountDownTimer mCountDownTimer = null;
    private RedBluePkResultHeadAdapter redAdapter;
    private RedBluePkResultHeadAdapter blueAdapter;
    private List<RedBluePkResultBean.CurrentUserList> redHeadList = new ArrayList<>();
    private List<RedBluePkResultBean.CurrentUserList> blueHeadList = new ArrayList<>();
    /**
     * Mic seats used to build the avatar rows only when no result bean is set; the list given to
     * setMicroList is stored as is.
     */
    private List<MicroInfo> microInfos = new ArrayList<>();
    private ImageView ivRedResult, ivBlueResult;
    private RecyclerView rvRedHead, rvBlueHead, rvRedGiftMans, rvBlueGiftMans;
    private TextView tvDownTime;
    private TextView pkRedGiftCountTv;
    private TextView pkBlueGiftCountTv;
    private OpenEgg openEgg;
    private TextView tvOpenEgg;
    private RelativeLayout rlPkProgress;
    private LinearLayout llSendGiftMans;
    private TextView tvAdvanceEnd;
    private Context mContext;
    private RedBluePkResultBean redBluePkResultBean;
    private RedBluePkListAdapter redListAdapter;
    private RedBluePkListAdapter blueListAdapter;
    /**
     * When false, getView makes the egg button invisible.
     */
    private boolean isShowOpen; //true  显示开启彩蛋
    private ProgressBar progressBar;

    public DialogRedBlueResult(Context context) {
        mContext = context;
    }

    @Override
    public void convertView(ViewHolder holder, BaseNiceDialogNoAni dialog) {
        super.convertView(holder, dialog);
        getView(holder);
        initRecyclerView();
        // The rank lists come from the result bean, so they are bound only when one exists; with a
        // null bean their section is hidden in getView.
        if (redBluePkResultBean != null) initSendGiftRecyclerView();
        tvDownTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, DialogRedBlueResult.class);
                if (openEgg != null) {
                    openEgg.hideRedBlue();
                }
                // Cancelling here keeps onFinish from firing later and calling hideRedBlue a
                // second time.
                if (null != mCountDownTimer) {
                    mCountDownTimer.cancel();
                    mCountDownTimer = null;
                }
                dismiss();
                MethodInfo.onClickEventEnd();
            }
        });
        // The null check keeps a second binding from starting another timer while one is still
        // running.
        if (null == mCountDownTimer) {
            // Runs 10000 ms with 1000 ms ticks, and onTick shows the whole seconds left; for
            // example l = 9987 gives "关闭 (9s)".
            mCountDownTimer = new CountDownTimer(10000, 1000) {
                @Override
                public void onTick(long l) {
                    tvDownTime.setText("关闭 (" + l / 1000 + "s)");
                }

                @Override
                public void onFinish() {
                    if (openEgg != null) {
                        openEgg.hideRedBlue();
                    }
                    // The field is still set at this point, so setDialogDismiss cancels it, nulls
                    // it and dismisses.
                    setDialogDismiss();
                }
            }.start();
        }
    }

    /**
     * Looks up every view, wires the egg button, and sets the scores, the progress and the result
     * images from the bean.
     */
    private void getView(ViewHolder holder) {
        ivRedResult = (ImageView) holder.getView(R.id.iv_red_result);//红方结果
        ivBlueResult = (ImageView) holder.getView(R.id.iv_blue_result);//蓝方结果
        rvRedHead = (RecyclerView) holder.getView(R.id.rv_red_head); //红方头像
        rvBlueHead = (RecyclerView) holder.getView(R.id.rv_blue_head);//蓝方头像
        tvDownTime = (TextView) holder.getView(R.id.tv_down_time); //倒计时
        rvRedGiftMans = (RecyclerView) holder.getView(R.id.rv_red_gift_mans); //红方送的人
        rvBlueGiftMans = (RecyclerView) holder.getView(R.id.rv_blue_gift_mans);
        tvAdvanceEnd = (TextView) holder.getView(R.id.tv_advance_end);//提前结束
        rlPkProgress = (RelativeLayout) holder.getView(R.id.rl_pk_progress);//礼物进度
        llSendGiftMans = (LinearLayout) holder.getView(R.id.ll_send_gift_mans);//礼物
        tvOpenEgg = (TextView) holder.getView(R.id.tv_open_egg);//开启彩蛋
        progressBar = (ProgressBar) holder.getView(R.id.progressBar);
        pkRedGiftCountTv = (TextView) holder.getView(R.id.pk_red_gift_count_tv);
        pkBlueGiftCountTv = (TextView) holder.getView(R.id.pk_blue_gift_count_tv);
        tvOpenEgg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, DialogRedBlueResult.class);
                // The dialog is closed and the timer stopped before openEgg is called, so the
                // countdown can no longer fire hideRedBlue afterwards.
                setDialogDismiss();
                if (null != openEgg) {
                    openEgg.openEgg();
                }
                MethodInfo.onClickEventEnd();
            }
        });
        // A null bean means the contest ended early: only the early-end text shows, and both sides
        // get the draw image.
        if (redBluePkResultBean == null) {
            tvAdvanceEnd.setVisibility(View.VISIBLE);
            rlPkProgress.setVisibility(View.GONE);
            llSendGiftMans.setVisibility(View.GONE);
            tvOpenEgg.setVisibility(View.GONE);
            ivRedResult.setImageResource(R.drawable.ic_it_ends_in_a_draw);
            ivBlueResult.setImageResource(R.drawable.ic_it_ends_in_a_draw);
        } else {
            // Scores are doubles printed with no decimals, so 12.6 shows as "13".
            pkRedGiftCountTv.setText(String.format("%.0f", redBluePkResultBean.getAppCampAndRankInfoDto().getRedScore()));
            pkBlueGiftCountTv.setText(String.format("%.0f", redBluePkResultBean.getAppCampAndRankInfoDto().getBlueScore()));
            setGiftCount(redBluePkResultBean.getAppCampAndRankInfoDto().getRedScore(), redBluePkResultBean.getAppCampAndRankInfoDto().getBlueScore());
            // The higher score wins; equal scores show the draw image on both sides.
            if (redBluePkResultBean.getAppCampAndRankInfoDto().getRedScore() > redBluePkResultBean.getAppCampAndRankInfoDto().getBlueScore()) {
                ivRedResult.setImageResource(R.drawable.ic_win);
                ivBlueResult.setImageResource(R.drawable.ic_fail);
            } else if (redBluePkResultBean.getAppCampAndRankInfoDto().getRedScore() < redBluePkResultBean.getAppCampAndRankInfoDto().getBlueScore()) {
                ivRedResult.setImageResource(R.drawable.ic_fail);
                ivBlueResult.setImageResource(R.drawable.ic_win);
            } else {
                ivRedResult.setImageResource(R.drawable.ic_it_ends_in_a_draw);
                ivBlueResult.setImageResource(R.drawable.ic_it_ends_in_a_draw);
            }
        }
        //判断有没开启彩蛋
        if (!isShowOpen) {
            // INVISIBLE rather than GONE, so the button keeps its space in the layout.
            tvOpenEgg.setVisibility(View.INVISIBLE);
        }

    }

    //初始化头像信息
    private void initRecyclerView() {
        // Cleared first so a second binding does not append duplicates to the lists that the
        // adapters hold.
        redHeadList.clear();
        blueHeadList.clear();
        if (redBluePkResultBean != null) {
            // Only emptiness is checked, so the bean's user lists must not be null.
            if (!redBluePkResultBean.getCurrentRedUserList().isEmpty()) {
                redHeadList.addAll(redBluePkResultBean.getCurrentRedUserList());
            }
            if (!redBluePkResultBean.getCurrentBlueUserList().isEmpty()) {
                blueHeadList.addAll(redBluePkResultBean.getCurrentBlueUserList());
            }
        } else {
            if (!microInfos.isEmpty()) {
                for (int i = 0; i < microInfos.size(); i++) {
                    if (!TextUtils.isEmpty(microInfos.get(i).getUid())) {
                        RedBluePkResultBean.CurrentUserList currentUserList = new RedBluePkResultBean.CurrentUserList();
                        currentUserList.setUserId(microInfos.get(i).getUid());
                        currentUserList.setHeadPortrait(microInfos.get(i).getHeadPortrait());
                        currentUserList.setNickName(microInfos.get(i).getNickname());
                        // Seats 0, 1, 4 and 5 go to red and the rest to blue, and seats with an
                        // empty uid are skipped. With eight filled seats, red gets 0, 1, 4, 5 and
                        // blue gets 2, 3, 6, 7.
                        if (i == 0 || i == 1 || i == 4 || i == 5) {
                            redHeadList.add(currentUserList);
                        } else {
                            blueHeadList.add(currentUserList);
                        }
                    }
                }
            }
        }

        // Each row gets its own horizontal layout manager, because one manager can be attached to
        // only one RecyclerView.
        LinearLayoutManager manager1 = new LinearLayoutManager(mContext);
        manager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvRedHead.setLayoutManager(manager1);
        redAdapter = new RedBluePkResultHeadAdapter(redHeadList);
        rvRedHead.setAdapter(redAdapter);
        LinearLayoutManager manager2 = new LinearLayoutManager(mContext);
        manager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvBlueHead.setLayoutManager(manager2);
        blueAdapter = new RedBluePkResultHeadAdapter(blueHeadList);
        rvBlueHead.setAdapter(blueAdapter);
    }


    //初始化送礼或收礼的人
    private void initSendGiftRecyclerView() {
        //礼物榜的人
        LinearLayoutManager manager1 = new LinearLayoutManager(getContext());
        manager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvRedGiftMans.setLayoutManager(manager1);
        redListAdapter = new RedBluePkListAdapter(R.layout.item_red_pk_gift_layout, redBluePkResultBean.getAppCampAndRankInfoDto().getRedTeamRankingList());
        rvRedGiftMans.setAdapter(redListAdapter);

        // Reverse layout makes the blue list start from the far end, mirroring the red list.
        LinearLayoutManager manager2 = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, true);
        rvBlueGiftMans.setLayoutManager(manager2);
        blueListAdapter = new RedBluePkListAdapter(R.layout.item_blue_pk_gift_layout, redBluePkResultBean.getAppCampAndRankInfoDto().getBlueTeamRankingList());
        rvBlueGiftMans.setAdapter(blueListAdapter);
    }

    /**
     * Takes effect only if called before the view is bound, and only when no result bean is set.
     */
    public void setMicroList(List<MicroInfo> microList) {
        microInfos = microList;
    }

    //设置结果
    public void setRedBlueResult(RedBluePkResultBean result, boolean isShowOpen) {
        redBluePkResultBean = result;
        this.isShowOpen = isShowOpen;
    }

    //设置进度条
    private void setGiftCount(double currentRedGiftCount, double currentBlueGiftCount) {
        double sum = currentRedGiftCount + currentBlueGiftCount;
        double old = currentRedGiftCount - currentBlueGiftCount;
        int progress;
        if (old == 0.0) {
            progress = 50;
        } else if (old > 0) {
            progress = (int) ((currentRedGiftCount / sum) * 100);
        } else {
            progress = (int) (100 - ((currentBlueGiftCount / sum) * 100));
        }
        progressBar.setProgress(progress);
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_red_blue_pk_result;
    }

    @Override
    public BaseNiceDialogNoAni show(FragmentManager manager) {
        return super.show(manager);
    }

    /**
     * Does nothing when the timer field is already null, so it never dismisses a second time after
     * another path has cancelled the timer.
     */
    public void setDialogDismiss() {
        if (null != mCountDownTimer) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
            this.dismiss();
        }
    }

    public void setOpenEgg(OpenEgg openEgg) {
        this.openEgg = openEgg;
    }

    /**
     * openEgg is called after the egg button closes the dialog; hideRedBlue is called on the close
     * button or when the countdown ends.
     */
    public interface OpenEgg {
        void openEgg();
        void hideRedBlue();
    }
}
