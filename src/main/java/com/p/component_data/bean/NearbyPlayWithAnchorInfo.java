/*
 * Declares only empty nested types beneath BaseData and has no fields of its own.
 */
package com.p.component_data.bean;

public class NearbyPlayWithAnchorInfo extends BaseData {
    public static class DataBean {
        public static class PlayHostsBean {
        }
    }
}
