/*
 * Sends a skill update as a ready-made OkHttp RequestBody rather than a parameter map, so the
 * caller must build the body; unlike the map-based models, this class implements no contract
 * interface.
 */
package com.melvifen.by.mvp.model;

import com.p.component_data.bean.BaseData;
import com.p.component_retrofit.BanyouModule;

import io.reactivex.Flowable;

import okhttp3.RequestBody;

public class UpdateSkillModel {
    public Flowable<BaseData> updateSkill(RequestBody body) {
        return BanyouModule.getInstance().modifySkill(body);
    }
}
