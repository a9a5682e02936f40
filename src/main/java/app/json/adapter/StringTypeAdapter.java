package app.json.adapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Lenient string reader: numbers and booleans read as their text; a JSON null, object or array
 * reads as "" instead of failing.
 */
public class StringTypeAdapter extends TypeAdapter<String> {
  @Override public void write(JsonWriter out, String value) throws IOException {
    out.value(value);
  }

  @Override public String read(JsonReader in) throws IOException {
    JsonToken peek = in.peek();
    if (peek == JsonToken.STRING || peek == JsonToken.NUMBER) {
      return in.nextString();
    } else if (peek == JsonToken.BOOLEAN) {
      return String.valueOf(in.nextBoolean());
    } else {
      in.skipValue();
      return "";
    }
  }
}
