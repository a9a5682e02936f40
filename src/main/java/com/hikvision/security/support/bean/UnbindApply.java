/*
 * Adds a serial number, a reason and five image links to what User holds, and carries the whole
 * object between Android components as a Parcelable. writeToParcel first lets User write its own
 * part, then packs this class's seven strings into one Bundle. The Parcel constructor reads them
 * back in the same order, User first and the Bundle second. Both sides share the Bundle keys, so
 * renaming a key on only one side leaves that field null after a round trip. newTestData supplies
 * a filled sample instance.
 */
package com.hikvision.security.support.bean;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class UnbindApply extends User implements Proguard, Parcelable {
    private String serialNumber;
    private String reason;
    private String deviceLabelUrl;//设备标签网址；
    private String idFrontUrl;
    private String idBackUrl;
    private String faceDeviceUrl;
    private String applicationUrl;

    /**
     * Android looks up this field by the name CREATOR to rebuild instances; createFromParcel goes
     * through the Parcel constructor, and newArray only allocates an array of nulls.
     */
    public static Creator<UnbindApply> CREATOR = new Creator<UnbindApply>() {
        @Override
        public UnbindApply createFromParcel(Parcel source) {
            return new UnbindApply(source);
        }

        @Override
        public UnbindApply[] newArray(int size) {
            return new UnbindApply[size];
        }
    };

    /**
     * Leaves every field declared here null; newTestData starts from this state.
     */
    public UnbindApply(){}

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }
    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getDeviceLabelUrl() {
        return deviceLabelUrl;
    }

    public void setDeviceLabelUrl(String deviceLabelUrl) {
        this.deviceLabelUrl = deviceLabelUrl;
    }

    public String getIdFrontUrl() {
        return idFrontUrl;
    }

    public void setIdFrontUrl(String idFrontUrl) {
        this.idFrontUrl = idFrontUrl;
    }

    public String getIdBackUrl() {
        return idBackUrl;
    }

    public void setIdBackUrl(String idBackUrl) {
        this.idBackUrl = idBackUrl;
    }

    public String getFaceDeviceUrl() {
        return faceDeviceUrl;
    }

    public void setFaceDeviceUrl(String faceDeviceUrl) {
        this.faceDeviceUrl = faceDeviceUrl;
    }

    public String getApplicationUrl() {
        return applicationUrl;
    }

    public void setApplicationUrl(String applicationUrl) {
        this.applicationUrl = applicationUrl;
    }

    /**
     * Must mirror writeToParcel. super(in) consumes User's part first, so the Bundle read that
     * follows lands on the next item in the stream. A key missing from the Bundle yields null for
     * its field.
     */
    public UnbindApply(Parcel in) {
        super(in);
        if (in != null) {
            Bundle bundle = in.readBundle();
            serialNumber = bundle.getString("serialNumber");
            reason = bundle.getString("reason");
            // The key is labelUrl, not the field name; it matches the key that writeToParcel uses.
            deviceLabelUrl = bundle.getString("labelUrl");
            idFrontUrl = bundle.getString("idFrontUrl");
            idBackUrl = bundle.getString("idBackUrl");
            faceDeviceUrl = bundle.getString("faceDeviceUrl");
            applicationUrl = bundle.getString("applicationUrl");
        }
    }


    /**
     * Returns 0, declaring that the parcel holds no special objects such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parent data goes first because the Parcel constructor calls super(in) before it reads
        // the Bundle; reversing either side would misalign the stream.
        super.writeToParcel(dest, flags);
        Bundle bundle = new Bundle();
        bundle.putString("serialNumber", serialNumber);
        bundle.putString("reason", reason);
        bundle.putString("labelUrl", deviceLabelUrl);
        bundle.putString("idFrontUrl", idFrontUrl);
        bundle.putString("idBackUrl", idBackUrl);
        bundle.putString("faceDeviceUrl", faceDeviceUrl);
        bundle.putString("applicationUrl", applicationUrl);
        dest.writeBundle(bundle);
    }

    /**
     * Returns a new instance filled with fixed sample values through both inherited and own
     * setters; each call builds a separate object.
     */
    public static UnbindApply newTestData() {
        UnbindApply apply  =  new UnbindApply();
        apply.setMobile("13000000000");
        apply.setName("张三");
        apply.setPhone("13000000000");
        apply.setCompany("示例科技有限公司");
        apply.setAddress("示例省示例市示例区示例路1号");
        apply.setUsertype("最终用户");
        apply.setSerialNumber("23546543");
        apply.setReason("23546543");
        apply.setDeviceLabelUrl("http://h.hiphotos.baidu.com/image/pic/item/267f9e2f0708283880439115ba99a9014c08f161.jpg");
        apply.setIdFrontUrl("http://h.hiphotos.baidu.com/image/pic/item/267f9e2f0708283880439115ba99a9014c08f161.jpg");
        apply.setIdBackUrl("http://h.hiphotos.baidu.com/image/pic/item/267f9e2f0708283880439115ba99a9014c08f161.jpg");
        apply.setFaceDeviceUrl("http://h.hiphotos.baidu.com/image/pic/item/267f9e2f0708283880439115ba99a9014c08f161.jpg");
        apply.setApplicationUrl("http://h.hiphotos.baidu.com/image/pic/item/267f9e2f0708283880439115ba99a9014c08f161.jpg");
        return apply;
    }
}
