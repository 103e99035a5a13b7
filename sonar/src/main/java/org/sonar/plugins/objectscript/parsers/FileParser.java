package org.sonar.plugins.objectscript.parsers;

import com.github.fge.grappa.Grappa;
import com.github.fge.grappa.rules.Rule;

import org.sonar.plugins.objectscript.parsers.classes.ClassParser;

/**
 * Lexes a whole source file for FileGrammar.FILE: a class definition, or else a routine.
 */
public class FileParser extends CosParser {

  protected final ClassParser classes = Grappa.createParser(ClassParser.class);

  public Rule file() {
    return sequence(firstOf(classes.classDefinition(this), routine()), EOI);
  }
}
