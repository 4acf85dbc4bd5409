/*
 * Shows the page at ConstantsUtil.START_FIND_URL in a dialog pinned to the bottom of the screen,
 * with two buttons that close it. convertView finds the web view, enables scripting, storage and
 * network images, and loads the page. dismissCallBack stops and destroys that web view when the
 * dialog closes.
 */
package com.melvifen.by.mvvm.view.dialog.chatroom;

import android.view.Gravity;
import android.view.View;
import android.webkit.WebSettings;

import androidx.fragment.app.FragmentManager;

import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.p.component_base.nicedialog.BaseNiceDialogNoAni;
import com.p.component_base.nicedialog.ViewHolder;
import com.p.component_base.utils.ConstantsUtil;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.modelview.ExploreModelView;

import wendu.dsbridge.DWebView;

public class DialogSpaceTimeRule extends BaseNiceDialogNoAni {
    private ExploreModelView mExploreModelView;
    private DWebView mX5WebView;

    @Override
    public void convertView(ViewHolder holder, BaseNiceDialogNoAni baseNiceDialogNoAni) {
        mExploreModelView = new ExploreModelView(getActivity().getApplication());
        mX5WebView = (DWebView) holder.getView(R.id.web_x);
        // The left and right back buttons behave identically: both close the outer dialog.
        holder.setOnClickListener(R.id.iv_left_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, DialogSpaceTimeRule.class);
                DialogSpaceTimeRule.this.dismiss();
                MethodInfo.onClickEventEnd();
            }
        });
        holder.setOnClickListener(R.id.iv_right_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, DialogSpaceTimeRule.class);
                DialogSpaceTimeRule.this.dismiss();
                MethodInfo.onClickEventEnd();
            }
        });

        // Settings are applied before loadUrl so the first page load already runs with scripting
        // and storage enabled.
        WebSettings webSettings = mX5WebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setDatabaseEnabled(true);

        // 允许加载网络图片
        webSettings.setBlockNetworkImage(false);

        mX5WebView.loadUrl(ConstantsUtil.START_FIND_URL);
    }

    /**
     * Stops and destroys the WebView on dismiss.
     */
    @Override
    protected void dismissCallBack() {
        // The null check and reset make a second dismiss skip the teardown; loading is stopped
        // before the view is destroyed.
        if (mX5WebView != null) {
            mX5WebView.stopLoading();
            mX5WebView.destroy();
            mX5WebView = null;
        }
    }

    @Override
    public BaseNiceDialogNoAni show(FragmentManager manager) {
        // Height 400 is passed as given, and gravity pins the dialog to the bottom of the screen.
        return super.show(manager).setHeight(400).setGravity(Gravity.BOTTOM);
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_space_time_rule;
    }

}
