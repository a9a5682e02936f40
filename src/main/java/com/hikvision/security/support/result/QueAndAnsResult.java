/*
 * Response bean that adds a list of QueAndAnsModel entries, held in data, to the fields inherited
 * from BaseResult; data stays null until set.
 */
package com.hikvision.security.support.result;

import com.dalsabex.base.bean.BaseResult;
import com.hikvision.security.support.model.QueAndAnsModel;

import java.util.ArrayList;

public class QueAndAnsResult extends BaseResult {
    public ArrayList<QueAndAnsModel> getData() {
        return data;
    }

    public void setData(ArrayList<QueAndAnsModel> data) {
        this.data = data;
    }

    public ArrayList<QueAndAnsModel> data;
}
