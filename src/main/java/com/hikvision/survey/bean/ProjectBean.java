/*
 * Represents a survey project with its id, name, uuid, creation time, counts of surveyed and
 * uploaded points and a selection flag, on top of BaseBean's error message and code. It is
 * parceled by writing BaseBean's fields first and then its own, and the Parcel constructor reads
 * them back in the same order. It does not override equals or hashCode, so two instances are equal
 * only when they are the same object.
 */
package com.hikvision.survey.bean;

import android.os.Parcel;
import android.os.Parcelable;

import e.l.t.b.ProjectBeanCreator;

public class ProjectBean extends BaseBean {
    public Long id;
    public String name;//项目名称
    public String uuid;//唯一标识
    public long create_time;//创建时间
    public int surveyed_count;//已调查测点数量
    public int uploaded_count;//已上传测点数量
    /**
     * Not set by the six-argument constructor, so beans built with it start unselected.
     */
    public boolean isSelected = false;

    public Long getId() {
        return this.id;
    }
    public String getName() {
        return this.name;
    }
    public String getUuid() {
        return this.uuid;
    }
    public long getCreate_time() {
        return this.create_time;
    }
    public int getSurveyed_count() {
        return this.surveyed_count;
    }
    public int getUploaded_count() {
        return this.uploaded_count;
    }
    public boolean isSelected() {
        return this.isSelected;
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
    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }
    public void setSurveyed_count(int surveyed_count) {
        this.surveyed_count = surveyed_count;
    }
    public void setUploaded_count(int uploaded_count) {
        this.uploaded_count = uploaded_count;
    }
    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }





    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must run first so that super(in) in the Parcel constructor finds errorMsg and code at
        // the start.
        super.writeToParcel(dest, flags);
        dest.writeValue(this.id);
        dest.writeString(this.name);
        dest.writeString(this.uuid);
        dest.writeLong(this.create_time);
        dest.writeInt(this.surveyed_count);
        dest.writeInt(this.uploaded_count);
        // Stored as one byte, 1 or 0, and written last; any nonzero byte reads back as true.
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
    }

    public ProjectBean(Long id, String name, String uuid, long create_time, int surveyed_count, int uploaded_count) {
        this.id = id;
        this.name = name;
        this.uuid = uuid;
        this.create_time = create_time;
        this.surveyed_count = surveyed_count;
        this.uploaded_count = uploaded_count;
    }

    public ProjectBean() {

    }

    public ProjectBean(Parcel in) {
        super(in);
        // readValue returns null when a null id was written, so the id comes back as null rather
        // than 0.
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.name = in.readString();
        this.uuid = in.readString();
        this.create_time = in.readLong();
        this.surveyed_count = in.readInt();
        this.uploaded_count = in.readInt();
        this.isSelected = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ProjectBean> CREATOR = new ProjectBeanCreator();
}
