/*
 * Plain holder for the data of a WeChat webpage share. buildRequest copies the title, description
 * and webpage URL into the message. imageUrl feeds the asynchronous thumbnail download, and
 * thumbPath names the local thumbnail file. Every field is null until set.
 */
package app.share3;

public class ShareContent {
    public String title;
    public String description;
    public String webpageUrl;
    public String imageUrl;
    public String thumbPath;

    public String getDescription() {
        return description;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getWebpageUrl() {
        return webpageUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setWebpageUrl(String webpageUrl) {
        this.webpageUrl = webpageUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
