/*
 * Holds an int type fixed at construction; there is no setter, so it is not changed afterward
 * through this class.
 */
package com.melvifen.by.mvvm.bean;

public class SvgaBannerBean {
    private int type;

    public SvgaBannerBean(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
