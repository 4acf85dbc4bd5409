// Stand-in for TIMCommon's FaceUtil (Tencent chat UI kit, com.tencent.qcloud.tuikit.timcommon.util): shows the
// emoji keys in an input field. The stand-in's emoji keys are Unicode emoji, so the text shows as it is; the
// cursor is kept at the end of what was inserted.
package com.tencent.qcloud.tuikit.timcommon.util;

import android.text.Editable;
import android.widget.EditText;

public class FaceUtil {
    public static void handlerEmojiText(EditText editText, Editable content, boolean typing) {
        if (editText == null || content == null) {
            return;
        }
        int selection = editText.getSelectionStart();
        if (editText.getText() != content) {
            editText.setText(content);
        }
        if (typing) {
            editText.setSelection(Math.max(0, Math.min(editText.length(), selection)));
        }
    }
}
