/*
 * Lists the user's car decorations in a horizontal list and previews the selected one as an entry
 * banner with the local user's nickname, level badges and a left and a right effect. Each effect
 * is an SVGA animation decoded from its URL or an alpha-channel MP4 that is first downloaded into
 * a cached folder. MyDecorateModelView supplies the list through LiveData, and the first item of
 * each non-empty list becomes the selection. Tapping an item or receiving a list goes through
 * setListData, which redraws the whole preview. The wear button changes the item's status locally
 * and calls useDressUp, whose result only shows a toast; the two MP4 controllers are created on
 * first use and released in onDestroy.
 */
package com.melvifen.by.mvvm.view.fragment.person;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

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
import com.melvifen.by.R;
import com.melvifen.by.databinding.FragmentMyCarDecorateBinding;
import com.melvifen.by.mvvm.adapter.MyDecorCarAdapter;
import com.melvifen.by.mvvm.base.MyBaseFragment;
import com.melvifen.by.mvvm.bean.MyDecorateBean;
import com.melvifen.by.mvvm.modelview.MyDecorateModelView;
import com.melvifen.by.mvvm.modelview.MySeatDecorateModeView;
import com.melvifen.by.mvvm.utils.GiftsUtils;
import com.melvifen.by.mvvm.utils.PicUtils;
import com.melvifen.by.mvvm.utils.RankUtils;
import com.melvifen.by.mvvm.utils.StringUtils;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class MyCarDecorateFragment extends MyBaseFragment {

    private FragmentMyCarDecorateBinding mBinding;

    private MyDecorateModelView mModelView;

    /**
     * Decodes the right-side SVGA effect; the left side has its own parser, so the two sides
     * decode independently.
     */
    private SVGAParser rightSVGAParser;
    private RankUtils mRankUtils;//榜单等级
    private SVGAParser leftSVGAParser;

    private MySeatDecorateModeView mMySeatDecorateModeView;

    private PlayerController leftMp4PlayerController;//入场mp4
    private PlayerController rightMp4PlayerController;//入场mp4

    private CountDownTimer mCountDownTimer;
    private String leftSpecialEffectsUrl;


    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private LocalUserUtils mLocalUserUtils = new LocalUserUtils();
    /**
     * The item the preview shows and the wear button acts on. It stays null until a non-empty list
     * arrives or an item is tapped, and the wear button checks for that null.
     */
    private MyDecorateBean.DataBean mSelectDataBean;
    /**
     * Built in initViews. Its data list is the one setListData clears selection on and the wear
     * button scans for other worn items.
     */
    private MyDecorCarAdapter mMyDecorAdapter;
    /**
     * Lets getDecorateData fetch only once; it is set to false after that first call.
     */
    private boolean isFirst = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout and returns the binding, which is cast to this
        // layout's generated binding type.
        mBinding = (FragmentMyCarDecorateBinding) getDataBinding(R.layout.fragment_my_car_decorate);
        rightSVGAParser = new SVGAParser(getActivity());
        mRankUtils = new RankUtils(getActivity());
        leftSVGAParser = new SVGAParser(getActivity());
        mMySeatDecorateModeView = new MySeatDecorateModeView(getActivity().getApplication());

        // Must exist before initViews runs, because initViews requests the first list through it.
        mModelView = new MyDecorateModelView(getActivity().getApplication());
        // Null or empty data hides the content layout and leaves the adapter's previous list in
        // place. Otherwise item 0 becomes the selection and is flagged before setNewData, and
        // setListData then redraws the preview for it.
        mModelView.getMyDecorateBeanMutableLiveData().observe(getViewLifecycleOwner(), new Observer<MyDecorateBean>() {
            @Override
            public void onChanged(MyDecorateBean myDecorateBean) {
                if (myDecorateBean.getData() == null || myDecorateBean.getData().size() == 0) {
                    mBinding.layoutHaveData.setVisibility(View.GONE);
                } else {
                    mBinding.layoutHaveData.setVisibility(View.VISIBLE);
                    mSelectDataBean = myDecorateBean.getData().get(0);
                    myDecorateBean.getData().get(0).setSelect(true);
                    mMyDecorAdapter.setNewData(myDecorateBean.getData());
                    setListData();
                }
            }
        });
        // Only reports the wear or unwear result. Code 0 shows the success text and anything else
        // shows the message sent back. Local status was already changed by the click handler and
        // is not rolled back here.
        mModelView.getUseDressUp().observe(getViewLifecycleOwner(), new Observer<BaseData>() {
            @Override
            public void onChanged(BaseData baseData) {
                if (baseData.getCode() == 0) {
                    ToastUtil.toastShortMessage("操作成功");
                } else {
                    ToastUtil.toastShortMessage("" + baseData.getMsg());
                }
            }
        });

        // initViews creates the adapter that the list observer uses and sends the first data
        // request.
        initViews();
        initData();
        return mBinding.getRoot();
    }

    /**
     * Rebuilds the preview for mSelectDataBean. It needs a non-null selection and the adapter from
     * initViews.
     */
    private void setListData() {
        // Shown up front because the status 2 branch below hides it, and every other item needs it
        // visible again.
        mBinding.tvMySeat.setVisibility(View.VISIBLE);
        // Clears every flag so that only the selected item ends up highlighted, set at the end of
        // either branch.
        for (MyDecorateBean.DataBean bean : mMyDecorAdapter.getData()) {
            bean.setSelect(false);
        }
        // Status 2 only shows the demonstration image and hides the wear button. It returns before
        // the size, nickname, level and effect steps, so those keep their previous item's state,
        // except that both MP4 effects are stopped and hidden.
        if (mSelectDataBean.getStatus() == 2) {
            mSelectDataBean.setSelect(true);
            if (leftMp4PlayerController != null) {
                leftMp4PlayerController.detachAlphaView(mBinding.leftMp4);
            }
            if (rightMp4PlayerController != null) {
                rightMp4PlayerController.detachAlphaView(mBinding.rightMp4);
            }
            mBinding.leftMp4.setVisibility(View.GONE);
            mBinding.rightMp4.setVisibility(View.GONE);
            mBinding.rightSva.setVisibility(View.VISIBLE);
            PicUtils.showPic(mBinding.rightSva, mSelectDataBean.getDemonstrateUrl());
            mBinding.tvMySeat.setVisibility(View.GONE);
            mMyDecorAdapter.notifyDataSetChanged();
            return;
        }

        // Status 4 offers the cancel label; the click handler sends the matching request for each
        // label.
        if (mSelectDataBean.getStatus() == 4) {
            mBinding.tvMySeat.setText("取消穿戴");
        } else {
            mBinding.tvMySeat.setText("穿戴");
        }

        // versionType 1 uses the 100dp dimension and every other value uses 150dp. Both apply to
        // the container height and to the width and height of both SVGA views. For example,
        // versionType 1 gives a container 100dp high and two 100x100dp effect views.
        if (mSelectDataBean.getVersionType() == 1) {
            LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) mBinding.contentLl.getLayoutParams();
            linearLayoutParams.height = (int) getResources().getDimension(R.dimen.dp_100);
            mBinding.contentLl.setLayoutParams(linearLayoutParams);

            RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) mBinding.leftSva.getLayoutParams();
            layoutParams1.height = (int) getResources().getDimension(R.dimen.dp_100);
            layoutParams1.width = (int) getResources().getDimension(R.dimen.dp_100);
            mBinding.leftSva.setLayoutParams(layoutParams1);

            RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) mBinding.rightSva.getLayoutParams();
            layoutParams2.height = (int) getResources().getDimension(R.dimen.dp_100);
            layoutParams2.width = (int) getResources().getDimension(R.dimen.dp_100);
            mBinding.rightSva.setLayoutParams(layoutParams2);
        } else {
            LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) mBinding.contentLl.getLayoutParams();
            linearLayoutParams.height = (int) getResources().getDimension(R.dimen.dp_150);
            mBinding.contentLl.setLayoutParams(linearLayoutParams);

            RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) mBinding.leftSva.getLayoutParams();
            layoutParams1.height = (int) getResources().getDimension(R.dimen.dp_150);
            layoutParams1.width = (int) getResources().getDimension(R.dimen.dp_150);
            mBinding.leftSva.setLayoutParams(layoutParams1);

            RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) mBinding.rightSva.getLayoutParams();
            layoutParams2.height = (int) getResources().getDimension(R.dimen.dp_150);
            layoutParams2.width = (int) getResources().getDimension(R.dimen.dp_150);
            mBinding.rightSva.setLayoutParams(layoutParams2);
        }

        // The nickname goes through StringUtils.stringSub before the "enters the room" suffix is
        // added.
        mBinding.nameTv.setText(StringUtils.stringSub(mLocalUserUtils.getNickname()) + "进入房间");
        // Looks up getUrl as a drawable resource name in the app package, and the result is 0 when
        // no such drawable exists. At the check below, 0 means the value is loaded as a remote
        // image into urlIv and the content background is cleared. A matching name becomes the
        // background and hides urlIv.
        int imageIdRule = getResources().getIdentifier(mSelectDataBean.getUrl(), "drawable", getActivity().getApplicationInfo().packageName);

        // A level of 0 or less hides the badge. The second getLevelImg argument is 0 for the
        // wealth badge here and 1 for the glamour badge below.
        if (mLocalUserUtils.getLevel() > 0) {
            mBinding.layoutLevel.setVisibility(View.VISIBLE);
            mBinding.ivWealthLevel.setImageResource(mRankUtils.getLevelImg(mLocalUserUtils.getLevel(), 0));
        } else {
            mBinding.layoutLevel.setVisibility(View.GONE);
        }

        if (mLocalUserUtils.getCharmLevel() > 0) {
            mBinding.layoutGlamour.setVisibility(View.VISIBLE);
            mBinding.ivGlamourLevel.setImageResource(mRankUtils.getLevelImg(mLocalUserUtils.getCharmLevel(), 1));
        } else {
            mBinding.layoutGlamour.setVisibility(View.GONE);
        }


        if (imageIdRule == 0) {

            mBinding.urlIv.setVisibility(View.VISIBLE);
            PicUtils.showPic(getActivity(), mBinding.urlIv, mSelectDataBean.getUrl(), 0);
            mBinding.contentView.setBackground(null);
        } else {
            mBinding.urlIv.setVisibility(View.GONE);
            mBinding.contentView.setBackgroundResource(imageIdRule);
        }

        // Any running left MP4 is detached before switching, so the previous item's video does not
        // keep playing in the view.
        if (!TextUtils.isEmpty(mSelectDataBean.getLeftSpecialEffectsUrl())) {
            if (leftMp4PlayerController != null) {
                leftMp4PlayerController.detachAlphaView(mBinding.leftMp4);
            }
            // A ".mp4" anywhere in the URL selects the video path, and any other non-empty URL is
            // treated as SVGA.
            if (mSelectDataBean.getLeftSpecialEffectsUrl().contains(".mp4")) {

                leftSpecialEffectsUrl = mSelectDataBean.getLeftSpecialEffectsUrl();
                mBinding.leftSva.setVisibility(View.GONE);
                mBinding.leftMp4.setVisibility(View.VISIBLE);
                String url = mSelectDataBean.getLeftSpecialEffectsUrl();

                String path = FileDownloadUtils.getDefaultSaveRootPath() + File.separator + "cddd" + File.separator + url.split("/")[url.split("/").length - 1];
                // A cached file plays at once; otherwise it is downloaded to that path and played
                // on completion.
                if (GiftsUtils.fileIsExists(path)) {
                    showLeftJoinRoomMp4(url.split("/")[url.split("/").length - 1]);
                } else {
                    FileDownloader.getImpl().create(url).setPath(path).setListener(new FileDownloadListener() {
                        @Override
                        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                        }

                        @Override
                        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                        }

                        @Override
                        protected void completed(BaseDownloadTask task) {
                            // The download can finish after the fragment is gone or after another
                            // item is selected. It plays only if the view still exists and this
                            // URL is still the selection's left URL, so an item tapped
                            // mid-download does not get an older item's video.
                            if (getActivity() == null || getView() == null || !url.equals(mSelectDataBean.getLeftSpecialEffectsUrl())) {
                                return;
                            }
                            String path = task.getPath();
                            // Rebuilds the bare file name from the saved path. It equals the name
                            // used in the cache check, which showLeftMp4 joins back onto the same
                            // folder.
                            showLeftJoinRoomMp4(path.split("/")[path.split("/").length - 1]);
                        }

                        @Override
                        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                        }

                        @Override
                        protected void error(BaseDownloadTask task, Throwable e) {

                        }

                        @Override
                        protected void warn(BaseDownloadTask task) {

                        }
                    }).start();
                }
            } else {
                mBinding.leftSva.setVisibility(View.VISIBLE);
                mBinding.leftMp4.setVisibility(View.GONE);
                URL url;
                try {
                    // A malformed URL is caught and printed, and leftSva keeps whatever it
                    // displayed before.
                    url = new URL(mSelectDataBean.getLeftSpecialEffectsUrl());
                    leftSVGAParser.decodeFromURL(url, new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(SVGAVideoEntity videoItem) {
                            SVGADrawable drawable = new SVGADrawable(videoItem);
                            if (mBinding.leftSva != null) {
                                mBinding.leftSva.setImageDrawable(drawable);
                                mBinding.leftSva.startAnimation();
                            }
                        }

                        @Override
                        public void onError() {
                        }
                    }, null);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
            }
        } else {
            // An empty left URL stops the SVGA animation and hides any MP4 effect.
            mBinding.leftSva.stopAnimation();
            if (leftMp4PlayerController != null) {
                leftMp4PlayerController.detachAlphaView(mBinding.leftMp4);
            }
            mBinding.leftMp4.setVisibility(View.GONE);
        }
        // An empty right URL falls back to the static demonstration image in rightSva, the same
        // one status 2 shows.
        if (com.alibaba.android.arouter.utils.TextUtils.isEmpty(mSelectDataBean.getSpecialEffectsUrl())) {
            if (rightMp4PlayerController != null) {
                rightMp4PlayerController.detachAlphaView(mBinding.rightMp4);
            }
            mBinding.rightMp4.setVisibility(View.GONE);
            mBinding.rightSva.setVisibility(View.VISIBLE);
            PicUtils.showPic(mBinding.rightSva, mSelectDataBean.getDemonstrateUrl());
        } else {
            if (rightMp4PlayerController != null) {
                rightMp4PlayerController.detachAlphaView(mBinding.rightMp4);
            }
            if (mSelectDataBean.getSpecialEffectsUrl().contains(".mp4")) {
                mBinding.rightMp4.setVisibility(View.VISIBLE);
                mBinding.rightSva.setVisibility(View.GONE);
                String url = mSelectDataBean.getSpecialEffectsUrl();
                // Uses the same folder and last-segment naming as the left side, so both sides can
                // reuse one cached file.
                String path = FileDownloadUtils.getDefaultSaveRootPath() + File.separator + "cddd" + File.separator + url.split("/")[url.split("/").length - 1];
                if (GiftsUtils.fileIsExists(path)) {
                    showRightJoinRoomMp4(url.split("/")[url.split("/").length - 1]);
                } else {
                    FileDownloader.getImpl().create(url).setPath(path).setListener(new FileDownloadListener() {
                        @Override
                        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                        }

                        @Override
                        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                        }

                        @Override
                        protected void completed(BaseDownloadTask task) {
                            // Same guard as the left download, checked against the selection's
                            // right URL.
                            if (getActivity() == null || getView() == null || !url.equals(mSelectDataBean.getSpecialEffectsUrl())) {
                                return;
                            }
                            String path = task.getPath();
                            showRightJoinRoomMp4(path.split("/")[path.split("/").length - 1]);
                        }

                        @Override
                        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                        }

                        @Override
                        protected void error(BaseDownloadTask task, Throwable e) {

                        }

                        @Override
                        protected void warn(BaseDownloadTask task) {

                        }
                    }).start();
                }
            } else {
                mBinding.rightMp4.setVisibility(View.GONE);
                mBinding.rightSva.setVisibility(View.VISIBLE);
                URL url;
                try {
                    url = new URL(mSelectDataBean.getSpecialEffectsUrl());
                    rightSVGAParser.decodeFromURL(url, new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(SVGAVideoEntity videoItem) {
                            SVGADrawable drawable = new SVGADrawable(videoItem);
                            mBinding.rightSva.setImageDrawable(drawable);
                            // Repeats the right animation 10000 times; the left animation is
                            // started without a loop count.
                            mBinding.rightSva.setLoops(10000);
                            mBinding.rightSva.startAnimation();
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
        // Done after the effects are set up, so the highlight moves together with the preview.
        mSelectDataBean.setSelect(true);
        mMyDecorAdapter.notifyDataSetChanged();
    }

    /****************************************** mp4播放开始 **************************************************/
    private void showLeftJoinRoomMp4(String url) {
        if (leftMp4PlayerController == null) {
            leftMp4PlayerController = new PlayerController(getActivity(), getActivity(), AlphaVideoViewType.GL_TEXTURE_VIEW, new DefaultSystemPlayer());
            leftMp4PlayerController.setMonitor(new IMonitor() {
                @Override
                public void monitor(boolean success, String type, int vertexShaderId, int fragmentShaderId, String desc) {
                    Log.e("leftMp4PlayerController", "monitor------" + desc);
                }
            });
        }
        leftMp4PlayerController.setPlayerAction(new IPlayerAction() {
            @Override
            public void onVideoSizeChanged(int videoWidth, int videoHeight, ScaleType scaleType) {
                Log.e("leftMp4PlayerController", "call onVideoSizeChanged(), videoWidth " + videoWidth + "videoHeight" + videoHeight + " scaleType " + scaleType);
            }

            @Override
            public void startAction() {
                Log.e("leftMp4PlayerController", "startAction");
            }

            @Override
            public void endAction() {
                Log.e("leftMp4PlayerController", "endAction");
            }
        });
        // Attached on every play because setListData detaches before each change of selection.
        leftMp4PlayerController.attachAlphaView(mBinding.leftMp4);
        showLeftMp4(url);
    }

    private void showRightJoinRoomMp4(String url) {
        if (rightMp4PlayerController == null) {
            rightMp4PlayerController = new PlayerController(getActivity(), getActivity(), AlphaVideoViewType.GL_TEXTURE_VIEW, new DefaultSystemPlayer());
            rightMp4PlayerController.setMonitor(new IMonitor() {
                @Override
                public void monitor(boolean success, String type, int vertexShaderId, int fragmentShaderId, String desc) {
                    Log.e("rightMp4Player", "monitor------" + desc);
                }
            });
        }
        rightMp4PlayerController.setPlayerAction(new IPlayerAction() {
            @Override
            public void onVideoSizeChanged(int videoWidth, int videoHeight, ScaleType scaleType) {
                Log.e("rightMp4Player", "call onVideoSizeChanged(), videoWidth " + videoWidth + "videoHeight" + videoHeight + " scaleType " + scaleType);
            }

            @Override
            public void startAction() {
                Log.e("rightMp4Player", "startAction");
            }

            @Override
            public void endAction() {
                Log.e("rightMp4Player", "endAction");
            }
        });
        rightMp4PlayerController.attachAlphaView(mBinding.rightMp4);
        showRightMp4(url);
    }

    private void showLeftMp4(String url) {
        DataSource dataSource = new DataSource();
        // Points at the same cddd folder that downloads are saved to, so the file name resolves to
        // the cached MP4.
        dataSource.baseDir = FileDownloadUtils.getDefaultSaveRootPath() + File.separator + "cddd" + File.separator;//设置文件存储路径
        dataSource.setPortPath(url);
        dataSource.setLandPath(url);
        dataSource.setLandScaleType(ScaleType.ScaleAspectFill);
        dataSource.setPortScaleType(ScaleType.ScaleAspectFill);
        // Uses the same file and aspect-fill scaling for portrait and landscape. Looping keeps the
        // effect running until the view is detached.
        dataSource.setLoopingJava(true);
        leftMp4PlayerController.start(dataSource);
    }

    /**
     * Right-side copy of showLeftMp4, started on the right controller. That controller is created
     * in showRightJoinRoomMp4 before this is called.
     */
    private void showRightMp4(String url) {
        DataSource dataSource = new DataSource();
        dataSource.baseDir = FileDownloadUtils.getDefaultSaveRootPath() + File.separator + "cddd" + File.separator;//设置文件存储路径
        dataSource.setPortPath(url);
        dataSource.setLandPath(url);
        dataSource.setLandScaleType(ScaleType.ScaleAspectFill);
        dataSource.setPortScaleType(ScaleType.ScaleAspectFill);
        dataSource.setLoopingJava(true);
        rightMp4PlayerController.start(dataSource);
    }

    /****************************************** mp4播放结束 **************************************************/

    @Override
    public void initViews() {
        super.initViews();

        // The photo view is hidden in this fragment.
        mBinding.ivPhoto.setVisibility(View.GONE);
        // Starts empty; the list observer fills it through setNewData.
        mMyDecorAdapter = new MyDecorCarAdapter(R.layout.item_my_decor, new ArrayList<>());
        mMyDecorAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped item becomes the selection, and setListData re-highlights it and
                // rebuilds the preview.
                mSelectDataBean = mMyDecorAdapter.getData().get(position);
                setListData();
            }
        });
        mBinding.recyclerview.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mBinding.recyclerview.setAdapter(mMyDecorAdapter);

        // First list request. getDecorateData's first call sends the same request again.
        mModelView.getData("2");
        addClick(mBinding.tvMySeat, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                // Local status and label change at once, without waiting for the result observer.
                if (mSelectDataBean != null) {
                    // Unwearing: the item drops to status 1 and the request carries "2" as its
                    // last argument.
                    if (mSelectDataBean.getStatus() == 4) {
                        mSelectDataBean.setStatus(1);
                        mModelView.useDressUp("2", mSelectDataBean.getId(), "2");
                        mBinding.tvMySeat.setText("穿戴");
                    } else {

                        // Wearing sends "1" and marks the item 4. Any other item still at 4 is
                        // reset to 1, so locally at most one item is worn. For example, with A at
                        // 4 and B at 1, tapping while B is selected leaves B at 4 and A at 1.
                        mModelView.useDressUp("2", mSelectDataBean.getId(), "1");
                        mSelectDataBean.setStatus(4);
                        mBinding.tvMySeat.setText("取消穿戴");
                        for (MyDecorateBean.DataBean bean : mMyDecorAdapter.getData()) {
                            if (bean.getStatus() == 4 && mSelectDataBean.getId() != bean.getId()) {
                                bean.setStatus(1);
                            }
                        }
                    }
                } else {
                    ToastUtil.toastShortMessage("未选择座位框");
                }
                // Redraws the list so the new statuses show, including when nothing was selected.
                mMyDecorAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Public entry for loading the list. Only the first call fetches, and later calls do nothing.
     */
    public void getDecorateData() {
        if (isFirst) {
            mModelView.getData("2");
            isFirst = false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (leftMp4PlayerController != null) {
            leftMp4PlayerController.detachAlphaView(mBinding.leftMp4);
            leftMp4PlayerController.release();
        }
        if (rightMp4PlayerController != null) {
            rightMp4PlayerController.detachAlphaView(mBinding.rightMp4);
            rightMp4PlayerController.release();
        }
    }
}
