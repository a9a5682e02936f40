/*
 * Response bean that adds a list of CashGiftModel entries, held in data, to the fields inherited
 * from BaseResult; data stays null until set.
 */
package com.hikvision.security.support.result;

import com.dalsabex.base.bean.BaseResult;
import com.hikvision.security.support.model.CashGiftModel;

import java.util.ArrayList;

public class CashResult extends BaseResult {
    public ArrayList<CashGiftModel> data;

    public ArrayList<CashGiftModel> getData() {
        return data;
    }

    public void setData(ArrayList<CashGiftModel> data) {
        this.data = data;
    }
}
