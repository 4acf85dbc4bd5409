// Stand-in for the Alibaba biometrics SDK's ActionInfo (com.alibaba.security.biometrics.service.build):
// which of the check's actions starts or ends.
package com.alibaba.security.biometrics.service.build;

public class ActionInfo {
    public int actionTotal;
    public int actionIndex;
    public int actionType;
}
