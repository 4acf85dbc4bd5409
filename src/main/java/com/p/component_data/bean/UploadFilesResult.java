/*
 * BaseData subclass whose data is just a list of Strings.
 */
package com.p.component_data.bean;

import java.util.List;

public class UploadFilesResult extends BaseData {
    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
