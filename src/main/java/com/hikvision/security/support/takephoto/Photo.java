/*
 * Holds one image's file data and selection flag. Two photos are equal when their paths match
 * ignoring case and their addTime values match, and each is written to a Parcel field by field in
 * a fixed order.
 */
package com.hikvision.security.support.takephoto;

import android.os.Parcel;
import android.os.Parcelable;

import common.app.security.support.photopicker.PhotoCreator;

import java.util.Objects;

public class Photo implements Parcelable {
    public String name;
    public String path;
    public long size;
    public int width;//图片宽
    public int height;//图片高
    public String mimeType;//图片类型
    public long addTime;
    /**
     * Stored in parcels as 1 or 0.
     */
    public boolean select;

    public Photo() {
    }

    /**
     * Only path is set and addTime stays 0, so this equals any other path-only Photo whose path
     * differs only in case.
     */
    public Photo(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    @Override
    public int hashCode() {
        // Only addTime is hashed, since equals compares the path ignoring case and any equal
        // photos must share a hash.
        return Objects.hash(addTime);
    }

    @Override
    public boolean equals(Object obj) {
        // Example: "/DCIM/a.jpg" and "/dcim/A.JPG" with the same addTime are equal; a non-Photo
        // argument falls to Object.equals, which compares identity and so returns false.
        if (obj instanceof Photo) {
            Photo other = (Photo) obj;
            return this.path.equalsIgnoreCase(other.path) &&
                    this.addTime == other.addTime;
        }
        return super.equals(obj);
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The field order here must match the Parcel constructor exactly, because Parcel reads
        // values back by position.
        parcel.writeString(name);
        parcel.writeString(path);
        parcel.writeLong(size);
        parcel.writeInt(width);
        parcel.writeInt(height);
        parcel.writeString(mimeType);
        parcel.writeLong(addTime);
        parcel.writeInt(select ? 1 : 0);
    }

    /**
     * Reads in the same order writeToParcel writes; select is true only for the stored value 1.
     */
    public Photo(Parcel in) {
        name = in.readString();
        path = in.readString();
        size = in.readLong();
        width = in.readInt();
        height = in.readInt();
        mimeType = in.readString();
        addTime = in.readLong();
        select = in.readInt() == 1;
    }

    /**
     * Android's Parcelable mechanism looks up this static CREATOR field, which is supplied here by
     * PhotoCreator.
     */
    public static final Creator<Photo> CREATOR = new PhotoCreator();
}
