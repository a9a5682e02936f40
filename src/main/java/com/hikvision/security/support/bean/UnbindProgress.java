/*
 * Holds the progress of one device-unbind request; status takes a STATUS_* code, and getStatusStr
 * turns that code into a Chinese label for display. The object passes between Android components
 * as a Parcelable. writeToParcel packs every field into a single Bundle keyed by field name, and
 * the Parcel constructor, reached through CREATOR, reads the same keys back. The deprecated
 * newTestDataList builds sample records.
 */
package com.hikvision.security.support.bean;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.dalsabex.base.bean.Proguard;

import base.date.DateUtils;

import java.util.ArrayList;

/**
 * @Description: 解绑进度信息
 */
public class UnbindProgress implements Proguard, Parcelable {

    /**
     * 待审核
     */
    public final static int STATUS_AUDIT = 0;
    /**
     * 已解绑
     */
    public final static int STATUS_UNBIND = 1;
    /**
     * 设备未绑定
     */
    public final static int STATUS_NOBIND = 2;
    /**
     * 审核资料未通过
     */
    public final static int STATUS_FAILED = 3;
    /**
     * 其他
     */
    public final static int STATUS_UNKNOW = 4;
    /**
     * 审核中
     */
    public final static int STATUS_AUDITING = 5;

    /**
     * 申请id
     */
    public String applyId;

    /**
     * 序列号
     */
    public String serialNumber;
    /**
     * 操作状态。STATUS_* 定义的值
     */
    public int status;
    /**
     * 申请日期
     */
    public String applyTime;
    /**
     * 处理日期
     */
    public String handleTime;
    /**
     * 员工编号
     */
    public String staffNumber;
    /**
     * 处理说明
     */
    public String handleExplain;

    /**
     *
     * @return  测试数据
     */
    @Deprecated
    public static ArrayList<UnbindProgress> newTestDataList(){
        ArrayList<UnbindProgress> list = new ArrayList<>();

        // Two records, for i = 0 and 1: status is i%4, giving 0 (pending) and 1 (unbound). The
        // serials come out as 034254345 and 134254345, the staff numbers as 6070 and 6071, and
        // both dates are today in yyyy-MM-dd form.
        for (int i=0; i<2; i++){
            UnbindProgress item = new UnbindProgress();
            item.setApplyId(String.valueOf(i));
            item.setSerialNumber(i+"34254345");
            item.setStatus(i%4);
            item.setApplyTime(DateUtils.formatNow("yyyy-MM-dd"));
            item.setHandleTime(DateUtils.formatNow("yyyy-MM-dd"));
            item.setStaffNumber("607"+i);
            item.setHandleExplain("说明：请查看审核状态信息");

            list.add(item);
        }

        return list;
    }

    public String getApplyId() {
        return applyId;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public String getHandleExplain() {
        return handleExplain;
    }

    public String getHandleTime() {
        return handleTime;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getStaffNumber() {
        return staffNumber;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Any status outside 0 to 5, for example 9 or -1, matches no case and keeps the default 其他,
     * the same label STATUS_UNKNOW gets.
     */
    public String getStatusStr(){
        String result = "其他";
        switch (status){
            case STATUS_AUDIT:
                result = "待审核";
                break;
            case STATUS_UNBIND:
                result = "已解绑";
                break;
            case STATUS_NOBIND:
                result = "设备未绑定";
                break;
            case STATUS_FAILED:
                result = "审核资料未通过";
                break;
            case STATUS_UNKNOW:
                result = "其他";
                break;
            case STATUS_AUDITING:
                result = "审核中";
                break;
        }

        return result;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public void setHandleExplain(String handleExplain) {
        this.handleExplain = handleExplain;
    }

    public void setHandleTime(String handleTime) {
        this.handleTime = handleTime;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setStaffNumber(String staffNumber) {
        this.staffNumber = staffNumber;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public UnbindProgress(){

    }

    @Override
    public int describeContents() {
        // Zero because the parcel carries only strings and an int, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // 序列化操作时
        // 1.必须实现Parcelable接口
        // 2.必须创建一个类型为CREATOR 的对象（固定写法）
        // 3.使用写的方法

        // 序列化数据
        Bundle data = new Bundle();
        // These key names must match the ones read in the Parcel constructor; renaming a key on
        // one side only reads back null for a string field or 0 for status.
        data.putString("applyId", applyId);
        data.putString("serialNumber", serialNumber);
        data.putInt("status", status);
        data.putString("applyTime", applyTime);
        data.putString("handleTime", handleTime);
        data.putString("staffNumber", staffNumber);
        data.putString("handleExplain", handleExplain);

        // The whole record travels as one Bundle, so reading it back takes exactly one readBundle
        // call.
        dest.writeBundle(data);
    }

    public static final Parcelable.Creator<UnbindProgress> CREATOR = new Parcelable.Creator<UnbindProgress>() {
        @Override
        public UnbindProgress createFromParcel(Parcel source) {
            return new UnbindProgress(source);
        }

        @Override
        public UnbindProgress[] newArray(int size) {
            return new UnbindProgress[size];
        }
    };
    /**
     * A null source leaves every string field null and status 0, which equals STATUS_AUDIT, so
     * getStatusStr reports 待审核 for such an object.
     */
    public UnbindProgress(Parcel source) {
        if (source != null) {
            // 获取序列化的数据
            Bundle data = source.readBundle();

            applyId = data.getString("applyId");
            serialNumber = data.getString("serialNumber");
            // getInt returns 0 when the key is absent, which again reads as STATUS_AUDIT.
            status = data.getInt("status");
            applyTime = data.getString("applyTime");
            handleTime = data.getString("handleTime");
            staffNumber = data.getString("staffNumber");
            handleExplain = data.getString("handleExplain");
        }
    }

}
