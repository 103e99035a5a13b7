package org.sonar.plugins.objectscript.api;

import java.util.Arrays;

import org.sonar.api.config.Configuration;
import org.sonar.api.resources.AbstractLanguage;

/**
 * The ObjectScript language. Its file suffixes come from the setting
 * {@link ObjectScriptQualityProperties#FILE_SUFFIXES_KEY}, and from
 * {@link ObjectScriptQualityProperties#DEFAULT_SUFFIXES} when that setting is empty.
 */
public final class ObjectScriptLanguage extends AbstractLanguage {

  private final Configuration config;

  public ObjectScriptLanguage(Configuration config) {
    super(ObjectScriptQualityConstants.LANGUAGE_KEY, ObjectScriptQualityConstants.LANGUAGE_NAME);
    this.config = config;
  }

  @Override
  public String[] getFileSuffixes() {
    final String[] suffixes = Arrays.stream(config.getStringArray(ObjectScriptQualityProperties.FILE_SUFFIXES_KEY))
      .map(String::trim)
      .filter(s -> !s.isEmpty())
      .toArray(String[]::new);
    return suffixes.length == 0 ? ObjectScriptQualityProperties.DEFAULT_SUFFIXES.split(",") : suffixes;
  }
}
