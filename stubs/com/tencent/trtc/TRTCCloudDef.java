// Stand-in for Tencent TRTC's TRTCCloudDef (com.tencent.trtc): the constants and parameter classes of the voice service.
package com.tencent.trtc;

public class TRTCCloudDef {
    public static final int TRTCRoleAnchor = 20;
    public static final int TRTCRoleAudience = 21;

    public static final int TRTC_APP_SCENE_VOICE_CHATROOM = 3;

    public static final int TRTC_AUDIO_QUALITY_MUSIC = 3;

    public static final int TRTC_QUALITY_Excellent = 1;

    /** Where and as whom to enter a room. */
    public static class TRTCParams {
        public int sdkAppId;
        public String userId;
        public String userSig;
        public int roomId;
        public int role = TRTCRoleAnchor;
        public String streamId;
        public String businessInfo;
    }

    /** How often and how volumes are evaluated. */
    public static class TRTCAudioVolumeEvaluateParams {
        public int interval = 300;
        public boolean enableVadDetection;
        public boolean enableSpectrumCalculation;
    }

    /** The volume of one user, 0 to 100. */
    public static class TRTCVolumeInfo {
        public String userId;
        public int volume;
    }

    /** The network quality of one user; the local user's has an empty userId. */
    public static class TRTCQuality {
        public String userId;
        public int quality;
    }
}
