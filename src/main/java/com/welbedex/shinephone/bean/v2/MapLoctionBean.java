/*
 * Immutable map location that can be put into an Intent as a Parcelable; BaiduMapActivity returns
 * one under the map_location extra.
 */
package com.welbedex.shinephone.bean.v2;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 地图选定的位置
 */
public class MapLoctionBean implements Parcelable {
    private final String city;
    private final double latitude;
    private final double longitude;

    public MapLoctionBean(String city, double latitude, double longitude) {
        this.city = city;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getCity() {
        return city;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(city);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
    }

    /**
     * createFromParcel reads the city and then the two doubles, matching writeToParcel; Java
     * evaluates constructor arguments left to right, so latitude is read before longitude and the
     * order cannot be swapped silently.
     */
    public static final Creator<MapLoctionBean> CREATOR = new Creator<MapLoctionBean>() {
        @Override
        public MapLoctionBean createFromParcel(Parcel in) {
            return new MapLoctionBean(in.readString(), in.readDouble(), in.readDouble());
        }

        @Override
        public MapLoctionBean[] newArray(int size) {
            return new MapLoctionBean[size];
        }
    };
}
