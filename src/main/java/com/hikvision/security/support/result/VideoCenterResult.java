/*
 * Serializable holder for the video center's tab lists. Unlike the other result classes in this
 * package, it does not extend BaseResult and keeps its own errcode string. It holds six separate
 * VideoTabBean lists, each with a plain getter and setter and no checks.
 */
package com.hikvision.security.support.result;

import com.hikvision.security.support.bean.VideoTabBean;

import java.io.Serializable;
import java.util.ArrayList;

public class VideoCenterResult implements Serializable {

    /**
     * Kept as a string, so callers compare it as text, not as a number.
     */
    public String errcode;
    /**
     * Each of the six lists is independent and null until set; the setters store the given list
     * itself.
     */
    public ArrayList<VideoTabBean> jtts;
    public ArrayList<VideoTabBean> jxts;
    public ArrayList<VideoTabBean> xsts;
    public ArrayList<VideoTabBean> ddts;
    public ArrayList<VideoTabBean> types;
    public ArrayList<VideoTabBean> times;

    public ArrayList<VideoTabBean> getDdts() {
        return ddts;
    }

    public String getErrcode() {
        return errcode;
    }

    public ArrayList<VideoTabBean> getJtts() {
        return jtts;
    }

    public ArrayList<VideoTabBean> getJxts() {
        return jxts;
    }

    public ArrayList<VideoTabBean> getTimes() {
        return times;
    }

    public ArrayList<VideoTabBean> getTypes() {
        return types;
    }

    public ArrayList<VideoTabBean> getXsts() {
        return xsts;
    }

    public void setDdts(ArrayList<VideoTabBean> ddts) {
        this.ddts = ddts;
    }

    public void setErrcode(String errcode) {
        this.errcode = errcode;
    }

    public void setJtts(ArrayList<VideoTabBean> jtts) {
        this.jtts = jtts;
    }

    public void setJxts(ArrayList<VideoTabBean> jxts) {
        this.jxts = jxts;
    }

    public void setTimes(ArrayList<VideoTabBean> times) {
        this.times = times;
    }

    public void setTypes(ArrayList<VideoTabBean> types) {
        this.types = types;
    }

    public void setXsts(ArrayList<VideoTabBean> xsts) {
        this.xsts = xsts;
    }
}
