/*
 * Tallies Halstead operators and operands from tokens by wrapping each token as a HalsteadElement
 * and checking its type against two type lists. A match adds to a total counter and to a set of
 * distinct elements. Concurrent sets and atomic counters let addToken and mergeWith run on one
 * instance from several threads, as the collector's declared concurrency allows.
 */
package org.sonar.plugins.objectscript.squid.modules.codemetrics.halstead;

import com.sonar.sslr.api.AstNodeType;
import com.sonar.sslr.api.Token;

import java.util.Collection;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.sonar.plugins.objectscript.api.ast.AstNodes;

public final class HalsteadData {

  private static final Collection<AstNodeType> OPERANDS = AstNodes.halsteadOperands();

  private static final Collection<AstNodeType> OPERATORS = AstNodes.halsteadOperators();

  private final Set<HalsteadElement> operators = Collections
      .newSetFromMap(new ConcurrentHashMap<>());

  private final AtomicInteger operatorsCount = new AtomicInteger(0);

  private final Set<HalsteadElement> operands = Collections
      .newSetFromMap(new ConcurrentHashMap<>());

  private final AtomicInteger operandsCount = new AtomicInteger(0);

  /**
   * Operands are checked first, so a type in both lists counts only as an operand; a type in
   * neither list is ignored.
   */
  void addToken(Token token) {
    var element = new HalsteadElement(token);
    var type = element.type;

    if (OPERANDS.contains(type)) {
      operandsCount.incrementAndGet();
      operands.add(element);
    } else if (OPERATORS.contains(type)) {
      operatorsCount.incrementAndGet();
      operators.add(element);
    }
  }

  /**
   * Folds other into this instance and returns this, leaving other unchanged. Totals add while
   * sets union, so two inputs each holding one equal element give a distinct count of 1 and a
   * total of 2.
   */
  HalsteadData mergeWith(HalsteadData other) {
    operators.addAll(other.operators);
    operatorsCount.addAndGet(other.operatorsCount.get());
    operands.addAll(other.operands);
    operandsCount.addAndGet(other.operandsCount.get());
    return this;
  }

  public int getTotalOperators() {
    return operatorsCount.get();
  }

  public int getDistinctOperators() {
    return operators.size();
  }

  public int getTotalOperands() {
    return operandsCount.get();
  }

  public int getDistinctOperands() {
    return operands.size();
  }
}
