// Stand-in for the Alibaba biometrics SDK's detected camera frame (com.alibaba.security.biometrics.service.model).
package com.alibaba.security.biometrics.service.model;

public class ABDetectFrame {
}
