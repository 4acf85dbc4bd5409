package com.p.component_data.bean;

import java.io.File;

public class FileBean {
    private int type;
    private String url;
    private File file;

    /**
     * An empty FileBean, type 0, is the "add" tile of the media grid.
     */
    public FileBean() {
    }

    public FileBean(String url, int type, File file) {
        this.url = url;
        this.type = type;
        this.file = file;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
