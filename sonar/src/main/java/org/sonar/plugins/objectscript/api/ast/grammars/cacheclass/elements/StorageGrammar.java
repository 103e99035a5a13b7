/*
 * Registers the STORAGE rule, which matches exactly one ClassElements.STORAGE token, with no
 * keyword, modifiers or braces of its own.
 */
package org.sonar.plugins.objectscript.api.ast.grammars.cacheclass.elements;

import org.sonar.plugins.objectscript.api.ast.tokens.classcode.ClassElements;
import org.sonar.sslr.grammar.GrammarRuleKey;
import org.sonar.sslr.grammar.LexerfulGrammarBuilder;

public enum StorageGrammar implements GrammarRuleKey {
  STORAGE;

  public static void injectInto(LexerfulGrammarBuilder lexerfulGrammarBuilder) {

    lexerfulGrammarBuilder.rule(STORAGE).is(
      ClassElements.STORAGE
    );

  }
}
