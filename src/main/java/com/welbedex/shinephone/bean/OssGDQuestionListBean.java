/*
 * Service-order record, one entry of a paged order reply. Its private fields carry no setters
 * except setType, and Gson reads and writes them directly. For Parcelable, the whole object is
 * written as a single JSON string and read back by parsing that string, so any field added to the
 * class travels between screens without touching the parcel code. The getters only read what was
 * loaded.
 */
package com.welbedex.shinephone.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

/**
 * 售后工单 (工单分页应答 obj.pager.datas 的一项); 以 JSON 存入 Parcel
 */
public class OssGDQuestionListBean implements Parcelable {
    private int id;
    /** 1 已提交, 2 已接单, 3 已预约, 4 服务中, 5 已完成 */
    private int status;
    private String title;
    private int serviceType;
    private int groupId;
    private String customerName;
    private String contact;
    private String applicationTime;
    private String doorTime;
    private String addressNo;
    private String remarks;
    private String authorizedServiceProviderName;
    private String engineerName;
    private String engineerJobId;
    private String appointment;
    private String serviceRemarks;
    private String location;
    private String completeTime;
    private String deviceType;
    private String deviceSn;
    /**
     * A double, unlike the other numeric fields, so fractional scores are kept.
     */
    private double score;
    private String proposal;
    /** 2: 工单 (GD) */
    private int type;

    /**
     * createFromParcel turns the one JSON string written by writeToParcel back into a new object.
     * Because that string is the whole payload, the writing and reading sides must stay in step.
     */
    public static final Creator<OssGDQuestionListBean> CREATOR = new Creator<OssGDQuestionListBean>() {
        @Override
        public OssGDQuestionListBean createFromParcel(Parcel source) {
            // Gson fills the private fields by reflection, so no setters are needed. Fields
            // missing from the JSON keep their default values, such as 0 or null.
            return new Gson().fromJson(source.readString(), OssGDQuestionListBean.class);
        }

        @Override
        public OssGDQuestionListBean[] newArray(int size) {
            return new OssGDQuestionListBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because the object holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Gson includes type, so a value set with setType survives the parcel even though type has
        // no getter.
        dest.writeString(new Gson().toJson(this));
    }

    public int getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public int getServiceType() {
        return serviceType;
    }

    public int getGroupId() {
        return groupId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getContact() {
        return contact;
    }

    public String getApplicationTime() {
        return applicationTime;
    }

    public String getDoorTime() {
        return doorTime;
    }

    public String getAddressNo() {
        return addressNo;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getAuthorizedServiceProviderName() {
        return authorizedServiceProviderName;
    }

    public String getEngineerName() {
        return engineerName;
    }

    public String getEngineerJobId() {
        return engineerJobId;
    }

    public String getAppointment() {
        return appointment;
    }

    public String getServiceRemarks() {
        return serviceRemarks;
    }

    public String getLocation() {
        return location;
    }

    public String getCompleteTime() {
        return completeTime;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public double getScore() {
        return score;
    }

    public String getProposal() {
        return proposal;
    }

    /**
     * The only setter; type has no getter and is read only through the JSON form.
     */
    public void setType(int type) {
        this.type = type;
    }
}
