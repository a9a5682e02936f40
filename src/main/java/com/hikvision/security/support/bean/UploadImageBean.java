/*
 * Gson model of an image-upload reply: the outer object extends BaseBean and wraps a DataBean
 * whose photoUrl holds the returned address; each level's objectFromData parses a JSON string into
 * that type.
 */
package com.hikvision.security.support.bean;

import com.google.gson.Gson;

public class UploadImageBean extends BaseBean {

    /**
     * code : 0
     * data : {"photoUrl":"http://www.baidu.com"}
     */

    public DataBean data;


    /**
     * Gson fills fields by matching JSON keys, so a reply without data leaves the data field null,
     * and malformed JSON throws JsonSyntaxException.
     */
    public static UploadImageBean objectFromData(String str) {
        return new Gson().fromJson(str, UploadImageBean.class);
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * photoUrl : http://www.baidu.com
         */

        public String photoUrl;

        public static DataBean objectFromData(String str) {
            return new Gson().fromJson(str, DataBean.class);
        }

        public String getPhotoUrl() {
            return photoUrl;
        }

        public void setPhotoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
        }
    }
}
