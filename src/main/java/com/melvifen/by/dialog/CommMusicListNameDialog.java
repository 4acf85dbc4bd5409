/*
 * Collects a playlist name in a dialog with cancel and confirm buttons. Callers may preset a title
 * and starting text through the chained setters before the dialog is shown, and onCreate copies
 * any non-null values into the views. Confirm trims the entered text and passes it to the
 * registered listener. The dialog does not close itself on confirm, so the listener decides
 * whether to dismiss.
 */
package com.melvifen.by.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.melvifen.by.R;

public class CommMusicListNameDialog extends Dialog {

    private String title;
    private String content;
    private LinearLayout layoutBack;
    private TextView tvTitle;
    private EditText nameEdt;
    private TextView cancelTv;
    private TextView confirmTv;

    public CommMusicListNameDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_new_music_list_layout);
        tvTitle = findViewById(R.id.title_tv);
        nameEdt = findViewById(R.id.name_edt);
        cancelTv = findViewById(R.id.cancel_tv);
        confirmTv = findViewById(R.id.confirm_tv);
        // The null checks keep the layout's own text when a setter was not called.
        if (title != null) {
            tvTitle.setText(title);
        }
        if (content != null) {
            nameEdt.setText(content);
        }

        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes input of only spaces count as empty, e.g. "  " becomes "" and
                // shows the long toast instead of reaching the listener.
                String name = nameEdt.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.toastLongMessage("请输入歌单名称");
                } else {
                    // With no listener registered, a valid name is dropped without any feedback.
                    if (mOnConfirmContentClick != null) {
                        mOnConfirmContentClick.getConfirmContent(name);
                    }
                }

            }
        });

    }

    /**
     * Writes straight to the view, so it works only after onCreate has bound tvTitle; setTitle
     * instead stores the value for onCreate to apply.
     */
    public void setTitleString(String title) {
        tvTitle.setText(title);
    }

    public CommMusicListNameDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public CommMusicListNameDialog setContent(String content) {
        this.content = content;
        return this;
    }

    public void setOnConfirmContentClick(OnConfirmContentClick onConfirmContentClick) {
        mOnConfirmContentClick = onConfirmContentClick;
    }

    private OnConfirmContentClick mOnConfirmContentClick;

    public interface OnConfirmContentClick {
        void getConfirmContent(String name);
    }
}
