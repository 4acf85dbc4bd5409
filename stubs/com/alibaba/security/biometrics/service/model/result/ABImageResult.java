// Stand-in for the Alibaba biometrics SDK's image result (com.alibaba.security.biometrics.service.model.result).
package com.alibaba.security.biometrics.service.model.result;

public class ABImageResult {
}
