/*
 * Lists items under BaseData, each with an id string, an itemName, a picture, a double price, an
 * int count and an int inputCount. Only inputCount can be changed, through setInputCount.
 */
package com.melvifen.by.mvvm.bean;

import com.p.component_data.bean.BaseData;

import java.util.List;

public class UserBackpackBean extends BaseData {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int count;
        private String id;
        /**
         * Starts at 0 and is separate from count, so setting it leaves count unchanged.
         */
        private int inputCount;
        private String itemName;
        private String picture;
        private double price;

        public int getCount() {
            return count;
        }

        public String getId() {
            return id;
        }

        public int getInputCount() {
            return inputCount;
        }

        public String getItemName() {
            return itemName;
        }

        public String getPicture() {
            return picture;
        }

        public double getPrice() {
            return price;
        }

        public void setInputCount(int inputCount) {
            this.inputCount = inputCount;
        }
    }
}
