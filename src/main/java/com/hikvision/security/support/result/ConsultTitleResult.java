/*
 * Response bean that adds a list of ConsultTitleInfo entries, held in data, to the fields
 * inherited from BaseResult; data stays null until set.
 */
package com.hikvision.security.support.result;

import com.dalsabex.base.bean.BaseResult;
import com.hikvision.security.support.json.ConsultTitleInfo;

import java.util.ArrayList;

public class ConsultTitleResult extends BaseResult {
    public ArrayList<ConsultTitleInfo> getData() {
        return data;
    }

    public void setData(ArrayList<ConsultTitleInfo> data) {
        this.data = data;
    }

    public ArrayList<ConsultTitleInfo> data;
}
