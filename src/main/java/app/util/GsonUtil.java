/*
 * Static JSON helpers built around one default Gson instance and an application/json UTF-8 media
 * type. Each serializing method ends in toJson, and each class-based parse ends in fromJson, so
 * the differently named aliases behave alike. Generic targets get their Type from
 * TypeToken.getParameterized, which keeps element types that a plain Class would lose.
 */
package app.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * One shared Gson for turning beans into JSON (and request bodies) and back.
 */
public class GsonUtil {

    private static final Gson GSON = new Gson();
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static String GsonString(Object object) {
        return toJson(object);
    }

    public static String beanToJson(Object object) {
        return toJson(object);
    }

    public static RequestBody toRequestBody(Object object) {
        return RequestBody.create(JSON, toJson(object));
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    public static <T> T GsonToBean(String json, Class<T> clazz) {
        return fromJson(json, clazz);
    }

    public static <T> List<T> parseList(String json, Class<T> clazz) {
        // Builds the type List<clazz>, so the elements come back as clazz instances rather than
        // Gson's default maps.
        return GSON.fromJson(json, TypeToken.getParameterized(List.class, clazz).getType());
    }

    public static <T> List<T> jsonToList(String json, Class<T[]> clazz) {
        T[] array = GSON.fromJson(json, clazz);
        // A null parse result stays null. Otherwise the array is copied into a resizable
        // ArrayList.
        return array == null ? null : new ArrayList<>(Arrays.asList(array));
    }

    /**
     * Parses into raw<args...>, e.g. BaseResponse<ProductDetail>.
     */
    public static <T> T parse(String json, Class<?> raw, Type... args) {
        return GSON.fromJson(json, TypeToken.getParameterized(raw, args).getType());
    }

    public static <T> T parseGeneric(String json, Class<?> raw, Type... args) {
        return parse(json, raw, args);
    }
}
