/*
 * Holds one filled-in scene: the template identifiers, last-update text, location, the tree of
 * groups with their items, photos and a point-scene name. It is both Serializable and Parcelable.
 * Parceling writes the strings, then the groups as a typed list of GroupBean, then the image paths
 * and the point-scene name, and the Parcel constructor reads them in the same sequence.
 */
package com.hikvision.survey.bean;

import android.os.Parcel;
import android.os.Parcelable;

import e.l.t.b.SceneBeanCreator;

import java.io.Serializable;
import java.util.ArrayList;

public class SceneBean implements Serializable, Parcelable {
    public static final long serialVersionUID = 1L;
	public String cjinfoid;
	public String industryid;
	public String lastupdate;
    public String cjinfoname;
    public String locationName;//地址
    public String locationStr;//经纬度
    public ArrayList<GroupBean> groups;
    public ArrayList<String> imagePaths = new ArrayList<>();
    public String pointSceneName;

    public static Parcelable.Creator<SceneBean> getCREATOR() {
        return CREATOR;
    }

	public String getCjinfoid() {
		return cjinfoid;
	}
	public String getCjinfoname() {
		return cjinfoname;
	}
	public ArrayList<GroupBean> getGroups() {
		return groups;
	}
	public ArrayList<String> getImagePaths() {
	    // Replaces a null list with a new empty one and stores it, so callers can add to the
	    // result. A null can come from setImagePaths, or from the Parcel constructor when null was
	    // written.
	    if (null == imagePaths) imagePaths = new ArrayList<>();
		return imagePaths;
	}
	public String getIndustryid() {
		return industryid;
	}
	public String getLastupdate() {
		return lastupdate;
	}

    public String getLocationName() {
        return locationName;
    }

    public String getLocationStr() {
        return locationStr;
    }

    public String getPointSceneName() {
        return pointSceneName;
    }
	public void setCjinfoid(String cjinfoid) {
		this.cjinfoid = cjinfoid;
	}

	public void setCjinfoname(String cjinfoname) {
		this.cjinfoname = cjinfoname;
	}
	public void setGroups(ArrayList<GroupBean> groups) {
		this.groups = groups;
	}
	public void setImagePaths(ArrayList<String> imagePaths) {
		this.imagePaths = imagePaths;
	}
	public void setIndustryid(String industryid) {
		this.industryid = industryid;
	}
	public void setLastupdate(String lastupdate) {
		this.lastupdate = lastupdate;
	}

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public void setLocationStr(String locationStr) {
        this.locationStr = locationStr;
    }

    public void setPointSceneName(String pointSceneName) {
        this.pointSceneName = pointSceneName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.cjinfoid);
        dest.writeString(this.industryid);
        dest.writeString(this.lastupdate);
        dest.writeString(this.cjinfoname);
        // locationStr is written before locationName, the reverse of field order. The reader
        // matches this, and swapping only one side would exchange the two values.
        dest.writeString(this.locationStr);
        dest.writeString(this.locationName);
        // A typed list has no per-element class names, so the reader must pass GroupBean.CREATOR;
        // each GroupBean then parcels its own items and child groups.
        dest.writeTypedList(this.groups);
        dest.writeStringList(this.imagePaths);
        dest.writeString(this.pointSceneName);
    }

    public SceneBean() {
    }

    public SceneBean(Parcel in) {
        this.cjinfoid = in.readString();
        this.industryid = in.readString();
        this.lastupdate = in.readString();
        this.cjinfoname = in.readString();
        this.locationStr = in.readString();
        this.locationName = in.readString();

        // Null when a null groups list was written.
        this.groups = in.createTypedArrayList(GroupBean.CREATOR);
        this.imagePaths = in.createStringArrayList();
        this.pointSceneName = in.readString();
    }

    public static final Parcelable.Creator<SceneBean> CREATOR = new SceneBeanCreator();
}
