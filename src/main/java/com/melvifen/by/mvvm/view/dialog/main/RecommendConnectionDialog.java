/*
 * Shows a top-anchored invitation to connect to a recommended user, with a name, an avatar, a
 * scanning effect and two looping SVGA animations. The bean may arrive before or after the view is
 * bound. setRecommendConnectionBean updates the views directly once they exist, and convertView
 * fills them otherwise. Accepting posts a ConnectRecommendEvent carrying the room and user ids
 * over the default EventBus, then closes the dialog. Closing only dismisses. Clicks, resume and
 * pause are all logged through MobclickAgentUtils under the same page key.
 */
package com.melvifen.by.mvvm.view.dialog.main;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.beauney.scanning.library.ScanningView;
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
import com.melvifen.by.mvvm.event.ConnectRecommendEvent;
import com.melvifen.by.mvvm.utils.MobclickAgentUtils;
import com.melvifen.by.mvvm.utils.PicUtils;
import com.melvifen.by.mvvm.utils.Utils;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.net.URL;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;

/**
 * 推荐连线弹窗
 */
public class RecommendConnectionDialog extends BaseNiceDialogNoAni {
    private ScanningView mScanningView;
    private ImageView ivHeadPhoto;
    private TextView tvName;
    private SVGAParser mSvgaParser;
    /**
     * Read by the connect handler and for the SVGA URLs in convertView.
     */
    private RecommendConnectionBean mRecommendConnectionBean;

    /**
     * A non-null tvName signals that convertView has already run, so the views are updated in
     * place. Before that, only the field is stored, and convertView fills the views from it.
     */
    public void setRecommendConnectionBean(RecommendConnectionBean mRecommendConnectionBean) {
        this.mRecommendConnectionBean = mRecommendConnectionBean;
        if (tvName != null) {
            tvName.setText(mRecommendConnectionBean.getData().getNickname());
            PicUtils.showPic(ivHeadPhoto, mRecommendConnectionBean.getData().getHeadPortrait());
        }
    }

    @Override
    public void convertView(ViewHolder holder, BaseNiceDialogNoAni whiteDialog) {
        SVGAImageView svga_bg = (SVGAImageView) holder.getView(R.id.svga_bg);
        SVGAImageView head_bg = (SVGAImageView) holder.getView(R.id.head_bg);
        tvName = (TextView) holder.getView(R.id.tv_name);
        holder.getView(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, RecommendConnectionDialog.class);
                MobclickAgentUtils.onEventClickObject(getContext(), MobclickAgentUtils.PAGE_ROOM_INVITATION_WINDOW_ACTION1, MobclickAgentUtils.CLICK_ROOM_INVITATION_WINDOW1_CLOSE_BUTTON);
                dismiss();
                MethodInfo.onClickEventEnd();
            }
        });
        // throttleFirst passes the first click in each two-second window and drops the rest. A
        // double tap therefore posts one event and dismisses once.
        RxView.clicks(holder.getView(R.id.tv_connect)).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Consumer<Unit>() {
            @Override
            public void accept(Unit unit) throws Exception {
                MobclickAgentUtils.onEventClickObject(getContext(), MobclickAgentUtils.PAGE_ROOM_INVITATION_WINDOW_ACTION1, MobclickAgentUtils.CLICK_ROOM_INVITATION_WINDOW1_ACCEPT_BUTTON);
                ConnectRecommendEvent musicInfo = new ConnectRecommendEvent();
                // The ids are read at click time, so a bean replaced through the setter after
                // binding is the one sent.
                musicInfo.roomid = mRecommendConnectionBean.getData().getRoomid();
                musicInfo.userid = mRecommendConnectionBean.getData().getUserId();
                EventBus.getDefault().post(musicInfo);
                dismiss();
            }
        });
        // Found by tag rather than by id, and started as soon as the view binds.
        mScanningView = holder.getConvertView().findViewWithTag("scanning_view");
        mScanningView.start();
        ivHeadPhoto = holder.getView(R.id.iv_head_photo);
        // Text and avatar are filled only when a bean is already present. The setter covers a bean
        // that arrives later.
        if (mRecommendConnectionBean != null) {
            tvName.setText(mRecommendConnectionBean.getData().getNickname());
            PicUtils.showHeadPic(getContext(),ivHeadPhoto, mRecommendConnectionBean.getData().getHeadPortrait(),R.drawable.ic_default_play_with);
        }
        // Created once and reused if convertView runs again.
        if (mSvgaParser == null)
            mSvgaParser = new SVGAParser(getActivity());

        try {
            // On a simulator both decodes are skipped, and the two SVGA views stay empty.
            if (Utils.isSimulator() == false) {
                URL url = new URL(mRecommendConnectionBean.getData().getSweepLightSvga());
                mSvgaParser.decodeFromURL(url, new SVGAParser.ParseCompletion() {
                            @Override
                            public void onComplete(SVGAVideoEntity videoItem) {
                                SVGADrawable drawable = new SVGADrawable(videoItem);
                                svga_bg.setImageDrawable(drawable);
                                // With 10000 loops the effect effectively runs for the life of the
                                // dialog.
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

                // The second decode starts right after the first. They complete independently and
                // in either order.
                URL url2 = new URL(mRecommendConnectionBean.getData().getAvatarFrameSvga());
                mSvgaParser.decodeFromURL(url2, new SVGAParser.ParseCompletion() {
                            @Override
                            public void onComplete(SVGAVideoEntity videoItem) {
                                SVGADrawable drawable = new SVGADrawable(videoItem);
                                head_bg.setImageDrawable(drawable);
                                head_bg.setLoops(10000);
                                head_bg.startAnimation();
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
            // Any exception while building either URL is printed, and the steps after it are
            // skipped. If the first URL fails, the avatar frame is never tried.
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
        return R.layout.dialog_recommend_connection;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logged with the page key and a null click name. onPause logs the same event.
        MobclickAgentUtils.onEventClickObject(getContext(), MobclickAgentUtils.PAGE_ROOM_INVITATION_WINDOW_ACTION1,null);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgentUtils.onEventClickObject(getContext(), MobclickAgentUtils.PAGE_ROOM_INVITATION_WINDOW_ACTION1,null);
    }
}
