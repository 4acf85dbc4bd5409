/*
 * Holds two things under DataBean. guildList is a page of guilds, a list plus totalPage. myGuild
 * is a single guild with its own cover and name. Both entry types carry an int showUserId, and
 * every field is read-only here.
 */
package com.p.component_data.bean;

import java.util.List;

public class GuildListBean extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * guildList and myGuild are separate objects, so either can be null while the other is
         * set. Check each one before use.
         */
        private DataBean.GuildListBeans guildList;
        private DataBean.MyGuildBean myGuild;

        public DataBean.GuildListBeans getGuildList() {
            return guildList;
        }

        public DataBean.MyGuildBean getMyGuild() {
            return myGuild;
        }

        /**
         * Nested inside DataBean, so its full name is DataBean.GuildListBeans and its rows are
         * DataBean.GuildListBeans.ListBean.
         */
        public static class GuildListBeans {
            private List<DataBean.GuildListBeans.ListBean> list;
            private int totalPage;

            public List<DataBean.GuildListBeans.ListBean> getList() {
                return list;
            }

            public int getTotalPage() {
                return totalPage;
            }

            public static class ListBean {
                private String guildCover;
                private String guildName;
                private int showUserId;

                public String getGuildCover() {
                    return guildCover;
                }

                public String getGuildName() {
                    return guildName;
                }

                public int getShowUserId() {
                    return showUserId;
                }
            }
        }

        /**
         * Its field names differ from ListBean's (myGuildCover versus guildCover), so code that
         * shows both kinds must read each through its own getters.
         */
        public static class MyGuildBean {
            private String myGuildCover;
            private String myGuildName;
            private int showUserId;

            public String getMyGuildCover() {
                return myGuildCover;
            }

            public String getMyGuildName() {
                return myGuildName;
            }

            public int getShowUserId() {
                return showUserId;
            }
        }
    }
}
