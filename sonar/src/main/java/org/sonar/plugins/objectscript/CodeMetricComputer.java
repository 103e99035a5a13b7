/*
 * Rolls RFC up the component tree in three ways, chosen by component type. A file turns its own
 * RFC into its average and maximum. A directory or module sums the RFCs of its children and
 * divides by the child count. The project combines the totals, averages and maxima of its
 * children. Each level reads only its children's outputs, so values flow upward from the files.
 */
package org.sonar.plugins.objectscript;

import org.sonar.api.ce.measure.Component;
import org.sonar.api.ce.measure.Measure;
import org.sonar.api.ce.measure.MeasureComputer;
import org.sonar.plugins.objectscript.squid.modules.codemetrics.CodeMetrics;

/**
 * Aggregates RFC measures (total, average and maximum) up the component tree.
 */
public final class CodeMetricComputer implements MeasureComputer {

  @Override
  public MeasureComputerDefinition define(MeasureComputerDefinitionContext def) {
    return def.newDefinitionBuilder()
            .setOutputMetrics(
                    CodeMetrics.RFC.key(),
                    CodeMetrics.RFC_AVERAGE.key(),
                    CodeMetrics.RFC_MAX.key())
            .build();
  }

  public void compute(MeasureComputerContext context) {
    // Project level: child RFC values are summed, RFC_AVERAGE is the mean of the child averages,
    // and RFC_MAX is the largest child maximum.
    if (context.getComponent().getType() == Component.Type.PROJECT) {
      int rfc = 0;
      double rfc_average = 0.0;
      int numChildren = 0;
      int rfc_max = 0;
      for (Measure child : context.getChildrenMeasures(CodeMetrics.RFC.key())) {
        rfc += child.getIntValue();
      }
      for (Measure child : context.getChildrenMeasures(CodeMetrics.RFC_AVERAGE.key())) {
        rfc_average += child.getDoubleValue();
        numChildren++;
      }
      for (Measure child : context.getChildrenMeasures(CodeMetrics.RFC_MAX.key())) {
        rfc_max = Math.max(rfc_max, child.getIntValue());
      }
      context.addMeasure(CodeMetrics.RFC.key(), rfc);
      // With no children the average stays 0.0 instead of dividing by zero. The mean is
      // unweighted: a child averaging 10 and one averaging 2 give 6, whatever their sizes.
      context.addMeasure(CodeMetrics.RFC_AVERAGE.key(), numChildren > 0 ? rfc_average / numChildren : rfc_average);
      context.addMeasure(CodeMetrics.RFC_MAX.key(), rfc_max);
    } else if (context.getComponent().getType() != Component.Type.FILE) {
      int rfc = 0;
      int numFiles = 0;
      int rfc_max = 0;
      // Each child counts once toward the average, and the running maximum is taken over the same
      // child RFC values.
      for (Measure child : context.getChildrenMeasures(CodeMetrics.RFC.key())) {
        rfc += child.getIntValue();
        rfc_max = Math.max(rfc_max, child.getIntValue());
        numFiles++;
      }
      context.addMeasure(CodeMetrics.RFC.key(), rfc);
      // With no children no average is stored, though the total and the maximum are still written
      // as 0.
      if (numFiles > 0) {
        // For example, 7 over 2 files gives 3.5.
        double rfc_average = (double) rfc / numFiles;
        context.addMeasure(CodeMetrics.RFC_AVERAGE.key(), rfc_average);
      }
      context.addMeasure(CodeMetrics.RFC_MAX.key(), rfc_max);
    } else {
      int rfc = 0;
      Measure measure;
      measure = context.getMeasure(CodeMetrics.RFC.key());
      // A file without an RFC measure gets no outputs.
      if (measure == null) {
        return;
      }
      rfc = measure.getIntValue();
      // A single file's average and maximum both equal its own RFC.
      double rfc_average = Double.valueOf(rfc);
      context.addMeasure(CodeMetrics.RFC_AVERAGE.key(), rfc_average);
      context.addMeasure(CodeMetrics.RFC_MAX.key(), rfc);
    }
  }


}
