/*
 * Shows a centred share card with a head photo from a `ShareBean`. Its button opens a web page at
 * the bean's URL with the stored share code appended as a query parameter, then closes the dialog.
 */
package com.melvifen.by.mvvm.view.dialog.main;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;

import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.p.component_base.nicedialog.BaseNiceDialogNoAni;
import com.p.component_base.nicedialog.ViewHolder;
import com.p.component_data.bean.ShareBean;
import com.melvifen.by.R;
import com.melvifen.by.mvp.view.activity.WebViewActivity;
import com.melvifen.by.mvvm.utils.PicUtils;

public class DialogShareCode extends BaseNiceDialogNoAni {

    private ShareBean mShareBean;

    public DialogShareCode() {
    }

    /**
     * The share code appended to the page URL. If it is never set, the string "null" is appended.
     */
    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Must be set before the view is built, because `convertView` reads the photo and URL from it.
     */
    public void setShareBean(ShareBean shareBean) {
        mShareBean = shareBean;
    }

    @Override
    protected void dismissCallBack() {

    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_share_code;
    }

    @Override
    public void convertView(ViewHolder holder, BaseNiceDialogNoAni dialog) {
        ImageView ivUrl = holder.getView(R.id.iv_head_photo);
        PicUtils.showPic(ivUrl, mShareBean.getData().getHeadPortrait());
        holder.getView(R.id.iv_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, DialogShareCode.class);
                String url = mShareBean.getData().getUrl();
                // For example, the code "AB12" turns a base URL into base + "?shareCode=AB12".
                url = url + "?shareCode=" + value;
                WebViewActivity.newStart(getActivity(), url);
                dismiss();
                MethodInfo.onClickEventEnd();
            }
        });
    }

    @Override
    public BaseNiceDialogNoAni show(FragmentManager manager) {
        // The card is 300 wide and 310 high, centred.
        return super.show(manager)
                .setHeight(310)
                .setWidth(300)
                .setGravity(Gravity.CENTER);
    }
}
