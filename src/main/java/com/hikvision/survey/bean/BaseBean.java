/*
 * Holds an error message and an integer code and carries them through an Android Parcel; the
 * subclasses here write these two values first and read them back first through super(in).
 */
package com.hikvision.survey.bean;

import android.os.Parcel;
import android.os.Parcelable;

import e.l.t.b.BaseBeanCreator;

public class BaseBean implements Parcelable {
    public String errorMsg;
    public int code;

    public BaseBean(){
    }

    public int getCode() {
        return code;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setErrorMsg(String msg) {
        this.errorMsg = msg;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads errorMsg and then code, so both sides must change together.
        dest.writeString(this.errorMsg);
        dest.writeInt(this.code);
    }

    public BaseBean(Parcel in) {
        this.errorMsg = in.readString();
        this.code = in.readInt();
    }

    public static final Parcelable.Creator<BaseBean> CREATOR = new BaseBeanCreator();
}
