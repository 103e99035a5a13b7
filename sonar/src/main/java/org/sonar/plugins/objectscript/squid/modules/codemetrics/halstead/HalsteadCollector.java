/*
 * Lets a stream of tokens be reduced into Halstead tallies with collect(INSTANCE): a fresh
 * HalsteadData is the container, addToken takes each token, mergeWith joins partial results and
 * the container is returned as is.
 */
package org.sonar.plugins.objectscript.squid.modules.codemetrics.halstead;

import com.sonar.sslr.api.Token;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.BinaryOperator;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.stream.Collector;

public enum HalsteadCollector implements Collector<Token, HalsteadData, HalsteadData> {
  
  INSTANCE;

  /**
   * All characteristics are declared, so the stream may skip the finisher, ignore order and share
   * one container across threads.
   */
  private static final Set<Characteristics> CHARACTERISTICS = Collections
      .unmodifiableSet(EnumSet.allOf(Characteristics.class));

  @Override
  public Supplier<HalsteadData> supplier() {
    return HalsteadData::new;
  }

  @Override
  public BiConsumer<HalsteadData, Token> accumulator() {
    return HalsteadData::addToken;
  }

  @Override
  public BinaryOperator<HalsteadData> combiner() {
    return HalsteadData::mergeWith;
  }

  @Override
  public Function<HalsteadData, HalsteadData> finisher() {
    return Function.identity();
  }

  @Override
  public Set<Characteristics> characteristics() {
    return CHARACTERISTICS;
  }
}
