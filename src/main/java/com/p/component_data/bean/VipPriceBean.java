/*
 * Plain serializable data holder for one VIP price option: identity and status fields, platform
 * and period, first-time and renewal prices, added days, a monthly average, three loosely typed
 * ids, a selection flag and a proportion. Every getter returns its field unchanged and every
 * setter overwrites it, with no validation or derived values.
 */
package com.p.component_data.bean;

import java.io.Serializable;

/***
 * vip价格
 */
public class VipPriceBean implements Serializable {


	
	private String id;
	private int entityStatus;
	private String createdTime;
	private String lastModifiedTime;
	private int platform;
	private int period;
	private double firstPrice;
	private double renewPrice;
	private int vipAddDays;
	/**
	 * Held as an int while firstPrice and renewPrice are doubles, so a fractional average cannot
	 * be stored here. A computed double must be cast before calling the setter, and the cast
	 * truncates: 19.9 becomes 19.
	 */
	private int monthlyAveragePrice;
	/**
	 * The three id fields are typed Object, so their getters return whatever value was last set,
	 * and callers must cast before use.
	 */
	private Object singleId;
	private Object autoSubscribeId;
	private Object firstId;
	/**
	 * The field is named isChecked but its accessors are isChecked() and setChecked(), so the bean
	 * property they describe is checked.
	 */
	private boolean isChecked;
	private int chooseProportion;



	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public int getEntityStatus() {
		return entityStatus;
	}

	public void setEntityStatus(int entityStatus) {
		this.entityStatus = entityStatus;
	}

	public String getCreatedTime() {
		return createdTime;
	}

	public void setCreatedTime(String createdTime) {
		this.createdTime = createdTime;
	}

	public String getLastModifiedTime() {
		return lastModifiedTime;
	}

	public void setLastModifiedTime(String lastModifiedTime) {
		this.lastModifiedTime = lastModifiedTime;
	}

	public int getPlatform() {
		return platform;
	}

	public void setPlatform(int platform) {
		this.platform = platform;
	}

	public int getPeriod() {
		return period;
	}

	public void setPeriod(int period) {
		this.period = period;
	}

	public double getFirstPrice() {
		return firstPrice;
	}

	public void setFirstPrice(double firstPrice) {
		this.firstPrice = firstPrice;
	}

	public double getRenewPrice() {
		return renewPrice;
	}

	public void setRenewPrice(double renewPrice) {
		this.renewPrice = renewPrice;
	}

	public int getVipAddDays() {
		return vipAddDays;
	}

	public void setVipAddDays(int vipAddDays) {
		this.vipAddDays = vipAddDays;
	}

	public int getMonthlyAveragePrice() {
		return monthlyAveragePrice;
	}

	public void setMonthlyAveragePrice(int monthlyAveragePrice) {
		this.monthlyAveragePrice = monthlyAveragePrice;
	}

	public Object getSingleId() {
		return singleId;
	}

	public void setSingleId(Object singleId) {
		this.singleId = singleId;
	}

	public Object getAutoSubscribeId() {
		return autoSubscribeId;
	}

	public void setAutoSubscribeId(Object autoSubscribeId) {
		this.autoSubscribeId = autoSubscribeId;
	}

	public Object getFirstId() {
		return firstId;
	}

	public void setFirstId(Object firstId) {
		this.firstId = firstId;
	}

	public boolean isChecked() {
		return isChecked;
	}

	public void setChecked(boolean checked) {
		isChecked = checked;
	}

	public int getChooseProportion() {
		return chooseProportion;
	}

	public void setChooseProportion(int chooseProportion) {
		this.chooseProportion = chooseProportion;
	}

}
