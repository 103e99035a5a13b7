package org.sonar.plugins.objectscript.parsers.base;

import com.github.fge.grappa.rules.Rule;

import org.sonar.plugins.objectscript.grappa.CosParserBase;

public class CommentsParser extends CosParserBase {
    public Rule lineComment() {
        return sequence(
                firstOf("##;", "//", ';'),
                sequence(zeroOrMore(notNewline()), setAsComment()));
    }

    public Rule documentation() {
        return sequence(
                "///",
                sequence(zeroOrMore(notNewline()), setAsComment())
        );
    }

    public Rule cppStyle() {
        return
                sequence(
                        "//",
                        sequence(zeroOrMore(notNewline()), setAsComment())
                );
    }

    public Rule semicolon() {
        return
                sequence(
                        ';',
                        sequence(zeroOrMore(notNewline()), setAsComment())
                );
    }

    public Rule doubleSemicolon() {
        return sequence(
                ";;",
                sequence(zeroOrMore(notNewline()), setAsComment())
        );
    }

    public Rule macro() {
        return sequence(
                "#;",
                sequence(zeroOrMore(notNewline()), setAsComment()));
    }


    /**
     * Excludes CR and LF, so a line comment stops before the line break and leaves it unconsumed.
     */
    Rule notNewline() {
        return noneOf("\r\n");
    }

    public Rule toEndOfLine() {
        return firstOf(macro(), lineComment());
    }

    public Rule multiline() {
        return sequence("/*",
                join(multilineElement()).using(multilineContinuation()).min(0), "*/");
    }

    Rule multilineElement() {
        return sequence(
                zeroOrMore(firstOf(
                        noneOf("*\r\n"),
                        sequence('*', testNot("/"))
                ))
                , setAsComment());
    }

    Rule multilineContinuation() {
        return sequence(optional(cr()), lf(), zeroOrMore(wsp()), optional('*', testNot('/')));
    }

    public Rule any() {
        return firstOf(lineComment(), multiline());
    }
}
