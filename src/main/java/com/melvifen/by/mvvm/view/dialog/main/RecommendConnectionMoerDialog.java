/*
 * Shows a top-anchored invitation to join a multi-user room. It displays a row of overlapping
 * member avatars, the member count, the room name, a scanning effect and a looping sweep-light
 * animation. The bean must be set before convertView, which clears the avatar row, refills it
 * through setData and sets the texts. Accepting posts a ConnectRecommendEvent with the room and
 * user ids on the default EventBus, then closes. Close and refuse only dismiss, each logged with
 * its own click key. Resume and pause log the page key.
 */
package com.melvifen.by.mvvm.view.dialog.main;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.beauney.scanning.library.ScanningView;
import com.hjq.shape.view.ShapeImageView;
import com.jakewharton.rxbinding3.view.RxView;
import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.p.component_base.nicedialog.BaseNiceDialogNoAni;
import com.p.component_base.nicedialog.ViewHolder;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.bean.RecommendConnectionBean;
import com.melvifen.by.mvvm.bean.RecommendUserBean;
import com.melvifen.by.mvvm.event.ConnectRecommendEvent;
import com.melvifen.by.mvvm.utils.MobclickAgentUtils;
import com.melvifen.by.mvvm.utils.PicUtils;
import com.melvifen.by.mvvm.utils.Utils;

import io.reactivex.functions.Consumer;
import io.rong.imkit.picture.tools.ScreenUtils;

import java.io.File;
import java.net.URL;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;

/**
 * 推荐连线弹窗-多人房间
 */
public class RecommendConnectionMoerDialog extends BaseNiceDialogNoAni {

    /**
     * Read in convertView and by the connect handler. Unlike the single-user dialog, setting it
     * after binding does not refresh the views.
     */
    private RecommendConnectionBean mRecommendConnectionBean;
    private ScanningView mScanningView;
    private TextView roomUserNumTv;
    private TextView roomNameTv;
    private SVGAParser mSvgaParser;
    /**
     * Avatar container. setData adds children to it, so convertView must have bound it first.
     */
    private FrameLayout mFrameLayout;

    public void setRecommendConnectionBean(RecommendConnectionBean mRecommendConnectionBean) {
        this.mRecommendConnectionBean = mRecommendConnectionBean;
    }

    /**
     * The list only supplies the count. Each avatar URL is read from the bean's user list at the
     * same index.
     */
    public void setData(List<RecommendUserBean> list) {
        if (list.size() > 0) {
            // Avatars are placed right to left in 12dp steps. With three users, left starts at
            // 24dp, then 12dp, then 0dp. Each avatar is 20dp wide, so neighbours overlap by 8dp.
            // Later FrameLayout children draw on top, so the leftmost avatar covers the others. An
            // empty list adds nothing.
            int left = ScreenUtils.dip2px(getContext(), (Math.min(list.size(), 8) - 1) * 12);
            for (int i = 0; i < list.size(); i++) {
                // Caps the row at 8 avatars; the start offset uses the capped count, so 10
                // users start at 84dp and end at 0dp.
                if (i == 8) {
                    return;
                }
                ShapeImageView headImageView = new ShapeImageView(getContext());
                // Each avatar gets rounded corners and a 0.5dp white stroke, set as its
                // background.
                headImageView.getShapeDrawableBuilder().setRadius(100).setStrokeColor(Color.parseColor("#ffffff")).setStrokeSize(ScreenUtils.dip2px(getContext(), 0.5f)).intoBackground();
                FrameLayout.LayoutParams mTvCircleLayoutParams = new FrameLayout.LayoutParams(ScreenUtils.dip2px(getContext(), 20), ScreenUtils.dip2px(getContext(), 20));
                mTvCircleLayoutParams.setMargins(left, 0, 0, 0);
                PicUtils.showHeadPic(getContext(), headImageView, mRecommendConnectionBean.getData().getUserList().get(i).getHeadPortrait(),R.drawable.ic_default_play_with);
                mFrameLayout.addView(headImageView, mTvCircleLayoutParams);
                // Moves 12dp left for the next avatar, reaching 0 on the last one when at most
                // eight are shown.
                left = left - ScreenUtils.dip2px(getContext(), 12);
            }
        }
    }

    @Override
    public void convertView(ViewHolder holder, BaseNiceDialogNoAni whiteDialog) {
        SVGAImageView svga_bg = (SVGAImageView) holder.getView(R.id.svga_bg);
        mFrameLayout = holder.getView(R.id.mFrameLayout);
        

        holder.getView(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, RecommendConnectionMoerDialog.class);
                MobclickAgentUtils.onEventClickObject(getContext(), MobclickAgentUtils.PAGE_ROOM_INVITATION_WINDOW_ACTION2, MobclickAgentUtils.CLICK_ROOM_INVITATION_WINDOW1_CLOSE_BUTTON2);
                dismiss();
                MethodInfo.onClickEventEnd();
            }
        });
        // Refuse closes the same way as the close icon. Only the logged click key differs.
        holder.getView(R.id.refuse_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, RecommendConnectionMoerDialog.class);
                MobclickAgentUtils.onEventClickObject(getContext(), MobclickAgentUtils.PAGE_ROOM_INVITATION_WINDOW_ACTION2, MobclickAgentUtils.CLICK_ROOM_INVITATION_WINDOW1_REFUSE_BUTTON2);
                dismiss();
                MethodInfo.onClickEventEnd();
            }
        });
        // throttleFirst lets one click through per two seconds, so repeated taps post a single
        // event.
        RxView.clicks(holder.getView(R.id.tv_connect)).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Consumer<Unit>() {
            @Override
            public void accept(Unit unit) throws Exception {
                MobclickAgentUtils.onEventClickObject(getContext(), MobclickAgentUtils.PAGE_ROOM_INVITATION_WINDOW_ACTION2, MobclickAgentUtils.CLICK_ROOM_INVITATION_WINDOW1_ACCEPT_BUTTON2);
                ConnectRecommendEvent musicInfo = new ConnectRecommendEvent();
                musicInfo.roomid = mRecommendConnectionBean.getData().getRoomid();
                musicInfo.userid = mRecommendConnectionBean.getData().getUserId();
                EventBus.getDefault().post(musicInfo);
                dismiss();
            }
        });
        mScanningView = holder.getConvertView().findViewWithTag("scanning_view");
        mScanningView.start();
        if (mRecommendConnectionBean != null) {
            // Clearing first stops avatars from piling up if the view is bound again.
            mFrameLayout.removeAllViews();
            setData(mRecommendConnectionBean.getData().getUserList());
            // These views are looked up only when a bean exists, so both fields stay null
            // otherwise.
            roomUserNumTv = holder.getView(R.id.room_user_list_tv);
            roomNameTv = holder.getView(R.id.room_name_tv);
            // Both texts wrap bean values in fixed phrases: the room member count here and the
            // room name below.
            roomUserNumTv.setText("等" + mRecommendConnectionBean.getData().getRoomUserNum() + "人正在热聊...");
            roomNameTv.setText("邀请你来「" + mRecommendConnectionBean.getData().getRoomName() + "」聊天");
        }

        // Created once and reused on later binds.
        if (mSvgaParser == null)
            mSvgaParser = new SVGAParser(getActivity());

        try {
            // On a simulator the decode is skipped, and the sweep-light view stays empty.
            if (Utils.isSimulator() == false) {
                URL url = new URL(mRecommendConnectionBean.getData().getSweepLightSvga());
                mSvgaParser.decodeFromURL(url, new SVGAParser.ParseCompletion() {
                            @Override
                            public void onComplete(SVGAVideoEntity videoItem) {
                                SVGADrawable drawable = new SVGADrawable(videoItem);
                                svga_bg.setImageDrawable(drawable);
                                svga_bg.setLoops(10000);
                                svga_bg.startAnimation();
                            }

                            @Override
                            public void onError() {
                            }

                        },
                        new SVGAParser.PlayCallback() {
                            @Override
                            public void onPlay(List<? extends File> file) {

                            }
                        });
            }
        } catch (Exception e) {
            // Any exception while building the URL or starting the decode, including one from a
            // missing bean, is printed. The dialog still shows without the animation.
            e.printStackTrace();
        }

    }

    @Override
    protected void dismissCallBack() {

    }

    @Override
    public BaseNiceDialogNoAni show(FragmentManager manager) {
        // Pinned to the top of the screen, with a fixed height of 230 passed to the base class.
        return super.show(manager).setHeight(230).setGravity(Gravity.TOP);
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_recommend_connection_more;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logged with the page key and a null click name. onPause logs the same event.
        MobclickAgentUtils.onEventClickObject(getContext(), MobclickAgentUtils.PAGE_ROOM_INVITATION_WINDOW_ACTION2,null);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgentUtils.onEventClickObject(getContext(), MobclickAgentUtils.PAGE_ROOM_INVITATION_WINDOW_ACTION2,null);
    }
}
