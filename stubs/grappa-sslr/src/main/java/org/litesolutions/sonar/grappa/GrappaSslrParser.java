/*
 * A small stand-in for the outside library org.litesolutions.sonar.grappa, written for this plug-in:
 * only the members the plug-in calls.
 */
package org.litesolutions.sonar.grappa;

import com.github.fge.grappa.buffers.CharSequenceInputBuffer;
import com.github.fge.grappa.buffers.InputBuffer;
import com.github.fge.grappa.matchers.base.Matcher;
import com.github.fge.grappa.rules.Rule;
import com.github.fge.grappa.run.MatchHandler;
import com.github.fge.grappa.run.context.DefaultMatcherContext;
import com.github.fge.grappa.run.context.MatcherContext;
import com.sonar.sslr.api.AstNode;
import com.sonar.sslr.api.GenericTokenType;
import com.sonar.sslr.api.Grammar;
import com.sonar.sslr.api.RecognitionException;
import com.sonar.sslr.api.Token;
import com.sonar.sslr.api.TokenType;
import com.sonar.sslr.api.Trivia;
import com.sonar.sslr.impl.Parser;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URI;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.sonar.sslr.grammar.GrammarRuleKey;

/**
 * An SSLR parser whose lexer is a grappa rule: the rule runs over the whole text and pushes tokens
 * and comments, which become SSLR tokens (comments as trivia of the next token, an EOF token at the
 * end) and are parsed with the grammar from its entry point.
 *
 * <p>A {@link RecognitionException} with the line tells where the lexer or the grammar stopped
 * before the end of the text. One instance can be shared: each parse has its own state.</p>
 */
public final class GrappaSslrParser<G extends Grammar> extends Parser<G> {
  private static final URI STRING_URI = URI.create("tests://unittest");

  private final Rule mainRule;
  private final Charset charset;

  GrappaSslrParser(final G grammar, final GrammarRuleKey entryPoint, final Rule mainRule,
    final Charset charset) {
    super(grammar);
    setRootRule(grammar.rule(entryPoint));
    this.mainRule = mainRule;
    this.charset = charset;
  }

  @Override
  public AstNode parse(final File file) {
    final String text;
    try {
      text = new String(Files.readAllBytes(file.toPath()), charset);
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
    // A byte order mark is not part of the text.
    return parse(text.startsWith("\uFEFF") ? text.substring(1) : text, file.toURI());
  }

  @Override
  public AstNode parse(final String source) {
    return parse(source, STRING_URI);
  }

  private AstNode parse(final String text, final URI uri) {
    final Lines lines = new Lines(text);
    final List<Token> tokens = lex(text, uri, lines);
    final AstNode ast = super.parse(tokens);
    // SSLR accepts a match of the first tokens only; what it left before EOF is an error.
    final int eof = tokens.size() - 1;
    if (ast.getToIndex() < eof) {
      final Token token = tokens.get(ast.getToIndex());
      throw new RecognitionException(token.getLine(), "Parse error at line " + token.getLine()
        + " column " + token.getColumn() + ": unexpected \"" + token.getValue() + "\"");
    }
    return ast;
  }

  private List<Token> lex(final String text, final URI uri, final Lines lines) {
    final InputBuffer buffer = new CharSequenceInputBuffer(text);
    final PersistentValueStack stack = new PersistentValueStack();
    final FurthestMatch handler = new FurthestMatch();
    final MatcherContext<Object> context =
      new DefaultMatcherContext<>(buffer, stack, handler, (Matcher) mainRule);
    if (!context.runMatcher() || context.getCurrentIndex() < text.length()) {
      final int index = Math.max(handler.furthest, context.getCurrentIndex());
      throw new RecognitionException(lines.line(index), "Lexer error at line " + lines.line(index)
        + " column " + lines.column(index));
    }

    final List<Object> values = new ArrayList<>(stack.size());
    stack.forEach(values::add);
    Collections.reverse(values);
    final List<Token> tokens = new ArrayList<>(values.size() + 1);
    List<Trivia> comments = new ArrayList<>();
    for (final Object value : values) {
      final PendingToken pending = (PendingToken) value;
      final String match = text.substring(pending.start, pending.end);
      if (pending.type == GenericTokenType.COMMENT) {
        comments.add(Trivia.createComment(
          token(pending.type, match, pending.start, uri, lines, Collections.emptyList())));
      } else {
        tokens.add(token(pending.type, match, pending.start, uri, lines, comments));
        comments = new ArrayList<>();
      }
    }
    tokens.add(token(GenericTokenType.EOF, "EOF", text.length(), uri, lines, comments));
    return tokens;
  }

  private static Token token(final TokenType type, final String value, final int index,
    final URI uri, final Lines lines, final List<Trivia> trivia) {
    return Token.builder()
      .setType(type)
      .setValueAndOriginalValue(value)
      .setLine(lines.line(index))
      .setColumn(lines.column(index))
      .setURI(uri)
      .setTrivia(trivia)
      .build();
  }

  /** Remembers the furthest index that a successful match reached, to place a lexer error. */
  private static final class FurthestMatch implements MatchHandler {
    int furthest;

    @Override
    public <V> boolean match(final MatcherContext<V> context) {
      final boolean matched = context.getMatcher().match(context);
      if (matched && context.getCurrentIndex() > furthest) {
        furthest = context.getCurrentIndex();
      }
      return matched;
    }
  }

  /** Lines (from 1) and columns (from 0) of text indexes; CRLF, CR and LF end a line. */
  private static final class Lines {
    private final int[] starts;
    private final int count;

    Lines(final String text) {
      int[] found = new int[16];
      int n = 1;
      for (int i = 0; i < text.length(); i++) {
        final char c = text.charAt(i);
        if (c == '\n' || c == '\r' && (i + 1 == text.length() || text.charAt(i + 1) != '\n')) {
          if (n == found.length) {
            found = Arrays.copyOf(found, n * 2);
          }
          found[n++] = i + 1;
        }
      }
      this.starts = found;
      this.count = n;
    }

    int line(final int index) {
      final int found = Arrays.binarySearch(starts, 0, count, index);
      return found >= 0 ? found + 1 : -found - 1;
    }

    int column(final int index) {
      return index - starts[line(index) - 1];
    }
  }
}
