/*
 * Serializable data holder with public fields and a plain getter and setter per field, so values
 * can be written either way and read back unchanged. The strings start null and the two ints start
 * at 0.
 */
package com.hikvision.security.support.json;

import java.io.Serializable;

public class ConsultNewInfo implements Serializable{
    /**
     * Kept as a String, so callers compare it as text, not as a boolean.
     */
    public String collect_flg;

    public String img_path;

    /**
     * t_id and t_type default to 0 when never set, so a 0 cannot be told apart from an unset
     * value.
     */
    public int t_id;

    public int t_type;

    public String wz_content;

    /**
     * Stored as raw text; nothing here parses or checks the date format.
     */
    public String wz_date;

    public String wz_title;

    public String wz_url;

    public void setCollect_flg(String collect_flg){
        this.collect_flg = collect_flg;
    }
    public String getCollect_flg(){
        return this.collect_flg;
    }
    public void setImg_path(String img_path){
        this.img_path = img_path;
    }
    public String getImg_path(){
        return this.img_path;
    }
    public void setT_id(int t_id){
        this.t_id = t_id;
    }
    public int getT_id(){
        return this.t_id;
    }
    public void setT_type(int t_type){
        this.t_type = t_type;
    }
    public int getT_type(){
        return this.t_type;
    }
    public void setWz_content(String wz_content){
        this.wz_content = wz_content;
    }
    public String getWz_content(){
        return this.wz_content;
    }
    public void setWz_date(String wz_date){
        this.wz_date = wz_date;
    }
    public String getWz_date(){
        return this.wz_date;
    }
    public void setWz_title(String wz_title){
        this.wz_title = wz_title;
    }
    public String getWz_title(){
        return this.wz_title;
    }
    public void setWz_url(String wz_url){
        this.wz_url = wz_url;
    }
    public String getWz_url(){
        return this.wz_url;
    }
}
