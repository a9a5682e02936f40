/*
 * Holds the parsed service-branch reply: data lists provinces, and each DataBean has a province
 * name, a count and its TServiceBranchBean branches. Each branch gives a name, an address, its
 * phone text and coordinates. DataBean's select flag is the only field with a setter, so a list
 * can mark its chosen province.
 */
package com.hikvision.security.support.bean;

import java.util.List;

/**
 * Service branches grouped by province; code and message come from BaseBean.
 */
public class MaintenancePointBean extends BaseBean {

    public List<DataBean> data;

    /**
     * Returns the list as held, without copying it.
     */
    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        public String provinceName;
        public int provinceNum;
        public List<TServiceBranchBean> tServiceBranch;

        // 选中状态
        public boolean select;

        public String getProvinceName() {
            return provinceName;
        }

        public int getProvinceNum() {
            return provinceNum;
        }

        public List<TServiceBranchBean> getTServiceBranch() {
            return tServiceBranch;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public static class TServiceBranchBean {

            public String name;
            public String addr;
            public String tels;
            /**
             * The coordinates are primitive doubles, so they read 0.0 when the reply leaves them
             * out.
             */
            public double latitude;
            public double longitude;

            public String getName() {
                return name;
            }

            public String getAddr() {
                return addr;
            }

            public String getTels() {
                return tels;
            }

            public double getLatitude() {
                return latitude;
            }

            public double getLongitude() {
                return longitude;
            }
        }
    }
}
