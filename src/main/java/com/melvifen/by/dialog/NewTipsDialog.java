/*
 * Shows an announcement with a title and body text, closed by tapping the back area. The values
 * from the chained setTitle and setContent are read only in onCreate, so they must be set before
 * the first show to appear.
 */
package com.melvifen.by.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvifen.by.R;

public class NewTipsDialog extends Dialog {

    private String title;
    private String content;
    private LinearLayout layoutBack;
    private TextView tvTitle;
    private TextView tvContent;

    public NewTipsDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_new_tips);
        tvTitle = findViewById(R.id.tv_title);
        tvContent = findViewById(R.id.tv_content);
        layoutBack = findViewById(R.id.layout_back);

        layoutBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Null or empty values fall back to fixed default texts for the title and the body.
        tvTitle.setText(TextUtils.isEmpty(title)?"公告":title);
        tvContent.setText(TextUtils.isEmpty(content)?"暂无内容":content);
    }

    public NewTipsDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public NewTipsDialog setContent(String content) {
        this.content = content;
        return this;
    }
}
