// Stand-in for the verification code view (com.jyn.vcview.VerificationCodeView), which no registry serves: a
// row of four one-digit boxes (EditTexts, the first being child 0); typing moves on to the next box and
// deleting in an empty box goes back. The listener hears each change and the whole code once every box
// is filled. Written from this app's callers.
package com.jyn.vcview;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

public class VerificationCodeView extends LinearLayout {

    private static final int COUNT = 4;
    private OnCodeFinishListener onCodeFinishListener;

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        int margin = (int) (6 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < COUNT; i++) {
            EditText box = new EditText(context);
            box.setGravity(Gravity.CENTER);
            box.setInputType(InputType.TYPE_CLASS_NUMBER);
            box.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            box.setTextSize(20);
            LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
            params.setMargins(margin, 0, margin, 0);
            addView(box, params);
            int index = i;
            box.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s.length() == 1 && index + 1 < COUNT) {
                        getChildAt(index + 1).requestFocus();
                    }
                    codeChanged();
                }
            });
            box.setOnKeyListener((v, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                        && box.length() == 0 && index > 0) {
                    EditText previous = (EditText) getChildAt(index - 1);
                    previous.setText("");
                    previous.requestFocus();
                    return true;
                }
                return false;
            });
        }
    }

    private void codeChanged() {
        StringBuilder content = new StringBuilder();
        for (int i = 0; i < COUNT; i++) {
            content.append(((EditText) getChildAt(i)).getText());
        }
        if (onCodeFinishListener != null) {
            onCodeFinishListener.onTextChange(this, content.toString());
            if (content.length() == COUNT) {
                onCodeFinishListener.onComplete(this, content.toString());
            }
        }
    }

    public void setmEtTextColor(int color) {
        for (int i = 0; i < COUNT; i++) {
            ((EditText) getChildAt(i)).setTextColor(color);
        }
    }

    public void setOnCodeFinishListener(OnCodeFinishListener onCodeFinishListener) {
        this.onCodeFinishListener = onCodeFinishListener;
    }

    public interface OnCodeFinishListener {
        void onTextChange(View view, String content);

        void onComplete(View view, String content);
    }
}
