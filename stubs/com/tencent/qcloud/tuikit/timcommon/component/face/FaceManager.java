// Stand-in for TIMCommon's FaceManager (Tencent chat UI kit, com.tencent.qcloud.tuikit.timcommon.component.face):
// shows text with its emoji. The stand-in's emoji are Unicode characters, so the text is shown as it is.
package com.tencent.qcloud.tuikit.timcommon.component.face;

import android.widget.TextView;

public class FaceManager {
    public static void handlerEmojiText(TextView textView, String content, boolean typing) {
        if (textView != null) {
            textView.setText(content == null ? "" : content);
        }
    }
}
