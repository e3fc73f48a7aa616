/*
 * Plant settings record used both to show a plant and to send it back when saving. Every field is
 * a String, numbers and coordinates included, so any parsing and formatting happens in the code
 * that uses it. id, timezoneText and plantImgName have getters but no setters, so they keep
 * whatever values they were loaded with. The other fields can be edited before the object is
 * submitted.
 */
package com.welbedex.shinephone.bean;

/**
 * 电站信息 (getPlant 应答; 保存时提交)
 */
public class Powerdata {
    /**
     * No setter, so the plant id is never changed through this class once loaded.
     */
    private String id;
    private String plantName;
    private String createData;
    private String designCompany;
    /**
     * Nominal power held as text, so callers parse it when they need a number.
     */
    private String normalPower;
    private String country;
    private String city;
    /**
     * Read-only here, unlike timeZone below, which has a setter.
     */
    private String timezoneText;
    private String timeZone;
    /**
     * Longitude and latitude are stored as text under underscored names that the getters and
     * setters keep unchanged.
     */
    private String plant_lng;
    private String plant_lat;
    /**
     * The formula fields hold values as text, and their setters store whatever string they are
     * given without checking it.
     */
    private String formulaMoney;
    private String formulaMoneyUnit;
    private String formulaCoal;
    private String formulaCo2;
    private String formulaSo2;
    /**
     * Read-only here, while image1 below can be replaced.
     */
    private String plantImgName;
    /**
     * Settable, unlike plantImgName, so a new image value can be set before saving.
     */
    private String image1;

    public String getId() {
        return id;
    }

    public String getPlantName() {
        return plantName;
    }

    public void setPlantName(String plantName) {
        this.plantName = plantName;
    }

    public String getCreateData() {
        return createData;
    }

    public void setCreateData(String createData) {
        this.createData = createData;
    }

    public String getDesignCompany() {
        return designCompany;
    }

    public void setDesignCompany(String designCompany) {
        this.designCompany = designCompany;
    }

    public String getNormalPower() {
        return normalPower;
    }

    public void setNormalPower(String normalPower) {
        this.normalPower = normalPower;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getTimezoneText() {
        return timezoneText;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public String getPlant_lng() {
        return plant_lng;
    }

    public void setPlant_lng(String plant_lng) {
        this.plant_lng = plant_lng;
    }

    public String getPlant_lat() {
        return plant_lat;
    }

    public void setPlant_lat(String plant_lat) {
        this.plant_lat = plant_lat;
    }

    public String getFormulaMoney() {
        return formulaMoney;
    }

    public void setFormulaMoney(String formulaMoney) {
        this.formulaMoney = formulaMoney;
    }

    public String getFormulaMoneyUnit() {
        return formulaMoneyUnit;
    }

    public void setFormulaMoneyUnit(String formulaMoneyUnit) {
        this.formulaMoneyUnit = formulaMoneyUnit;
    }

    public String getFormulaCoal() {
        return formulaCoal;
    }

    public void setFormulaCoal(String formulaCoal) {
        this.formulaCoal = formulaCoal;
    }

    public String getFormulaCo2() {
        return formulaCo2;
    }

    public void setFormulaCo2(String formulaCo2) {
        this.formulaCo2 = formulaCo2;
    }

    public String getFormulaSo2() {
        return formulaSo2;
    }

    public void setFormulaSo2(String formulaSo2) {
        this.formulaSo2 = formulaSo2;
    }

    public String getPlantImgName() {
        return plantImgName;
    }

    public String getImage1() {
        return image1;
    }

    public void setImage1(String image1) {
        this.image1 = image1;
    }
}
