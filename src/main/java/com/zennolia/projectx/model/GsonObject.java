package com.zennolia.projectx.model;

import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.LongSerializationPolicy;
import com.google.gson.internal.Excluder;
import com.google.gson.stream.JsonWriter;

public abstract class GsonObject {

  private static final Gson GSON;

  // Builds the shared serializer with empty adapter and factory lists
  static {
    final HashMap adapters = new HashMap<>();
    final ArrayList factories = new ArrayList<>();
    final ArrayList hierarchyFactories = new ArrayList<>();
    // Both source lists are empty, so capacity is 0 + 0 + 3 = 3 and allFactories ends up empty.
    final int capacity = hierarchyFactories.size() + factories.size() + 3;
    final ArrayList allFactories = new ArrayList<>(capacity);
    allFactories.addAll(factories);
    // The resulting order is registered factories reversed, then hierarchy factories reversed.
    Collections.reverse(allFactories);
    final ArrayList reversedHierarchy = new ArrayList<>(hierarchyFactories);
    Collections.reverse(reversedHierarchy);
    allFactories.addAll(reversedHierarchy);
    // These are the default settings, which Gson's public constructor applies.
    GSON = new Gson();
  }

  @Override
  public final String toString() {
    final Class<?> type = getClass();
    final StringWriter writer = new StringWriter();
    try {
      // newJsonWriter writes the non-executable prefix and sets indent and null handling as
      // configured.
      final JsonWriter jsonWriter = GSON.newJsonWriter(writer);
      GSON.toJson(this, type, jsonWriter);
    } catch (final IOException e) {
      // Wrapped in an unchecked exception so toString() keeps its signature.
      throw new JsonIOException(e);
    }
    return writer.toString();
  }

}
