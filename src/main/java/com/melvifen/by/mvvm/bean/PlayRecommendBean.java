/*
 * Models a paged list: getPage() gives a PageBean, and its getList() gives the ListBean items.
 * Each item combines game fields (gameIcon, gameId, gameName) with a user's nickname, headPortrait
 * and uid, an int isOnline, a price with its unit, an orderCount, and a voice string with an int
 * voiceTime. Only headPortrait can be replaced after creation. The payload sits in a field named
 * page rather than data.
 */
package com.melvifen.by.mvvm.bean;

import com.p.component_data.bean.BaseData;

import java.util.List;

public class PlayRecommendBean extends BaseData {
    private PageBean page;

    public PageBean getPage() {
        return page;
    }

    public static class PageBean {
        private List<PageBean.ListBean> list;

        public List<PageBean.ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String gameIcon;
            private String gameId;
            private String gameName;
            private String headPortrait;
            private int isOnline;
            private String nickname;
            private String orderCount;
            /**
             * Price is an int but orderCount is a string, so the two need different handling when
             * shown or compared.
             */
            private int price;
            private String uid;
            private String unit;
            private String voice;
            private int voiceTime;

            public String getGameIcon() {
                return gameIcon;
            }

            public String getGameId() {
                return gameId;
            }

            public String getGameName() {
                return gameName;
            }

            public String getHeadPortrait() {
                return headPortrait;
            }

            public int getIsOnline() {
                return isOnline;
            }

            public String getNickname() {
                return nickname;
            }

            public String getOrderCount() {
                return orderCount;
            }

            public int getPrice() {
                return price;
            }

            public String getUid() {
                return uid;
            }

            public String getUnit() {
                return unit;
            }

            public String getVoice() {
                return voice;
            }

            public int getVoiceTime() {
                return voiceTime;
            }

            public void setHeadPortrait(String headPortrait) {
                this.headPortrait = headPortrait;
            }
        }
    }
}
