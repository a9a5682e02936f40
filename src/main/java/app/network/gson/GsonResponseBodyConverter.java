/*
 * Turns a response body into the target type. The body is read once into a string and parsed as
 * the ApiResponse envelope. The string is then re-encoded and streamed through the target type's
 * adapter, and the body is closed in a finally block.
 */
package app.network.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;

import app.http.support.ApiResponse;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * Description : JSON 类型响应体转换成 Bean
 */

public class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
  public static final Charset UTF_8 = Charset.forName("UTF-8");

  public final Gson gson;
  public final TypeAdapter<T> adapter;

  public GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
    this.gson = gson;
    this.adapter = adapter;
  }

  @Override public T convert(ResponseBody value) throws IOException {
    // The body can be consumed only once, so the text is kept as a String and re-read from memory
    // below.
    String response = value.string();
    // parsed as the common response envelope first; the result is not used further
    ApiResponse apiResponse = gson.fromJson(response, ApiResponse.class);
    MediaType contentType = value.contentType();
    // Falls back to UTF-8 when there is no content type or the content type carries no charset.
    Charset charset = contentType != null ? contentType.charset(UTF_8) : UTF_8;
    ByteArrayInputStream inputStream = new ByteArrayInputStream(response.getBytes(charset));
    InputStreamReader reader = new InputStreamReader(inputStream, charset);
    JsonReader jsonReader = gson.newJsonReader(reader);
    try {
      return adapter.read(jsonReader);
    } finally {
      value.close();
    }
  }
}
