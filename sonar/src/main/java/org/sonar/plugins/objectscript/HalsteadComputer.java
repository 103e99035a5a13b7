/*
 * Derives Halstead measures from operator and operand counts. For a file it reads the four stored
 * counts and computes vocabulary, length, estimated length, volume, difficulty, effort, time and
 * bug estimate. For any other component it sums the four counts over its children and recomputes
 * the derived values from those sums instead of adding the children's derived values. A file with
 * a missing count or with zero operators gets no derived measures.
 */
package org.sonar.plugins.objectscript;

import org.sonar.api.ce.measure.Component;
import org.sonar.api.ce.measure.Measure;
import org.sonar.api.ce.measure.MeasureComputer;
import org.sonar.plugins.objectscript.squid.modules.codemetrics.halstead.HalsteadMetrics;

public final class HalsteadComputer implements MeasureComputer {

  @Override
  public MeasureComputerDefinition define(MeasureComputerDefinitionContext def) {
    return def.newDefinitionBuilder()
            .setOutputMetrics(HalsteadMetrics.TOTAL_OPERANDS.getKey(), HalsteadMetrics.DISTINCT_OPERANDS.getKey(), HalsteadMetrics.TOTAL_OPERATORS.getKey(), HalsteadMetrics.DISTINCT_OPERATORS.getKey(), HalsteadMetrics.VOCABULARY.getKey(),
                    HalsteadMetrics.LENGTH.getKey(), HalsteadMetrics.CALCULATED_LENGTH.getKey(), HalsteadMetrics.VOLUME.getKey(), HalsteadMetrics.DIFFICULTY.getKey(), HalsteadMetrics.EFFORT.getKey(), HalsteadMetrics.TIME.getKey(),
                    HalsteadMetrics.BUGS.getKey())
            .build();
  }

  public void compute(MeasureComputerContext context) {
    if (context.getComponent().getType() != Component.Type.FILE) {
      int totalOperands = 0;
      int distinctOperands = 0;
      int totalOperators = 0;
      int distinctOperators = 0;
      int vocabulary = 0;
      int length = 0;
      double calculated_length = 0.0;
      double volume = 0.0;
      double difficulty = 0.0;
      double effort = 0.0;
      long time = 0L;
      double bugs = 0.0;
      // Distinct counts are summed as well. A name distinct in two files therefore counts twice at
      // the parent, and the parent's vocabulary is the sum of its children's vocabularies.
      for (Measure child : context.getChildrenMeasures(HalsteadMetrics.TOTAL_OPERANDS.key())) {
        totalOperands += child.getIntValue();
      }
      for (Measure child : context.getChildrenMeasures(HalsteadMetrics.DISTINCT_OPERANDS.key())) {
        distinctOperands += child.getIntValue();
      }
      for (Measure child : context.getChildrenMeasures(HalsteadMetrics.TOTAL_OPERATORS.key())) {
        totalOperators += child.getIntValue();
      }
      for (Measure child : context.getChildrenMeasures(HalsteadMetrics.DISTINCT_OPERATORS.key())) {
        distinctOperators += child.getIntValue();
      }

      vocabulary = distinctOperands + distinctOperators;
      length = totalOperands + totalOperators;

      // Estimated length is n2·ln n2 + n1·ln n1, using natural logs. The zero guards keep a 0·ln 0
      // term out, since it would be NaN.
      if (distinctOperands != 0) {
        calculated_length += distinctOperands * Math.log(distinctOperands);
      }
      if (distinctOperators != 0) {
        calculated_length += distinctOperators * Math.log(distinctOperators);
      }

      // Volume is N·ln n. For example, length 20 and vocabulary 8 give about 41.6, and a
      // vocabulary of 0 gives 0.
      volume = vocabulary == 0.0 ? 0.0 : length * Math.log(vocabulary);
      difficulty = distinctOperators / 2.0;

      // Difficulty is (n1 / 2) · (N2 / n2). For example, 4 distinct operators and 7 operands of 2
      // kinds give 2 · 3.5 = 7.
      if (distinctOperands != 0.0)
        difficulty *= (double) totalOperands / distinctOperands;
      // Effort is volume times difficulty. Time divides effort by 1080 and truncates toward zero.
      // The bug estimate is effort to the power 2/3 over 3000, so effort 27000 gives 900/3000 =
      // 0.3 and time 25.
      effort = volume * difficulty;
      time = (long) (effort / 1080.0);
      bugs = Math.pow(effort, 2.0 / 3.0);
      bugs /= 3000.0;

      // Non-file components store the summed base counts along with the derived values.
      context.addMeasure(HalsteadMetrics.TOTAL_OPERANDS.key(), totalOperands);
      context.addMeasure(HalsteadMetrics.DISTINCT_OPERANDS.key(), distinctOperands);
      context.addMeasure(HalsteadMetrics.TOTAL_OPERATORS.key(), totalOperators);
      context.addMeasure(HalsteadMetrics.DISTINCT_OPERATORS.key(), distinctOperators);
      context.addMeasure(HalsteadMetrics.VOCABULARY.key(), vocabulary);
      context.addMeasure(HalsteadMetrics.LENGTH.key(), length);
      context.addMeasure(HalsteadMetrics.CALCULATED_LENGTH.key(), calculated_length);
      context.addMeasure(HalsteadMetrics.VOLUME.key(), volume);
      context.addMeasure(HalsteadMetrics.DIFFICULTY.key(), difficulty);
      context.addMeasure(HalsteadMetrics.EFFORT.key(), effort);
      context.addMeasure(HalsteadMetrics.TIME.key(), time);
      context.addMeasure(HalsteadMetrics.BUGS.key(), bugs);
    } else {
      int totalOperands = 0;
      int distinctOperands = 0;
      int totalOperators = 0;
      int distinctOperators = 0;
      int vocabulary = 0;
      int length = 0;
      double calculated_length = 0.0;
      double volume = 0.0;
      double difficulty = 0.0;
      double effort = 0.0;
      long time = 0L;
      double bugs = 0.0;
      Measure measure;
      // Operators are read first, so a file with none returns before any other lookup and receives
      // no derived measures.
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
      vocabulary = distinctOperands + distinctOperators;
      length = totalOperands + totalOperators;
      // The same formulas as the aggregate branch apply, with the same zero guards on logs and on
      // the difficulty ratio.
      if (distinctOperands != 0) {
        calculated_length += distinctOperands * Math.log(distinctOperands);
      }
      if (distinctOperators != 0) {
        calculated_length += distinctOperators * Math.log(distinctOperators);
      }
      volume = vocabulary == 0.0 ? 0.0 : length * Math.log(vocabulary);
      difficulty = distinctOperators / 2.0;
      if (distinctOperands != 0.0) {
        difficulty *= (double) totalOperands / distinctOperands;
      }
      effort = volume * difficulty;
      time = (long) (effort / 1080.0);
      bugs = Math.pow(effort, 2.0 / 3.0);
      bugs /= 3000.0;
      // Only derived values are added for a file, because its four base counts are already stored.
      context.addMeasure(HalsteadMetrics.VOCABULARY.key(), vocabulary);
      context.addMeasure(HalsteadMetrics.LENGTH.key(), length);
      context.addMeasure(HalsteadMetrics.CALCULATED_LENGTH.key(), calculated_length);
      context.addMeasure(HalsteadMetrics.VOLUME.key(), volume);
      context.addMeasure(HalsteadMetrics.DIFFICULTY.key(), difficulty);
      context.addMeasure(HalsteadMetrics.EFFORT.key(), effort);
      context.addMeasure(HalsteadMetrics.TIME.key(), time);
      context.addMeasure(HalsteadMetrics.BUGS.key(), bugs);
    }
  }
}
