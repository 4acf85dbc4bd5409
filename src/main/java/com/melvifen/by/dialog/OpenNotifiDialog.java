/*
 * Prompts the user to turn on notifications. The action button opens a system settings screen for
 * this app and then dismisses, while the close icon only dismisses.
 */
package com.melvifen.by.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.melvifen.by.R;

public class OpenNotifiDialog extends Dialog{
    /**
     * Kept so the click handler can build and start the settings intent.
     */
    private  Context mContext;
    public OpenNotifiDialog(Context context){
        super(context, R.style.CustomDialog);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_open_notifi_layout);
        ((TextView)findViewById(R.id.content_tv)).setText(Html.fromHtml("即时获取最新资讯、\n和<font color='#FFA283F9'>互动消息</font>啦~"));

        findViewById(R.id.del_img_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.set_open_notifi_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On Android 8.0 and later the app details screen is opened through a package URI;
                // earlier versions use the notification settings action with the package name and
                // uid passed as extras.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    //8.0及以上，跳到应用信息界面
                    Intent intent = new Intent();
                    // Needed when mContext is not an Activity, since starting an activity from
                    // another context requires a new task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", mContext.getPackageName(), null));
                    mContext.startActivity(intent);
                } else {
                    Intent intent = new Intent();
                    intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                    intent.putExtra("app_package", mContext.getPackageName());
                    intent.putExtra("app_uid", mContext.getApplicationInfo().uid);
                    mContext.startActivity(intent);
                }
                dismiss();
            }
        });
    }
}
