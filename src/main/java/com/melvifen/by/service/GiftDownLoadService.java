/*
 * A started service that prepares gift animation files. Each start requests the gift list from
 * ChatRoomModel and collects every non-empty effect URL. It queues those URLs for download one
 * after another through FileDownloader, then stops itself; it also stops if the request fails.
 * Each download that finishes is recorded in GiftsUtils as a mapping from remote URL to local file
 * path.
 */
package com.melvifen.by.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloadQueueSet;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.p.component_base.base.MySubscriber;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.GiftListInfo;
import com.melvifen.by.mvvm.model.ChatRoomModel;
import com.melvifen.by.mvvm.utils.GiftsUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 下载礼物动效包
 */
public class GiftDownLoadService extends Service {
    private ChatRoomModel mChatRoomModel;

    @Override
    public void onCreate() {
        super.onCreate();
        mChatRoomModel = new ChatRoomModel();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The fetch runs on every start command, so starting the service again requests the list
        // and queues the downloads again.
        getGiftList();
        return super.onStartCommand(intent, flags, startId);
    }

    private void getGiftList() {
        // The gift list request is sent with an empty parameter map.
        HashMap<String, Object> map = new HashMap<>();
        mChatRoomModel.getGiftList(map, new MySubscriber() {
            @Override
            public void next(BaseData data) {
                GiftListInfo giftListInfo = (GiftListInfo) data;
                // If the response or its list is null, nothing is downloaded and stopSelf is not
                // called, so the service keeps running.
                if (giftListInfo != null && giftListInfo.getData() != null) {
                    List<String> giftUrlPaths = new ArrayList<>();
                    List<GiftListInfo.DataBean> list = giftListInfo.getData();
                    for (GiftListInfo.DataBean bean : list) {
                        // Gifts whose effect is null or empty are skipped, so the queue holds only
                        // real URLs.
                        if (!TextUtils.isEmpty(bean.getGiftEffect())) {
                            giftUrlPaths.add(bean.getGiftEffect());
                        }
                    }
                    startDownload(giftUrlPaths);
                    // stopSelf comes after startDownload, so the downloads are already queued with
                    // FileDownloader when the service stops.
                    stopSelf();
                }
            }

            @Override
            public void error(BaseData err) {
                stopSelf();
            }
        });
    }


    /**
     * One listener shared by every task in the queue. Only completed acts; errors, retries and
     * pauses are ignored, so a failed file is never recorded in GiftsUtils.
     */
    final FileDownloadListener queueTarget = new FileDownloadListener() {
        @Override
        protected void pending(final BaseDownloadTask task, final int soFarBytes, final int totalBytes) {
        }

        @Override
        protected void progress(final BaseDownloadTask task, final int soFarBytes, final int totalBytes) {
        }

        @Override
        protected void blockComplete(BaseDownloadTask task) {
        }

        @Override
        protected void completed(BaseDownloadTask task) {
            // The key is the remote effect URL and the value is the local path chosen in
            // startDownload.
            GiftsUtils.add(task.getUrl(), task.getPath());
        }

        @Override
        protected void paused(final BaseDownloadTask task, final int soFarBytes, final int totalBytes) {
        }

        @Override
        protected void error(final BaseDownloadTask task, final Throwable e) {
        }

        @Override
        protected void retry(final BaseDownloadTask task, final Throwable ex, final int retryingTimes, final int soFarBytes) {
        }

        @Override
        protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
        }

        @Override
        protected void warn(BaseDownloadTask task) {
        }
    };

    /**
     * 队列下载
     *
     * @param urls
     */
    private void startDownload(List<String> urls) {
        // FileDownloader must be set up with a context before getImpl creates tasks.
        FileDownloader.setup(getApplicationContext());

        final FileDownloadQueueSet queueSet = new FileDownloadQueueSet(queueTarget);
        final List<BaseDownloadTask> tasks = new ArrayList<>();

        for (int i = 0; i < urls.size(); i++) {
            // The file name is the part after the last "/": a URL ending in /gift/heart.svga is
            // saved as <root>/feifei_save/heart.svga. Two URLs with the same last part get the
            // same path.
            String path = FileDownloadUtils.getDefaultSaveRootPath() + File.separator +
                    "feifei_save" + File.separator + urls.get(i).split("/")[urls.get(i).split("/").length - 1];
            BaseDownloadTask baseDownloadTask = FileDownloader.getImpl().create(urls.get(i)).setPath(path);
            // Each task is tagged with its 1-based position in the list.
            tasks.add(baseDownloadTask.setTag(i + 1));
        }
        // Progress callbacks are turned off, since the listener does nothing with them.
        queueSet.disableCallbackProgressTimes();
        // Each task is retried once automatically before error is reported.
        queueSet.setAutoRetryTimes(1);
        // Tasks run one at a time in list order, and start() submits the whole queue.
        queueSet.downloadSequentially(tasks);
        queueSet.start();
    }
}
