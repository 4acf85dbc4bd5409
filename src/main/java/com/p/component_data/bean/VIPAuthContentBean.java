/*
 * Mutable holder grouping a title and an int type with a list of chat backgrounds and a list of
 * chat bubbles; all four fields have getters and setters and start null or 0.
 */
package com.p.component_data.bean;

import java.util.List;

public class VIPAuthContentBean {
    private List<ChatBackGroundBean> backGroundBeans;
    private List<ChatBubbleBean> bubbleBeans;
    private String title;
    /**
     * type is a plain int and nothing here ties it to which list is set; both lists can be filled
     * at once.
     */
    private int type;

    public List<ChatBackGroundBean> getBackGroundBeans() {
        return backGroundBeans;
    }

    public List<ChatBubbleBean> getBubbleBeans() {
        return bubbleBeans;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public void setBackGroundBeans(List<ChatBackGroundBean> backGroundBeans) {
        this.backGroundBeans = backGroundBeans;
    }

    public void setBubbleBeans(List<ChatBubbleBean> bubbleBeans) {
        this.bubbleBeans = bubbleBeans;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }
}
