package org.sonar.plugins.objectscript.grappa.matchers;

import com.github.fge.grappa.matchers.MatcherType;
import com.github.fge.grappa.matchers.base.AbstractMatcher;
import com.github.fge.grappa.run.context.MatcherContext;

/**
 * An ObjectScript name: an optional '%', a letter, then letters and digits. Letters need not be
 * ASCII. '_' is not part of a name, since it is the concatenation operator.
 *
 * <p>It keeps no state, so one instance can be shared by every parser.</p>
 */
public class CosIdentifierMatcher extends AbstractMatcher {
  public CosIdentifierMatcher() {
    super("cosIdentifier");
  }

  @Override
  public MatcherType getType() {
    return MatcherType.TERMINAL;
  }

  @Override
  public <V> boolean match(final MatcherContext<V> context) {
    final int start = context.getCurrentIndex();
    int index = start;
    if (context.getInputBuffer().charAt(index) == '%') {
      index++;
    }
    if (!Character.isLetter(context.getInputBuffer().charAt(index))) {
      return false;
    }
    index++;
    while (isLetterOrDigit(context.getInputBuffer().charAt(index))) {
      index++;
    }
    context.advanceIndex(index - start);
    return true;
  }

  private static boolean isLetterOrDigit(final char c) {
    return Character.isLetter(c) || c >= '0' && c <= '9';
  }
}
