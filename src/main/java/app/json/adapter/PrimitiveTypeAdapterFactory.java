/*
 * Gson factory that hands out the custom String, Boolean and Double adapters, matching both the
 * boxed and the primitive raw types for the latter two.
 */
package app.json.adapter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

/**
 * Description :基础类型适配器
 */

public class PrimitiveTypeAdapterFactory implements TypeAdapterFactory {

  @Override public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
    Class<? super T> rawType = type.getRawType();
    if (rawType == String.class) {
      return (TypeAdapter<T>) new StringTypeAdapter();
    } else if (rawType == Boolean.class || rawType == boolean.class) {
      return (TypeAdapter<T>) new BooleanTypeAdapter();
    } else if (rawType == Double.class || rawType == double.class) {
      return (TypeAdapter<T>) new DoubleTypeAdapter();
    }
    // Null tells Gson this factory does not handle the type, so Gson moves on to its other
    // factories.
    return null;
  }
}
