/*
 * Builds the parsing-expression rules that recognise command statements, one rule per command
 * keyword, and combines them in anyCommand as an ordered choice followed by an optional multiline
 * comment. Most command rules follow one shape: the keyword, an optional post-conditional, then a
 * literal space and the argument list, which is either required or optional. Every rule receives
 * the caller's ExpressionParser and passes it down to sub-rules, so all expressions, references
 * and macros inside a command are parsed by that one shared instance. The helper parsers held in
 * fields supply spacing, identifiers, references, comments and other shared sub-grammars.
 */
package org.sonar.plugins.objectscript.parsers.commands;

import com.github.fge.grappa.Grappa;
import com.github.fge.grappa.rules.Rule;

import org.sonar.plugins.objectscript.api.ast.tokens.FormatControl;
import org.sonar.plugins.objectscript.api.ast.tokens.Special;
import org.sonar.plugins.objectscript.api.ast.tokens.commands.Commands;
import org.sonar.plugins.objectscript.api.ast.tokens.commands.CommandsArgs;
import org.sonar.plugins.objectscript.api.ast.tokens.functions.CosFunctions;
import org.sonar.plugins.objectscript.api.ast.tokens.invocations.LegacyCode;
import org.sonar.plugins.objectscript.api.ast.tokens.literals.Literals;
import org.sonar.plugins.objectscript.api.ast.tokens.operators.BinaryOps;
import org.sonar.plugins.objectscript.api.ast.tokens.operators.Symbols;
import org.sonar.plugins.objectscript.api.ast.tokens.operators.UnaryOps;
import org.sonar.plugins.objectscript.api.ast.tokens.references.References;
import org.sonar.plugins.objectscript.api.ast.tokens.references.SpecialVars;
import org.sonar.plugins.objectscript.api.ast.tokens.references.Variables;
import org.sonar.plugins.objectscript.grappa.CosParserBase;
import org.sonar.plugins.objectscript.parsers.ExpressionParser;
import org.sonar.plugins.objectscript.parsers.arguments.MethodCallArgumentsParser;
import org.sonar.plugins.objectscript.parsers.arguments.SubscriptParser;
import org.sonar.plugins.objectscript.parsers.base.CommentsParser;
import org.sonar.plugins.objectscript.parsers.base.IdentifiersParser;
import org.sonar.plugins.objectscript.parsers.base.LiteralsParser;
import org.sonar.plugins.objectscript.parsers.base.SpacingParser;
import org.sonar.plugins.objectscript.parsers.functions.ZobjFunctionsParser;
import org.sonar.plugins.objectscript.parsers.preprocessor.PreprocessorParser;
import org.sonar.plugins.objectscript.parsers.ref.GlobalReferenceParser;
import org.sonar.plugins.objectscript.parsers.ref.HashReferenceParser;
import org.sonar.plugins.objectscript.parsers.ref.IndirectionParser;
import org.sonar.plugins.objectscript.parsers.ref.LocalReferenceParser;
import org.sonar.plugins.objectscript.parsers.ref.RefContParser;
import org.sonar.plugins.objectscript.parsers.ref.ReferenceParser;
import org.sonar.plugins.objectscript.parsers.statements.LegacyCodeParser;

/**
 * Command grammar built on the Grappa library; rule methods return Rule objects that are combined
 * with sequence, firstOf, optional and join, so the order of alternatives inside firstOf decides
 * which reading wins.
 */
public class CommandsParser extends CosParserBase {
  /**
   * Helper parsers are created with Grappa.createParser rather than new, as Grappa parser classes
   * must be; each instance is held only by this parser, and its rule methods are mixed into the
   * rules below.
   */
  protected final SpacingParser spacing = Grappa.createParser(SpacingParser.class);
  protected final LiteralsParser literals = Grappa.createParser(LiteralsParser.class);
  protected final IdentifiersParser identifiers = Grappa.createParser(IdentifiersParser.class);

  /**
   * Reference parsers used for the targets of KILL, MERGE, LOCK, ZKILL and ZWRITE, and indirection
   * used as a fallback argument form for many commands.
   */
  protected final ReferenceParser references = Grappa.createParser(ReferenceParser.class);
  protected final IndirectionParser indirections = Grappa.createParser(IndirectionParser.class);
  protected final GlobalReferenceParser globalReference =
      Grappa.createParser(GlobalReferenceParser.class);
  protected final HashReferenceParser hash = Grappa.createParser(HashReferenceParser.class);
  protected final LocalReferenceParser localReference = Grappa.createParser(LocalReferenceParser.class);

  /**
   * Argument sub-grammars used by SET, DO, KILL and ZKILL (subscripts), XECUTE (method call
   * arguments) and JOB respectively.
   */
  protected final SetLhsParser setLhs = Grappa.createParser(SetLhsParser.class);
  protected final DoCommandArgumentParser doCommandArgument =
      Grappa.createParser(DoCommandArgumentParser.class);
  protected final SubscriptParser subscript = Grappa.createParser(SubscriptParser.class);
  protected final MethodCallArgumentsParser methodCallArguments =
      Grappa.createParser(MethodCallArgumentsParser.class);
  protected final JobArgumentParser jobArgument = Grappa.createParser(JobArgumentParser.class);

  /**
   * Further shared grammars: refCont and zobjFunctions feed KILL and MERGE arguments, preprocessor
   * supplies the hash-expression argument of QUIT-like commands, comments serves DO and
   * anyCommand, and legacyCode supplies the namespace part of GOTO routine targets.
   */
  protected final RefContParser refCont = Grappa.createParser(RefContParser.class);
  protected final PreprocessorParser preprocessor = Grappa.createParser(PreprocessorParser.class);
  protected final ZobjFunctionsParser zobjFunctions = Grappa.createParser(ZobjFunctionsParser.class);
  protected final CommentsParser comments = Grappa.createParser(CommentsParser.class);
  protected final LegacyCodeParser legacyCode = Grappa.createParser(LegacyCodeParser.class);

  /**
   * The {@code postConditional} rule parses the colon followed by optional NOT operator and by the
   * boolean expression that serves as a commands argument modifier.
   */
  Rule postConditional(ExpressionParser parser) {
    // firstOf commits to noSpaceExpression whenever it matches; the second alternative accepts
    // what that form does not, namely an optional NOT before an opening parenthesis and whitespace
    // just inside the parentheses, as in a post-conditional written ":'( a )". The leading colon
    // is required, so callers wrap this rule in optional.
    return sequence(
        token(Symbols.COLON),
        firstOf(
            parser.noSpaceExpression(),
            sequence(
                optional(token(UnaryOps.NOT)),
                token(Symbols.LPAREN),
                zeroOrMore(wsp()),
                parser.expression(),
                zeroOrMore(wsp()),
                token(Symbols.RPAREN))),
        EMPTY,
        pushToken(Special.END_OF_INPUT));
  }

  Rule emptyCommand() {
    // The rule consumes no argument text; its trailing group is optional, so when the
    // two-whitespace lookahead fails it backtracks and matches nothing instead of failing. When it
    // does match, it consumes two whitespace units and requires that the next character is not CR,
    // LF, space or tab.
    return sequence(
        EMPTY,
        pushToken(Special.END_OF_INPUT),
        optional(
            wsp(),
            wsp(), // Note: a command must be followed by two or more spaces or TABS
            testNot(anyOf("\r\n \t"))));
  }

  Rule deviceParam(ExpressionParser parser) {
    // An expression is tried first, so the slash-keyword form is reached only when no expression
    // starts at the current position, for example at "/PARAMS=5", where the letters after the
    // slash are pushed as DEVICE_PARAM and an optional "=" value follows.
    return firstOf(
        parser.expression(),
        sequence(
            sequence(
                '/', // It is not truly an operator, so we don't use token here
                oneOrMore(alpha())),
            pushToken(CommandsArgs.DEVICE_PARAM),
            optional(token(BinaryOps.ASSIGN), parser.expression())));
  }

  Rule deviceParams(ExpressionParser parser) {
    // In the parenthesised form each slot is optional, so empty slots are allowed: "(\"R\"::5)"
    // yields three slots with the middle one empty, and "()" also matches. Without parentheses
    // only a single parameter is accepted.
    return firstOf(
        sequence(
            token(Symbols.LPAREN),
            join(optional(deviceParam(parser))).using(token(Symbols.COLON)).min(1),
            token(Symbols.RPAREN)),
        deviceParam(parser));
  }

  /**
   * SetArgument ::= SetLhs <SPACESbetweenARGS> '=' <SPACESbetweenARGS> Expression / Indirection
   */
  Rule setArgument(ExpressionParser parser) {
    return firstOf(
        sequence(setLhs.setLhs(parser), spacing.betweenArgs(BinaryOps.ASSIGN), parser.expression()),
        indirections.indirection(parser));
  }

  /**
   * SetArguments ::= SetArgument (<SPACESbetweenARGS> COMMA <SPACESbetweenARGS> SetArgument)*
   */
  Rule setArguments(ExpressionParser parser) {
    // At least one argument is required; arguments are separated by a comma, with the spacing that
    // betweenArgs allows around it.
    return join(setArgument(parser)).using(spacing.betweenArgs(Symbols.COMMA)).min(1);
  }

  /**
   * SetCommand ::= ('S'|'Set')~ PostConditional? ' ' SetArguments
   */
  Rule setCommand(ExpressionParser parser) {
    return sequence(
        shortValueToken(Commands.SET),
        optional(postConditional(parser)),
        ' ',
        setArguments(parser));
  }

  /**
   * NewCommand ::= ('N'|'New')~ (' ' NewCommandArguments | EmptyCommand)
   */
  Rule newCommand(ExpressionParser parser) {
    return sequence(
        shortValueToken(Commands.NEW), firstOf(sequence(' ', newCommandArguments(parser)),
            emptyCommand()));
  }

  /**
   * NewCommandArguments ::= ('(' <SPACESbetweenARGS> NewCommandArgumentList <SPACESbetweenARGS>
   * ')') | NewCommandArgumentList
   */
  Rule newCommandArguments(ExpressionParser parser) {
    return firstOf(
        sequence(
            token(Symbols.LPAREN),
            spacing.betweenArgs(),
            newCommandArgumentList(parser),
            spacing.betweenArgs(),
            token(Symbols.RPAREN)),
        newCommandArgumentList(parser));
  }

  /** NewCommandArgument ::= LocalIdentifier / Indirection / SpecialVariable */
  Rule newCommandArgument(ExpressionParser parser) {
    return firstOf(
        identifiers.local(Variables.LOCAL),
        indirections.indirection(parser),
        oneTokenAmong(
            SpecialVars::fromString, SpecialVars.ESTACK, SpecialVars.ETRAP, SpecialVars.NAMESPACE,
            SpecialVars.ROLES));
  }

  Rule newCommandArgumentList(ExpressionParser parser) {
    // At least one argument, separated by comma with betweenArgs spacing.
    return join(newCommandArgument(parser)).using(spacing.betweenArgs(Symbols.COMMA)).min(1);
  }

  /**
   * QuitCommand ::= ('Q'|'Quit')~ PostConditional? (' ' (Expression | HashCommand))?
   */
  Rule quitCommand(ExpressionParser parser) {
    return sequence(
        shortValueToken(Commands.QUIT),
        optional(postConditional(parser)),
        optional(
            ' ',
            firstOf(parser.expression(), preprocessor.hashExpression(parser))));
  }

  /** ZquitCommand ::= 'ZQ'~ PostConditional? (' ' (Expression | HashCommand))? */
  Rule zquitCommand(ExpressionParser parser) {
    return sequence(
        shortValueToken(Commands.ZQUIT),
        optional(postConditional(parser)),
        optional(' ', firstOf(parser.expression(), preprocessor.hashExpression(parser))));
  }

  /** zallocateCommand ::= 'ZAL'~ (' ' (Expression | HashCommand))? PostConditional? */
  Rule zallocateCommand(ExpressionParser parser) {
    // The post-conditional follows the optional argument.
    return sequence(
        shortValueToken(Commands.ZALLOCATE),
        optional(' ', firstOf(parser.expression(), preprocessor.hashExpression(parser))),
        optional(postConditional(parser)));
  }

    /** zdeallocateCommand ::= 'ZDE'~ PostConditional? (' ' (Expression | HashCommand))? */
    Rule zdeallocateCommand(ExpressionParser parser) {
    // As for ZQUIT, the post-conditional precedes the argument, unlike ZALLOCATE.
    return sequence(
        shortValueToken(Commands.ZDEALLOCATE),
        optional(postConditional(parser)),
        optional(' ', firstOf(parser.expression(), preprocessor.hashExpression(parser))));
  }



  /** DoCommand ::= ('D'|'DO')~ PostConditional? (EmptyCommand| (' ' DoCommandArguments)). */
  Rule doCommand(ExpressionParser parser) {
    return sequence(
        shortValueToken(Commands.DO),
        optional(postConditional(parser)),
        firstOf(
            sequence(
                ' ',
                join(doCommandArgument.doCommandArgument(parser), optional(postConditional(parser)))
                    .using(spacing.betweenArgs(Symbols.COMMA))
                    .min(1)),
            sequence(
                firstOf(
                    test(repeat(' ').min(2)),
                    test(
                        optional(spacing.spaces()), firstOf(comments.lineComment(), spacing.nl()))),
                empty(),
                pushToken(Special.DO_ARGUMENTLESS))));
  }

  /**
   * FormatControl ::= ((ADVANCE|CHAR) Expression) / ((NEWLINE |
   * CLEARSCREEN))
   */
  Rule formatControl(ExpressionParser parser) {
    return firstOf(
        sequence(
            oneTokenAmong(FormatControl::fromString, FormatControl.ADVANCE, FormatControl.CHAR),
            parser.expression()),
        oneTokenAmong(
            FormatControl::fromString, FormatControl.NEWLINE, FormatControl.CLEAR_SCREEN));
  }

  /**
   * Mnemonic ::= MnemonicIdentifier ('(' Expression (<SPACESbetweenARGS> COMMA
   * <SPACESbetweenARGS> Expression)* ')')?
   */
  Rule mnemonic(ExpressionParser parser) {
    return sequence(
        identifiers.mnemonic(), optional(token(Symbols.LPAREN),
            join(parser.expression()).using(spacing.betweenArgs(Symbols.COMMA)).min(1), token(Symbols.RPAREN)));
  }

  /** WriteCommandArg ::= Mnemonic / Expression / FormatControl+ */
  Rule writeCommandArg(ExpressionParser parser) {
    // Mnemonic is tried before expression, and expression before format controls, so text that an
    // expression can parse is never read as format control. oneOrMore lets several adjacent
    // controls form one argument.
    return firstOf(mnemonic(parser), parser.expression(), oneOrMore(formatControl(parser)));
  }

  /**
   * WriteCommandArgs ::= WriteCommandArg (<SPACESbetweenARGS> COMMA
   * <SPACESbetweenARGS> WriteCommandArg)*
   */
  Rule writeCommandArgs(ExpressionParser parser) {
    // Arguments are separated by comma with betweenArgs spacing; at least one is required once the
    // space after the keyword has matched.
    return join(writeCommandArg(parser)).using(spacing.betweenArgs(Symbols.COMMA)).min(1);
  }

  /**
   * WriteCommand ::= ('W'|'Write')~ PostConditional? (' ' WriteCommandArgs)?
   */
  Rule writeCommand(ExpressionParser parser) {
    return sequence(
        shortValueToken(Commands.WRITE),
        optional(postConditional(parser)),
        optional(' ', writeCommandArgs(parser)));
  }

  Rule mvprintCommand(ExpressionParser parser) {
    // Accepts exactly the WRITE argument grammar under the MVPRINT keyword.
    return sequence(
        shortValueToken(Commands.MVPRINT),
        optional(postConditional(parser)),
        optional(' ', writeCommandArgs(parser)));
  }

  Rule mvcrtCommand(ExpressionParser parser) {
    // Accepts exactly the WRITE argument grammar under the MVCRT keyword.
    return sequence(
        shortValueToken(Commands.MVCRT),
        optional(postConditional(parser)),
        optional(' ', writeCommandArgs(parser)));
  }

  /** ReturnCommand ::= ('Return')~ PostConditional? (' ' Expression)? */
  Rule returnCommand(ExpressionParser parser) {
    return sequence(
        shortValueToken(Commands.RETURN),
        optional(postConditional(parser)),
        optional(' ', parser.expression()));
  }

  /**
   * KillArgument ::= Function / SelfReference / PropertyDirect / LocalReference / GlobalReference /
   * Indirection / SelfProperty / HashReference / MacroReference
   */
  Rule killArgument(ExpressionParser parser) {
    return firstOf(
        zobjFunctions.genericFunction(parser),
        parser.selfRef(),
        sequence(
            token(UnaryOps.PROPERTY_DIRECT),
            identifiers.local(References.SELF_PROPERTY),
            optional(subscript.subscript(parser))),
        localReference.localReference(parser),
        globalReference.global(parser),
        indirections.indirection(parser),
        sequence(
            token(UnaryOps.SELF),
            identifiers.local(References.SELF_PROPERTY),
            optional(refCont.refCont(parser)),
            optional(subscript.subscript(parser))),
        parser.hashRef(),
        parser.macroRef());
  }

  /**
   * KillArguments ::= KillArgument (<SPACESbetweenARGS> COMMA <SPACESbetweenARGS>
   * KillArgument)*
   */
  Rule killArguments(ExpressionParser parser) {
    // At least one argument, separated by comma with betweenArgs spacing.
    return join(killArgument(parser)).using(spacing.betweenArgs(Symbols.COMMA)).min(1);
  }

  /**
   * KillCommand ::= ('K'|'Kill')~ PostConditional? (EmptyCommand| (' ' (KillArguments |
   * ('(' <SPACESbetweenARGS> KillArguments <SPACESbetweenARGS> ')'))))
   */
  Rule killCommand(ExpressionParser parser) {
    return sequence(
        shortValueToken(Commands.KILL),
        optional(postConditional(parser)),
        firstOf(
            sequence(
                ' ',
                firstOf(
                    killArguments(parser),
                    sequence(
                        token(Symbols.LPAREN),
                        spacing.betweenArgs(),
                        killArguments(parser),
                        spacing.betweenArgs(),
                        token(Symbols.RPAREN)))),
            emptyCommand()));
  }

  /**
   * XecuteArgument ::= <LPAR> <SPACES> SameLineExpression (<SPACES> ','
   * <SPACESOrNewLines> MethodCallArgument)* <SPACES> <RPAR>
   */
  Rule xecuteArgument(ExpressionParser parser) {
    return sequence(
        token(Symbols.LPAREN),
        optional(spacing.spaces()),
        parser.sameLineExpression(),
        zeroOrMore(
            spacing.spaces(Symbols.COMMA),
            optional(spacing.spacesOrNewlines()),
            methodCallArguments.methodCallArgument(parser)),
        optional(spacing.spaces()),
        token(Symbols.RPAREN));
  }

  /** XecuteCommand ::= ('X' / 'Xecute')~ PostConditional? ' ' (XecuteArgument / Expression) */
  Rule xecuteCommand(ExpressionParser parser) {
    return sequence(
        shortValueToken(Commands.XECUTE),
        optional(postConditional(parser)),
        ' ',
        firstOf(xecuteArgument(parser), parser.expression()));
  }

  /** GotoCaseArg ::= Expression <SPACESbetweenARGS> ':' <SPACESbetweenARGS> LineLabel */
  Rule gotoCaseArg(ExpressionParser parser) {
    return sequence(
        parser.expression(),
        spacing.betweenArgs(Symbols.COLON),
        identifiers.label(References.LINE_LABEL));
  }

  /** GotoCaseDefault ::= ':' <SPACESbetweenARGS> LineLabel */
  Rule gotoCaseDefault() {
    return sequence(
        token(Symbols.COLON),
        spacing.betweenArgs(), identifiers.label(References.LINE_LABEL));
  }

  /**
   * GotoCaseArgs ::= (GotoCaseArg (<SPACESbetweenARGS> COMMA <SPACESbetweenARGS>
   * GotoCaseArg)* (<SPACESbetweenARGS> COMMA <SPACESbetweenARGS> GotoCaseDefault)?) /
   * GotoCaseDefault
   */
  Rule gotoCaseArgs(ExpressionParser parser) {
    return firstOf(
        gotoCaseDefault(),
        sequence(
            join(gotoCaseArg(parser)).using(spacing.betweenArgs(Symbols.COMMA)).min(1),
            optional(spacing.betweenArgs(Symbols.COMMA), gotoCaseDefault())));
  }

  /** GotoCase ::= 'Case'~ <LPAR> <SPACESbetweenARGS> Expression <SPACESbetweenARGS> COMMA
   * GotoCaseArgs <SPACESbetweenARGS> <RPAR> */
  Rule gotoCase(ExpressionParser parser) {
    return sequence(
        shortValueToken(CosFunctions.CASE),
        token(Symbols.LPAREN),
        spacing.betweenArgs(),
        parser.expression(),
        spacing.betweenArgs(Symbols.COMMA),
        gotoCaseArgs(parser),
        spacing.betweenArgs(),
        token(Symbols.RPAREN));
  }

  /**
   * GotoLocation ::= (Label? ('+' Number)? '^' NamespaceRef? Routine) / (LineLabel ('+' Number)?)
   * / Indirection
   */
  Rule gotoLocation(ExpressionParser parser) {
    return firstOf(
        sequence(
            optional(identifiers.label(LegacyCode.SUBROUTINE)),
            optional(
                token(UnaryOps.PLUS),
                oneOrMore(literals.digit()),
                pushToken(Literals.NUMBER)),
            token(UnaryOps.REF_ROUTINE),
            optional(legacyCode.namespaceRef()),
            identifiers.routine(LegacyCode.ROUTINE)),
        sequence(
            identifiers.label(References.LINE_LABEL),
            optional(
                token(UnaryOps.PLUS),
                oneOrMore(literals.digit()),
                pushToken(Literals.NUMBER))),
        indirections.indirection(parser));
  }

  /** GotoCommandArgument ::= GotoLocation / GotoCase */
  Rule gotoCommandArgument(ExpressionParser parser) {
    // A location is tried before the case form.
    return firstOf(gotoLocation(parser), gotoCase(parser));
  }

  /**
   * GotoCommand ::= ('G' / 'Goto')~ PostConditional? ' ' GotoCommandArgument PostConditional?
   * (COMMA GotoCommandArgument PostConditional?)*
   */
  Rule gotoCommand(ExpressionParser parser) {
    return sequence(
        shortValueToken(Commands.GOTO),
        optional(postConditional(parser)),
        ' ',
        join(gotoCommandArgument(parser), optional(postConditional(parser)))
            .using(token(Symbols.COMMA))
            .min(1));
  }

  /**
   * MergeCommandArgument ::= (Reference / MacroReference <SPACESbetweenARGS> '='
   * <SPACESbetweenARGS> ( Function / Reference / MacroReference )) / Indirection
   */
  Rule mergeCommandArgument(ExpressionParser parser) {
    return firstOf(
        sequence(
            firstOf(references.anyRef(parser), parser.macroRef()),
            spacing.betweenArgs(BinaryOps.ASSIGN),
            firstOf(zobjFunctions.genericFunction(parser), references.anyRef(parser), parser.macroRef())),
        indirections.indirection(parser));
  }

  /**
   * MergeCommandArguments ::= MergeCommandArgument (<SPACESbetweenARGS> COMMA <SPACESbetweenARGS>
   * MergeCommandArgument)*
   */
  Rule mergeCommandArguments(ExpressionParser parser) {
    // At least one argument, separated by comma with betweenArgs spacing.
    return join(mergeCommandArgument(parser)).using(spacing.betweenArgs(Symbols.COMMA)).min(1);
  }

  /**
   * MergeCommand ::= ('Merge')~ PostConditional? ' ' MergeCommandArguments
   */
  Rule mergeCommand(ExpressionParser parser) {
    return sequence(shortValueToken(Commands.MERGE),
        optional(postConditional(parser)), ' ', mergeCommandArguments(parser));
  }

  /**
   * ThrowCommand ::= ('Throw')~ PostConditional? (' ' Expression)?
   */
  Rule throwCommand(ExpressionParser parser) {
    return sequence(
        token(Commands.THROW),
        optional(postConditional(parser)),
        optional(' ', parser.expression()));
  }

  /**
   * LockCommandArgumentItem ::= (GlobalReference / LocalReference / Indirection / MacroReference)
   * (<HASH> Expression)? (<COLON> Expression)?
   */
  Rule lockCommandArgumentItem(ExpressionParser parser) {
    return sequence(
        firstOf(
            globalReference.global(parser),
            localReference.localReference(parser),
            indirections.indirection(parser),
            parser.macroRef()),
        optional(token(Symbols.HASH), parser.expression()),
        optional(token(Symbols.COLON), parser.expression()));
  }

  /**
   * LockCommandArgument ::= ( (LockCommandArgumentItem (<SPACESbetweenARGS> COMMA
   * <SPACESbetweenARGS> LockCommandArgumentItem)*) / ((<PLUS> / <MINUS>)? LockCommandArgumentItem
   * / <LPAR> LockCommandArgumentItem (<COMMA> LockCommandArgumentItem)* <RPAR>) ) (<COLON>
   * Expression)?
   */
  Rule lockCommandArgument(ExpressionParser parser) {
    return sequence(
        firstOf(
            join(sequence(
                    optional(firstOf(token(UnaryOps.LOCK_ACQUIRE), token(UnaryOps.LOCK_RELEASE))),
                    lockCommandArgumentItem(parser)))
                .using(spacing.betweenArgs(Symbols.COMMA))
                .min(1),
            sequence(
                optional(firstOf(token(UnaryOps.LOCK_ACQUIRE), token(UnaryOps.LOCK_RELEASE))),
                firstOf(
                    lockCommandArgumentItem(parser),
                    sequence(
                        token(Symbols.LPAREN),
                        lockCommandArgumentItem(parser),
                        zeroOrMore(spacing.betweenArgs(Symbols.COMMA), lockCommandArgumentItem(parser)),
                        token(Symbols.RPAREN))))),
        optional(
            token(Symbols.COLON),
            parser.expression()));
  }

  /**
   * LockCommand ::= ('L' / 'Lock')~ PostConditional? (' ' LockCommandArgument)?
   */
  Rule lockCommand(ExpressionParser parser) {
    return sequence(
        shortValueToken(Commands.LOCK),
        optional(postConditional(parser)),
        optional(' ', lockCommandArgument(parser)));
  }

  Rule trollbackCommand(ExpressionParser parser) {
    // The keyword takes an optional post-conditional, then optionally one space and a single
    // expression.
    return sequence(
        shortValueToken(Commands.TROLLBACK),
        optional(postConditional(parser)),
        optional(' ', parser.expression()));
  }

  /** ContinueCommand ::= 'Continue' PostConditional? */
  Rule continueCommand(ExpressionParser parser) {
    // Uses token rather than shortValueToken, and takes no argument after the optional
    // post-conditional.
    return sequence(token(Commands.CONTINUE), optional(postConditional(parser)));
  }

  /** JobCommand ::= ('J'|'Job')~ PostConditional? ' ' JobArgument */
  Rule jobCommand(ExpressionParser parser) {
    return sequence(
        shortValueToken(Commands.JOB), optional(postConditional(parser)), ' ',
        jobArgument.jobArgument(parser));
  }

  /** HangCommand ::= ('Hang')~ PostConditional? ' ' Expression (<COMMA> Expression)* */
  Rule hangCommand(ExpressionParser parser) {
    return sequence(
        shortValueToken(Commands.HANG),
        optional(postConditional(parser)),
        ' ',
        join(parser.expression()).using(spacing.betweenArgs(Symbols.COMMA)).min(1));
  }

  /**
   * ReadArgument ::= ('0'..'9' | '!' | '#' | '/' | '?')+ | ( (<STAR>)?
   * LocalIdentifier (<HASH> Expression)? (<COLON> Expression)? ) |
   * Expression
   */
  Rule readArgument(ExpressionParser parser) {
    return firstOf(
        sequence(oneOrMore(anyOf("0123456789!#/?")), pushToken(CommandsArgs.READ_FMT)), sequence(
            optional(token(Symbols.STAR)),
            identifiers.local(Variables.LOCAL),
            optional(token(Symbols.HASH), parser.expression()),
            optional(token(Symbols.COLON), parser.expression())),
        parser.expression());
  }

  /** ReadCommand ::= ('R' / 'Read')~ PostConditional? ' ' ReadArgument (<COMMA>
   * ReadArgument)* */
  Rule readCommand(ExpressionParser parser) {
    return sequence(
        shortValueToken(Commands.READ),
        optional(postConditional(parser)),
        ' ',
        join(readArgument(parser)).using(spacing.betweenArgs(Symbols.COMMA)).min(1));
  }

  /**
   * OpenCommandArgument ::= Expression(':' optional(DeviceParams) (':' optional(Expression) (':'
   * Expression)?)?)?
   */
  Rule openCommandArgument(ExpressionParser parser) {
    return sequence(
        parser.expression(),
        optional(
            token(Symbols.COLON),
            optional(deviceParams(parser)),
            optional(
                token(Symbols.COLON),
                optional(parser.expression()),
                optional(token(Symbols.COLON), parser.expression()))));
  }

  /**
   * OpenCommand ::= ('O' / 'Open')~ PostConditional? ' ' OpenCommandArgument (<SPACES> COMMA
   * OpenCommandArgument)*
   */
  Rule openCommand(ExpressionParser parser) {
    return sequence(
        shortValueToken(Commands.OPEN),
        optional(postConditional(parser)),
        ' ',
        join(openCommandArgument(parser)).using(spacing.spaces(Symbols.COMMA)).min(1));
  }

  /**
   * UseCommandArgument ::= Expression(':' DeviceParams? (':' Expression)?)?
   */
  Rule useCommandArgument(ExpressionParser parser) {
    return sequence(
        parser.expression(),
        optional(token(Symbols.COLON), optional(deviceParams(parser)), optional(token(Symbols.COLON), parser.expression())));
  }

  /** UseCommand ::= ('U' / 'Use')~ PostConditional? ' ' UseCommandArgument (<COMMA>
   * UseCommandArgument)* */
  Rule useCommand(ExpressionParser parser) {
    return sequence(
        shortValueToken(Commands.USE),
        optional(postConditional(parser)),
        ' ',
        join(useCommandArgument(parser)).using(spacing.betweenArgs(Symbols.COMMA)).min(1));
  }

  /**
   * CloseArgument ::= Expression(':' DeviceParams)?
   */
  Rule closeArgument(ExpressionParser parser) {
    // The parameters after the colon are required once the colon is present.
    return sequence(parser.expression(), optional(token(Symbols.COLON), deviceParams(parser)));
  }

  /** CloseCommand ::= ('C' / 'Close')~ PostConditional? ' ' CloseArgument (<SPACES> COMMA
   * CloseArgument)* */
  Rule closeCommand(ExpressionParser parser) {
    return sequence(
        shortValueToken(Commands.CLOSE),
        optional(postConditional(parser)),
        ' ',
        join(closeArgument(parser)).using(spacing.spaces(Symbols.COMMA)).min(1));
  }

  Rule zwriteCommand(ExpressionParser parser) {
    // The reference list is optional; when present it holds at least one reference of any kind,
    // separated by commas.
    return sequence(
        shortValueToken(Commands.ZWRITE),
        optional(postConditional(parser)),
        optional(
            ' ',
            join(references.anyRef(parser)).using(spacing.betweenArgs(Symbols.COMMA)).min(1)));
  }

  /** Zsync */
  Rule zsyncCommand(ExpressionParser parser) {
    // Keyword and optional post-conditional only; no argument is parsed.
    return sequence(shortValueToken(Commands.ZSYNC), optional(postConditional(parser)));
  }

  /** Znspace */
  Rule znspaceCommand(ExpressionParser parser) {
    return sequence(
        shortValueToken(Commands.ZNSPACE),
        optional(postConditional(parser)),
        ' ',
        parser.expression());
  }

  /** Ztrap */
  Rule ztrapCommand(ExpressionParser parser) {
    return sequence(
        shortValueToken(Commands.ZTRAP),
        optional(postConditional(parser)),
        ' ',
        parser.expression());
  }

  /** ViewArgument ::= Expression (<COLON> Expression){0,3} */
  Rule viewArgument(ExpressionParser parser) {
    // times(1, 4) accepts one to four expressions joined by at most three colons, so "a:b:c:d"
    // matches fully while a fifth ":e" is left unconsumed.
    return join(parser.expression()).using(token(Symbols.COLON)).times(1, 4);
  }

  /** View */
  Rule viewCommand(ExpressionParser parser) {
    return sequence(
        shortValueToken(Commands.VIEW),
        optional(postConditional(parser)),
        ' ',
        viewArgument(parser));
  }

  /** ZkillArgument ::= (LocalReference / GlobalReference / Indirection / MacroReference)
   * Subscript? */
  Rule zkillArgument(ExpressionParser parser) {
    return sequence(
        firstOf(
            localReference.localReference(parser),
            globalReference.global(parser),
            indirections.indirection(parser),
            parser.macroRef()),
        optional(subscript.subscript(parser)));
  }

  /** Zkill */
  Rule zkillCommand(ExpressionParser parser) {
    return sequence(
        shortValueToken(Commands.ZKILL),
        optional(postConditional(parser)),
        ' ',
        join(zkillArgument(parser)).using(spacing.betweenArgs(Symbols.COMMA)).min(1));
  }

  /** ZZDump */
  Rule zzdumpCommand(ExpressionParser parser) {
    return sequence(
        token(Commands.ZZDUMP),
        optional(postConditional(parser)),
        ' ',
        join(parser.expression()).using(spacing.spaces(Symbols.COMMA)).min(1));
  }

  /**
   * ZbreakArgument ::= Expression | '$'
   */
  Rule zbreakArgument(ExpressionParser parser) {
    // The literal "$" is tried before a general expression.
    return firstOf("$", parser.expression());
  }

  /**
   * ZbreakArguments ::= ZbreakArgument (<SPACESbetweenARGS> COLON <SPACESbetweenARGS>
   * ZbreakArgument)*
   */
  Rule zbreakArguments(ExpressionParser parser) {
    // Each slot is optional, so empty slots between colons are accepted, as in "a::b".
    return join(optional(zbreakArgument(parser))).using(spacing.betweenArgs(Symbols.COLON)).min(1);
  }

  /**
   * Zbreak ::= 'Zbreak'~ (any character except a line break)*
   */
  Rule zbreakCommand(ExpressionParser parser) {
    return
  sequence(
        shortValueToken(Commands.ZBREAK),
        zeroOrMore(
            noneOf("\r\n")));
  }

  /** ZZWrite */
  Rule zzwriteCommand(ExpressionParser parser) {
    return sequence(
        token(Commands.ZZWRITE),
        optional(postConditional(parser)),
        ' ',
        join(parser.expression()).using(spacing.spaces(Symbols.COMMA)).min(1));
  }

  /** BreakCommand ::= ('B' / 'Break')~ PostConditional? (' ' Expression)? */
  Rule breakCommand(ExpressionParser parser) {
    return sequence(
        shortValueToken(Commands.BREAK),
        optional(postConditional(parser)),
        optional(
            ' ',
            parser.expression()));
  }

  /**
   * AnyCommand ::= one of the supported commands, optionally followed by a multiline comment.
   */
  public Rule anyCommand(ExpressionParser parser) {

    return sequence(
        firstOf(
            setCommand(parser), newCommand(parser), quitCommand(parser),
            zquitCommand(parser),
            doCommand(parser), writeCommand(parser), mvprintCommand(parser), mvcrtCommand(parser),
            returnCommand(parser), killCommand(parser), xecuteCommand(parser),
            mergeCommand(parser), throwCommand(parser),
            sequence(shortValueToken(Commands.TSTART), optional(postConditional(parser))),
            sequence(shortValueToken(Commands.TCOMMIT), optional(postConditional(parser))),
            lockCommand(parser), trollbackCommand(parser),
            continueCommand(parser), jobCommand(parser), hangCommand(parser), readCommand(parser),
            openCommand(parser), useCommand(parser), closeCommand(parser), zwriteCommand(parser),
            gotoCommand(parser), breakCommand(parser), znspaceCommand(parser),
            ztrapCommand(parser),
            sequence(shortValueToken(Commands.HALT), optional(postConditional(parser))), viewCommand(parser),
            zkillCommand(parser),
            zzdumpCommand(parser), zsyncCommand(parser), zzwriteCommand(parser),
            zbreakCommand(parser), zallocateCommand(parser), zdeallocateCommand(parser)
        ),
        optional(comments.multiline()));
  }
}
