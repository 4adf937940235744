/*
 * Supplies the Gson pieces that JsonIntegration combines to map Wire fields to JSON:
 * formatter-driven adapters, Gson's own adapter for a type, list and map wrappers around an
 * element adapter, and a struct adapter that keeps explicit nulls. Each overridden factory method
 * wraps its result with nullSafe. A JSON null therefore reads as null, and a null writes as null,
 * without reaching the inner adapter. Outside code can only use the shared INSTANCE, because the
 * constructor is private.
 */
package com.squareup.wire;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.squareup.wire.internal.JsonFormatter;
import com.squareup.wire.internal.JsonIntegration;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class GsonJsonIntegration extends JsonIntegration<Gson, TypeAdapter<Object>> {
  public static final GsonJsonIntegration INSTANCE = new GsonJsonIntegration();
  private GsonJsonIntegration() {}
  /**
   * Reads a JSON array into a new ArrayList, one element at a time, through the single-item
   * adapter. Writes a list back as an array in its iteration order. An empty array gives an empty
   * list.
   */
  public static final class ListJsonAdapter<T> extends TypeAdapter<List<? extends T>> {
    private final TypeAdapter<T> single;

    public ListJsonAdapter(TypeAdapter<T> single) {
      this.single = single;
    }

    @Override
    public List<T> read(JsonReader reader) throws IOException {
      List<T> result = new ArrayList<>();
      reader.beginArray();
      while (reader.hasNext()) {
        result.add(single.read(reader));
      }
      reader.endArray();
      return result;
    }

    @Override
    public void write(JsonWriter out, List<? extends T> value) throws IOException {
      out.beginArray();
      for (T singleValue : value) {
        single.write(out, singleValue);
      }
      out.endArray();
    }
  }
  /**
   * Reads JSON objects into a LinkedHashMap, so entries keep their order in the document. JSON
   * names are always strings, so keys go through the key formatter in both directions. If a name
   * repeats, the later value overwrites the earlier one.
   */
  public static final class MapJsonAdapter<K, V> extends TypeAdapter<Map<K, ? extends V>> {
    private final JsonFormatter<K> keyFormatter;
    private final TypeAdapter<V> valueAdapter;

    public MapJsonAdapter(JsonFormatter<K> keyFormatter, TypeAdapter<V> valueAdapter) {
      this.keyFormatter = keyFormatter;
      this.valueAdapter = valueAdapter;
    }

    @Override
    public Map<K, V> read(JsonReader reader) throws IOException {
      Map<K, V> result = new LinkedHashMap<>();
      reader.beginObject();
      while (reader.hasNext()) {
        K key = keyFormatter.fromString(reader.nextName());
        V value = valueAdapter.read(reader);
        result.put(key, value);
      }
      reader.endObject();
      return result;
    }

    @Override
    public void write(JsonWriter out, Map<K, ? extends V> value) throws IOException {
      out.beginObject();
      for (Map.Entry<K, ? extends V> entry : value.entrySet()) {
        K k = entry.getKey();
        V v = entry.getValue();
        // The formatter may return a Number, which toString turns into the name; for example 7
        // becomes "7".
        out.name(keyFormatter.toStringOrNumber(k).toString());
        valueAdapter.write(out, v);
      }
      out.endObject();
    }
  }

  @SuppressWarnings("unchecked")
  @Override
  public TypeAdapter<Object> formatterAdapter(JsonFormatter<?> formatter) {
    // FormatterJsonAdapter expects a non-null value, and nullSafe adds handling for JSON null.
    return new FormatterJsonAdapter<>((JsonFormatter<Object>) formatter).nullSafe();
  }

  @SuppressWarnings("unchecked")
  @Override
  public TypeAdapter<Object> frameworkAdapter(Gson gson, Type type) {
    // Gson resolves the adapter for the reflected type. The cast to Object is unchecked, so
    // callers must pass only values of that type.
    TypeAdapter<?> result = gson.getAdapter(TypeToken.get(type));
    return ((TypeAdapter<Object>) result).nullSafe();
  }

  @SuppressWarnings("unchecked")
  @Override
  public TypeAdapter<Object> listAdapter(TypeAdapter<Object> single) {
    // The detour through TypeAdapter<?> is needed because a list adapter cannot be cast straight
    // to TypeAdapter<Object>.
    return (TypeAdapter<Object>) (TypeAdapter<?>) new ListJsonAdapter<>(single).nullSafe();
  }

  @SuppressWarnings("unchecked")
  @Override
  public TypeAdapter<Object> mapAdapter(Gson gson, JsonFormatter<?> keyFormatter, TypeAdapter<Object> valueAdapter) {
    return (TypeAdapter<Object>) (TypeAdapter<?>) new MapJsonAdapter<>((JsonFormatter<Object>) keyFormatter, valueAdapter).nullSafe();
  }

  @Override
  public TypeAdapter<Object> structAdapter(Gson gson) {
    // All Objects are string => object pairs, and gson handles nested structs already.
    // Nulls fields are usually omitted, but in a Struct, null fields must be included with an explicit null
    TypeAdapter<Object> baseAdapter = serializeNulls(gson.getAdapter(Object.class));
    return baseAdapter.nullSafe();
  }
  /**
   * Wraps an adapter so that, during a write, the writer's serializeNulls setting is forced on.
   * The finally block restores the previous setting even if the delegate throws. Reads pass
   * straight through. Example: the struct {"a": null} keeps "a":null even when the Gson instance
   * omits nulls elsewhere.
   */
  public final <T> TypeAdapter<T> serializeNulls(TypeAdapter<T> delegate) {
    return new TypeAdapter<T>() {
      @Override
      public T read(JsonReader reader) throws IOException {
        return delegate.read(reader);
      }

      @Override
      public void write(JsonWriter writer, T value) throws IOException {
        boolean oldSerializeNulls = writer.getSerializeNulls();
        writer.setSerializeNulls(true);
        try {
          delegate.write(writer, value);
        } finally {
          writer.setSerializeNulls(oldSerializeNulls);
        }
      }
    };
  }
  /**
   * Turns a value into one JSON scalar chosen by a JsonFormatter, and decodes that scalar back
   * through the same formatter.
   */
  public static final class FormatterJsonAdapter<T> extends TypeAdapter<T> {
    private final JsonFormatter<T> formatter;

    public FormatterJsonAdapter(JsonFormatter<T> formatter) {
      this.formatter = formatter;
    }

    @Override
    public T read(JsonReader reader) throws IOException {
      // nextString also accepts a JSON number token and returns its text, so numeric input reaches
      // the formatter as a string.
      String src = reader.nextString();
      try {
        return formatter.fromString(src);
      } catch (RuntimeException e) {
        // Any RuntimeException from the formatter becomes a JsonSyntaxException. The message
        // carries the source text and the reader's path.
        throw new JsonSyntaxException("decode failed: " + src + " at path " + reader.getPath());
      }
    }

    @Override
    public void write(JsonWriter out, T value) throws IOException {
      Object result = formatter.toStringOrNumber(value);
      if (result instanceof Number) {
        out.value((Number) result);
      } else {
        // Any result that is not a Number is cast to String. The formatter must return one of the
        // two, and any other type fails with ClassCastException.
        out.value((String) result);
      }
    }
  }
}
