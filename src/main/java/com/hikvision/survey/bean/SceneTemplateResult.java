/*
 * Wraps a list of scene templates so it can be sent through a Parcel as one object.
 */
package com.hikvision.survey.bean;

import android.os.Parcel;
import android.os.Parcelable;

import e.l.t.b.SceneTemplateResultCreator;

import java.util.ArrayList;

public class SceneTemplateResult  implements Parcelable {
    public SceneTemplateResult(ArrayList<SceneTemplateBean> datas) {
        this.data = datas;
    }

    public ArrayList<SceneTemplateBean> data;

    public ArrayList<SceneTemplateBean> getData() {
        return this.data;
    }

    public void setData(ArrayList<SceneTemplateBean> data) {
        this.data = data;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A typed list stores no per-element class names, so the reader must supply
        // SceneTemplateBean.CREATOR. A null list is written as a marker and comes back as null.
        dest.writeTypedList(this.data);
    }

    public SceneTemplateResult(Parcel in) {
        this.data = in.createTypedArrayList(SceneTemplateBean.CREATOR);
    }

    public static final Parcelable.Creator<SceneTemplateResult> CREATOR = new SceneTemplateResultCreator();
}
