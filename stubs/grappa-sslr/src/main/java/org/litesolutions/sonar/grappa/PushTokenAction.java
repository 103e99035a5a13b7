/*
 * A small stand-in for the outside library org.litesolutions.sonar.grappa, written for this plug-in:
 * only the members the plug-in calls.
 */
package org.litesolutions.sonar.grappa;

import com.github.fge.grappa.rules.Action;
import com.github.fge.grappa.run.context.Context;
import com.github.fge.grappa.support.IndexRange;
import com.sonar.sslr.api.TokenType;

import java.util.function.Function;

/**
 * Pushes a token whose text is the match of the rule before it in the same sequence. The type is
 * either fixed or computed from that text.
 *
 * <p>It is public with public constructors because grappa copies the rule methods that create it
 * into the parser classes it generates.</p>
 */
public final class PushTokenAction implements Action<Object> {
  private final TokenType type;
  private final Function<String, ? extends TokenType> typeOfText;

  public PushTokenAction(final TokenType type) {
    this.type = type;
    this.typeOfText = null;
  }

  public PushTokenAction(final Function<String, ? extends TokenType> typeOfText) {
    this.type = null;
    this.typeOfText = typeOfText;
  }

  @Override
  public boolean run(final Context<Object> context) {
    final IndexRange range = context.getMatchRange();
    final TokenType tokenType = type != null ? type
      : typeOfText.apply(context.getInputBuffer().extract(range));
    context.getValueStack().push(new PendingToken(tokenType, range.start, range.end));
    return true;
  }
}
