/*
 * Holds the country, city and coordinates picked at registration or plant setup as plain strings,
 * filled and read only through its setters and getters.
 */
package com.welbedex.shinephone.bean;

/**
 * 注册/建站时选定的位置
 */
public class RegisterMap {
    private String regCountry;
    private String regCity;
    /**
     * Latitude and longitude are kept as text, so any numeric parsing or formatting happens in the
     * code that reads them.
     */
    private String regLat;
    private String regLng;

    public String getRegCountry() {
        return regCountry;
    }

    public void setRegCountry(String regCountry) {
        this.regCountry = regCountry;
    }

    public String getRegCity() {
        return regCity;
    }

    public void setRegCity(String regCity) {
        this.regCity = regCity;
    }

    public String getRegLat() {
        return regLat;
    }

    public void setRegLat(String regLat) {
        this.regLat = regLat;
    }

    public String getRegLng() {
        return regLng;
    }

    public void setRegLng(String regLng) {
        this.regLng = regLng;
    }
}
