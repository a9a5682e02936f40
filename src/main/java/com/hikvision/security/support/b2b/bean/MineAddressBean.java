/*
 * Holds a Gson-decoded address list response: a code string plus a list of DataBean addresses,
 * each with numeric and named location fields, contact numbers and a default marker. Each DataBean
 * also stores two Android drawable resource ids. getDrawable chooses between them from isDefault,
 * so a list row can show a checked or unchecked icon without further lookup. objectFromData parses
 * the whole response, and DataBean.objectFromData parses one address.
 */
package com.hikvision.security.support.b2b.bean;

import com.google.gson.Gson;
import com.hikvision.aop.R;

import java.util.List;

public class MineAddressBean {

    public String code;
    public List<DataBean> data;

    public static MineAddressBean objectFromData(String str) {

        // Creates a fresh Gson per call. Malformed JSON raises JsonSyntaxException, and null or
        // empty input returns null.
        return new Gson().fromJson(str, MineAddressBean.class);
    }

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        public String address;
        /**
         * Integer fields like this stay 0 when the JSON lacks their key, so 0 also stands for
         * absent.
         */
        public int city;
        public String cityName;
        public int district;
        public String districtName;
        public long gmtModify;
        public int id;
        /**
         * Only the exact value 1 counts as default in getDrawable; 0, 2 or a missing key all give
         * the unchecked icon.
         */
        public int isDefault;
        public String mobile;
        public int mrAddress;
        public String phone;
        public int province;
        public String provinceName;
        /**
         * An absent key leaves this false.
         */
        public boolean register;
        public int userId;
        public String userName;
        /**
         * Set from resource ids when Gson builds the object through the implicit no-arg
         * constructor. A JSON key with the same name would overwrite it.
         */
        public int drawable_check = R.drawable.img_check;
        public int drawable_unCheck = R.drawable.img_uncheck;

        public static DataBean objectFromData(String str) {

            return new Gson().fromJson(str, DataBean.class);
        }

        public String getAddress() {
            return address;
        }

        public int getCity() {
            return city;
        }

        public String getCityName() {
            return cityName;
        }

        public int getDistrict() {
            return district;
        }

        public String getDistrictName() {
            return districtName;
        }

        /**
         * Worked case: isDefault 1 returns drawable_check (img_check), and isDefault 0 returns
         * drawable_unCheck. The result is a resource id to hand to a view, not loaded image data.
         */
        public int getDrawable() {
            if (isDefault == 1) return drawable_check;
            else return drawable_unCheck;
        }

        public long getGmtModify() {
            return gmtModify;
        }

        public int getId() {
            return id;
        }

        public int getIsDefault() {
            return isDefault;
        }

        public String getMobile() {
            return mobile;
        }

        public int getMrAddress() {
            return mrAddress;
        }

        public String getPhone() {
            return phone;
        }

        public int getProvince() {
            return province;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public int getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public boolean isRegister() {
            return register;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setCity(int city) {
            this.city = city;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public void setDistrict(int district) {
            this.district = district;
        }

        public void setDistrictName(String districtName) {
            this.districtName = districtName;
        }

        public void setGmtModify(long gmtModify) {
            this.gmtModify = gmtModify;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsDefault(int isDefault) {
            this.isDefault = isDefault;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setMrAddress(int mrAddress) {
            this.mrAddress = mrAddress;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setProvince(int province) {
            this.province = province;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public void setRegister(boolean register) {
            this.register = register;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
