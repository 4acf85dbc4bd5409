// Stand-in for AlphaPlayer's data source (com.ss.ugc.android.alpha_player.model): the video file
// for portrait and for landscape screens, under baseDir, with their scale types.
package com.ss.ugc.android.alpha_player.model;

public class DataSource {
    public String baseDir;
    private String mPortPath;
    private String mLandPath;
    private ScaleType mPortScaleType = ScaleType.ScaleAspectFill;
    private ScaleType mLandScaleType = ScaleType.ScaleAspectFill;
    private boolean mLooping;

    public void setBaseDir(String baseDir) {
        this.baseDir = baseDir;
    }

    public String getPortPath() {
        return mPortPath;
    }

    public void setPortPath(String portPath) {
        mPortPath = portPath;
    }

    public String getLandPath() {
        return mLandPath;
    }

    public void setLandPath(String landPath) {
        mLandPath = landPath;
    }

    public ScaleType getPortScaleType() {
        return mPortScaleType;
    }

    public void setPortScaleType(ScaleType portScaleType) {
        mPortScaleType = portScaleType;
    }

    public ScaleType getLandScaleType() {
        return mLandScaleType;
    }

    public void setLandScaleType(ScaleType landScaleType) {
        mLandScaleType = landScaleType;
    }

    public boolean isLooping() {
        return mLooping;
    }

    public void setLooping(boolean looping) {
        mLooping = looping;
    }

    public boolean getLoopingJava() {
        return mLooping;
    }

    public void setLoopingJava(boolean looping) {
        mLooping = looping;
    }

    /** The file to play for the orientation: baseDir joined with the portrait or landscape path. */
    public String getPath(boolean portrait) {
        String path = portrait ? mPortPath : mLandPath;
        if (baseDir == null || baseDir.isEmpty()) {
            return path;
        }
        return baseDir.endsWith("/") ? baseDir + path : baseDir + "/" + path;
    }

    public ScaleType getScaleType(boolean portrait) {
        return portrait ? mPortScaleType : mLandScaleType;
    }
}
