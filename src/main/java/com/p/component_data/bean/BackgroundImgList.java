/*
 * Server answer that lists background images, each with an image string, an id, a status and a
 * selection flag.
 */
package com.p.component_data.bean;

import java.util.List;

public class BackgroundImgList extends BaseData {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String background;
        private String bgdid;
        private int status;
        /**
         * selected has no setter, so it keeps the parsed value, or false when the field is absent.
         */
        private boolean selected;

        public String getBackground() {
            return background;
        }

        public String getBgdid() {
            return bgdid;
        }

        public int getStatus() {
            return status;
        }

        public boolean isSelected() {
            return selected;
        }

        /**
         * The only setter in this class; it lets a caller replace the image of an entry.
         */
        public void setBackground(String background) {
            this.background = background;
        }
    }
}
