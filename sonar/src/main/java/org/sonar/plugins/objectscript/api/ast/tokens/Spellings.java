package org.sonar.plugins.objectscript.api.ast.tokens;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.annotation.Nullable;

import org.sonar.plugins.objectscript.api.ast.tokentypes.ShortValueTokenType;
import org.sonar.plugins.objectscript.api.ast.tokentypes.WithValue;

/**
 * Finds a token type by its value or its short value, ignoring case. Backs the fromString methods
 * of the token enums.
 */
public final class Spellings<T extends WithValue> {
  private final Map<String, T> types = new HashMap<>();

  public Spellings(T[] values) {
    for (T type : values) {
      types.put(type.getValue().toLowerCase(Locale.ROOT), type);
      if (type instanceof ShortValueTokenType) {
        String shortValue = ((ShortValueTokenType) type).getShortValue();
        if (shortValue != null) {
          types.put(shortValue.toLowerCase(Locale.ROOT), type);
        }
      }
    }
  }

  /**
   * Returns null for an unknown spelling.
   */
  @Nullable
  public T find(String text) {
    return types.get(text.toLowerCase(Locale.ROOT));
  }
}
