/*
 * Adds no fields of its own; only what BaseData holds is available.
 */
package com.melvifen.by.mvvm.bean;

import com.p.component_data.bean.BaseData;

public class ChanceEncounterFrequencyBean extends BaseData {
}
