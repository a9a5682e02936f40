package com.dalsabex.address.bean;

import com.dalsabex.base.bean.BaseResult;

import java.util.List;

/**
 * One level of regions (provinces, cities or districts) as the region endpoints return it.
 */
public class RegionBean extends BaseResult {

    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        public String regionCode;
        public String regionName;
        /** Set on the screen only, when a row is picked. */
        public boolean select;

        public String getRegionCode() {
            return regionCode;
        }

        public void setRegionCode(String regionCode) {
            this.regionCode = regionCode;
        }

        public String getRegionName() {
            return regionName;
        }

        public void setRegionName(String regionName) {
            this.regionName = regionName;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
