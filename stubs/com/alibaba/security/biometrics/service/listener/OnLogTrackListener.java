// Stand-in for the Alibaba biometrics SDK's log listener (com.alibaba.security.biometrics.service.listener).
package com.alibaba.security.biometrics.service.listener;

import android.os.Bundle;

public interface OnLogTrackListener {

    void onOldLogRecord(Bundle record);
}
