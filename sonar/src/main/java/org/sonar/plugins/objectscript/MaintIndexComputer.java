/*
 * Computes three maintainability index variants. Files and non-project folders get them from
 * Halstead volume, cyclomatic complexity, non-comment lines and comment density. The operator and
 * operand counts behind the volume are read directly for a file and summed over children
 * otherwise. At project level the three values of the children are summed instead. A component
 * with a missing count, a zero operator total, or a volume that is not positive gets no index.
 */
package org.sonar.plugins.objectscript;

import org.sonar.api.ce.measure.Component;
import org.sonar.api.ce.measure.Measure;
import org.sonar.api.ce.measure.MeasureComputer;
import org.sonar.api.measures.CoreMetrics;
import org.sonar.plugins.objectscript.squid.modules.codemetrics.halstead.HalsteadMetrics;

public final class MaintIndexComputer implements MeasureComputer {

  @Override
  public MeasureComputerDefinition define(MeasureComputerDefinitionContext def) {
    return def.newDefinitionBuilder()
            .setInputMetrics(HalsteadMetrics.TOTAL_OPERATORS.key(), HalsteadMetrics.TOTAL_OPERANDS.key(), HalsteadMetrics.DISTINCT_OPERATORS.key(), HalsteadMetrics.DISTINCT_OPERANDS.key(), CoreMetrics.COMPLEXITY.key(), CoreMetrics.NCLOC.key(),
                    CoreMetrics.COMMENT_LINES_DENSITY.key())
            .setOutputMetrics(MaintIndexMetrics.CLASSIC.key(), MaintIndexMetrics.SEI.key(), MaintIndexMetrics.VISUAL_STUDIO.key())
            .build();
  }

  public void compute(MeasureComputerContext context) {
    int totalOperators = 0;
    int totalOperands = 0;
    int distinctOperators = 0;
    int distinctOperands = 0;
    // Project values are plain sums of child indices, not averages, so they grow with the number
    // of children.
    if (context.getComponent().getType() == Component.Type.PROJECT) {
      double mindex = 0.0;
      double sei = 0.0;
      double visualStudio = 0.0;
      for (Measure child : context.getChildrenMeasures(MaintIndexMetrics.CLASSIC.key())) {
        mindex += child.getDoubleValue();
      }
      for (Measure child : context.getChildrenMeasures(MaintIndexMetrics.SEI.key())) {
        sei += child.getDoubleValue();
      }
      for (Measure child : context.getChildrenMeasures(MaintIndexMetrics.VISUAL_STUDIO.key())) {
        visualStudio += child.getDoubleValue();
      }
      context.addMeasure(MaintIndexMetrics.CLASSIC.key(), mindex);
      context.addMeasure(MaintIndexMetrics.SEI.key(), sei);
      context.addMeasure(MaintIndexMetrics.VISUAL_STUDIO.key(), visualStudio);
    } else {
      if (context.getComponent().getType() != Component.Type.FILE) {
        // Summing the totals first lets a folder with no operators return before the other three
        // sums are taken.
        for (Measure child : context.getChildrenMeasures(HalsteadMetrics.TOTAL_OPERATORS.key())) {
          totalOperators += child.getIntValue();
        }
        if (totalOperators == 0) {
          return;
        }
        for (Measure child : context.getChildrenMeasures(HalsteadMetrics.TOTAL_OPERANDS.key())) {
          totalOperands += child.getIntValue();
        }
        for (Measure child : context.getChildrenMeasures(HalsteadMetrics.DISTINCT_OPERATORS.key())) {
          distinctOperators += child.getIntValue();
        }
        for (Measure child : context.getChildrenMeasures(HalsteadMetrics.DISTINCT_OPERANDS.key())) {
          distinctOperands += child.getIntValue();
        }
      } else {
        Measure measure;
        measure = context.getMeasure(HalsteadMetrics.TOTAL_OPERATORS.key());
        if (measure == null) {
          return;
        }
        totalOperators = measure.getIntValue();
        if (totalOperators == 0) {
          return;
        }
        measure = context.getMeasure(HalsteadMetrics.TOTAL_OPERANDS.key());
        if (measure == null) {
          return;
        }
        totalOperands = measure.getIntValue();
        measure = context.getMeasure(HalsteadMetrics.DISTINCT_OPERATORS.key());
        if (measure == null) {
          return;
        }
        distinctOperators = measure.getIntValue();
        measure = context.getMeasure(HalsteadMetrics.DISTINCT_OPERANDS.key());
        if (measure == null) {
          return;
        }
        distinctOperands = measure.getIntValue();
      }
      int length = totalOperands + totalOperators;
      int vocabulary = distinctOperands + distinctOperators;
      // A vocabulary of 1 gives volume 0 and a vocabulary of 0 gives negative infinity, and the
      // check below skips both, so log(volume) only sees positive values.
      double volume = length * StrictMath.log(vocabulary);
      if (volume > 0.0) {
        // These three measures are read without null checks, so they must exist for any component
        // that reaches this point.
        int complexity = context.getMeasure(CoreMetrics.COMPLEXITY.key()).getIntValue();
        int nloc = context.getMeasure(CoreMetrics.NCLOC.key()).getIntValue();
        double commentPct = context.getMeasure(CoreMetrics.COMMENT_LINES_DENSITY.key()).getDoubleValue();
        // The classic index is 171 − 5.2·ln V − 0.23·G − 16.2·ln LOC. For example, V 1000, G 10
        // and LOC 100 give 171 − 35.9 − 2.3 − 74.6 ≈ 58.2.
        double mindex = 171.0 - 5.2 * StrictMath.log(volume) - 0.23 * complexity - 16.2 * StrictMath.log(nloc);
        double sei = mindex;
        // The SEI variant adds 50·sin(ln(2.4·c)) for a positive comment density c. With zero
        // density it equals the classic value, and the guard keeps ln 0 out.
        if (Double.compare(commentPct, 0.0) > 0) {
          sei += 50.0 * StrictMath.sin(StrictMath.log(2.4 * commentPct));
        }
        // The scaling maps 171 to 100 and clamps negatives to 0, so the classic value 58.2 gives
        // about 34.0.
        double visualStudio = Math.max(0.0, mindex * 100.0 / 171.0);
        context.addMeasure(MaintIndexMetrics.CLASSIC.key(), mindex);
        context.addMeasure(MaintIndexMetrics.SEI.key(), sei);
        context.addMeasure(MaintIndexMetrics.VISUAL_STUDIO.key(), visualStudio);
      }
    }
  }

}
