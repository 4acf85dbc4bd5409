// Stand-in for TUIChat's TIMMentionEditText (Tencent chat UI kit, com.tencent.qcloud.tuikit.tuichat.component.inputedittext):
// a chat's text field, which hands out the input connection a face panel types its keys through.
package com.tencent.qcloud.tuikit.tuichat.component.inputedittext;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.appcompat.widget.AppCompatEditText;

public class TIMMentionEditText extends AppCompatEditText {
    private InputConnection inputConnection;

    public TIMMentionEditText(Context context) {
        super(context);
    }

    public TIMMentionEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TIMMentionEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        inputConnection = super.onCreateInputConnection(outAttrs);
        return inputConnection;
    }

    /** The connection the keyboard uses, made for this field when no keyboard has asked for one yet. */
    public InputConnection getInputConnection() {
        if (inputConnection == null) {
            onCreateInputConnection(new EditorInfo());
        }
        return inputConnection;
    }
}
