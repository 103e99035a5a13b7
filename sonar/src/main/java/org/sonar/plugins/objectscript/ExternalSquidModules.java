/*
 * Flattens the module lists of every CustomSquidModules instance given to the constructor into one
 * list, which getModules returns without copying. The no-argument constructor passes null, which
 * leaves the list empty.
 */
package org.sonar.plugins.objectscript;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.sonar.api.ExtensionPoint;
import org.sonar.api.batch.ScannerSide;
import org.sonar.plugins.objectscript.api.CustomSquidModules;
import org.sonar.plugins.objectscript.squid.SquidModule;

/**
 * Collects the SquidModule extensions provided through CustomSquidModules.
 */
@ScannerSide
@ExtensionPoint
public final class ExternalSquidModules {

  private final List<SquidModule> modules = new ArrayList<>();

  public ExternalSquidModules() {
    this(null);
  }

  public ExternalSquidModules(CustomSquidModules[] modules) {
    if (null != modules) {
      Arrays.stream(modules)
              .map(CustomSquidModules::getModules)
              .forEach(this.modules::addAll);
    }
  }

  public List<SquidModule> getModules() {
    return modules;
  }

}
