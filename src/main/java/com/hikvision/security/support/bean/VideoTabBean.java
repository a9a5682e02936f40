/*
 * Tab bean carrying a dataValue string; setting it through setDataValue also copies the same text
 * into the inherited tab name.
 */
package com.hikvision.security.support.bean;

public class VideoTabBean extends TabBean{

    public String dataValue;

    public VideoTabBean() {
        super();
    }

    public String getDataValue() {
        return dataValue;
    }

    public void setDataValue(String dataValue) {
        this.dataValue = dataValue;
        setName(dataValue);
    }

    public VideoTabBean(int type, String name) {
        super(type, name);
    }

}
