/*
 * Response bean that adds a list of CertificateModel entries, held in data, to the fields
 * inherited from BaseResult; data stays null until set.
 */
package com.hikvision.security.support.result;

import com.dalsabex.base.bean.BaseResult;
import com.hikvision.security.support.model.CertificateModel;

import java.util.ArrayList;

public class CertificateResult extends BaseResult {
    public ArrayList<CertificateModel> data;

    public ArrayList<CertificateModel> getData() {
        return data;
    }

    public void setData(ArrayList<CertificateModel> data) {
        this.data = data;
    }
}
