/*
 * Describes one image folder: its name, directory path, selection flag, a single Photo and the
 * folder's photo list. Equality ignores case in name and dirPath, and hashCode folds case the same
 * way so equal folders hash alike. writeToParcel and the Parcel constructor handle the fields in
 * one shared order.
 */
package com.hikvision.security.support.takephoto;

import android.os.Parcel;
import android.os.Parcelable;

import common.app.security.support.photopicker.PhotoFolderCreator;

import java.util.List;
import java.util.Objects;

public class PhotoFolder implements Parcelable {

    public String name;// 当前文件夹的名字
    public String dirPath;//当前文件夹的路径
    public boolean isSelected;//当前文件夹是否选中
    /**
     * A single Photo kept apart from photoList and written last in the parcel.
     */
    public Photo photo;
    public List<Photo> photoList;//文件夹里面包含的图片列表

    public PhotoFolder() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDirPath() {
        return dirPath;
    }

    public void setDirPath(String dirPath) {
        this.dirPath = dirPath;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public Photo getPhoto() {
        return photo;
    }

    public void setPhoto(Photo photo) {
        this.photo = photo;
    }

    public List<Photo> getPhotoList() {
        return photoList;
    }

    public void setPhotoList(List<Photo> photos) {
        this.photoList = photos;
    }

    @Override
    public int hashCode() {
        // Hashes case-folded strings so that folders equal under equals hash alike.
        return Objects.hash(foldHash(name), foldHash(dirPath));
    }

    /**
     * A null string hashes to 0. Otherwise it is a 31-based string hash over case-normalised
     * chars; for example "Ab" and "aB" both give 31*97 + 98 = 3105.
     */
    private static int foldHash(String s) {
        if (s == null) {
            return 0;
        }
        int h = 0;
        for (int k = 0; k < s.length(); k++) {
            // Mapping each char to upper case and then to lower case mirrors the per-char checks
            // equalsIgnoreCase makes, so strings it treats as equal produce the same value.
            h = 31 * h + Character.toLowerCase(Character.toUpperCase(s.charAt(k)));
        }
        return h;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (obj != null && PhotoFolder.class == obj.getClass()) {
            PhotoFolder other = (PhotoFolder) obj;
            // Calls equalsIgnoreCase on this object's name and dirPath, so both must be set on the
            // receiver.
            return this.name.equalsIgnoreCase(other.name) &&
                    this.dirPath.equalsIgnoreCase(other.dirPath);
        }
        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The order is name, dirPath, photo list, selection byte, then photo, and the constructor
        // must read them back in that order.
        parcel.writeString(name);
        parcel.writeString(dirPath);
        parcel.writeTypedList(photoList);
        parcel.writeByte((byte) (isSelected ? 1 : 0));
        parcel.writeParcelable(photo, i);
    }

    public PhotoFolder(Parcel in) {
        name = in.readString();
        dirPath = in.readString();
        // The photo list is rebuilt with Photo.CREATOR, and the byte becomes true for any non-zero
        // value.
        photoList = in.createTypedArrayList(Photo.CREATOR);
        isSelected = in.readByte() != 0;
        photo = (Photo) in.readParcelable(Photo.class.getClassLoader());
    }

    /**
     * Android's Parcelable mechanism looks up this static CREATOR field, which is supplied here by
     * PhotoFolderCreator.
     */
    public static final Creator<PhotoFolder> CREATOR = new PhotoFolderCreator();
}
