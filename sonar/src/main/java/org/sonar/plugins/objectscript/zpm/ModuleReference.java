package org.sonar.plugins.objectscript.zpm;

/**
 * A dependency declared in module.xml under Dependencies/ModuleReference: a module name and a
 * version, which may be exact, "*" or a prefix with "*" such as "1.2.*". Both are empty strings
 * when module.xml leaves them out.
 */
public final class ModuleReference {
  private final String name;
  private final String version;

  public ModuleReference(String name, String version) {
    this.name = name;
    this.version = version;
  }

  public String getName() {
    return name;
  }

  public String getVersion() {
    return version;
  }

  @Override
  public String toString() {
    return name + "@" + version;
  }
}
