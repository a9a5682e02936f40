/*
 * Response bean that adds a list of ProdBrief entries, held in data, to the fields inherited from
 * BaseResult; data stays null until set.
 */
package com.hikvision.security.support.result;

import com.dalsabex.base.bean.BaseResult;
import com.hikvision.security.support.bean.ProdBrief;

import java.util.ArrayList;

public class SixProductResult extends BaseResult {
    public ArrayList<ProdBrief> getData() {
        return data;
    }

    public void setData(ArrayList<ProdBrief> data) {
        this.data = data;
    }

    public ArrayList<ProdBrief> data;
}
