package org.sonar.plugins.objectscript.zpm;

import java.util.List;

/**
 * A module's descriptor as the package registry returns it in JSON: the module name, the version
 * described, the URL of that version's tar.gz and every version the registry holds.
 */
public class ModuleDescriptor {
  private String name;
  private String version;
  private String url;
  private List<String> versions;

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getVersion() {
    return version;
  }

  public void setVersion(String version) {
    this.version = version;
  }

  public String getUrl() {
    return url;
  }

  public void setUrl(String url) {
    this.url = url;
  }

  public List<String> getVersions() {
    return versions;
  }

  public void setVersions(List<String> versions) {
    this.versions = versions;
  }
}
