/*
 * Declares only nested types. Neither the outer class nor DataBean has fields, so all content sits
 * in DynamicListBean: content, gif, imgs, height, the author's nickname, headPortrait and uid,
 * plus isZan and zanCount. Those last two are the only fields with setters.
 */
package com.p.component_data.bean;

public class HomeRecommendDynamicBean extends BaseData {
    public static class DataBean {
        public static class DynamicListBean {
            private String content;
            private String gif;
            private String headPortrait;
            private int height;
            /**
             * imgs is one String, not a list, and this class does no splitting of it.
             */
            private String imgs;
            private int isZan;
            private String nickname;
            private String uid;
            private int zanCount;

            public String getContent() {
                return content;
            }

            public String getGif() {
                return gif;
            }

            public String getHeadPortrait() {
                return headPortrait;
            }

            public int getHeight() {
                return height;
            }

            public String getImgs() {
                return imgs;
            }

            public int getIsZan() {
                return isZan;
            }

            public String getNickname() {
                return nickname;
            }

            public String getUid() {
                return uid;
            }

            public int getZanCount() {
                return zanCount;
            }

            /**
             * Each setter changes only its own field. setIsZan leaves zanCount as it was, and
             * setZanCount leaves isZan as it was.
             */
            public void setIsZan(int isZan) {
                this.isZan = isZan;
            }

            public void setZanCount(int zanCount) {
                this.zanCount = zanCount;
            }
        }
    }
}
