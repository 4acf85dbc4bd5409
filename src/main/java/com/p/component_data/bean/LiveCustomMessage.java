/*
 * Builds a room message that starts with exactly one body element. The constructor creates that
 * element with type "TIMCustomElem" and an empty MsgContentBean. setCustomData then writes a
 * string into the Data field of that first element's content. setCustomData therefore depends on
 * the list still holding a first element with a non-null content object, which the constructor
 * provides.
 */
package com.p.component_data.bean;

import java.util.ArrayList;
import java.util.List;

public class LiveCustomMessage {

    private int roomid;
    /**
     * The capitalised field name matches the MsgBody key in the sample below. Renaming it would
     * change the name any reflection-based, field-name serializer emits.
     */
    private List<MsgBodyBean> MsgBody;


    public LiveCustomMessage(int roomid) {
        this.roomid = roomid;

        MsgBodyBean.MsgContentBean msgContentBean = new MsgBodyBean.MsgContentBean();
        MsgBodyBean msgBodyBean = new MsgBodyBean();
        msgBodyBean.setMsgType("TIMCustomElem");
        msgBodyBean.setMsgContent(msgContentBean);
        // A fresh ArrayList holding one element, so index 0 exists for setCustomData straight
        // after construction.
        this.MsgBody = new ArrayList<>();
        this.MsgBody.add(msgBodyBean);
    }


    public void setCustomData(String customData) {
        // Writes into the first body element only. If setMsgBody has replaced the list with an
        // empty one, get(0) throws IndexOutOfBoundsException. A first element with null content
        // throws NullPointerException.
        this.MsgBody.get(0).getMsgContent().setData(customData);
    }


    /**
     * The getter is getRoomId, but the setter is setRoomid. Under standard bean naming they form
     * two different properties, although both read or write the same roomid field.
     */
    public int getRoomId() {
        return roomid;
    }

    public void setRoomid(int roomid) {
        this.roomid = roomid;
    }

    public List<MsgBodyBean> getMsgBody() {
        return MsgBody;
    }

    public void setMsgBody(List<MsgBodyBean> MsgBody) {
        this.MsgBody = MsgBody;
    }

    public static class MsgBodyBean {
        /**
         * MsgContent : {"Desc":"custom msg","Latitude":22.447777,"Longtitude":114.106544,"Text":"text"}
         * MsgType : TIMCustomElem
         */

        private String MsgType;
        private MsgContentBean MsgContent;

        public String getMsgType() {
            return MsgType;
        }

        public void setMsgType(String MsgType) {
            this.MsgType = MsgType;
        }

        public MsgContentBean getMsgContent() {
            return MsgContent;
        }

        public void setMsgContent(MsgContentBean MsgContent) {
            this.MsgContent = MsgContent;
        }


        public static class MsgContentBean {
            /**
             * Desc : custom msg
             * Latitude : 22.447777
             * Longtitude : 114.106544
             * Text : text
             */

            private String Desc;
            private double Latitude;
            private double Longtitude;
            private String Text;

            /**
             * Data is absent from the sample above and is the field setCustomData fills. Desc,
             * Latitude, Longtitude and Text stay null or 0.0 unless set separately.
             */
            private String Data;

            public String getDesc() {
                return Desc;
            }

            public void setDesc(String Desc) {
                this.Desc = Desc;
            }

            public double getLatitude() {
                return Latitude;
            }

            public void setLatitude(double Latitude) {
                this.Latitude = Latitude;
            }

            public double getLongtitude() {
                return Longtitude;
            }

            public void setLongtitude(double Longtitude) {
                this.Longtitude = Longtitude;
            }

            public String getText() {
                return Text;
            }

            public void setText(String Text) {
                this.Text = Text;
            }

            public String getData() {
                return Data;
            }

            public void setData(String Data) {
                this.Data = Data;
            }
        }
    }
}
