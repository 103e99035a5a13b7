/*
 * Counts failed parses per source unit: a recognition error adds 1 to PARSING and any other
 * exception adds 1 to OTHER, both on the unit currently on top of the visitor context's stack; the
 * exception itself is not inspected.
 */
package org.sonar.plugins.objectscript.squid.modules.parseerror;

import com.sonar.sslr.api.Grammar;
import com.sonar.sslr.api.RecognitionException;

import javax.annotation.ParametersAreNonnullByDefault;

import org.sonar.squidbridge.AstScannerExceptionHandler;
import org.sonar.squidbridge.SquidAstVisitor;

@ParametersAreNonnullByDefault
public final class ParseErrorVisitor extends SquidAstVisitor<Grammar> implements AstScannerExceptionHandler {
  @Override
  public void processRecognitionException(RecognitionException e) { getContext().peekSourceCode().add(ParseErrorMetricDefs.PARSING, 1.0D);}

  @Override
  public void processException(Exception e) { getContext().peekSourceCode().add(ParseErrorMetricDefs.OTHER, 1.0D);}
}
