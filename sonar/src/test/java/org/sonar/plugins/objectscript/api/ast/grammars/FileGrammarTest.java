package org.sonar.plugins.objectscript.api.ast.grammars;

import static org.assertj.core.api.Assertions.assertThat;

import org.junit.Test;
import org.sonar.sslr.grammar.LexerfulGrammarBuilder;

public class FileGrammarTest {

  /**
   * build() fails on a rule that is referred to but not defined; rule() fails on a second
   * definition. The routine grammar alone is what AstUtil builds.
   */
  @Test
  public void file_and_routine_grammars_define_each_rule_once() {
    LexerfulGrammarBuilder file = LexerfulGrammarBuilder.create();
    FileGrammar.injectInto(file);
    assertThat(file.build().rule(FileGrammar.FILE)).isNotNull();

    LexerfulGrammarBuilder cos = LexerfulGrammarBuilder.create();
    CosGrammar.injectInto(cos);
    assertThat(cos.build().rule(ExpressionGrammar.EXPRESSION)).isNotNull();
  }
}
