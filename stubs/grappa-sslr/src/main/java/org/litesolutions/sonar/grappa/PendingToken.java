/*
 * A small stand-in for the outside library org.litesolutions.sonar.grappa, written for this plug-in:
 * only the members the plug-in calls.
 */
package org.litesolutions.sonar.grappa;

import com.sonar.sslr.api.TokenType;

/**
 * What the lexer leaves on its value stack: the type and the text range of one token. A comment has
 * the type {@code GenericTokenType.COMMENT}.
 */
final class PendingToken {
  final TokenType type;
  final int start;
  final int end;

  PendingToken(final TokenType type, final int start, final int end) {
    this.type = type;
    this.start = start;
    this.end = end;
  }
}
