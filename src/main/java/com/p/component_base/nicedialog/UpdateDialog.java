/*
 * Shows an app-update dialog for a VersionInfo and, when the user asks, downloads the APK with
 * FileDownloader into an apks folder under the cache directory, then hands it to the system
 * package installer. Callers get the object from with(), then call showUpdateInfo, which binds the
 * layout. The start button calls startDownloadApk, whose listener callbacks drive setProgress for
 * the status text and progress bar, and installApkFile once the download completes. The version
 * info, context and last download task live in fields shared across these calls, and a static
 * field holds the most recently created dialog.
 */
package com.p.component_base.nicedialog;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentManager;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.p.component_base.R;
import com.p.component_base.utils.ToastUtils;
import com.p.component_data.bean.VersionInfo;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class UpdateDialog extends NiceDialog {
    private VersionInfo mVersionInfo;
    private String mFilepath;
    private Context mContext;
    private BaseDownloadTask task;
    /**
     * Set by each with() call. showUpdateInfo configures and shows this object, and the progress
     * callback checks that it is still added before touching the views.
     */
    private static UpdateDialog instance;

    private UpdateDialog(Context context) {
        mContext = context;
    }

    /**
     * Leaves mContext null, while showUpdateInfo and the download path both need a context, so
     * dialogs meant to be shown are built through with().
     */
    public UpdateDialog() {
    }

    public static UpdateDialog with(Context context) {
        instance = new UpdateDialog(context);
        return instance;
    }

    /**
     * Binds the update layout and shows the dialog; dismissOnClick runs just before the dialog
     * closes when the user declines. The builder chain runs on the static instance, so call this
     * on the object with() just returned.
     */
    public void showUpdateInfo(FragmentManager supportFragmentManager, VersionInfo versionInfo, DismissOnClick dismissOnClick) {
        mVersionInfo = versionInfo;
        FileDownloader.setup(mContext);
        setOutCancel(false);
        FileDownloader.setGlobalPost2UIInterval(5);
        instance
                .setLayoutId(R.layout.dialog_update_app)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialogNoAni dialog) {
                        String content = mVersionInfo.getDescription();
                        // A null or empty description falls back to a fixed default text.
                        // Otherwise each '&' marks a line break, so "a&b" becomes "a\nb\n" with a
                        // trailing newline.
                        if (TextUtils.isEmpty(content)) {
                            content = "修复bug，优化体验";
                        } else if (content.contains("&")) {
                            StringBuilder sb = new StringBuilder();
                            for (String s : content.split("&")) {
                                sb.append(s).append("\n");
                            }
                            content = sb.toString();
                        }
                        holder.setText(R.id.update_content_info, content);
                        if (mVersionInfo.getIsForcedUpdate() == 1) {
                            // For forced updates the dismiss button is made INVISIBLE, which keeps
                            // its space in the layout, so the user can only start the download.
                            holder.getView(R.id.tv_dismiss).setVisibility(View.INVISIBLE);
                        }
                        TextView updateTv = (TextView) holder.getView(R.id.request_update);
                        updateTv.getPaint().setFakeBoldText(true);
                        ProgressBar progressBar = (ProgressBar) holder.getView(R.id.progressBar);
                        TextView mTvStatus = (TextView) holder.getView(R.id.update_status);

                        holder.setOnClickListener(R.id.tv_dismiss, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MethodInfo.onClickEventEnter(v, UpdateDialog.class);
                                dismissOnClick.onClick();
                                UpdateDialog.this.dismiss();
                                MethodInfo.onClickEventEnd();
                            }
                        });

                        // Swaps the prompt area for the status area before the download starts, so
                        // progress has somewhere to show.
                        holder.setOnClickListener(R.id.start_update, v -> {
                            holder.getView(R.id.layout_update).setVisibility(View.GONE);
                            holder.getView(R.id.ll_update_status).setVisibility(View.VISIBLE);
                            mTvStatus.setText("准备下载...");
                            progressBar.setProgress(100);
                            startDownloadApk(progressBar, mTvStatus);
                        });
                    }
                })
                .setHeight(420)
                .show(supportFragmentManager);

    }

    /**
     * 下載
     */
    private void startDownloadApk(ProgressBar progressBar, TextView mTvStatus) {
        // mVersionInfo is set only by showUpdateInfo, so a call before it does nothing.
        if (mVersionInfo == null) return;
        File apkDir = new File(mContext.getCacheDir(), "apks");
        File apkFile = new File(apkDir, "banyou" + mVersionInfo.getVersionName() + ".apk");
        // Both paths are resolved canonically, so a version name with path segments such as "../"
        // cannot place the file outside apkDir. Such a name shows the failure status and starts no
        // download.
        if (!isInsideDir(apkDir, apkFile)) {
            mTvStatus.setText("下载失败！");
            return;
        }
        mFilepath = apkFile.getPath();
        // setForceReDownload(true) makes the library fetch the file again even if one already
        // exists at this path.
        task = FileDownloader.getImpl().create(mVersionInfo.getUrl())
                .setPath(mFilepath)
                .setForceReDownload(true)
                .setListener(new FileDownloadListener() {
                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        Log.e("FileDownload", "pending-->" + soFarBytes + "__" + totalBytes);

                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        Log.e("FileDownload", "progress-->" + soFarBytes + "__" + totalBytes);
                        // Progress touches the views only while the dialog is still added to its
                        // host, so events that arrive after dismissal are dropped.
                        if (instance != null && instance.isAdded()) {
                            if (progressBar != null && mTvStatus != null) {
                                setProgress(mTvStatus, progressBar, soFarBytes, totalBytes);
                            }
                        }
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        // Passing 0 and 0 selects the done text in setProgress. Its percent there
                        // is 0/0, a float NaN that casts to 0, so the next line sets the bar to
                        // its maximum.
                        setProgress(mTvStatus, progressBar, 0, 0);
                        progressBar.setProgress(progressBar.getMax());
                        Log.e("FileDownload", "completed-->");
                        // Installs from the path the task actually wrote, which is mFilepath as
                        // given to setPath.
                        final File file = new File(task.getTargetFilePath());
                        installApkFile(file);
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        Log.e("FileDownload", "paused-->" + soFarBytes + "__" + totalBytes);

                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        Log.e("FileDownload", "error-->" + "msg_" + e.getMessage() + "_" + e.toString());
                        // The status shows the failure and a toast carries the exception message;
                        // nothing retries the download here.
                        mTvStatus.setText("下载失败！");
                        ToastUtils.showToastShort("msg:" + e.getMessage());
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {
                        Log.e("FileDownload", "warn-->");
                        // FileDownloader calls warn when a task with the same URL and path is
                        // already running, so the display is refreshed from this task's counters.
                        continueDownLoad(progressBar, mTvStatus, task);

                        ToastUtils.showToastShort("可能存在相同下载连接与相同存储路径的任务！");
                    }
                });

        task.start();

    }

    /**
     * Appending the separator stops a sibling such as "apks-old" from passing the prefix test. An
     * IOException while resolving either path counts as outside.
     */
    private static boolean isInsideDir(File dir, File file) {
        try {
            String dirPath = dir.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(dirPath);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * 继续下载
     */
    private void continueDownLoad(ProgressBar progressBar, TextView mTvStatus, BaseDownloadTask task) {
        // Refreshes the display only for an unfinished task. Equal counts, including both zero,
        // leave it unchanged.
        if (task.getSmallFileSoFarBytes() != task.getSmallFileTotalBytes()) {
            setProgress(mTvStatus, progressBar, task.getSmallFileSoFarBytes(), task.getSmallFileTotalBytes());
        }

    }

    /**
     * Integer division truncates to whole MiB: 5,242,880 of 20,971,520 bytes shows 5 and 20, and
     * sets a bar with max 100 to 25. A total under 1 MiB makes both values zero, which selects the
     * done text.
     */
    private void setProgress(TextView mTvStatus, ProgressBar progressBar, long soFarBytes, long totalBytes) {
        int mbSoFarBytes = (int) (soFarBytes / 1024 / 1024);
        int mbTotalBytes = (int) (totalBytes / 1024 / 1024);
        if (mbSoFarBytes == 0 && mbTotalBytes == 0) {
            mTvStatus.setText("下载完成");
        } else {
            mTvStatus.setText(String.format(mContext.getString(R.string.update_schedule), String.valueOf(mbSoFarBytes), String.valueOf(mbTotalBytes)));
        }
        float percent = (float) soFarBytes / totalBytes;
        Log.e("Percent", "_-->" + percent);
        progressBar.setProgress((int) (percent * progressBar.getMax()));
    }

    /**
     * On Android N and later the file is exposed as a content URI from FileProvider under the
     * authority packageName + ".fileprovider", with URI permission grants for the installer; older
     * versions take a plain file URI. The intent starts only if some activity resolves it,
     * otherwise the call returns without any message.
     */
    public void installApkFile(File file) {
        Intent install = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets startActivity work when mContext is not an Activity.
        install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri apkUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            apkUri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", file);
            install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            install.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            apkUri = Uri.fromFile(file);
        }
        install.setDataAndType(apkUri, "application/vnd.android.package-archive");
        List<ResolveInfo> activities = mContext.getPackageManager().queryIntentActivities(install, 0);
        if (activities.size() > 0) {
            mContext.startActivity(install);
        }
    }

    /**
     * Implemented by the caller to react when the user declines the update.
     */
    public interface DismissOnClick {

        void onClick();
    }
}
