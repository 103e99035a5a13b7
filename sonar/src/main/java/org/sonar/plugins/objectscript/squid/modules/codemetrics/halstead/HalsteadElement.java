package org.sonar.plugins.objectscript.squid.modules.codemetrics.halstead;

import com.sonar.sslr.api.Token;
import com.sonar.sslr.api.TokenType;

import java.util.Locale;
import java.util.Objects;

import org.sonar.plugins.objectscript.api.ast.tokentypes.CaseInsensitive;

/**
 * One operator or operand: a token's type and value. Two tokens of the same type and value are the
 * same element, so that the distinct counts count it once; the value of a case-insensitive token
 * type (keywords) is compared whatever its letter case. Immutable.
 */
final class HalsteadElement {

  final TokenType type;
  private final String value;

  HalsteadElement(Token token) {
    this.type = token.getType();
    this.value = type instanceof CaseInsensitive ? token.getValue().toUpperCase(Locale.ENGLISH) : token.getValue();
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof HalsteadElement)) {
      return false;
    }
    final HalsteadElement other = (HalsteadElement) obj;
    return type.equals(other.type) && value.equals(other.value);
  }

  @Override
  public int hashCode() {
    return Objects.hash(type, value);
  }
}
