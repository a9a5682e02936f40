/*
 * Represents one survey entry inside a group: its labels, type, values, help text, attached image
 * paths and the value to submit. It is Serializable for Java serialization and Parcelable for
 * Android, where the ten fields are written and read in one fixed order.
 */
package com.hikvision.survey.bean;

import android.os.Parcel;
import android.os.Parcelable;

import e.l.t.b.ItemBeanCreator;

import java.io.Serializable;
import java.util.ArrayList;

public class ItemBean implements Serializable,Parcelable {
    public static final long serialVersionUID = 1L;

    public String name;
    public String title;
    public String type ;
    public String notnull;
    public String value;
    public String helppop;
    public String rname;
    public String rvalue;
    /**
     * Empty after the no-argument constructor, but setImagePaths or the Parcel constructor can
     * leave it null.
     */
    public ArrayList<String> imagePaths = new ArrayList<>();
    public String submitValue = "";

    public static Parcelable.Creator<ItemBean> getCREATOR() {
        return CREATOR;
    }

    public String getHelppop() {
        return helppop;
    }
    public ArrayList<String> getImagePaths() {
        return imagePaths;
    }
    public String getName() {
        return name;
    }
    public String getNotnull() {
        return notnull;
    }
    public String getRname() {
        return rname;
    }
    public String getRvalue() {
        return rvalue;
    }
    public String getSubmitValue() {
        return submitValue;
    }
    public String getTitle() {
        return title;
    }
    public String getType() {
        return type;
    }
    public String getValue() {
        return value;
    }
    public void setHelppop(String helppop) {
        this.helppop = helppop;
    }
    public void setImagePaths(ArrayList<String> imagePaths) {
        this.imagePaths = imagePaths;
    }
    public void setName(String name) {
        this.name = name;
    }
    public void setNotnull(String notnull) {
        this.notnull = notnull;
    }
    public void setRname(String rname) {
        this.rname = rname;
    }
    public void setRvalue(String rvalue) {
        this.rvalue = rvalue;
    }
    public void setSubmitValue(String submitValue) {
        this.submitValue = submitValue;
    }
    public void setTitle(String title) {
        this.title = title;
    }
    public void setType(String type) {
        this.type = type;
    }

    public void setValue(String value) {
        this.value = value;
    }


    /**
     * Keeps the field defaults: every string is null except submitValue, which is empty, and
     * imagePaths is an empty list.
     */
    public ItemBean() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads in exactly this order. Inserting or moving a field on one
        // side only shifts every later value; for example, swapping name and title would put each
        // value into the other's field.
        dest.writeString(this.name);
        dest.writeString(this.title);
        dest.writeString(this.type);
        dest.writeString(this.notnull);
        dest.writeString(this.value);
        dest.writeString(this.helppop);
        dest.writeString(this.rname);
        dest.writeString(this.rvalue);
        // writeStringList keeps null apart from empty, so a null imagePaths comes back as null,
        // not as an empty list.
        dest.writeStringList(this.imagePaths);
        dest.writeString(this.submitValue);
    }

    public ItemBean(Parcel in) {
        this.name = in.readString();
        this.title = in.readString();
        this.type = in.readString();
        this.notnull = in.readString();
        this.value = in.readString();
        this.helppop = in.readString();
        this.rname = in.readString();
        this.rvalue = in.readString();
        this.imagePaths = in.createStringArrayList();
        // If null was set before writing, submitValue is read back as null and replaces the
        // empty-string default.
        this.submitValue = in.readString();
    }

    public static final Parcelable.Creator<ItemBean> CREATOR = new ItemBeanCreator();
}
