/*
 * Holds one or more video URLs in insertion order, together with a title, a looping flag and
 * request headers, and resolves the current URL by position. The constructor stores its one URL
 * under a fixed default key and starts at index 0.
 */
package app.player;

import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * 视频地址数据源，按顺序保存一个或多个视频地址。
 *
 */
public class VideoUrlSource {

    public LinkedHashMap urlMap = new LinkedHashMap();
    public int currentIndex;
    public String title = "";
    public boolean looping = false;
    public HashMap<String, String> headers = new HashMap<>();

    public VideoUrlSource(String url, String title) {
        this.urlMap.put("URL_KEY_DEFAULT", url);
        this.title = title;
        currentIndex = 0;
    }


    public Object getCurrentUrl() {
        return getUrl(currentIndex);
    }

    /**
     * Walks the keys in insertion order up to the given position, so each lookup is linear. A
     * negative index or one past the last entry returns null.
     */
    public Object getUrl(int currentUrlIndex) {
        int index = 0;
        for (Object key : urlMap.keySet()) {
            if (index == currentUrlIndex) {
                return urlMap.get(key);
            }
            index++;
        }
        return null;
    }


}
