package com.hikvision.account.ex

import android.content.Context
import app.util.GsonUtil
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.service.SerializationService
import com.google.gson.Gson
import java.lang.reflect.Type

/**
 * The router's object serializer, which Postcard.withObject needs (the password form hands its
 * result to identity certification this way): objects go as JSON text.
 */
@Route(path = "/account_m/JsonSerializationService")
class JsonSerializationService : SerializationService {
    override fun init(context: Context?) {}

    override fun <T> json2Object(input: String?, clazz: Class<T>?): T = GsonUtil.fromJson(input, clazz)

    override fun object2Json(instance: Any?): String = GsonUtil.toJson(instance)

    override fun <T> parseObject(input: String?, clazz: Type?): T = Gson().fromJson(input, clazz)
}
