/*
 * BaseEvent holding three flags, isShowLis, isShowMic and isEnd. Each is false until its setter
 * runs.
 */
package com.melvifen.by.mvvm.event;

import com.p.component_data.event.BaseEvent;

public class GoGameEvent extends BaseEvent {
    private boolean isShowLis;
    private boolean isShowMic;
    private boolean isEnd;

    /**
     * Under bean naming the property is showLis, while the field keeps the is prefix.
     */
    public void setShowLis(boolean showLis) {
        isShowLis = showLis;
    }

    public boolean isShowLis() {
        return isShowLis;
    }

    public void setShowMic(boolean showMic) {
        isShowMic = showMic;
    }

    public boolean isShowMic() {
        return isShowMic;
    }

    public void setEnd(boolean end) {
        isEnd = end;
    }

    public boolean isEnd() {
        return isEnd;
    }
}
