/*
 * Holds license terms, an expiration time and two permission flags, and converts them to and from
 * JSON through one shared Jackson mapper. The static read methods and the instance write methods
 * are the two ends of that conversion, both keyed by the same JSON property names. The test method
 * decides whether analysis is permitted at a given moment.
 */
package org.sonar.plugins.objectscript.license.data;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.datatype.jsr310.JavaTimeModule;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.time.ZonedDateTime;
import java.util.function.Predicate;

public final class LicenseData implements Predicate<ZonedDateTime> {
  /**
   * Auto-close is turned off for both parsing and generating, so passing a Reader or Writer leaves
   * it open and the caller keeps ownership and closes it itself.
   */
  private static final ObjectMapper MAPPER =
      new ObjectMapper()
          .disable(JsonParser.Feature.AUTO_CLOSE_SOURCE)
          .disable(JsonGenerator.Feature.AUTO_CLOSE_TARGET);

  static {
    // Registered once at class load, before any read or write, so the shared mapper can handle the
    // ZonedDateTime in status_expiration.
    MAPPER.registerModule(new JavaTimeModule());
  }

  public static LicenseData readFrom(Reader reader) throws IOException {
    return MAPPER.readValue(reader, LicenseData.class);
  }

  public static LicenseData readFromString(String reader) throws IOException {
    return MAPPER.readValue(reader, LicenseData.class);
  }

  private final ZonedDateTime expiration;
  private final boolean analysisAllowed;
  private final boolean updateAllowed;

  /**
   * Jackson builds instances through this constructor, matching each parameter to its JSON
   * property name.
   */
  @JsonCreator
  public LicenseData(
      @JsonProperty("status_expiration") ZonedDateTime expiration,
      @JsonProperty("analysis_allowed") boolean analysisAllowed,
      @JsonProperty("update_allowed") boolean updateAllowed) {
    this.expiration = expiration;
    this.analysisAllowed = analysisAllowed;
    this.updateAllowed = updateAllowed;
  }

  @JsonProperty("status_expiration")
  @JsonSerialize(using = IsoDateSerializer.class)
  public ZonedDateTime getExpiration() {
    return expiration;
  }

  @JsonProperty("analysis_allowed")
  public boolean isAnalysisAllowed() {
    return analysisAllowed;
  }

  @JsonProperty("update_allowed")
  public boolean isUpdateAllowed() {
    return updateAllowed;
  }

  public void writeTo(Writer writer) throws IOException {
    MAPPER.writeValue(writer, this);
  }

  public String writeAsString() throws IOException {
    return MAPPER.writeValueAsString(this);
  }

  @Override
  public boolean test(ZonedDateTime dt) {
    // Passes only when the time is at or before expiration and analysisAllowed is set; e.g. with
    // expiration at noon, noon passes and one second later fails, and any time fails when
    // analysisAllowed is false.
    return dt.compareTo(expiration) <= 0 && analysisAllowed;
  }
}
