package org.sonar.plugins.objectscript.squid.modules.codemetrics.calculators;

import com.sonar.sslr.api.AstNode;

import java.util.Map;

import org.sonar.squidbridge.api.SourceFile;

/**
 * Interface for an object that calculates metrics that must be done globally within a module,
 * as contrasted from file-by-file.
 */
@FunctionalInterface
public interface CrossFileMetricCalculator {

  /**
   * Calculate the metrics.
   */
  void calculate(Map<SourceFile, AstNode> nodes);
}
