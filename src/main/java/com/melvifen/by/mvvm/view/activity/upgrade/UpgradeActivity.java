/*
 * Shows the upgrade offered by Bugly's Beta module, lets the user start the download, and follows
 * it to an install-ready state. initViews fills the version name and feature text from
 * Beta.getUpgradeInfo(), and jumps straight to the install layout when Beta's strategy task
 * already reports status 1. setListener wires the two buttons and registers this activity as
 * Beta's download listener, which onDestroy unregisters. The download callbacks then drive the
 * progress row, the completed layout or the fallback on failure. Back presses are swallowed, so
 * the buttons are the only way out.
 */
package com.melvifen.by.mvvm.view.activity.upgrade;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;
import com.tencent.bugly.beta.download.DownloadListener;
import com.tencent.bugly.beta.download.DownloadTask;
import com.melvifen.by.R;
import com.melvifen.by.databinding.ActivityUpgradeBinding;
import com.melvifen.by.mvvm.base.MyBaseActivity;

import io.reactivex.functions.Consumer;

public class UpgradeActivity extends MyBaseActivity implements DownloadListener {
    /**
     * Set in initViews and read by the listeners and download callbacks, so initViews must run
     * before setListener or any callback.
     */
    private ActivityUpgradeBinding binding;
    /**
     * Null when Beta has no pending upgrade; the layout then keeps its default texts.
     */
    private UpgradeInfo upgradeInfo;

    @Override
    protected void initViews() {

        upgradeInfo = Beta.getUpgradeInfo();

        binding = DataBindingUtil.setContentView(this, R.layout.activity_upgrade);

        if (upgradeInfo != null) {
            binding.requestUpdate.setText("新版本" + upgradeInfo.versionName);
            binding.betaUpgradeInfo.setText(upgradeInfo.newFeature);
            // Upgrade type 2 removes the cancel button, and back is ignored, so the user cannot
            // leave this screen without upgrading.
            if (2 == upgradeInfo.upgradeType) {
                binding.betaCancelButton.setVisibility(View.GONE);
            }
            // A strategy task with status 1 gets the same layout onCompleted shows: the confirm
            // button becomes "安装", cancel is hidden and "(已下载)" is appended to the title.
            if (Beta.getStrategyTask() != null && Beta.getStrategyTask().getStatus() == 1) {
                binding.betaConfirmButton.setText("安装");
                binding.betaCancelButton.setVisibility(View.GONE);
                binding.requestUpdate.setText("新版本" + upgradeInfo.versionName + "(已下载)");
            }
        }
    }

    @Override
    protected int getContentView() {
        // Portrait is locked on every API level except 26 and 27 (O and O_MR1), where the
        // orientation is left unset.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O && Build.VERSION.SDK_INT != Build.VERSION_CODES.O_MR1) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        return R.layout.activity_upgrade;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {
        addClick(binding.betaCancelButton, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                finish();
            }
        });
        addClick(binding.betaConfirmButton, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                // A null task means Beta returned nothing to download, so the screen simply
                // closes.
                DownloadTask task = Beta.startDownload();
                if (task == null) {
                    finish();
                    return;
                }
                // Swaps the button row for the progress row; if the returned task already has
                // status 1, the block below swaps them back and shows the install state at once.
                binding.layoutUpdate.setVisibility(View.GONE);
                binding.llUpdateStatus.setVisibility(View.VISIBLE);

                if (task.getStatus() == 1) {
                    binding.layoutUpdate.setVisibility(View.VISIBLE);
                    binding.llUpdateStatus.setVisibility(View.GONE);
                    binding.betaConfirmButton.setText("安装");
                    binding.betaCancelButton.setVisibility(View.GONE);
                    binding.requestUpdate.setText("新版本" + Beta.getUpgradeInfo().versionName + "(已下载)");
                }
            }
        });
        // Registration here pairs with the unregister in onDestroy; the callbacks touch binding,
        // so they rely on initViews having run first.
        Beta.registerDownloadListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Beta.unregisterDownloadListener();
    }

    @Override
    public void onReceive(DownloadTask downloadTask) {
        // Multiplies before dividing so small ratios are not truncated to 0; for example, 512
        // saved of 2048 total gives 51200 / 2048 = 25, shown as "25%".
        int total = (int) (downloadTask.getSavedLength() * 100 / downloadTask.getTotalLength());
        binding.progressBar.setProgress(total);
        binding.updateStatus.setText(total + "%");
    }

    @Override
    public void onCompleted(DownloadTask downloadTask) {
        // Makes the same call the confirm button makes, issued once the download finishes and
        // before the layout switches to the install state.
        Beta.startDownload();

        binding.layoutUpdate.setVisibility(View.VISIBLE);
        binding.llUpdateStatus.setVisibility(View.GONE);
        binding.betaConfirmButton.setText("安装");
        binding.betaCancelButton.setVisibility(View.GONE);
        binding.requestUpdate.setText("新版本" + Beta.getUpgradeInfo().versionName + "(已下载)");
    }

    @Override
    public void onFailed(DownloadTask downloadTask, int i, String s) {
        // Only the button row returns, so the user can press confirm to call startDownload again;
        // the progress text keeps its last value.
        binding.layoutUpdate.setVisibility(View.VISIBLE);
        binding.llUpdateStatus.setVisibility(View.GONE);
    }

    /**
     * The empty body keeps the back key from closing the upgrade screen.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected Activity getActivity() {
        return null;
    }
}
