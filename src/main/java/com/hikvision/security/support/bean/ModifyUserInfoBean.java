/*
 * Holds the parsed reply of a user modify request: BaseBean supplies code and message, and data is
 * one DataBean with the user's icon, nickname, name, company, phone and user type. The address
 * comes split into province, city, region and detail. Every field is a String with a getter only,
 * and each one is null when the reply omits it.
 */
package com.hikvision.security.support.bean;

/**
 * Reply of the user modify request: the user's fields as the server holds them after the change.
 */
public class ModifyUserInfoBean extends BaseBean {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public String icon;
        public String nickName;
        public String name;
        public String company;
        public String phone;
        /**
         * usertype is kept as text, not a number, and is returned unchanged.
         */
        public String usertype;
        public String provinceName;
        public String cityName;
        public String regionName;
        public String detailAddress;

        public String getIcon() {
            return icon;
        }

        public String getNickName() {
            return nickName;
        }

        public String getName() {
            return name;
        }

        public String getCompany() {
            return company;
        }

        public String getPhone() {
            return phone;
        }

        public String getUsertype() {
            return usertype;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public String getCityName() {
            return cityName;
        }

        public String getRegionName() {
            return regionName;
        }

        public String getDetailAddress() {
            return detailAddress;
        }
    }
}
