package app.image;

/**
 * Loads images through a LoadRequest and can release cached memory.
 */
public interface ImageLoader {

    /**
     * 加载图片
     *
     * @param request 加载请求
     */
    void load(LoadRequest request);

    void clearMemory();
}
