package com.p.component_data.db.dbinfo;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One row of the local area table: an area code and its name. AreaDao_Impl binds and reads the
 * columns areacode and areaname; the code is the key.
 */
@Entity(tableName = "area")
public class AreaInfo {

    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "areacode")
    private String areaCode;
    @ColumnInfo(name = "areaname")
    private String areaName;

    public AreaInfo(@NonNull String areaCode, String areaName) {
        this.areaCode = areaCode;
        this.areaName = areaName;
    }

    @NonNull
    public String getAreaCode() {
        return areaCode;
    }

    public String getAreaName() {
        return areaName;
    }
}
