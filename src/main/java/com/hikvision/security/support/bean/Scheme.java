/*
 * Plain bean holding an article id, a category, an image path and a scheme id, all in public
 * fields with getters and setters. Unlike most beans here, it implements no interface.
 */
package com.hikvision.security.support.bean;

public class Scheme {
    public int articleId;
    public String cateGory;
    public String imagePath;
    public int schemeId;

    public int getArticleId() {
        return articleId;
    }

    public String getCateGory() {
        return cateGory;
    }

    public String getImagePath() {
        return imagePath;
    }

    public int getSchemeId() {
        return schemeId;
    }

    public void setArticleId(int articleId) {
        this.articleId = articleId;
    }

    public void setCateGory(String cateGory) {
        this.cateGory = cateGory;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setSchemeId(int schemeId) {
        this.schemeId = schemeId;
    }
}
