package org.sonar.plugins.objectscript.squid;

import javax.annotation.ParametersAreNonnullByDefault;

import org.sonar.squidbridge.CommentAnalyser;

@ParametersAreNonnullByDefault
public final class ObjectScriptCommentAnalyzer extends CommentAnalyser {
  @Override
  public boolean isBlank(final String line) {
    // A line of nothing but spaces and tabs is blank.
    return line.trim().isEmpty();
  }

  @Override
  public String getContents(final String comment) {
    // Comment text is compared with surrounding whitespace removed.
    return comment.trim();
  }
}
