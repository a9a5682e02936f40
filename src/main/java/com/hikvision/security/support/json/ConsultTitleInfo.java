/*
 * Plain holder of a numeric class_id and three strings, each with a getter and setter; class_id
 * starts at 0 and the strings at null. Unlike ConsultNewInfo, it does not implement Serializable.
 */
package com.hikvision.security.support.json;

public class ConsultTitleInfo {
    public int class_id;

    public String class_name;

    public String wz_article;

    public String wz_type;

    public void setClass_id(int class_id){
        this.class_id = class_id;
    }
    public int getClass_id(){
        return this.class_id;
    }
    public void setClass_name(String class_name){
        this.class_name = class_name;
    }
    public String getClass_name(){
        return this.class_name;
    }
    public void setWz_article(String wz_article){
        this.wz_article = wz_article;
    }
    public String getWz_article(){
        return this.wz_article;
    }
    public void setWz_type(String wz_type){
        this.wz_type = wz_type;
    }
    public String getWz_type(){
        return this.wz_type;
    }
}
