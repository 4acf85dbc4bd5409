/*
 * Collects, in one mutable holder, text, a voice file path with an audio time, video and image
 * path lists, an int type and three selection beans. Nothing here checks that the paths exist,
 * that audioTime matches the file, or that the type agrees with which fields are filled; unset
 * fields stay null or 0.
 */
package com.melvifen.by.mvvm.bean;

import java.util.List;

public class SaveDynamicInfo {
    private String inputContent;
    private String voiceFilePath;
    /**
     * Stored apart from voiceFilePath, so setting the path leaves audioTime at 0 unless it is set
     * as well.
     */
    private int audioTime;
    /**
     * Both lists are kept by reference: the getters return the exact list passed to the setters,
     * or null when none was set.
     */
    private List<String> videoPaths;
    private List<String> imgList;
    private int type;
    private DynamicLabelBean dynamicLabelBean;
    private DynamicPrivilegesBean privilegesBean;
    /**
     * Uses the nested DataBean of CircleTabListBean, not the outer class.
     */
    private CircleTabListBean.DataBean circleBean;


    public String getInputContent() {
        return inputContent;
    }

    public void setInputContent(String inputContent) {
        this.inputContent = inputContent;
    }

    public String getVoiceFilePath() {
        return voiceFilePath;
    }

    public void setVoiceFilePath(String voiceFilePath) {
        this.voiceFilePath = voiceFilePath;
    }

    public int getAudioTime() {
        return audioTime;
    }

    public void setAudioTime(int audioTime) {
        this.audioTime = audioTime;
    }

    public List<String> getVideoPaths() {
        return videoPaths;
    }

    public void setVideoPaths(List<String> videoPaths) {
        this.videoPaths = videoPaths;
    }

    public List<String> getImgList() {
        return imgList;
    }

    public void setImgList(List<String> imgList) {
        this.imgList = imgList;
    }


    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public DynamicLabelBean getDynamicLabelBean() {
        return dynamicLabelBean;
    }

    public void setDynamicLabelBean(DynamicLabelBean dynamicLabelBean) {
        this.dynamicLabelBean = dynamicLabelBean;
    }

    public DynamicPrivilegesBean getPrivilegesBean() {
        return privilegesBean;
    }

    public void setPrivilegesBean(DynamicPrivilegesBean privilegesBean) {
        this.privilegesBean = privilegesBean;
    }

    public CircleTabListBean.DataBean getCircleBean() {
        return circleBean;
    }

    public void setCircleBean(CircleTabListBean.DataBean circleBean) {
        this.circleBean = circleBean;
    }
}
