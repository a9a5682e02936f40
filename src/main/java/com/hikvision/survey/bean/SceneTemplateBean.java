/*
 * Describes one scene template by its id, template id and name, industry id, last-update text and
 * a selection flag, and moves them through a Parcel. Fields are written and read in the same fixed
 * order, with the selection flag last.
 */
package com.hikvision.survey.bean;

import android.os.Parcel;
import android.os.Parcelable;

import e.l.t.b.SceneTemplateBeanCreator;

public class SceneTemplateBean implements Parcelable {
    /**
     * Boxed so it can be null; writeValue and readValue keep null as null.
     */
    public Long id;
    public String cjinfoid;//模板id
    public String cjinfoname;//模板名称
    public String industryid;//行业id
    public String lastupdate;
    /**
     * Set only by direct field access or by the Parcel constructor; the five-argument constructor
     * leaves it false.
     */
    public boolean isSelected = false;//选中


    public String getCjinfoid() {
        return this.cjinfoid;
    }

    public String getCjinfoname() {
        return this.cjinfoname;
    }

    public Long getId() {
        return this.id;
    }

    public String getIndustryid() {
        return this.industryid;
    }

    public String getLastupdate() {
        return this.lastupdate;
    }

    public void setCjinfoid(String cjinfoid) {
        this.cjinfoid = cjinfoid;
    }

    public void setCjinfoname(String cjinfoname) {
        this.cjinfoname = cjinfoname;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIndustryid(String industryid) {
        this.industryid = industryid;
    }

    public void setLastupdate(String lastupdate) {
        this.lastupdate = lastupdate;
    }





    public SceneTemplateBean(Long id, String cjinfoid, String cjinfoname, String industryid, String lastupdate) {
        this.id = id;
        this.cjinfoid = cjinfoid;
        this.cjinfoname = cjinfoname;
        this.industryid = industryid;
        this.lastupdate = lastupdate;
    }

    public SceneTemplateBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeString(this.cjinfoid);
        dest.writeString(this.cjinfoname);
        dest.writeString(this.industryid);
        dest.writeString(this.lastupdate);
        // Stored as one byte, 1 for true and 0 for false; the reader treats any nonzero byte as
        // true.
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
    }

    public SceneTemplateBean(Parcel in) {
        // Must mirror writeToParcel: the boxed value, then four strings, then the flag byte.
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.cjinfoid = in.readString();
        this.cjinfoname = in.readString();
        this.industryid = in.readString();
        this.lastupdate = in.readString();
        this.isSelected = in.readByte() != 0;
    }

    public static final Parcelable.Creator<SceneTemplateBean> CREATOR = new SceneTemplateBeanCreator();
}
