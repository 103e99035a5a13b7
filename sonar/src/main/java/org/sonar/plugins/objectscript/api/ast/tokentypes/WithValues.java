package org.sonar.plugins.objectscript.api.ast.tokentypes;

import com.sonar.sslr.api.TokenType;

import java.util.Collection;

import javax.annotation.Nullable;

/** A {@link TokenType} that can be found in this values. Useful for keywords. */
public interface WithValues extends TokenType {
  /**
   * May be null, so callers must check before searching these values.
   */
  @Nullable
  Collection<String> getValues();
}
