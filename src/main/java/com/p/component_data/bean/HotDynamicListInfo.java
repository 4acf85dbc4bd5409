/*
 * Carries a list of DataBean entries on top of BaseData. Each entry extends DynamicBean and adds a
 * creation-time string, a gif string, a double experience value and an int nobility level.
 */
package com.p.component_data.bean;

import android.os.Parcel;

import java.util.List;

public class HotDynamicListInfo  extends BaseData{

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean extends DynamicBean{
        private String create_time;
        private String gif;
        private double experience;
        private int nobility;

        /**
         * The only constructor passes the Parcel to DynamicBean. The four fields declared here are
         * not read from it, so after construction they hold null or 0 until their setters run.
         */
        protected DataBean(Parcel in) {
            super(in);
        }


        public int getNobility() {
            return nobility;
        }

        public void setNobility(int nobility) {
            this.nobility = nobility;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getGif() {
            return gif;
        }

        public void setGif(String gif) {
            this.gif = gif;
        }

        public double getExperience() {
            return experience;
        }

        public void setExperience(double experience) {
            this.experience = experience;
        }
    }
}
