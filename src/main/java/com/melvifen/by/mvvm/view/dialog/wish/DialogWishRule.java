/*
 * Shows a bottom dialog whose DWebView loads the wish rules page from ConstantsUtil.WISH_RULE_URL
 * with JavaScript and storage enabled. Dismissing posts CLoseWishDialogEvent, the same event the
 * wish record dialog posts.
 */
package com.melvifen.by.mvvm.view.dialog.wish;

import android.content.DialogInterface;
import android.view.Gravity;
import android.webkit.WebSettings;

import androidx.fragment.app.FragmentManager;

import com.p.component_base.nicedialog.BaseNiceDialogNoAni;
import com.p.component_base.nicedialog.ViewHolder;
import com.p.component_base.utils.ConstantsUtil;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.event.CLoseWishDialogEvent;

import org.greenrobot.eventbus.EventBus;

import wendu.dsbridge.DWebView;

public class DialogWishRule extends BaseNiceDialogNoAni {
    private DWebView mX5WebView;
    @Override
    public int intLayoutId() {
        return R.layout.dialog_wish_rule;
    }

    @Override
    public void convertView(ViewHolder holder, BaseNiceDialogNoAni dialog) {
        mX5WebView = holder.getView(R.id.web_x);
        WebSettings webSettings = mX5WebView.getSettings();
        webSettings.setJavaScriptEnabled(true);          //支持js
        webSettings.setAllowFileAccess(false);          //禁止访问文件
        webSettings.setDomStorageEnabled(true);             //启用DOM缓存
        // Web database storage is enabled along with DOM storage.
        webSettings.setDatabaseEnabled(true);
        webSettings.setBlockNetworkImage(false);        //允许加载网络图片
        // The page is requested again each time the dialog builds its view.
        mX5WebView.loadUrl(ConstantsUtil.WISH_RULE_URL);

    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        EventBus.getDefault().post(new CLoseWishDialogEvent());
    }

    @Override
    protected void dismissCallBack() {


    }

    @Override
    public BaseNiceDialogNoAni show(FragmentManager manager) {
        // There is no paging state to reset here; height 380 and bottom gravity are set through
        // the base class.
        return super.show(manager).setHeight(380).setGravity(Gravity.BOTTOM);
    }
}
