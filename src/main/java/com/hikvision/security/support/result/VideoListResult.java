/*
 * Response bean that adds a list of VideoInfo entries, held in data, to the fields inherited from
 * BaseResult; data stays null until set.
 */
package com.hikvision.security.support.result;

import com.dalsabex.base.bean.BaseResult;
import com.hikvision.security.support.json.VideoInfo;

import java.util.ArrayList;

public class VideoListResult extends BaseResult {
    public ArrayList<VideoInfo> getData() {
        return data;
    }

    public void setData(ArrayList<VideoInfo> data) {
        this.data = data;
    }

    public ArrayList<VideoInfo> data;
}
