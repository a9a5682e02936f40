package app.common.util.json;

import app.util.GsonUtil;

/**
 * Parses server JSON into beans; the names are the spellings callers use for the same parse.
 */
public class JsonParser {

    public static <T> T parse(String json, Class<T> clazz) {
        return GsonUtil.fromJson(json, clazz);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return parse(json, clazz);
    }

    public static <T> T parseJson(String json, Class<T> clazz) {
        return parse(json, clazz);
    }

    public static <T> T parseObject(String json, Class<T> clazz) {
        return parse(json, clazz);
    }

    public static <T> T jsonToBean(String json, Class<T> clazz) {
        return parse(json, clazz);
    }
}
