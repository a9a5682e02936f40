/*
 * Carries a chosen province, city and region, each as a code and a name, plus a b2b flag, and can
 * travel between Android components as a Parcelable. writeToParcel writes the six strings in
 * province, city, region order and then the flag as one byte. The Parcel constructor reads them
 * back in that same order, so adding or moving a field means changing both methods in step.
 */
package com.dalsabex.address.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalsabex.address.parcel.AreaSelectEventCreator;

/**
 * 地区选择事件
 */
public class AreaSelectEvent implements Parcelable{
	
	public void setB2b(boolean b2b) {
		this.b2b = b2b;
	}
	
	public boolean isB2b() {
		return b2b;
	}
	
	public boolean b2b;
	
    public String provinceCode;

    public String provinceName;

    public String cityCode;

    public String cityName;

    public String regionCode;

    public String regionName;
	
	/**
	 * Android rebuilds Parcelable objects through a public static field that must be named exactly
	 * CREATOR.
	 */
	public static final Creator<AreaSelectEvent> CREATOR = new AreaSelectEventCreator();
	
	public String getCityCode() {
        return cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public AreaSelectEvent() {
    }
	
	@Override
	public int describeContents() {
		// Returns 0 because none of the fields is a file descriptor or other special object.
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.provinceCode);
		dest.writeString(this.provinceName);
		dest.writeString(this.cityCode);
		dest.writeString(this.cityName);
		dest.writeString(this.regionCode);
		dest.writeString(this.regionName);
		// The flag is written as a single byte, 1 for true and 0 for false.
		dest.writeByte((byte) (this.b2b ? 1 : 0));
	}
	
	public AreaSelectEvent(Parcel in) {
		this.provinceCode = in.readString();
		this.provinceName = in.readString();
		this.cityCode = in.readString();
		this.cityName = in.readString();
		this.regionCode = in.readString();
		this.regionName = in.readString();
		// Any nonzero byte reads back as true, which matches the 1 written for true.
		this.b2b = in.readByte() != 0;
	}
}
