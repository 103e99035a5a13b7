package org.sonar.plugins.objectscript.grappa.matchers;

import com.github.fge.grappa.buffers.InputBuffer;
import com.github.fge.grappa.matchers.MatcherType;
import com.github.fge.grappa.matchers.base.AbstractMatcher;
import com.github.fge.grappa.run.context.MatcherContext;
import com.github.fge.grappa.support.Chars;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * The body of an XData block, from just after its opening brace to just before its closing brace,
 * which may be empty.
 *
 * <p>The body may hold braces of its own (CSS, JSON), so the closing brace is the first '}' that
 * stands alone on its line at column 0 (or on the line of the opening brace) and is followed, past
 * blank lines, by the end of the class: another member or a comment at column 0, or a '}' at
 * column 0 with nothing but whitespace after it.</p>
 *
 * <p>It keeps no state, so one instance can be shared by every parser.</p>
 */
public class XdataContentMatcher extends AbstractMatcher {
  private static final List<String> MEMBER_KEYWORDS = Arrays.asList("classmethod",
    "clientclassmethod", "clientmethod", "foreignkey", "index", "method", "parameter", "projection",
    "property", "query", "relationship", "storage", "trigger", "xdata");

  public XdataContentMatcher() {
    super("xdataContent");
  }

  @Override
  public MatcherType getType() {
    return MatcherType.TERMINAL;
  }

  @Override
  public <V> boolean match(final MatcherContext<V> context) {
    final InputBuffer buffer = context.getInputBuffer();
    final int start = context.getCurrentIndex();
    // The rest of the line of the opening brace may hold the closing one after blanks.
    int brace = skipBlanks(buffer, start);
    int lineStart = start;
    while (buffer.charAt(lineStart) != Chars.EOI) {
      if (buffer.charAt(brace) == '}' && (brace == lineStart || lineStart == start)) {
        final int lineEnd = skipBlanks(buffer, brace + 1);
        if (isLineEnd(buffer.charAt(lineEnd)) && endsMember(buffer, lineEnd)) {
          context.advanceIndex(brace - start);
          return true;
        }
      }
      lineStart = nextLine(buffer, lineStart);
      brace = lineStart;
    }
    return false;
  }

  /** Whether what follows a closing brace line is the rest of the class. */
  private static boolean endsMember(final InputBuffer buffer, final int lineEnd) {
    int index = lineEnd;
    while (Character.isWhitespace(buffer.charAt(index))) {
      index++;
    }
    final char c = buffer.charAt(index);
    if (c == Chars.EOI) {
      return true;
    }
    if (!isLineEnd(buffer.charAt(index - 1))) {
      return false;
    }
    if (c == '}') {
      int rest = index + 1;
      while (Character.isWhitespace(buffer.charAt(rest))) {
        rest++;
      }
      return buffer.charAt(rest) == Chars.EOI;
    }
    if (c == '/') {
      return true;
    }
    int end = index;
    while (Character.isLetter(buffer.charAt(end))) {
      end++;
    }
    final char after = buffer.charAt(end);
    return (after == ' ' || after == '\t')
      && MEMBER_KEYWORDS.contains(buffer.extract(index, end).toLowerCase(Locale.ENGLISH));
  }

  private static int skipBlanks(final InputBuffer buffer, final int from) {
    int index = from;
    while (buffer.charAt(index) == ' ' || buffer.charAt(index) == '\t') {
      index++;
    }
    return index;
  }

  private static boolean isLineEnd(final char c) {
    return c == '\r' || c == '\n' || c == Chars.EOI;
  }

  private static int nextLine(final InputBuffer buffer, final int from) {
    int index = from;
    while (!isLineEnd(buffer.charAt(index))) {
      index++;
    }
    if (buffer.charAt(index) == '\r' && buffer.charAt(index + 1) == '\n') {
      index++;
    }
    return buffer.charAt(index) == Chars.EOI ? index : index + 1;
  }
}
