/*
 * Shows a status screen that tells the user either that they have blocked another user or that the
 * other user has blocked them, chosen by a boolean intent extra. startActivity builds the intent,
 * initView reads the flag and picks the texts, and the confirm button only closes the screen.
 */
package com.melvifen.by.mvp.view.activity.live;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.base.BaseActivity;

public class BlacklistStatusActivity extends BaseActivity {
    /**
     * Key read in initView; startActivity writes the same key as a string literal, so the two must
     * be changed together.
     */
    private static final String IS_BLACK = "isBlack";
    private TextView titleTv, setNoticeTv, commitTv;
    private boolean isBlack;

    @Override
    protected int getContentView() {
        return R.layout.activity_blacklist_status;
    }

    @Override
    protected void initView() {
        // A missing extra defaults to false, which selects the "you were blocked" variant.
        isBlack = getIntent().getBooleanExtra(IS_BLACK, false);
        titleTv = findViewById(R.id.title_tv);
        setNoticeTv = findViewById(R.id.set_notice_tv);
        commitTv = findViewById(R.id.commit_tv);
        initFinishByImgLeft();
        if (isBlack) {
            titleTv.setText("您已经屏蔽了TA");
            // The notice view appears only when the user did the blocking; GONE in the other case,
            // so it takes no layout space.
            setNoticeTv.setVisibility(View.VISIBLE);
            commitTv.setText("好的");
        } else {
            titleTv.setText("非常遗憾，您已被对方加入了黑名单");
            setNoticeTv.setVisibility(View.GONE);
            commitTv.setText("知道了");
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected Activity getActivity() {
        return BlacklistStatusActivity.this;
    }

    @Override
    protected void setListener() {
        commitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, BlacklistStatusActivity.class);
                finish();
                MethodInfo.onClickEventEnd();
            }
        });
    }

    /**
     * A null activity is ignored. A null requestCode starts the screen normally; any non-null
     * value uses startActivityForResult, so the caller's onActivityResult runs when this screen
     * finishes.
     */
    public static void startActivity(Activity activity, boolean isBlack, Integer requestCode) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, BlacklistStatusActivity.class);
        intent.putExtra("isBlack", isBlack);
        if (requestCode == null) {
            activity.startActivity(intent);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
