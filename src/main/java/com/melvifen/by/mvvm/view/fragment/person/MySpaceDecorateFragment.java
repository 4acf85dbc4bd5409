/*
 * Shows the user's owned decorations returned for type "3" in a horizontal list and previews the
 * selected item's effect, either as an SVGA animation in ivImage or as a looping MP4 in
 * videoContentRl. The model view's list LiveData makes the first item the selection and calls
 * setListData, which item taps also call; setListData picks the button text and preview from the
 * item's status and effect URL. MP4 effects are first downloaded by downGift, and the shared
 * queueTarget listener hands the finished file to showMp4, which builds the alpha player on first
 * use and starts looping playback. The wear button sends a useDressUp request and changes item
 * statuses locally without waiting for the reply.
 */
package com.melvifen.by.mvvm.view.fragment.person;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.p.component_base.utils.LocalUserUtils;
import com.p.component_data.bean.BaseData;
import com.ss.ugc.android.alpha_player.IMonitor;
import com.ss.ugc.android.alpha_player.IPlayerAction;
import com.ss.ugc.android.alpha_player.controller.PlayerController;
import com.ss.ugc.android.alpha_player.model.AlphaVideoViewType;
import com.ss.ugc.android.alpha_player.model.DataSource;
import com.ss.ugc.android.alpha_player.model.ScaleType;
import com.ss.ugc.android.alpha_player.player.DefaultSystemPlayer;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.melvifen.by.BanyouApplication;
import com.melvifen.by.R;
import com.melvifen.by.databinding.FragmentMySeatDecorateBinding;
import com.melvifen.by.mvvm.adapter.MyDecorAdapter;
import com.melvifen.by.mvvm.base.MyBaseFragment;
import com.melvifen.by.mvvm.bean.MyDecorateBean;
import com.melvifen.by.mvvm.modelview.MyDecorateModelView;
import com.melvifen.by.mvvm.modelview.MySeatDecorateModeView;
import com.melvifen.by.mvvm.utils.PicUtils;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class MySpaceDecorateFragment extends MyBaseFragment {
    private FragmentMySeatDecorateBinding mBinding;
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private MyDecorateModelView mModelView;
    private MySeatDecorateModeView mMySeatDecorateModeView;
    /**
     * Item currently shown in the preview: the first item when a list arrives, or the tapped item.
     * setListData, the wear button and queueTarget.completed all read it.
     */
    private MyDecorateBean.DataBean mSelectDataBean;
    private MyDecorAdapter mMyDecorAdapter;
    private LocalUserUtils mLocalUserUtils;
    private SVGAParser mSvgaParser;
    private CountDownTimer mCountDownTimer;
    /**
     * The video player resolves file names against this directory. completed() sets it to
     * FileDownloader's default root and strips it from the download path.
     */
    private String baseDir = "/storage/emulated/0/Android/data/com.melvifen.by/cache/";

    /**
     * Built on the first showMp4 call and attached to videoContentRl once; later MP4 previews
     * reuse it and only start a new DataSource.
     */
    private PlayerController mPlayerController;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = (FragmentMySeatDecorateBinding) getDataBinding(R.layout.fragment_my_seat_decorate);
        mMySeatDecorateModeView = new MySeatDecorateModeView(getActivity().getApplication());
        mModelView = new MyDecorateModelView(getActivity().getApplication());
        if (mSvgaParser == null) {
            mSvgaParser = new SVGAParser(getActivity());
        }
        mBinding.ivPhoto.setVisibility(View.GONE);
        // The SVGA frame is sized to dp_112 by dp_200 once, here; setListData never resizes it, so
        // every SVGA effect in this fragment is shown at this size.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mBinding.ivImage.getLayoutParams();
        layoutParams.width = (int) getResources().getDimension(R.dimen.dp_112);
        layoutParams.height = (int) getResources().getDimension(R.dimen.dp_200);
        mBinding.ivImage.setLayoutParams(layoutParams);
        mLocalUserUtils = new LocalUserUtils();
        mModelView.getMyDecorateBeanMutableLiveData().observe(getViewLifecycleOwner(), new Observer<MyDecorateBean>() {
            @Override
            public void onChanged(MyDecorateBean myDecorateBean) {
                // A null or empty list hides the whole content area and leaves the previous
                // selection and adapter contents untouched.
                if (myDecorateBean.getData() == null || myDecorateBean.getData().size() == 0) {
                    mBinding.layoutHaveData.setVisibility(View.GONE);
                } else {
                    mBinding.layoutHaveData.setVisibility(View.VISIBLE);
                    // The first item becomes the selection and is flagged before the adapter gets
                    // the list; setListData then clears all flags, flags the selection again and
                    // loads its preview.
                    mSelectDataBean = myDecorateBean.getData().get(0);
                    myDecorateBean.getData().get(0).setSelect(true);
                    mMyDecorAdapter.setNewData(myDecorateBean.getData());

                    setListData();
                }
            }
        });
        mModelView.getUseDressUp().observe(getViewLifecycleOwner(), new Observer<BaseData>() {
            @Override
            public void onChanged(BaseData s) {
                // Only code 0 counts as success; any other code shows the server message. Statuses
                // the wear button already changed locally are not rolled back here.
                if (s.getCode() == 0) {
                    ToastUtil.toastShortMessage("操作成功");
                } else {
                    ToastUtil.toastShortMessage("" + s.getMsg());
                }
            }
        });
        // initViews creates the adapter and sends the first list request, so it runs after both
        // observers are registered to receive that reply.
        initViews();
        initData();

        return mBinding.getRoot();
    }

    private void showMp4(String mp4Name) {
        // Player setup runs only once; its action and monitor callbacks only log.
        if (mPlayerController == null) {
            mPlayerController = new PlayerController(getActivity(), this,
                    AlphaVideoViewType.GL_TEXTURE_VIEW, new DefaultSystemPlayer());
            mPlayerController.setPlayerAction(new IPlayerAction() {
                @Override
                public void onVideoSizeChanged(int videoWidth, int videoHeight, ScaleType scaleType) {
                    Log.e("mPlayerController", "call onVideoSizeChanged(), videoWidth " + videoWidth + "videoHeight" + videoHeight + " scaleType " + scaleType);
                }

                @Override
                public void startAction() {
                    Log.e("mPlayerController", "startAction");
                }

                @Override
                public void endAction() {
                }
            });
            mPlayerController.setMonitor(new IMonitor() {
                @Override
                public void monitor(boolean success, String logTag, int loopCount, int playTime, String info) {
                    Log.e("mPlayerController", "monitor------" + info);
                }
            });

            mPlayerController.attachAlphaView(mBinding.videoContentRl);
        }
        startVideoGift(mp4Name);
    }

    /**
     * Both orientations use the same file name, resolved against baseDir, with aspect-fill scaling
     * and looping playback.
     */
    private void startVideoGift(String mp4Name) {
        DataSource dataSource = new DataSource();
        dataSource.baseDir = baseDir;
        dataSource.setPortPath(mp4Name);
        dataSource.setLandPath(mp4Name);
        dataSource.setLandScaleType(ScaleType.ScaleAspectFill);
        dataSource.setPortScaleType(ScaleType.ScaleAspectFill);
        dataSource.setLoopingJava(true);
        // 开始播放
        mPlayerController.start(dataSource);
        Log.e("mPlayerController", "-----mp4Name-----" + mp4Name);
        Log.e("mPlayerController", "-----start");
    }

    /**
     * Saves into a cddd folder under FileDownloader's default root, naming the file by the text
     * after the URL's last slash: a URL whose last segment is ring.mp4 is saved as
     * <root>/cddd/ring.mp4. The library is set up with the application context before each task is
     * created, and all progress and results go to queueTarget.
     */
    private void downGift(String url) {
        FileDownloader.setup(BanyouApplication.getInstance());
        //1. 创建Task
        String path = FileDownloadUtils.getDefaultSaveRootPath() + File.separator + "cddd" + File.separator + url.split("/")[url.split("/").length - 1];
        FileDownloader.getImpl().create(url)
                .setPath(path)
                .setListener(queueTarget)
                .start();      //2. 启动下载

    }

    @Override
    public void initViews() {
        super.initViews();
        // Starts empty; the list observer fills it with setNewData.
        mMyDecorAdapter = new MyDecorAdapter(R.layout.item_my_decor, new ArrayList<>());
        PicUtils.showPic(mBinding.ivPhoto, mLocalUserUtils.getHeadPortrait());
        mMyDecorAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap only changes the selection; setListData clears the other rows' select
                // flags and refreshes the preview.
                mSelectDataBean = mMyDecorAdapter.getData().get(position);
                setListData();
            }
        });
        mBinding.recyclerview.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        mBinding.recyclerview.setAdapter(mMyDecorAdapter);
        mBinding.recyclerview.setNestedScrollingEnabled(false);
        // The reply arrives through the list LiveData observed in onCreateView.
        mModelView.getData("3");
        addClick(mBinding.tvMySeat, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                // Status 4 is toggled off with action "2" and becomes 1; any other status is
                // toggled on with action "1" and becomes 4. The local status changes right after
                // the request is sent, before the server answers.
                if (mSelectDataBean != null) {
                    if (mSelectDataBean.getStatus() == 4) { // 取消穿戴
                        mModelView.useDressUp("3", mSelectDataBean.getId(), "2");
                        mSelectDataBean.setStatus(1);
                        mBinding.tvMySeat.setText("穿戴");

                    } else {  // 穿戴 状态 设置穿戴
                        mModelView.useDressUp("3", mSelectDataBean.getId(), "1");
                        mSelectDataBean.setStatus(4);
                        mBinding.tvMySeat.setText("取消穿戴");
                        // Keeps at most one item at status 4 locally: wearing item 7 while item 3
                        // is worn resets item 3 to status 1.
                        for (MyDecorateBean.DataBean dataBean : mMyDecorAdapter.getData()) {
                            if (dataBean.getStatus() == 4 && mSelectDataBean.getId() != dataBean.getId()) {
                                dataBean.setStatus(1);
                            }
                        }
                    }
                } else {
                    ToastUtil.toastShortMessage("未选择座位框");
                }
                // Redraws the rows so the changed statuses show, also after the no-selection
                // toast.
                mMyDecorAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Rebuilds the preview for mSelectDataBean, which the caller must set first. Every row's
     * select flag is cleared, then only the selection is flagged again.
     */
    private void setListData() {
        mBinding.tvMySeat.setVisibility(View.VISIBLE);
        for (MyDecorateBean.DataBean dataBean : mMyDecorAdapter.getData()) {
            dataBean.setSelect(false);
        }

        // Status 2 items get their effect previewed but no wear button, and the method returns
        // before the button text is set.
        if (mSelectDataBean.getStatus() == 2) {  //  购买 不显示按钮
            mSelectDataBean.setSelect(true);
            // Any URL containing .mp4 takes the video path; all others are decoded as SVGA.
            if (mSelectDataBean.getEffectsUrl().contains(".mp4")) { // mp4效果
                // Playback starts only after the download finishes, in queueTarget.completed.
                downGift(mSelectDataBean.getEffectsUrl());
                mBinding.videoContentRl.setVisibility(View.VISIBLE);
                mBinding.ivImage.setVisibility(View.GONE);
            } else {
                mBinding.videoContentRl.setVisibility(View.GONE);
                mBinding.ivImage.setVisibility(View.VISIBLE);
                try {
                    URL url = new URL(mSelectDataBean.getEffectsUrl());
                    // Decoding is asynchronous; on success the drawable loops 10000 times, and a
                    // failed decode leaves whatever ivImage already shows.
                    mSvgaParser.decodeFromURL(url, new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(SVGAVideoEntity videoItem) {
                            SVGADrawable drawable = new SVGADrawable(videoItem);
                            mBinding.ivImage.setImageDrawable(drawable);
                            mBinding.ivImage.setLoops(10000);
                            mBinding.ivImage.startAnimation();
                        }


                        @Override
                        public void onError() {

                        }
                    }, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            mBinding.tvMySeat.setVisibility(View.GONE);
            mMyDecorAdapter.notifyDataSetChanged();
            return;
        } else if (mSelectDataBean.getStatus() == 4) { //  状态 取消穿戴
            mBinding.tvMySeat.setText("取消穿戴");
        } else {//  穿戴
            mBinding.tvMySeat.setText("穿戴");
        }
        // 组合数据 是否开启视屏
        mSelectDataBean.setSelect(true);
        mMyDecorAdapter.notifyDataSetChanged();

        // Same preview choice as the status 2 branch, but here the wear button stays visible with
        // the text chosen above.
        if (mSelectDataBean.getEffectsUrl().contains(".mp4")) { // mp4效果
            downGift(mSelectDataBean.getEffectsUrl());
            mBinding.videoContentRl.setVisibility(View.VISIBLE);
            mBinding.ivImage.setVisibility(View.GONE);

        } else {
            mBinding.videoContentRl.setVisibility(View.GONE);
            mBinding.ivImage.setVisibility(View.VISIBLE);
            try {
                URL url = new URL(mSelectDataBean.getEffectsUrl());
                Log.e("getSeatFrameUrl", mSelectDataBean.getEffectsUrl() + "xxx");
                mSvgaParser.decodeFromURL(url, new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(SVGAVideoEntity videoItem) {
                        Log.e("onComplete", "onComplete");
                        SVGADrawable drawable = new SVGADrawable(videoItem);
                        mBinding.ivImage.setImageDrawable(drawable);
                        mBinding.ivImage.setLoops(10000);
                        mBinding.ivImage.startAnimation();
                    }

                    @Override
                    public void onError() {

                    }
                }, null);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * Shared listener for every download started by downGift; only completed and error do
     * anything, the other callbacks are empty.
     */
    final FileDownloadListener queueTarget = new FileDownloadListener() {
        @Override
        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

        }

        @Override
        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {

        }

        @Override
        protected void completed(BaseDownloadTask task) {
            // Drops results that arrive after the fragment lost its activity or view, or that
            // belong to an item no longer selected, so a slow download cannot replace the current
            // preview.
            if (getActivity() == null || getView() == null || mSelectDataBean == null
                    || !task.getUrl().equals(mSelectDataBean.getEffectsUrl())) {
                return;
            }
            // Points baseDir at the download root and strips that prefix from the saved path,
            // leaving the relative name the player joins back onto baseDir: <root>/cddd/ring.mp4
            // becomes cddd/ring.mp4.
            baseDir = FileDownloadUtils.getDefaultSaveRootPath() + File.separator;
            String mp4Name = task.getPath().replace(baseDir, "");
            Log.e("BaseDownloadTask", "completed" + mp4Name);
            showMp4(mp4Name);
        }

        @Override
        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

        }

        @Override
        protected void error(BaseDownloadTask task, Throwable e) {
            // Failures are only logged; the video area stays visible with nothing started in it.
            Log.e("hello", String.valueOf(e.getMessage()));

        }

        @Override
        protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {

        }

        @Override
        protected void blockComplete(BaseDownloadTask task) {

        }

        @Override
        protected void retry(final BaseDownloadTask task, final Throwable ex, final int retryingTimes, final int soFarBytes) {
        }

        @Override
        protected void warn(BaseDownloadTask task) {
        }
    };
}
