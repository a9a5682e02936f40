/*
 * Gson model of a logistics tracking response: a code and message around a DataBeanX, which holds
 * two strings, an int state, an organization record and a list of tracking entries. DataBeanX is
 * also the type of DealerSendGoodsInfo.logisticsInfo, so changes here change that parsing too.
 * Each level's objectFromData parses JSON with a new Gson; getters return fields as stored, except
 * the entry's getDay and getHour, which split the time string.
 */
package com.hikvision.security.support.b2b.bean;

import com.google.gson.Gson;

import java.util.List;

public class LogisticsBean {

    public String       code;
    /**
     * Null when the JSON has no data key, so callers must check it before reading tracking
     * entries.
     */
    public DataBeanX    data;
    public String       message;

    /**
     * Gson returns null for null or empty input and throws JsonSyntaxException on malformed JSON.
     */
    public static LogisticsBean objectFromData(String str) {

        return new Gson().fromJson(str, LogisticsBean.class);
    }

    public String getCode() {
        return code;
    }

    public DataBeanX getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Holds its own data list of DataBean entries, a different level from LogisticsBean.data,
     * whose type is this class.
     */
    public static class DataBeanX {

        public String        logisticComName;
        public String        logisticOrder;
        public OrganizationBean organization;
        /**
         * An int, left at 0 when the key is absent.
         */
        public int           state;
        /**
         * Null when absent; otherwise entries keep the order of the JSON array.
         */
        public List<DataBean> data;

        public static DataBeanX objectFromData(String str) {

            return new Gson().fromJson(str, DataBeanX.class);
        }

        public List<DataBean> getData() {
            return data;
        }

        public String getLogisticComName() {
            return logisticComName;
        }

        public String getLogisticOrder() {
            return logisticOrder;
        }

        public OrganizationBean getOrganization() {
            return organization;
        }

        public int getState() {
            return state;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public void setLogisticComName(String logisticComName) {
            this.logisticComName = logisticComName;
        }

        public void setLogisticOrder(String logisticOrder) {
            this.logisticOrder = logisticOrder;
        }

        public void setOrganization(OrganizationBean organization) {
            this.organization = organization;
        }

        public void setState(int state) {
            this.state = state;
        }

        /**
         * One tracking entry; getDay and getHour require logisticTimeStr to hold two parts
         * separated by a space.
         */
        public static class DataBean {

            public String context;
            public String gmtModifyStr;
            public String logisticOrder;
            public String logisticTimeStr;
            /**
             * Left at 0 when the key is missing.
             */
            public int    state;
            public String stateName;

            public static DataBean objectFromData(String str) {

                return new Gson().fromJson(str, DataBean.class);
            }

            public String getContext() {
                return context;
            }

            /**
             * Returns the text before the first space, so "A B" gives "A"; logisticTimeStr must
             * not be null, and a string without a space is returned whole.
             */
            public String getDay() {
                return getLogisticTimeStr().split(" ")[0];
            }

            public String getGmtModifyStr() {
                return gmtModifyStr;
            }

            /**
             * Returns the second space-separated part, so "A B C" gives "B" and the rest is
             * dropped; it requires at least one space, and with two spaces in a row the result is
             * "".
             */
            public String getHour() {
                return getLogisticTimeStr().split(" ")[1];
            }

            public String getLogisticOrder() {
                return logisticOrder;
            }

            /**
             * Raw string as parsed; getDay and getHour both read it through this getter.
             */
            public String getLogisticTimeStr() {
                return logisticTimeStr;
            }

            public int getState() {
                return state;
            }

            public String getStateName() {
                return stateName;
            }

            public void setContext(String context) {
                this.context = context;
            }

            public void setGmtModifyStr(String gmtModifyStr) {
                this.gmtModifyStr = gmtModifyStr;
            }

            public void setLogisticOrder(String logisticOrder) {
                this.logisticOrder = logisticOrder;
            }

            public void setLogisticTimeStr(String logisticTimeStr) {
                this.logisticTimeStr = logisticTimeStr;
            }

            public void setState(int state) {
                this.state = state;
            }

            public void setStateName(String stateName) {
                this.stateName = stateName;
            }
        }

        /**
         * Organization record attached to the tracking data: mostly strings, with id and type as
         * ints and gmtModify as a long; missing keys leave null or 0.
         */
        public static class OrganizationBean {

            public String email;
            /**
             * Stored as a long, so JSON numbers beyond int range still parse; no conversion to a
             * time is done here.
             */
            public long   gmtModify;
            public int    id;
            public String kd100Id;
            public String name;
            public String phone;
            public String qq;
            public String sapId;
            public int    type;

            /**
             * Parses one organization object on its own; null or empty input gives null, as at the
             * other levels.
             */
            public static OrganizationBean objectFromData(String str) {

                return new Gson().fromJson(str, OrganizationBean.class);
            }

            public String getEmail() {
                return email;
            }

            public long getGmtModify() {
                return gmtModify;
            }

            public int getId() {
                return id;
            }

            public String getKd100Id() {
                return kd100Id;
            }

            public String getName() {
                return name;
            }

            public String getPhone() {
                return phone;
            }

            public String getQq() {
                return qq;
            }

            public String getSapId() {
                return sapId;
            }

            public int getType() {
                return type;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            public void setGmtModify(long gmtModify) {
                this.gmtModify = gmtModify;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setKd100Id(String kd100Id) {
                this.kd100Id = kd100Id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public void setQq(String qq) {
                this.qq = qq;
            }

            public void setSapId(String sapId) {
                this.sapId = sapId;
            }

            public void setType(int type) {
                this.type = type;
            }
        }
    }

}
