/*
 * Room data access interface for the area table. Inserts replace any row with the same key, and
 * deletes and updates match rows by area code. Updates abort on a constraint conflict. A lookup by
 * area code comes either as a blocking call or as a Flowable that re-runs when the table changes.
 */
package com.p.component_data.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.p.component_data.db.dbinfo.AreaInfo;

import io.reactivex.Flowable;

import java.util.List;

/**
 * 地区管理
 */

@Dao
public interface AreaDao {

    /**
     * 添加地区
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertArea(AreaInfo areainfo);


    /**
     * REPLACE means a list element whose key already exists overwrites that row instead of failing
     * the batch.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAreas(List<AreaInfo> areainfos);

    /**
     * 删除地区
     */
    @Delete
    void deleteArea(AreaInfo areainfo);


    @Delete
    void deleteAreas(List<AreaInfo> areainfos);

    /**
     * 更新
     */
    @Update(onConflict = OnConflictStrategy.ABORT)
    void updateArea(AreaInfo areainfo);


    @Update(onConflict = OnConflictStrategy.ABORT)
    void updateAreas(List<AreaInfo> areainfos);


    /**
     * 查询某个地区
     */
    @Query("SELECT * FROM area WHERE areacode=:areacode")
    Flowable<AreaInfo> findAreaByCode(String areacode);

    /**
     * 查询某个地区
     */
    @Query("SELECT * FROM area WHERE areacode=:areacode")
    AreaInfo findArea(String areacode);



}
