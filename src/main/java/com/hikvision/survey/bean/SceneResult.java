/*
 * Wraps a list of scene beans so it can be sent through a Parcel.
 */
package com.hikvision.survey.bean;

import android.os.Parcel;
import android.os.Parcelable;

import e.l.t.b.SceneResultCreator;

import java.util.ArrayList;

public class SceneResult implements Parcelable {
    public ArrayList<SceneBean> data;
    public SceneResult(ArrayList<SceneBean> datas ){
        this.data  = datas;
    }
   
    public ArrayList<SceneBean> getDatas() {
		return data;
	}


	public void setDatas(ArrayList<SceneBean> datas) {
		this.data = datas;
	}


  

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList records each element's class, so readList below can rebuild SceneBean objects
        // with SceneBean's class loader into the fresh list made first.
        dest.writeList(this.data);
    }

    public SceneResult(Parcel in) {
        this.data = new ArrayList<SceneBean>();
        in.readList(this.data, SceneBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<SceneResult> CREATOR = new SceneResultCreator();
}
