/*
 * BaseEvent exposing a divorce-match DTO bean and a separate JSON string as public fields.
 */
package com.melvifen.by.mvvm.event;

import com.p.component_data.event.BaseEvent;
import com.melvifen.by.mvvm.bean.CtDivorceStartBean;

public class CtDivorceStartEvent extends BaseEvent {
    public CtDivorceStartBean.DivorceMatchDtoBean mDivorceStartBean;
    public String json;
}
