/*
 * Holds data for the plant manager list. Only the nested Pager.Data type carries fields, and it
 * implements Parcelable so a single plant can travel in an Intent or Bundle.
 */
package com.welbedex.shinephone.bean.ossv2;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 电站管理列表
 */
public class OssPlantManagerBean {

    /**
     * Pager only groups the Data type here and has no fields of its own.
     */
    public static class Pager {

        /**
         * 一个电站
         */
        public static class Data implements Parcelable {
            private String accountName;
            private String plantName;
            private String pId;
            private String alias;

            /**
             * Reads the four strings in the same order writeToParcel writes them; changing the
             * order on one side without the other would swap fields such as plantName and pId.
             */
            protected Data(Parcel in) {
                accountName = in.readString();
                plantName = in.readString();
                pId = in.readString();
                alias = in.readString();
            }

            public String getAccountName() {
                return accountName;
            }

            public String getPlantName() {
                return plantName;
            }

            public String getpId() {
                return pId;
            }

            public String getAlias() {
                return alias;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(accountName);
                dest.writeString(plantName);
                dest.writeString(pId);
                dest.writeString(alias);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Lets Android rebuild Data from a Parcel through the protected constructor, and build
             * typed arrays of it.
             */
            public static final Creator<Data> CREATOR = new Creator<Data>() {
                @Override
                public Data createFromParcel(Parcel in) {
                    return new Data(in);
                }

                @Override
                public Data[] newArray(int size) {
                    return new Data[size];
                }
            };
        }
    }
}
