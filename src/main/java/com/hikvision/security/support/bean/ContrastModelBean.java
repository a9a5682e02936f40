/*
 * Maps a JSON reply into a tree of plain objects with Gson: a code and message, plus a list of
 * entries that each hold an image string, one product record and a list of name/value attribute
 * pairs. Each static objectFromData parses straight into its own type, so a fragment of the reply
 * can be read without the outer wrapper. Gson fills the public fields by reflection, so the
 * setters only matter for objects built or edited by hand. An entry can also turn its attribute
 * list into a map on first request and keep it.
 */
package com.hikvision.security.support.bean;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;

public class ContrastModelBean {

    public String code;
    public String message;
    public List<DataBean> data;

    /**
     * Gson returns null for a null or empty string and throws JsonSyntaxException on malformed
     * text; keys missing from the JSON leave fields null, and unknown keys are ignored.
     */
    public static ContrastModelBean objectFromData(String str) {

        return new Gson().fromJson(str, ContrastModelBean.class);
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        public String image;
        public SkuBeanBean skuBean;
        public List<AttrListBean> attrList;
        /**
         * Cache for getAttrMap that stays null until that call. Being public, Gson also fills it
         * if the JSON has an attrMap key, and getAttrMap then returns that map unchanged without
         * reading attrList.
         */
        public HashMap<String, String> attrMap;

        public static DataBean objectFromData(String str) {

            return new Gson().fromJson(str, DataBean.class);
        }

        public String getImage() {
            return image;
        }

        public SkuBeanBean getSkuBean() {
            return skuBean;
        }

        public List<AttrListBean> getAttrList() {
            return attrList;
        }

        // Lazily builds a name -> value map from attrList
        public HashMap<String, String> getAttrMap() {
            // The map is built once, so later changes to attrList, including through setAttrList,
            // do not show up in a map already cached.
            if (attrMap == null) {
                attrMap = new HashMap<>();
                // attrList must be set before the first call; an empty list yields an empty map,
                // which is still cached.
                for (int i = 0; i < attrList.size(); i++) {
                    // Duplicate names keep the last value, e.g. [a=1, a=2] gives {a=2}; a null
                    // name becomes the HashMap's single null key.
                    attrMap.put(attrList.get(i).getName(), attrList.get(i).getValue());
                }
            }
            // Returns the cached map itself, so a caller's edits change what later calls see.
            return attrMap;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setSkuBean(SkuBeanBean skuBean) {
            this.skuBean = skuBean;
        }

        public void setAttrList(List<AttrListBean> attrList) {
            this.attrList = attrList;
        }

        /**
         * One product record per entry; every field is a string except sapPrice and status.
         */
        public static class SkuBeanBean {

            public String brand;
            public String categoryId;
            public String id;
            public String model;
            public String name;
            public String picUrl;
            /**
             * Gson reads this as an int: an absent key leaves 0, and a fractional JSON number
             * makes it throw rather than round.
             */
            public int sapPrice;
            public String specification;
            public String spuId;
            /**
             * 0 when the key is absent, so that case looks the same as an explicit 0.
             */
            public int status;
            public String unit;

            public static SkuBeanBean objectFromData(String str) {

                return new Gson().fromJson(str, SkuBeanBean.class);
            }

            public String getBrand() {
                return brand;
            }

            public String getCategoryId() {
                return categoryId;
            }

            public String getId() {
                return id;
            }

            public String getModel() {
                return model;
            }

            public String getName() {
                return name;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public int getSapPrice() {
                return sapPrice;
            }

            public String getSpecification() {
                return specification;
            }

            public String getSpuId() {
                return spuId;
            }

            public int getStatus() {
                return status;
            }

            public String getUnit() {
                return unit;
            }

            public void setBrand(String brand) {
                this.brand = brand;
            }

            public void setCategoryId(String categoryId) {
                this.categoryId = categoryId;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setModel(String model) {
                this.model = model;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPicUrl(String picUrl) {
                this.picUrl = picUrl;
            }

            public void setSapPrice(int sapPrice) {
                this.sapPrice = sapPrice;
            }

            public void setSpecification(String specification) {
                this.specification = specification;
            }

            public void setSpuId(String spuId) {
                this.spuId = spuId;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }
        }

        /**
         * One attribute pair; getAttrMap uses name as the key and value as the mapped value.
         */
        public static class AttrListBean {

            public String name;
            public String value;

            public static AttrListBean objectFromData(String str) {

                return new Gson().fromJson(str, AttrListBean.class);
            }

            public String getName() {
                return name;
            }

            public String getValue() {
                return value;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }
}
