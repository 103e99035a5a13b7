package org.sonar.plugins.objectscript.api.ast.tokens.commands;

import org.sonar.plugins.objectscript.api.ast.tokentypes.WithValue;

/**
 * Whole-text command arguments: a {@code /NAME} device parameter, and a run of format characters
 * in a READ argument.
 */
public enum CommandsArgs implements WithValue {
  DEVICE_PARAM,
  READ_FMT;

  @Override
  public String getName() {
    return name();
  }
}
