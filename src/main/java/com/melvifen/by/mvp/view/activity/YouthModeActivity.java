/*
 * Lock screen shown while youth mode is on. A tap on the close label opens CloseYouthModeActivity,
 * a YouthModelCloseEvent finishes this screen, and back must be pressed twice within two seconds
 * to post ExitAppEvent and finish. The only state kept is the time of the last back press.
 */
package com.melvifen.by.mvp.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.p.component_base.utils.ToastUtils;
import com.melvifen.by.R;
import com.melvifen.by.mvp.event.YouthModelCloseEvent;
import com.melvifen.by.mvvm.base.BaseActivity;
import com.melvifen.by.mvvm.event.ExitAppEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class YouthModeActivity extends BaseActivity{

    private TextView tvCloseYouth;
    /**
     * Starts at 0, so the first back press always sees a gap far above 2000 ms and only shows the
     * hint.
     */
    private long lastBackTime = 0;

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_youth_mode;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        tvCloseYouth = findViewById(R.id.tv_close_youth);

        tvCloseYouth.setOnClickListener(v -> {
            MethodInfo.onClickEventEnter(v, YouthModeActivity.class);
            startActivity(new Intent(getApplicationContext(), CloseYouthModeActivity.class));
            MethodInfo.onClickEventEnd();
        });
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void onBackPressed() {
        // Example: a press at 10000 ms stores that time. A press at 11500 ms (gap 1500) exits,
        // while one at 12500 ms (gap 2500) shows the hint again and restarts the window.
        if (System.currentTimeMillis() - lastBackTime < 2000) {
            super.onBackPressed();
            EventBus.getDefault().post(new ExitAppEvent());
            YouthModeActivity.this.finish();
        }else{
            ToastUtils.showToastShort("再按一次退出~");
            lastBackTime = System.currentTimeMillis();
        }
    }

    @Subscribe
    public void youthModelCloseEvent(YouthModelCloseEvent event) {
        this.finish();
    }

}
