/*
 * Describes one work-order recipient, either an engineer or a company, and can also stand for the
 * add entry of a recipient list. It implements both Parcelable and Serializable, so it can be put
 * into an Intent either way. The parcel code writes and reads all six fields in one fixed order.
 */
package com.welbedex.shinephone.bean.ossv3;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 工单接收人: 工程师或公司 (engineerType 2); type 1 为"添加"占位项
 */
public class OssEngineerBean implements Parcelable, Serializable {
    private int id;
    private String name;
    private String jobId;
    private String companyName;
    private int engineerType;
    private int type;

    /**
     * Lets callers build an instance, such as the add placeholder, and fill it through the
     * setters.
     */
    public OssEngineerBean() {
    }

    /**
     * Reads fields in the exact order writeToParcel writes them: id, name, jobId, companyName,
     * engineerType, type; both sides must change together or values shift into the wrong fields.
     */
    protected OssEngineerBean(Parcel in) {
        id = in.readInt();
        name = in.readString();
        jobId = in.readString();
        companyName = in.readString();
        engineerType = in.readInt();
        type = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(jobId);
        dest.writeString(companyName);
        dest.writeInt(engineerType);
        dest.writeInt(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds beans from a Parcel through the protected constructor and creates typed arrays for
     * Parcel lists.
     */
    public static final Creator<OssEngineerBean> CREATOR = new Creator<OssEngineerBean>() {
        @Override
        public OssEngineerBean createFromParcel(Parcel in) {
            return new OssEngineerBean(in);
        }

        @Override
        public OssEngineerBean[] newArray(int size) {
            return new OssEngineerBean[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getJobId() {
        return jobId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public int getEngineerType() {
        return engineerType;
    }

    public void setEngineerType(int engineerType) {
        this.engineerType = engineerType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
