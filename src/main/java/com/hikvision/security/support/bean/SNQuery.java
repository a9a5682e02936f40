/*
 * Plain bean holding an encrypt code and a serial number, with getters and setters, marked with
 * the Proguard interface.
 */
package com.hikvision.security.support.bean;

import com.dalsabex.base.bean.Proguard;

/**
 * 查询sn
 */
public class SNQuery implements Proguard{
    public String encryptCode;
    public String serialNumber;

    public String getEncryptCode() {
        return encryptCode;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setEncryptCode(String encryptCode) {
        this.encryptCode = encryptCode;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }
}
