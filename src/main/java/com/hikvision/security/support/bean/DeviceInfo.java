/*
 * Holds one device's parameters as nine strings, with no parsing or checking of their content. It
 * implements Serializable so an instance can be passed on whole. An instance is either built empty
 * and filled through setters or filled at once through the nine-argument constructor; the accessor
 * names follow the field names exactly as spelled.
 */
package com.hikvision.security.support.bean;

import java.io.Serializable;

public class DeviceInfo implements Serializable {

    /**
     * Counts, rates and densities are all kept as text, so any arithmetic needs the caller to
     * parse them first.
     */
    public String device_id;
    public String devide_name;
    public String channel_count;
    public String code_speed;
    public String channel_density;
    public String frame_rate;
    public String code_way;
    public String channel_scence;
    public String type;

    /**
     * Leaves every field null.
     */
    public DeviceInfo() {
    }

    public String getChannel_count() {
        return channel_count;
    }

    public String getChannel_density() {
        return channel_density;
    }

    public String getChannel_scence() {
        return channel_scence;
    }

    public String getCode_speed() {
        return code_speed;
    }

    public String getCode_way() {
        return code_way;
    }

    public String getDevice_id() {
        return device_id;
    }

    public String getDevide_name() {
        return devide_name;
    }

    public String getFrame_rate() {
        return frame_rate;
    }

    public String getType() {
        return type;
    }

    public void setChannel_count(String channel_count) {
        this.channel_count = channel_count;
    }

    public void setChannel_density(String channel_density) {
        this.channel_density = channel_density;
    }

    public void setChannel_scence(String channel_scence) {
        this.channel_scence = channel_scence;
    }

    public void setCode_speed(String code_speed) {
        this.code_speed = code_speed;
    }

    public void setCode_way(String code_way) {
        this.code_way = code_way;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public void setDevide_name(String devide_name) {
        this.devide_name = devide_name;
    }

    public void setFrame_rate(String frame_rate) {
        this.frame_rate = frame_rate;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * All nine arguments are Strings in field-declaration order, so two swapped arguments at a
     * call site still compile and silently fill the wrong fields.
     */
    public DeviceInfo(String device_id, String devide_name, String channel_count, String code_speed, String channel_density, String frame_rate, String code_way, String channel_scence, String type) {
        this.device_id = device_id;
        this.devide_name = devide_name;
        this.channel_count = channel_count;
        this.code_speed = code_speed;
        this.channel_density = channel_density;
        this.frame_rate = frame_rate;
        this.code_way = code_way;
        this.channel_scence = channel_scence;
        this.type = type;
    }
}
