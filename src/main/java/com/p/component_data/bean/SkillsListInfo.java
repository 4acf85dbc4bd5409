/*
 * Skill list response extending BaseData whose data holds a list of game entries. Each GamesBean
 * mixes read-only fields with setters for gameId, gameName, price, uid, unit and the select flag,
 * so an entry can be built or changed in code as well as read. A new GamesBean starts with select
 * false, price 0 and null strings.
 */
package com.p.component_data.bean;

import java.util.List;

public class SkillsListInfo extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<DataBean.GamesBean> games;

        public List<DataBean.GamesBean> getGames() {
            return games;
        }

        public static class GamesBean {
            private String gameId;
            private String gameName;
            private double gameScore;
            private String gameScreenshots;
            private String hid;
            private String icon;
            private int orderCount;
            /**
             * Price is an int paired with a separate unit String; the class does no conversion
             * between units.
             */
            private int price;
            private String uid;
            private String unit;
            /**
             * Starts false and changes only through setSelect; nothing in this class keeps
             * selection unique across entries, so clearing the other entries is left to the
             * caller.
             */
            private boolean select;

            public String getGameId() {
                return gameId;
            }

            public String getGameName() {
                return gameName;
            }

            public double getGameScore() {
                return gameScore;
            }

            public String getGameScreenshots() {
                return gameScreenshots;
            }

            public String getHid() {
                return hid;
            }

            public String getIcon() {
                return icon;
            }

            public int getOrderCount() {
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

            public boolean isSelect() {
                return select;
            }

            public void setGameId(String gameId) {
                this.gameId = gameId;
            }

            public void setGameName(String gameName) {
                this.gameName = gameName;
            }

            public void setPrice(int price) {
                this.price = price;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }
        }
    }
}
