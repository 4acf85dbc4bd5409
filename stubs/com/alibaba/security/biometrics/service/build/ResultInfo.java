// Stand-in for the Alibaba biometrics SDK's ResultInfo (com.alibaba.security.biometrics.service.build):
// the code and data of a message or of the check's end.
package com.alibaba.security.biometrics.service.build;

import android.os.Bundle;

public class ResultInfo {
    public int code;
    public Bundle data;
}
