/*
 * Root squid source unit that collects the classes and routines callers register. The lists keep
 * insertion order, accept duplicates and are exposed only as read-only views.
 */
package org.sonar.plugins.objectscript.api.sourcecode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.sonar.squidbridge.api.SourceProject;

public final class ObjectScriptProject extends SourceProject {
  private final List<ObjectScriptClass> classes = new ArrayList<>();
  private final List<ObjectScriptRoutine> routines = new ArrayList<>();

  public ObjectScriptProject() {
    // Fixed key, so every project instance has the same key.
    super("ObjectScript project");
  }

  public void addClass(ObjectScriptClass theClass) {
    classes.add(theClass);
  }

  public void addRoutine(ObjectScriptRoutine routine) {
    routines.add(routine);
  }

  public List<ObjectScriptClass> getClasses() {
    return Collections.unmodifiableList(classes);
  }

  public List<ObjectScriptRoutine> getRoutines() {
    return Collections.unmodifiableList(routines);
  }
}
