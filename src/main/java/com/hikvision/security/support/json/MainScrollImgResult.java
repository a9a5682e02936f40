/*
 * Parsed response carrying the ImageInfoBean list for the scrolling images. hasData is true only
 * when that list is non-null and holds at least one image, so callers can check it before reading
 * getResult.
 */
package com.hikvision.security.support.json;

import com.hikvision.json.Base;
import com.hikvision.security.support.bean.ImageInfoBean;
import com.hikvision.security.support.bean.Proguard;

import java.util.ArrayList;

/**
 * 滚动图片数据类
 * @ClassName MainScrollImgResult
 */
public class MainScrollImgResult extends Base implements Proguard {

    private ArrayList<ImageInfoBean> result;

    public boolean hasData() {
        return result != null && result.size() > 0;
    }

    public ArrayList<ImageInfoBean> getResult() {
        return result;
    }

    public void setResult(ArrayList<ImageInfoBean> result) {
        this.result = result;
    }

}
