package org.sonar.plugins.objectscript.api;

import java.util.List;

import org.sonar.api.ExtensionPoint;
import org.sonar.api.batch.ScannerSide;

/**
 * This is the interface that needs to be implemented to provide custom Objectscript rules.
 */
@ScannerSide
@ExtensionPoint
public interface ObjectscriptCustomRuleRepository {

  /**
   * For instance "security"
   */
  String repositoryKey();

  /**
   * List of rule classes to be instantiated during Objectscript analysis
   */
  List<Class> checkClasses();

}
