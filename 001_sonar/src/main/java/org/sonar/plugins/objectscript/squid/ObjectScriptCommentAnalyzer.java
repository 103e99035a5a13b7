package org.sonar.plugins.objectscript.squid;

import javax.annotation.ParametersAreNonnullByDefault;

import org.sonar.squidbridge.CommentAnalyser;

@ParametersAreNonnullByDefault
public final class ObjectScriptCommentAnalyzer extends CommentAnalyser {
  @Override
  public boolean isBlank(final String line) {
    // Only a zero-length line counts as blank, so a line of just spaces is not blank.
    return line.isEmpty();
  }

  @Override
  public String getContents(final String comment) {
    // Comment text is compared with surrounding whitespace removed.
    return comment.trim();
  }
}
