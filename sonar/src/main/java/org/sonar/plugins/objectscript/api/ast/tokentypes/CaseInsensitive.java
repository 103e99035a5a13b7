package org.sonar.plugins.objectscript.api.ast.tokentypes;

/** Marker interface for case insensitive tokens. */
public interface CaseInsensitive {}
