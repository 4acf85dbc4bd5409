// Stand-in for Tencent IM's V2TIMVideoElem (com.tencent.imsdk.v2): the local files and length of a video message.
package com.tencent.imsdk.v2;

public class V2TIMVideoElem {
    private final String videoPath;
    private final String snapshotPath;
    private final int duration;

    V2TIMVideoElem(String videoPath, String snapshotPath, int duration) {
        this.videoPath = videoPath;
        this.snapshotPath = snapshotPath;
        this.duration = duration;
    }

    public String getSnapshotPath() {
        return snapshotPath;
    }
}
