package org.sonar.objectscript.api.statement;

import com.sonar.sslr.api.AstNode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import org.sonar.objectscript.api.CodeBlock;
import org.sonar.objectscript.api.ExitType;
import org.sonar.objectscript.api.StandardCodeBlock;
import org.sonar.plugins.objectscript.api.ast.grammars.CosGrammar;
import org.sonar.plugins.objectscript.api.ast.grammars.objectscript.ref.MacroReferenceGrammar;
import org.sonar.plugins.objectscript.api.ast.grammars.objectscript.statements.FlowctlGrammar;
import org.sonar.plugins.objectscript.api.ast.grammars.objectscript.statements.StatementGrammar;
import org.sonar.plugins.objectscript.api.ast.grammars.objectscript.statements.commands.CommandsGrammar;
import org.sonar.plugins.objectscript.api.ast.grammars.objectscript.statements.commands.SetLhsGrammar;
import org.sonar.plugins.objectscript.api.ast.tokens.commands.Commands;
import org.sonar.plugins.objectscript.api.ast.tokens.flowctl.FlowCtl;
import org.sonar.plugins.objectscript.api.ast.tokens.references.SpecialVars;

/**
 * Builds the statements of a block and works out how control can leave each of them.
 * <p>
 * What a Quit leaves depends on what encloses it: the method, or only the loop (For, While,
 * Do/While, legacy For) or dotted block it is in. In Try and Catch a Quit without a value leaves
 * the block, one with a value the method. Return always leaves the method.
 */
public class StatementFactory {
  private enum Scope {
    METHOD, TRY, LOOP
  }

  private final boolean setEcodeStrict;
  private final boolean trustMacros;
  private final Scope scope;

  public StatementFactory(boolean setEcodeStrict, boolean trustMacros) {
    this(setEcodeStrict, trustMacros, Scope.METHOD);
  }

  private StatementFactory(boolean setEcodeStrict, boolean trustMacros, Scope scope) {
    this.setEcodeStrict = setEcodeStrict;
    this.trustMacros = trustMacros;
    this.scope = scope;
  }

  /**
   * The statements of a block's lines, dotted lines included, up to the first label that follows
   * a statement: the code after it is reached by Do or Goto only. An empty block gets one
   * statement that does not exit.
   */
  public List<Statement> createAll(AstNode block) {
    List<Statement> statements = new ArrayList<>();
    for (AstNode child : block.getChildren()) {
      if (child.is(CosGrammar.PROCEDURE)) {
        if (!statements.isEmpty()) {
          break;
        }
        child.getChildren().forEach(line -> addLine(line, statements));
      } else {
        addLine(child, statements);
      }
    }
    if (statements.isEmpty()) {
      statements.add(new BasicStatement(block.getTokenLine(), EnumSet.of(ExitType.NONE), Collections.emptyList()));
    }
    return statements;
  }

  private void addLine(AstNode line, List<Statement> statements) {
    if (line.is(StatementGrammar.STATEMENT)) {
      statements.add(create(line));
    } else if (line.is(StatementGrammar.STATEMENT_BLOCK)) {
      StatementFactory dotted = new StatementFactory(setEcodeStrict, trustMacros, Scope.LOOP);
      line.getChildren(StatementGrammar.STATEMENT).forEach(statement -> statements.add(dotted.create(statement)));
    }
  }

  private Statement create(AstNode statement) {
    AstNode kind = statement.getFirstChild();
    if (kind.is(MacroReferenceGrammar.MACRO) && trustMacros) {
      return new MacroStatement(statement.getTokenLine());
    }
    if (kind.is(FlowctlGrammar.FLOWCTL, FlowctlGrammar.LEGACY)) {
      return flowControl(statement, kind.getFirstChild());
    }
    Set<ExitType> exits = EnumSet.of(ExitType.NONE);
    if (kind.is(CommandsGrammar.BUILTIN_COMMAND)) {
      exits = commandExits(kind);
    }
    return new BasicStatement(statement.getTokenLine(), exits, Collections.emptyList());
  }

  /**
   * Throw and Halt have no node of their own: their postconditional hangs under BUILTIN_COMMAND.
   */
  private Set<ExitType> commandExits(AstNode builtin) {
    AstNode command = builtin.getFirstChild();
    Set<ExitType> exits = EnumSet.of(commandExit(command));
    if (builtin.hasDirectChildren(CommandsGrammar.POSTCONDITIONAL)
      || command.hasDirectChildren(CommandsGrammar.POSTCONDITIONAL)) {
      exits.add(ExitType.NONE);
    }
    return exits;
  }

  private ExitType commandExit(AstNode command) {
    if (command.is(CommandsGrammar.QUIT_COMMAND)) {
      boolean value = command.hasDirectChildren(CommandsGrammar.QUIT_ARGUMENT);
      if (scope == Scope.LOOP || scope == Scope.TRY && !value) {
        return ExitType.NONE;
      }
      return value ? ExitType.VALUE : ExitType.NOVALUE;
    }
    if (command.is(CommandsGrammar.RETURN_COMMAND)) {
      return command.hasDirectChildren(CommandsGrammar.RETURN_ARGUMENT) ? ExitType.VALUE : ExitType.NOVALUE;
    }
    if (command.is(Commands.THROW, CommandsGrammar.ZTRAP) || setEcodeStrict && isSetEcode(command)) {
      return ExitType.THROW;
    }
    if (command.is(Commands.HALT, CommandsGrammar.GOTO_COMMAND)) {
      return ExitType.JUMP;
    }
    return ExitType.NONE;
  }

  /**
   * As in the complexity count: a Set with $ECODE as a target.
   */
  private static boolean isSetEcode(AstNode command) {
    return command.is(CommandsGrammar.SET_COMMAND) && command.getDescendants(SetLhsGrammar.SET_LHS_ARG).stream()
      .anyMatch(arg -> arg.getFirstChild().is(SpecialVars.ECODE));
  }

  private Statement flowControl(AstNode statement, AstNode node) {
    List<CodeBlock> blocks = new ArrayList<>();
    Set<ExitType> exits;
    if (node.is(FlowctlGrammar.IF)) {
      node.getChildren(CosGrammar.CODE_BLOCK).forEach(block -> blocks.add(new StandardCodeBlock(block, this)));
      exits = exits(blocks);
      if (!node.hasDirectChildren(FlowCtl.ELSE)) {
        exits.add(ExitType.NONE);
      }
    } else if (node.is(FlowctlGrammar.TRYCATCH)) {
      StatementFactory inTry = new StatementFactory(setEcodeStrict, trustMacros, Scope.TRY);
      node.getChildren(CosGrammar.CODE_BLOCK).forEach(block -> blocks.add(new StandardCodeBlock(block, inTry)));
      // An error raised in Try goes on in Catch.
      exits = exits(blocks.subList(0, 1));
      exits.remove(ExitType.THROW);
      exits.addAll(exits(blocks.subList(1, 2)));
    } else if (node.is(FlowctlGrammar.LEGACY_IF, FlowctlGrammar.LEGACY_ELSE)) {
      blocks.add(new StandardCodeBlock(node, this));
      exits = exits(blocks);
      if (node.is(FlowctlGrammar.LEGACY_IF) || !followsExitingIf(statement)) {
        exits.add(ExitType.NONE);
      }
    } else {
      // For, While, Do/While and legacy For; only the body of Do/While runs at least once.
      AstNode body = node.is(FlowctlGrammar.LEGACY_FOR) ? node : node.getFirstChild(CosGrammar.CODE_BLOCK);
      blocks.add(new StandardCodeBlock(body, new StatementFactory(setEcodeStrict, trustMacros, Scope.LOOP)));
      exits = exits(blocks);
      if (node.isNot(FlowctlGrammar.DOWHILE)) {
        exits.add(ExitType.NONE);
      }
    }
    return new BasicStatement(statement.getTokenLine(), exits, blocks);
  }

  /**
   * A legacy Else runs when $TEST is false. Right after a legacy If whose line always exits, it
   * runs whenever it is reached.
   */
  private boolean followsExitingIf(AstNode statement) {
    AstNode previous = statement.getPreviousSibling();
    if (previous == null || previous.isNot(StatementGrammar.STATEMENT)
      || previous.getFirstChild().getFirstChild().isNot(FlowctlGrammar.LEGACY_IF)) {
      return false;
    }
    CodeBlock ifLine = new StandardCodeBlock(previous.getFirstChild().getFirstChild(), this);
    return !exits(Collections.singletonList(ifLine)).contains(ExitType.NONE);
  }

  /**
   * The exits of blocks taken as alternatives: those of the statements up to the first one that
   * always exits, and NONE for a block that can run to its end.
   */
  private static Set<ExitType> exits(List<CodeBlock> blocks) {
    Set<ExitType> exits = EnumSet.noneOf(ExitType.class);
    for (CodeBlock block : blocks) {
      boolean ends = false;
      for (Statement statement : block.getStatements()) {
        Set<ExitType> own = EnumSet.copyOf(statement.getExitTypes());
        own.remove(ExitType.NONE);
        exits.addAll(own);
        if (statement.alwaysExits()) {
          ends = true;
          break;
        }
      }
      if (!ends) {
        exits.add(ExitType.NONE);
      }
    }
    return exits;
  }
}
