package app.common.base.widget.upload;

/**
 * A photo or video in the upload grid: type 1 is a photo, any other a video. Status 1 waits, 2
 * uploads, 3 is done and 4 failed.
 */
public interface MediaFileInfo {

    int getFileType();

    String getFilePath();

    String getFileKey();

    void setFileKey(String key);

    int getFileStatus();

    void setFileStatus(int status);

    int getFileProgress();

    void setFileProgress(int progress);

    boolean getFileFail();

    void setFileFail(boolean fail);

    long getFileSize();

    void setFileSize(long size);

    boolean keepPhotoOriginal();

    int getVideoDuration();

    void setVideoDuration(int duration);

    String getPhotoOptimizedPath();

    void setPhotoOptimizedPath(String path);

    String getSmallImageUrl();

    void setSmallImageUrl(String url);

    String getThumbnailUrl();

    void setThumbnailUrl(String url);
}
