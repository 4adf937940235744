/*
 * Gson adapter for AnyMessage in the JSON form where an "@type" entry sits beside the packed
 * message's fields in one object. Reading buffers the whole object as a tree. It then finds the
 * ProtoAdapter for the type URL in the map given at construction, has Gson's adapter for that
 * message class decode the tree, and packs the result. Writing reverses this: it unpacks with the
 * adapter it looks up, converts the message to a tree and copies its entries after @type. A
 * missing @type on read, or a type URL missing from the map, fails with IOException.
 */
package com.squareup.wire;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Map;
import kotlin.jvm.JvmClassMappingKt;

public final class AnyMessageTypeAdapter extends TypeAdapter<AnyMessage> {
  private final Gson gson;
  private final Map<String, ProtoAdapter<?>> typeUrlToAdapter;
  private final TypeAdapter<JsonElement> elementAdapter;

  @SuppressWarnings({"rawtypes", "unchecked"})
  public AnyMessageTypeAdapter(Gson gson, Map<String, ? extends ProtoAdapter<?>> typeUrlToAdapter) {
    this.gson = gson;
    // The double cast only widens the generic type. The map passed in is kept and used as is.
    this.typeUrlToAdapter = (Map<String, ProtoAdapter<?>>) (Map) typeUrlToAdapter;

    elementAdapter = gson.getAdapter(JsonElement.class);
  }

  @Override
  public AnyMessage read(JsonReader in) throws IOException {
    if (in.peek() == JsonToken.NULL) {
      in.nextNull();
      return null;
    }
    // The object is read in full first because @type may come after the message fields. The target
    // class is known only once the whole object is buffered.
    JsonElement messageElement = elementAdapter.read(in);
    JsonElement typeUrlElement = messageElement.getAsJsonObject().get("@type");
    // The object has already been consumed at this point, so getPath reports the position after
    // it.
    if (typeUrlElement == null) throw new IOException("expected @type in " + in.getPath());
    String typeUrl = typeUrlElement.getAsString();
    ProtoAdapter<?> adapter = typeUrlToAdapter.get(typeUrl);
    if (adapter == null) {
      throw new IOException("Cannot resolve type: " + typeUrl + " in " + in.getPath());
    }
    TypeAdapter<?> messageAdapter = gson.getAdapter(TypeToken.get(JvmClassMappingKt.getJavaClass(adapter.getType())));
    // The same tree, including its @type entry, goes to the message class's adapter.
    Message message = (Message) messageAdapter.fromJsonTree(messageElement);
    return AnyMessage.Companion.pack(message);
  }

  @SuppressWarnings({"rawtypes", "unchecked"})
  @Override
  public void write(JsonWriter out, AnyMessage anyMessage) throws IOException {
    if (anyMessage == null) {
      out.nullValue();
      return;
    }

    out.beginObject();
    out.name("@type");
    out.value(anyMessage.getTypeUrl());

    // @type is written before the lookup. A failed lookup therefore throws with a partly written
    // object already in the output.
    ProtoAdapter<?> adapter = typeUrlToAdapter.get(anyMessage.getTypeUrl());
    if (adapter == null) {
      throw new IOException("Cannot find type for url: " + anyMessage.getTypeUrl());
    }
    TypeAdapter messageAdapter = gson.getAdapter(TypeToken.get(JvmClassMappingKt.getJavaClass(adapter.getType())));
    JsonElement messageElement = messageAdapter.toJsonTree((Message) anyMessage.unpack(adapter));
    // The packed message's fields follow @type in the same object.
    for (Map.Entry<String, JsonElement> e : messageElement.getAsJsonObject().entrySet()) {
      out.name(e.getKey());
      elementAdapter.write(out, e.getValue());
    }
    out.endObject();
  }
}
