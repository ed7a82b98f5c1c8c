package com.zg.cheyidao.bean.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Every field stays null until its setter runs, and no setter checks its input. No
 * serialVersionUID is declared, so adding or removing a field makes earlier serialized copies fail
 * to load.
 */
public class CarModel implements Serializable {
	private String brand_pic;
	private String car_brand_id;
	private String car_brand_name;
	private String car_model_id;
	private String car_model_name;
	private String car_sub_model_id;
	private String car_sub_model_name;
	/**
	 * Each SubCarModelDetail in this list must itself be Serializable, or serializing this object
	 * throws NotSerializableException.
	 */
	private ArrayList<SubCarModelDetail> submodel_list;
	/**
	 * @return the brand_pic
	 */
	public String getBrand_pic() {
		return brand_pic;
	}
	/**
	 * @return the car_brand_id
	 */
	public String getCar_brand_id() {
		return car_brand_id;
	}
	/**
	 * @return the car_brand_name
	 */
	public String getCar_brand_name() {
		return car_brand_name;
	}
	/**
	 * @return the car_model_id
	 */
	public String getCar_model_id() {
		return car_model_id;
	}
	/**
	 * @return the car_model_name
	 */
	public String getCar_model_name() {
		return car_model_name;
	}
	/**
	 * @return the car_sub_model_id
	 */
	public String getCar_sub_model_id() {
		return car_sub_model_id;
	}
	/**
	 * @return the car_sub_model_name
	 */
	public String getCar_sub_model_name() {
		return car_sub_model_name;
	}
	/**
	 * @return the submodel_list
	 */
	public ArrayList<SubCarModelDetail> getSubmodel_list() {
		// Returns the stored list itself, not a copy, so changes the caller makes show up here.
		return submodel_list;
	}
	/**
	 * @param brand_pic the brand_pic to set
	 */
	public void setBrand_pic(String brand_pic) {
		this.brand_pic = brand_pic;
	}
	/**
	 * @param car_brand_id the car_brand_id to set
	 */
	public void setCar_brand_id(String car_brand_id) {
		this.car_brand_id = car_brand_id;
	}
	/**
	 * @param car_brand_name the car_brand_name to set
	 */
	public void setCar_brand_name(String car_brand_name) {
		this.car_brand_name = car_brand_name;
	}
	/**
	 * @param car_model_id the car_model_id to set
	 */
	public void setCar_model_id(String car_model_id) {
		this.car_model_id = car_model_id;
	}
	/**
	 * @param car_model_name the car_model_name to set
	 */
	public void setCar_model_name(String car_model_name) {
		this.car_model_name = car_model_name;
	}
	/**
	 * @param car_sub_model_id the car_sub_model_id to set
	 */
	public void setCar_sub_model_id(String car_sub_model_id) {
		this.car_sub_model_id = car_sub_model_id;
	}
	/**
	 * @param car_sub_model_name the car_sub_model_name to set
	 */
	public void setCar_sub_model_name(String car_sub_model_name) {
		this.car_sub_model_name = car_sub_model_name;
	}
	/**
	 * @param submodel_list the submodel_list to set
	 */
	public void setSubmodel_list(ArrayList<SubCarModelDetail> submodel_list) {
		// Keeps the caller's list reference, null included.
		this.submodel_list = submodel_list;
	}
}
