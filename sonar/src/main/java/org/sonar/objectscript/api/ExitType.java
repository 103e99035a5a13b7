package org.sonar.objectscript.api;

/**
 * How control can leave a statement.
 */
public enum ExitType {
  /** Control goes on with what follows the statement. */
  NONE,
  /** The method is left with a value: Quit or Return with an argument. */
  VALUE,
  /** The method is left without a value: Quit or Return without an argument. */
  NOVALUE,
  /** An error is raised: Throw, ZTrap, or Set $ECODE when setEcodeStrict is on. */
  THROW,
  /** Control goes where the model does not follow: Goto, Halt. */
  JUMP,
  /** A macro trusted to end the path (trustMacros). */
  MACRO
}
