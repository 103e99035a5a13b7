package org.sonar.plugins.objectscript.parsers.classes;

import com.github.fge.grappa.buffers.InputBuffer;
import com.github.fge.grappa.rules.Action;
import com.github.fge.grappa.run.context.Context;
import com.sonar.sslr.api.TokenType;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.sonar.plugins.objectscript.api.ast.flags.CodeMode;
import org.sonar.plugins.objectscript.api.ast.flags.Language;
import org.sonar.plugins.objectscript.api.ast.tokens.classcode.ClassElements;

/**
 * Succeeds when the modifiers just matched (the text of the preceding rule) select the given body
 * kind: Language.CACHE for ObjectScript code, CodeMode.EXPRESSION or CodeMode.CALL, or
 * ClassElements.FOREIGN_METHOD for a language other than ObjectScript. Without a Language
 * modifier the one of the class declaration applies.
 */
public final class BodyKind implements Action<Object> {
  private static final Pattern CODE_MODE = modifier("codemode");
  private static final Pattern LANGUAGE = modifier("language");
  private static final Pattern CLASS_DECLARATION =
      Pattern.compile("^class\\s[^{]*", Pattern.CASE_INSENSITIVE | Pattern.MULTILINE);

  private final TokenType kind;

  public BodyKind(TokenType kind) {
    this.kind = kind;
  }

  @Override
  public boolean run(Context<Object> context) {
    return kind == of(context.getMatch(), context.getInputBuffer());
  }

  static TokenType of(String modifiers, InputBuffer input) {
    String language = find(LANGUAGE, modifiers);
    if (language == null) {
      final Matcher declaration = CLASS_DECLARATION.matcher(new InputText(input));
      language = declaration.find() ? find(LANGUAGE, declaration.group()) : null;
    }
    if (language != null && !"objectscript".equalsIgnoreCase(language) && !"cache".equalsIgnoreCase(language)) {
      return ClassElements.FOREIGN_METHOD;
    }
    final String codeMode = find(CODE_MODE, modifiers);
    if ("expression".equalsIgnoreCase(codeMode)) {
      return CodeMode.EXPRESSION;
    }
    return "call".equalsIgnoreCase(codeMode) ? CodeMode.CALL : Language.CACHE;
  }

  private static Pattern modifier(String name) {
    return Pattern.compile("[\\[,]\\s*" + name + "\\s*=\\s*(\\w+)", Pattern.CASE_INSENSITIVE);
  }

  private static String find(Pattern pattern, CharSequence text) {
    final Matcher matcher = pattern.matcher(text);
    return matcher.find() ? matcher.group(1) : null;
  }

  /**
   * The input seen as a CharSequence, so that it is searched without a copy.
   */
  private static final class InputText implements CharSequence {
    private final InputBuffer input;

    InputText(InputBuffer input) {
      this.input = input;
    }

    @Override
    public int length() {
      return input.length();
    }

    @Override
    public char charAt(int index) {
      return input.charAt(index);
    }

    @Override
    public CharSequence subSequence(int start, int end) {
      return input.extract(start, end);
    }
  }
}
