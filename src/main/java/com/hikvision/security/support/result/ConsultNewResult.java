/*
 * Response bean that adds a list of ConsultNewInfo entries, held in data, to the fields inherited
 * from BaseResult; data stays null until set.
 */
package com.hikvision.security.support.result;

import com.dalsabex.base.bean.BaseResult;
import com.hikvision.security.support.json.ConsultNewInfo;

import java.util.ArrayList;

public class ConsultNewResult extends BaseResult {
    public ArrayList<ConsultNewInfo> getData() {
        return data;
    }

    public void setData(ArrayList<ConsultNewInfo> data) {
        this.data = data;
    }

    public ArrayList<ConsultNewInfo> data;
}
