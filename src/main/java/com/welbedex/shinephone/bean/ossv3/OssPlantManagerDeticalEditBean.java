/*
 * Carries the editable fields of one plant's detail record as plain properties: name, location,
 * design company, time zone, creation date, nominal power, country, city, and a set of formula
 * factors with a money unit id. Every setter stores its argument unchanged and every getter
 * returns the field as it is, so no validation, conversion or rounding happens here.
 */
package com.welbedex.shinephone.bean.ossv3;

public class OssPlantManagerDeticalEditBean {

    private String plantName;
    /**
     * Latitude and longitude are held as strings rather than numbers, so any parsing or range
     * check has to happen where the values are used.
     */
    private String plant_lat;
    private String plant_lng;
    private String designCompany;
    private int timezone;
    private String createDateText;

    /**
     * The four formula values are floats that stay 0 until they are set. formulaMoneyUnitId
     * belongs with formulaMoney but is kept as a string id.
     */
    private float formulaSo2;
    private float formulaCo2;
    private float formulaCoal;
    private float formulaMoney;
    private String formulaMoneyUnitId;

    private int nominalPower;
    private String country;
    private String city;
    /**
     * createData is a separate field from createDateText; nothing keeps the two in step, so
     * setting one leaves the other unchanged.
     */
    private String createData;

    public String getCreateDateText() {
        return createDateText;
    }

    public void setCreateDateText(String createDateText) {
        this.createDateText = createDateText;
    }

    public String getPlant_lat() {
        return plant_lat;
    }

    public void setPlant_lat(String plant_lat) {
        this.plant_lat = plant_lat;
    }

    public String getPlantName() {
        return plantName;
    }

    public void setPlantName(String plantName) {
        this.plantName = plantName;
    }

    public String getDesignCompany() {
        return designCompany;
    }

    public void setDesignCompany(String designCompany) {
        this.designCompany = designCompany;
    }

    public int getTimezone() {
        return timezone;
    }

    public void setTimezone(int timezone) {
        this.timezone = timezone;
    }

    public float getFormulaSo2() {
        return formulaSo2;
    }

    public void setFormulaSo2(float formulaSo2) {
        this.formulaSo2 = formulaSo2;
    }

    public float getFormulaCo2() {
        return formulaCo2;
    }

    public void setFormulaCo2(float formulaCo2) {
        this.formulaCo2 = formulaCo2;
    }

    public float getFormulaCoal() {
        return formulaCoal;
    }

    public void setFormulaCoal(float formulaCoal) {
        this.formulaCoal = formulaCoal;
    }

    public int getNominalPower() {
        return nominalPower;
    }

    public void setNominalPower(int nominalPower) {
        this.nominalPower = nominalPower;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCreateData() {
        return createData;
    }

    public void setCreateData(String createData) {
        this.createData = createData;
    }

    public String getPlant_lng() {
        return plant_lng;
    }

    public void setPlant_lng(String plant_lng) {
        this.plant_lng = plant_lng;
    }

    public float getFormulaMoney() {
        return formulaMoney;
    }

    public void setFormulaMoney(float formulaMoney) {
        this.formulaMoney = formulaMoney;
    }

    public String getFormulaMoneyUnitId() {
        return formulaMoneyUnitId;
    }

    public void setFormulaMoneyUnitId(String formulaMoneyUnitId) {
        this.formulaMoneyUnitId = formulaMoneyUnitId;
    }
}
