/*
 * Parses a list reply with Gson into a BaseBean subclass whose data field holds dealer records,
 * one per JSON array element. Records implement Serializable so a single one can be passed on
 * whole. Each record also carries a selected flag that is false after parsing unless the JSON has
 * a selected key, and that callers change through setSelected.
 */
package com.hikvision.security.support.bean;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

public class DeaLerListBean extends BaseBean {

    public List<DataBean> data;

    /**
     * Gson also fills the fields inherited from BaseBean; missing keys stay null, 0 or false, and
     * malformed text throws JsonSyntaxException.
     */
    public static DeaLerListBean objectFromData(String str) {

        return new Gson().fromJson(str, DeaLerListBean.class);
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        public String address;
        public String companyName;
        /**
         * Distance and both map coordinates are kept as the sent text; any numeric use needs
         * parsing first.
         */
        public String distance;
        /**
         * 0 when the key is absent.
         */
        public int id;
        public String mapLat;
        public String mapLng;
        public String phone;
        public String titleFull;
        public String dealerType;
        /**
         * A single string, stored exactly as received with no splitting.
         */
        public String userSids;
        /**
         * 0 when the key is absent, the same as an explicit 0.
         */
        public int userId;


        // 选中状态
        public boolean selected;

        public static DataBean objectFromData(String str) {

            return new Gson().fromJson(str, DataBean.class);
        }

        public String getAddress() {
            return address;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getDealerType() {
            return dealerType;
        }

        public String getDistance() {
            return distance;
        }

        public int getId() {
            return id;
        }

        public String getMapLat() {
            return mapLat;
        }

        public String getMapLng() {
            return mapLng;
        }

        public String getPhone() {
            return phone;
        }

        public String getTitleFull() {
            return titleFull;
        }

        public boolean isSelected() {
            return selected;
        }

        public int getUserId() {
            return userId;
        }

        public String getUserSids() {
            return userSids;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public void setDealerType(String dealerType) {
            this.dealerType = dealerType;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setMapLat(String mapLat) {
            this.mapLat = mapLat;
        }

        public void setMapLng(String mapLng) {
            this.mapLng = mapLng;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public void setTitleFull(String titleFull) {
            this.titleFull = titleFull;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setUserSids(String userSids) {
            this.userSids = userSids;
        }
    }
}
