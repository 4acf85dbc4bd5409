/*
 * Holds one ranking entry: id, nickname, avatar, an int distance, a double score and a position.
 */
package com.p.component_data.bean;

public class PankingInfoBean {
    private int distance;
    private String headPortrait;
    private String id;
    private String nickName;
    private double scount;
    /**
     * sortNumber is a boxed Integer, so it stays null when absent. Unboxing it into an int without
     * a check throws NullPointerException.
     */
    private Integer sortNumber;

    public int getDistance() {
        return distance;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public String getId() {
        return id;
    }

    public String getNickName() {
        return nickName;
    }

    public double getScount() {
        return scount;
    }

    public Integer getSortNumber() {
        return sortNumber;
    }
}
