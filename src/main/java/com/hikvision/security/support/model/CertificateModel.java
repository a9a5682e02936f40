/*
 * Serializable bean for one certificate entry: a numeric id and type, Chinese and English names,
 * introduction text, an outbound link, an image path and a position string. Fields are public and
 * the accessors only read or write them, so no value is validated or defaulted. Unset string
 * fields stay null and unset int fields stay 0.
 */
package com.hikvision.security.support.model;

import java.io.Serializable;

/**企业资证bean
 */
public class CertificateModel implements Serializable{

    public int intrId;
    public String certificateEnname;
    public String certificateName;
    /**
     * Any int is accepted here. Nothing in this class maps the code to a meaning.
     */
    public int type;
    public String introduceContent;
    /**
     * Stored exactly as given; nothing here checks that it is a well-formed URL.
     */
    public String intrOutUrl;
    public String imgPath;
    public String certificatePosition;

    public String getCertificateEnname() {
        return certificateEnname;
    }

    public String getCertificateName() {
        return certificateName;
    }

    public String getCertificatePosition() {
        return certificatePosition;
    }

    public String getImgPath() {
        return imgPath;
    }

    public int getIntrId() {
        return intrId;
    }

    public String getIntrOutUrl() {
        return intrOutUrl;
    }

    public String getIntroduceContent() {
        return introduceContent;
    }

    public int getType() {
        return type;
    }

    public void setCertificateEnname(String certificateEnname) {
        this.certificateEnname = certificateEnname;
    }

    public void setCertificateName(String certificateName) {
        this.certificateName = certificateName;
    }

    public void setCertificatePosition(String certificatePosition) {
        this.certificatePosition = certificatePosition;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public void setIntrId(int intrId) {
        this.intrId = intrId;
    }

    public void setIntrOutUrl(String intrOutUrl) {
        this.intrOutUrl = intrOutUrl;
    }

    public void setIntroduceContent(String introduceContent) {
        this.introduceContent = introduceContent;
    }

    public void setType(int type) {
        this.type = type;
    }
}
