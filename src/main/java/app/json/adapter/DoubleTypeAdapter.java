/*
 * Gson adapter for Double that reads JSON numbers normally but skips a string or null token and
 * returns 0 instead; writing passes the value straight to JsonWriter.
 */
package app.json.adapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class DoubleTypeAdapter extends TypeAdapter<Double> {
  @Override public void write(JsonWriter out, Double value) throws IOException {
    out.value(value);
  }

  @Override public Double read(JsonReader in) throws IOException {
    JsonToken peek = in.peek();
    if (peek != JsonToken.STRING && peek != JsonToken.NULL) {
      return in.nextDouble();
    } else {
      in.skipValue();
      return 0d;
    }
  }
}
