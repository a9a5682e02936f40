/*
 * Represents one survey point within a project: its identity, scene template link, timestamps,
 * status, location and photos, plus BaseBean's error message and code. Identity for equals and
 * hashCode is the uuid alone, so collections treat two beans with the same uuid as one. It is
 * parceled by writing BaseBean's two fields first and then its own in a fixed order, which the
 * Parcel constructor mirrors.
 */
package com.hikvision.survey.bean;

import android.os.Parcel;
import android.os.Parcelable;

import e.l.t.b.PointSceneBeanCreator;

import java.util.ArrayList;
import java.util.Objects;

public class PointSceneBean extends BaseBean {
    /**
     * Boxed so it can be null. It is parceled with writeValue, which also stores the type, and
     * read back as a Long.
     */
    public Long id;
    public String name;//测点名称
    public String uuid;//唯一标识
    public String  sceneName;
    public String cjInfoId;//采集信息模块id
    public String projectName;//项目名称
    public long create_time;//创建时间
    public long modift_time;//修改时间
    public boolean isSelected;//是否选中
    public String projectId;
    /**
     * Starts at 1 for the no-argument constructor. The twelve-argument constructor takes its value
     * from the caller, and the Parcel constructor takes it from the stream.
     */
    public int point_status = 1;//测点状态，初始为1
    public String locationStr;//经纬度
    public String locationName;//地址名字
    public ArrayList<String> imagePaths = new ArrayList<>();

    public ArrayList<String> getImagePaths() {
        return imagePaths;
    }

    public Long getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public String getUuid() {
        return this.uuid;
    }

    public String getProjectName() {
        return this.projectName;
    }

    public long getCreate_time() {
        return this.create_time;
    }

    public long getModift_time() {
        return this.modift_time;
    }
    public boolean isSelected() {
        return this.isSelected;
    }

    public String getProjectId() {
        return this.projectId;
    }

    public void setImagePaths(ArrayList<String> imagePaths) {
        this.imagePaths = imagePaths;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public void setModift_time(long modift_time) {
        this.modift_time = modift_time;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public int getPoint_status() {
        return this.point_status;
    }


    public void setPoint_status(int point_status) {
        this.point_status = point_status;
    }

    public String getLocationStr() {
        return this.locationStr;
    }

    public String getLocationName() {
        return this.locationName;
    }

    public void setLocationStr(String locationStr) {
        this.locationStr = locationStr;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public String getSceneName() {
        return this.sceneName;
    }

    public String getCjInfoId() {
        return this.cjInfoId;
    }

    public void setSceneName(String sceneName) {
        this.sceneName = sceneName;
    }

    public void setCjInfoId(String cjInfoId) {
        this.cjInfoId = cjInfoId;
    }

    @Override
    public int hashCode() {
        // Objects.hash wraps the single value in an array, so the result is 31 plus
        // uuid.hashCode(), or 31 when uuid is null. This matches equals, which also compares only
        // uuid.
        return Objects.hash(uuid);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null)
            return false;
        // Uses an exact class check rather than instanceof, so a subclass instance never equals a
        // PointSceneBean even with the same uuid. Two beans whose uuid is null count as equal.
        if (PointSceneBean.class == obj.getClass()) {
            PointSceneBean that = (PointSceneBean) obj;
            return Objects.equals(this.uuid, that.uuid);
        }
        return  false;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // BaseBean's fields must come first because the Parcel constructor calls super(in) before
        // reading anything else.
        super.writeToParcel(dest, flags);
        dest.writeValue(this.id);
        dest.writeString(this.name);
        dest.writeString(this.uuid);
        dest.writeString(this.sceneName);
        dest.writeString(this.cjInfoId);
        dest.writeString(this.projectName);
        dest.writeLong(this.create_time);
        dest.writeLong(this.modift_time);
        dest.writeString(this.projectId);
        dest.writeInt(this.point_status);
        dest.writeString(this.locationStr);
        dest.writeString(this.locationName);
        // isSelected is stored as a byte, 1 for true and 0 for false. It is written after
        // locationName rather than in field order, and the reader follows the same order.
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        dest.writeStringList(this.imagePaths);
    }

    public PointSceneBean(Parcel in) {
        super(in);
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.name = in.readString();
        this.uuid = in.readString();
        this.sceneName = in.readString();
        this.cjInfoId = in.readString();
        this.projectName = in.readString();
        this.create_time = in.readLong();
        this.modift_time = in.readLong();
        this.projectId = in.readString();
        this.point_status = in.readInt();
        this.locationStr = in.readString();
        this.locationName = in.readString();
        // Any nonzero byte reads back as true.
        this.isSelected = in.readByte() != 0;
        this.imagePaths = in.createStringArrayList();
    }

    public static final Parcelable.Creator<PointSceneBean> CREATOR = new PointSceneBeanCreator();

    public PointSceneBean(Long id, String name, String uuid, String sceneName, String cjInfoId, String projectName, long create_time, long modift_time, String projectId, int point_status, String locationStr, String locationName) {
        // Repeats the field initializers. point_status is then overwritten by the argument, so a
        // caller passing 0 gets 0, not 1. isSelected stays false and BaseBean's fields keep their
        // defaults.
        this.point_status = 1;
        this.imagePaths = new ArrayList();
        this.id = id;
        this.name = name;
        this.uuid = uuid;
        this.sceneName = sceneName;
        this.cjInfoId = cjInfoId;
        this.projectName = projectName;
        this.create_time = create_time;
        this.modift_time = modift_time;
        this.projectId = projectId;
        this.point_status = point_status;
        this.locationStr = locationStr;
        this.locationName = locationName;
    }

    /**
     * Keeps point_status at 1 and imagePaths as an empty list; every other field has its Java
     * default.
     */
    public PointSceneBean() {
        this.point_status = 1;
        this.imagePaths = new ArrayList();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
