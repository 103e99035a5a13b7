package org.sonar.plugins.objectscript.api.ast.tokentypes;

import javax.annotation.Nullable;

/** Token type that has a 'short value'. */
public interface ShortValueTokenType extends WithValue {
  /**
   * May be null, so callers must handle types without a short value.
   */
  @Nullable
  String getShortValue();
}
