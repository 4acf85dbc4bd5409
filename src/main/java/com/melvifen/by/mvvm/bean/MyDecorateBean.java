/*
 * Wraps a list of owned decoration items. Each DataBean holds names, image and effect addresses,
 * start and end times, a selection flag, a status code and a version type. MyDecorateBean extends
 * BaseData and adds only the list. The nested DataBean stores and returns every field as given,
 * with no parsing of times or checking of addresses, and any field not set stays null, 0 or false.
 */
package com.melvifen.by.mvvm.bean;

import com.p.component_data.bean.BaseData;

import java.util.List;

public class MyDecorateBean extends BaseData {

    /**
     * Null until setData runs. The getter returns the same list object, so changes a caller makes
     * to it are seen by every other holder of that list.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested class, so items can exist apart from the wrapper and keep no reference to it.
     */
    public static class DataBean {

        private String carName;
        /**
         * startTime and endTime are Strings, so comparing or formatting them needs parsing
         * elsewhere, since this class keeps only the raw text.
         */
        private String endTime;
        private String content;
        /**
         * id is a String, so equality between items must use equals rather than ==.
         */
        private String id;
        /**
         * isSelect is the only boolean here, and setSelect changes only this instance. To move a
         * selection between items in a list, call setSelect(false) on the old item and
         * setSelect(true) on the new one.
         */
        private boolean isSelect;
        private String seatFrameName;
        private String seatFrameUrl;
        private String startTime;
        private String dataCardFrameUrl;
        private String dataCardFramePicture;
        private String chatBubbleUrl;
        private String chatBubbleName;
        /**
         * A field with the same name and type exists in MsgBean. The two classes share no type, so
         * a value reaches the other only through its setter.
         */
        private String chatBubbleMark;
        /**
         * status and versionType are plain ints with no constants declared here, and each is 0
         * when unset.
         */
        private int status;
        /**
         * url, specialEffectsUrl and leftSpecialEffectsUrl are separate strings, and reading one
         * never falls back to another.
         */
        private String url;
        private String leftSpecialEffectsUrl;
        private int versionType;

        /**
         * effectsUrl, effectsImage and demonstrateUrl form one group, and picture, sonicEffectUrl
         * and sonicImage another, each with its own accessors; nothing checks that a group is
         * complete.
         */
        private String effectsUrl;
        private String effectsImage;
        private String demonstrateUrl;

        private String picture;
        private String sonicEffectUrl;
        private String sonicImage;

        private String description;
        private String specialEffectsUrl;


        public String getSonicEffectUrl() {
            return sonicEffectUrl;
        }

        public void setSonicEffectUrl(String sonicEffectUrl) {
            this.sonicEffectUrl = sonicEffectUrl;
        }

        public String getSonicImage() {
            return sonicImage;
        }

        public void setSonicImage(String sonicImage) {
            this.sonicImage = sonicImage;
        }

        public String getChatBubbleMark() {
            return chatBubbleMark;
        }

        public void setChatBubbleMark(String chatBubbleMark) {
            this.chatBubbleMark = chatBubbleMark;
        }

        public String getDataCardFrameUrl() {
            return dataCardFrameUrl;
        }

        public void setDataCardFrameUrl(String dataCardFrameUrl) {
            this.dataCardFrameUrl = dataCardFrameUrl;
        }

        public String getDataCardFramePicture() {
            return dataCardFramePicture;
        }

        public void setDataCardFramePicture(String dataCardFramePicture) {
            this.dataCardFramePicture = dataCardFramePicture;
        }

        public String getChatBubbleUrl() {
            return chatBubbleUrl;
        }

        public void setChatBubbleUrl(String chatBubbleUrl) {
            this.chatBubbleUrl = chatBubbleUrl;
        }

        public String getChatBubbleName() {
            return chatBubbleName;
        }

        public void setChatBubbleName(String chatBubbleName) {
            this.chatBubbleName = chatBubbleName;
        }

        public String getLeftSpecialEffectsUrl() {
            return leftSpecialEffectsUrl;
        }

        public void setLeftSpecialEffectsUrl(String leftSpecialEffectsUrl) {
            this.leftSpecialEffectsUrl = leftSpecialEffectsUrl;
        }

        public int getVersionType() {
            return versionType;
        }

        public void setVersionType(int versionType) {
            this.versionType = versionType;
        }

        public String getEffectsUrl() {
            return effectsUrl;
        }

        public void setEffectsUrl(String effectsUrl) {
            this.effectsUrl = effectsUrl;
        }

        public String getEffectsImage() {
            return effectsImage;
        }

        public void setEffectsImage(String effectsImage) {
            this.effectsImage = effectsImage;
        }

        public String getDemonstrateUrl() {
            return demonstrateUrl;
        }

        public void setDemonstrateUrl(String demonstrateUrl) {
            this.demonstrateUrl = demonstrateUrl;
        }

        public String getPicture() {
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public String getSpecialEffectsUrl() {
            return specialEffectsUrl;
        }

        public void setSpecialEffectsUrl(String specialEffectsUrl) {
            this.specialEffectsUrl = specialEffectsUrl;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getCarName() {
            return carName;
        }

        public void setCarName(String carName) {
            this.carName = carName;
        }

        /**
         * Bean-style naming treats this as a boolean property called select rather than isSelect.
         */
        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSeatFrameName() {
            return seatFrameName;
        }

        public void setSeatFrameName(String seatFrameName) {
            this.seatFrameName = seatFrameName;
        }

        public String getSeatFrameUrl() {
            return seatFrameUrl;
        }

        public void setSeatFrameUrl(String seatFrameUrl) {
            this.seatFrameUrl = seatFrameUrl;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }
    }
}
