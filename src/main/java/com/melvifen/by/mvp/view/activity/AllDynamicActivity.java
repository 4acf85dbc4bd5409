/*
 * Hosts one user's full dynamic feed. The launcher puts the user id into the intent under "uid",
 * and initView reads it back and adds a UserDynamicFragment for that id into the frame_dynamic
 * container.
 */
package com.melvifen.by.mvp.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.FrameLayout;

import com.melvifen.by.R;
import com.melvifen.by.mvp.view.fragment.user.UserDynamicFragment;
import com.melvifen.by.mvvm.base.BaseActivity;

/**
 * 查看用户全部动态
 */
public class AllDynamicActivity extends BaseActivity {

    private FrameLayout mFrameDynamic;

    @Override
    protected int getContentView() {
        return R.layout.activity_all_dynamic;
    }

    /**
     * The extra key "uid" must match the key read in initView. If the extra is missing,
     * getStringExtra returns null and that null is passed to the fragment.
     */
    public static void neStart(Context context,String uid) {
        Intent intent = new Intent(context, AllDynamicActivity.class);
        intent.putExtra("uid",uid);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        initFinishByImgLeft();
        bindTitleMiddle("全部动态");
        String uid = getIntent().getStringExtra("uid");
        // Adds the fragment rather than replacing it, so the container only ever gets the
        // instances this method adds.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.frame_dynamic, UserDynamicFragment.newInstance(uid)).commit();

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected Activity getActivity() {
        return this;
    }
}
