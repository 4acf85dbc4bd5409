/*
 * Payload of a server answer: the BaseData code and message plus a list of activity entries, each
 * with ids, a cover, a name, a url and three integer kinds, all read-only through getters.
 */
package com.p.component_data.bean;

import java.util.List;

public class ActivityInfoByPlayRelevanceBean extends BaseData {
    /**
     * There is no setter, so this stays null unless deserialisation fills it; callers should check
     * for null.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * pageType, showType and type are plain ints whose values come from the server; a missing
     * value reads as 0.
     */
    public static class DataBean {
        private String activityId;
        private String cover;
        private String groupId;
        private String name;
        private int pageType;
        private int showType;
        private int type;
        private String url;

        public String getActivityId() {
            return activityId;
        }

        public String getCover() {
            return cover;
        }

        public String getGroupId() {
            return groupId;
        }

        public String getName() {
            return name;
        }

        public int getPageType() {
            return pageType;
        }

        public int getShowType() {
            return showType;
        }

        public int getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }
    }
}
