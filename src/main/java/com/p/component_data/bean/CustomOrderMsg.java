/*
 * Describes an order message with game, user, order, amount, status and refund-reason fields. The
 * single constructor takes numeric order values and stores them as strings. uid and underUid are
 * private with getters and setters, and Content is private with only a setter.
 */
package com.p.component_data.bean;

public class CustomOrderMsg {
    public String gameName;
    public String gameIcon;
    public String userName;
    public String orderId;
    public String total;
    public String money;
    public String status;
    public String businessID;
    public String type;
    private String Content;
    private String uid;     // 消息接收方
    public String why;     // 退款原因
    private String underUid;

    public String getUnderUid() {
        return underUid;
    }

    public void setUnderUid(String underUid) {
        this.underUid = underUid;
    }

    public void setContent(String content) {
        Content = content;
    }

    /**
     * String.valueOf turns orderId 1001L into "1001", total 2 into "2", and money 15 into "15.0",
     * because money is a double. The constructor leaves type, businessID, why and Content null.
     */
    public CustomOrderMsg(String gameName, String gameIcon, String userName, long orderId, int total, double money, int status, String uid, String underUid) {

        this.gameName = gameName;
        this.gameIcon = gameIcon;
        this.userName = userName;
        this.orderId = String.valueOf(orderId);
        this.total = String.valueOf(total);
        this.money = String.valueOf(money);
        this.status = String.valueOf(status);
        this.uid = uid;
        this.underUid = underUid;
    }


    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
