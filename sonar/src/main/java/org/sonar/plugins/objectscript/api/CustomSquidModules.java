package org.sonar.plugins.objectscript.api;

import java.util.List;

import org.sonar.plugins.objectscript.squid.SquidModule;

/** Provides a way to add additional squid sensors in order to compute custom metrics and measures */
@FunctionalInterface
public interface CustomSquidModules {

  /**
   * Supplies the extra squid modules to run alongside the built-in sensors.
   */
  List<SquidModule> getModules();
  
}
