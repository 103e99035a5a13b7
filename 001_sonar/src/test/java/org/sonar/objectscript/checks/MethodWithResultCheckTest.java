package org.sonar.objectscript.checks;

import static org.assertj.core.api.Assertions.assertThat;

import com.sonar.sslr.api.Grammar;

import java.io.File;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import org.junit.Test;
import org.sonar.api.config.internal.MapSettings;
import org.sonar.plugins.objectscript.api.ObjectScriptQualityProperties;
import org.sonar.plugins.objectscript.squid.SquidFactory;
import org.sonar.plugins.objectscript.squid.modules.sourcecode.SourceCodeSquidModule;
import org.sonar.squidbridge.AstScanner;
import org.sonar.squidbridge.api.SourceFile;
import org.sonar.squidbridge.indexer.QueryByType;

public class MethodWithResultCheckTest {

  private static List<String> issues(String sample) {
    MapSettings settings = new MapSettings();
    settings.setProperty(ObjectScriptQualityProperties.SETECODE_STRICT_KEY, true);
    settings.setProperty(ObjectScriptQualityProperties.TRUSTMACROS_KEY, true);
    SquidFactory factory = new SquidFactory();
    factory.registerModule(new SourceCodeSquidModule());
    AstScanner<Grammar> scanner = factory.getScannerBuilder("UTF-8")
      .withSquidAstVisitor(new MethodWithResultCheck(settings.asConfig())).build();
    scanner.scanFile(new File("src/test/resources/checks/" + sample));
    SourceFile file = (SourceFile) scanner.getIndex().search(new QueryByType(SourceFile.class)).iterator().next();
    return file.getCheckMessages().stream().map(message -> message.getLine() + " " + message.getText(Locale.ENGLISH))
      .collect(Collectors.toList());
  }

  private static String issue(int line, int start, String what) {
    return line + " " + String.format(MethodWithResultCheck.MESSAGE, start, what);
  }

  @Test
  public void returnsOnEveryPath() {
    assertThat(issues("MethodWithResultReturns.cls")).isEmpty();
  }

  @Test
  public void mayFail() {
    assertThat(issues("MethodWithResultMayFail.cls")).containsExactly(issue(6, 5, MethodWithResultCheck.MAY_FAIL));
  }

  @Test
  public void fails() {
    assertThat(issues("MethodWithResultFails.cls")).containsExactly(issue(6, 5, MethodWithResultCheck.FAILS));
  }

  @Test
  public void quitWithoutValue() {
    assertThat(issues("MethodWithResultQuitNoValue.cls")).containsExactly(issue(6, 5, MethodWithResultCheck.FAILS));
  }
}
