/*
 * Describes one product image resource by numeric id, index text, name and path; ProdDetail reads
 * resPath from these entries to build image URLs and a local file path.
 */
package com.hikvision.security.support.bean;

import com.dalsabex.base.bean.Proguard;

import java.util.ArrayList;

public class ProdImg implements Proguard {
    public int resId;
    /**
     * Kept as a String, although the builder fills it with the same number as resId.
     */
    public String resIndex;
    public String resName;
    public String resPath;


    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public String getResName() {
        return resName;
    }

    public void setResName(String resName) {
        this.resName = resName;
    }

    public String getResIndex() {
        return resIndex;
    }

    public void setResIndex(String resIndex) {
        this.resIndex = resIndex;
    }

    public String getResPath() {
        return resPath;
    }

    public void setResPath(String resPath) {
        this.resPath = resPath;
    }



    /*****************************For test data******************************/
    public static ArrayList<ProdImg> newTestList() {
        ArrayList<ProdImg> list = new ArrayList<ProdImg>();
        // Three images with ids 0 to 2 and resIndex "0" to "2", all sharing one name and one path.
        for (int i = 0; i < 3; i++) {
            ProdImg prodImg = new ProdImg();
            prodImg.setResId(i);
            prodImg.setResIndex(String.valueOf(i));
            prodImg.setResName("1.jpg");
            prodImg.setResPath("xxx/1.jpg");
            list.add(prodImg);
        }
        return list;
    }
}
