package com.hikvision.common.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.hikvision.json.Base;

import java.util.ArrayList;
import java.util.List;

public class JsonUtils {


    public static String toStr(Object object){
        return JSON.toJSONString(object);
    }
    public static String toStr(String key, Object object){
        JSONObject json = new JSONObject();
        json.put(key, object);
        return json.toJSONString();
    }


    /**
     *  Json 字符串转换Base对象
     *  @param String json 字符串
     *  @param Class  对象
     *  @return     解析失败则返回空对象
     * */
    public static <T extends Base> T  parse(String contents, Class<T> clazz)
    {
        T bean = null;
        try
        {
            bean = JSON.parseObject(contents, clazz);
        }
        catch(JSONException e)
        {
            e.printStackTrace();
            // A parse failure returns an empty instance built with the no-arg constructor, or null
            // if that fails; other runtime exceptions still propagate.
            bean = newNull(clazz);
        }

        return bean;
    }

    /**
     *  Json 字符串转换对象
     *  @param String json 字符串
     *  @param Class  对象
     *  @return     解析失败则返回NULL
     * */
    public static <T> T parseT(String contents, Class<T> clazz){
        T data = null;
        try {
            data = JSON.parseObject(contents, clazz);
        } catch (JSONException e){
            e.printStackTrace();
        }
        return data;
    }

    /**
     *  Json 字符串转换 T 对象集合
     *  @param String json 字符串
     *  @param Class  对象
     *  @return     解析失败则返回[]
     * */
    public static <T> List<T> parseArray(String contents, Class<T> clazz)
    {
        List<T> beans ;
        try
        {
            beans = JSON.parseArray(contents, clazz);
        }
        catch(JSONException e)
        {
            // Only JSONException becomes an empty list; a null result from the parser is passed
            // through unchanged.
            beans = new ArrayList<T>(0);
        }

        return beans;
    }

    /**
     * 填充空对象
     * @param clazz 对象类型
     * @return 新实例，创建失败则返回NULL
     */
    public static <T extends Base> T newNull(Class<T> clazz)
    {
        T bean = null;
        try
        {
            // This needs a public no-arg constructor; otherwise the method returns null.
            bean = clazz.newInstance();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        return bean;
    }

}
