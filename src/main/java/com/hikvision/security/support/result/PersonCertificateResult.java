/*
 * Response bean for one person's certificate, holding its flat fields directly on the result
 * rather than inside a data list. Each field has a plain getter and setter with no checks or
 * conversion, and all fields except the id are strings. The id is an int, so it reads 0 when never
 * set, while the string fields read null.
 */
package com.hikvision.security.support.result;

import com.dalsabex.base.bean.BaseResult;

public class PersonCertificateResult extends BaseResult {
    public int certificateId;
    public String certificateCategory;
    public String certificateNo;
    public String companyName;
    /**
     * Both time values stay as raw strings; nothing here parses or checks their format.
     */
    public String expiryTime;
    public String gainerEmail;
    public String gainerName;
    public String identifyGrade;
    public String identifySite;
    public String identifyTime;
    /**
     * The identity number is kept as a string, so any leading zeros or letters survive unchanged.
     */
    public String identityNumber;
    public String phoneNumber;

    public String getCertificateCategory() {
        return certificateCategory;
    }

    public int getCertificateId() {
        return certificateId;
    }

    public String getCertificateNo() {
        return certificateNo;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getExpiryTime() {
        return expiryTime;
    }

    public String getGainerEmail() {
        return gainerEmail;
    }

    public String getGainerName() {
        return gainerName;
    }

    public String getIdentifyGrade() {
        return identifyGrade;
    }

    public String getIdentifySite() {
        return identifySite;
    }

    public String getIdentifyTime() {
        return identifyTime;
    }

    public String getIdentityNumber() {
        return identityNumber;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setCertificateCategory(String certificateCategory) {
        this.certificateCategory = certificateCategory;
    }

    public void setCertificateId(int certificateId) {
        this.certificateId = certificateId;
    }

    public void setCertificateNo(String certificateNo) {
        this.certificateNo = certificateNo;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setExpiryTime(String expiryTime) {
        this.expiryTime = expiryTime;
    }

    public void setGainerEmail(String gainerEmail) {
        this.gainerEmail = gainerEmail;
    }

    public void setGainerName(String gainerName) {
        this.gainerName = gainerName;
    }

    public void setIdentifyGrade(String identifyGrade) {
        this.identifyGrade = identifyGrade;
    }

    public void setIdentifySite(String identifySite) {
        this.identifySite = identifySite;
    }

    public void setIdentifyTime(String identifyTime) {
        this.identifyTime = identifyTime;
    }

    public void setIdentityNumber(String identityNumber) {
        this.identityNumber = identityNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
