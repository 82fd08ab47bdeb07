package com.zennolia.projectx.model;

import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import s8.b_2;
import s8.i_2;
import s8.n_2;
import s8.u_2;
import app.alloc.f_2;

public abstract class GsonObject {

  private static final i_2 GSON;

  // Builds the shared serializer with empty adapter and factory lists
  static {
    final f_2 excluder = f_2.l;
    final u_2 defaultPolicy = u_2.DEFAULT;
    final b_2 identityPolicy = b_2.IDENTITY;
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
    GSON = new i_2(excluder, identityPolicy, adapters, true, true, defaultPolicy, factories, hierarchyFactories,
        allFactories);
  }

  @Override
  public final String toString() {
    final Class<?> type = getClass();
    final StringWriter writer = new StringWriter();
    try {
      if (GSON.h) {
        // Written before any JSON, so the prefix starts the returned string.
        writer.write(")]}'\n");
      }
      final z8.b_2 jsonWriter = new z8.b_2(writer);
      if (GSON.j) {
        jsonWriter.d = "  ";
        jsonWriter.e = ": ";
      }
      jsonWriter.o = GSON.g;
      GSON.d(this, type, jsonWriter);
    } catch (final IOException e) {
      // Wrapped in an unchecked exception so toString() keeps its signature.
      throw new n_2(e);
    }
    return writer.toString();
  }

}
