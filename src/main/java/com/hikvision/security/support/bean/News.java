/*
 * Holds one news item as five strings. Constructors take the title, publish text and url, with or
 * without a category. A deprecated helper returns a fixed sample list.
 */
package com.hikvision.security.support.bean;

import com.dalsabex.base.bean.Proguard;

import java.util.ArrayList;

public class News implements Proguard {

    public String category;
    public String id;
    public String publish;
    public String title;
    public String url;

    /**
     * Leaves every field null.
     */
    public News() {
    }


    /**
     * category and id stay null.
     */
    public News(String title, String publish, String url) {
        this.title = title;
        this.publish = publish;
        this.url = url;
    }

    /**
     * id stays null. No constructor or setter assigns it, so only direct field access does.
     */
    public News(String title, String publish, String url, String category) {
        this.title = title;
        this.publish = publish;
        this.url = url;
        this.category = category;
    }

    /**
     * Returns a new list of three fixed items built with the three-argument constructor, so their
     * category and id are null.
     */
    @Deprecated
    public static ArrayList<News> getTestNewsList() {
        ArrayList<News> newsList = new ArrayList<>();
        News news = new News("示例科技成功交付“示例公寓”全国联网系统",
                "2015-04-15",
                "http://m.news.example/m/news_det_59_i11561.html");
        newsList.add(news);
        News news1 = new News("示例科技应邀参加司法云建设高峰论坛",
                "2015-04-14",
                "http://m.news.example/m/news_det_59_i11554.html");
        newsList.add(news1);
        News news2 = new News("贵阳市视频监控平台二期项目顺利通过初验",
                "2015-04-14",
                "http://m.news.example/m/news_det_59_i11552.html");
        newsList.add(news2);

        return newsList;
    }

    public String getCategory() {
        return category;
    }

    public String getPublish() {
        return publish;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setPublish(String publish) {
        this.publish = publish;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
