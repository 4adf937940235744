/*
 * Gson adapter for Wire enums. An EnumJsonFormatter does all the text conversion. Reads take a
 * JSON string and fail with IOException when the formatter finds no matching constant. Writes emit
 * whatever string or number the formatter returns.
 */
package com.squareup.wire;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.squareup.wire.internal.EnumJsonFormatter;

import java.io.IOException;

public final class EnumTypeAdapter<E extends Enum<E> & WireEnum> extends TypeAdapter<E> {
  private final EnumJsonFormatter<E> enumJsonFormatter;

  public EnumTypeAdapter(EnumJsonFormatter<E> enumJsonFormatter) {
    this.enumJsonFormatter = enumJsonFormatter;
  }

  @SuppressWarnings("unchecked")
  @Override
  public E read(JsonReader in) throws IOException {
    // The path is captured before nextString moves the reader on, so the error message points at
    // the offending value rather than past it.
    String originalPath = in.getPath();
    String stringValue = in.nextString();

    E enumValue = enumJsonFormatter.fromString(stringValue);
    if (enumValue == null) {
      throw new IOException("Unexpected " + stringValue + " at path " + originalPath);
    }

    return enumValue;
  }

  @Override
  public void write(JsonWriter out, E value) throws IOException {
    out.value(enumJsonFormatter.toStringOrNumber(value));
  }
}
