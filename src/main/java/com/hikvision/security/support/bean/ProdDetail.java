/*
 * Extends the product summary with images, a description, share text and a collected state for a
 * detail view. getImageFile maps the first image's resource path to a file under FileStorage's
 * root directory, and getImageUrls lists every image path in order. The class declares its own
 * htmlUrl field and its accessors use that field, so the htmlUrl inherited from ProdBrief is not
 * read or written through them.
 */
package com.hikvision.security.support.bean;

import lib.util.storage.FileStorage;
import lib.util.storage.PathUtils;

import util.text.StringUtils;

import java.util.ArrayList;

/**
 * 产品详情
 */
public class ProdDetail extends ProdBrief {

    /**
     * Same value, 0, as ProdBrief.SUPPORT_NONE, and it hides that constant inside this class.
     */
    public static final int SUPPORT_NONE=0;
    public boolean isCollected;

    public ArrayList<ProdImg> images;
    public String prodDesc;
    public String htmlUrl;
    public String shareDesc;

    @Override
    public String getHtmlUrl() {
        return htmlUrl;
    }
    @Override
    public void setHtmlUrl(String htmlUrl) {
        this.htmlUrl = htmlUrl;
    }


    public ArrayList<ProdImg> getImages() {
        return images;
    }

    public boolean isCollected() {
        return isCollected;
    }

    public void setCollected(boolean isCollected) {
        this.isCollected = isCollected;
    }

    public String getImageFile() {
        int size=0;
        if (null!=images){
            size = images.size();
        }
        // Only the first image is used. With a null or empty list, or an empty extracted file
        // name, the result is the empty string rather than null.
        if (size > 0) {
            String fileName = PathUtils.getFileName(images.get(0).getResPath());
            if (StringUtils.isNotEmpty(fileName)) {
                return FileStorage.buildPath(FileStorage.getRootDir(), fileName);
            }
        }
        return "";
    }

    public ArrayList<String> getImageUrls() {
        ArrayList<String> list = new ArrayList<String>();
        // Keeps the order of images, so index 0 is the image that getImageFile uses.
        for (ProdImg image : images) {
            list.add(image.getResPath());
        }
        return list;
    }

    public void setImages(ArrayList<ProdImg> imageLinkList) {
        this.images = imageLinkList;
    }

    public String getProdDesc() {
        return prodDesc;
    }

    public void setProdDesc(String prodDesc) {
        this.prodDesc = prodDesc;
    }

    public String getShareDesc() {
        return shareDesc;
    }

    public void setShareDesc(String shareDesc) {
        this.shareDesc = shareDesc;
    }

    /*****************************For test data******************************/
    @Deprecated
    public static ArrayList<ProdDetail> getTestProdList() {
        ArrayList<ProdDetail> list = new ArrayList<ProdDetail>();
        // Twenty products share one model string, and each gets its own image list from
        // ProdImg.newTestList(). prdType is never set, so it stays 0.
        for (int i = 0; i < 20; i++) {
            ProdDetail product = new ProdDetail();
            product.setProdMode("DS-XXXX-XX");
            product.setProdName("");
            product.setImages(ProdImg.newTestList());
            product.setLowPrice("300.00");
            product.setHighPrice("300.00");
            product.setTopFlag(1);
            product.setHotFlag(1);
            product.setKeys("清晰 性价比高");
            product.setFlags(SUPPORT_NONE);
            list.add(product);
        }
        return list;
    }



}
