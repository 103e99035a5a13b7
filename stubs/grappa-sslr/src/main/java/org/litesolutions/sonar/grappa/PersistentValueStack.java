/*
 * A small stand-in for the outside library org.litesolutions.sonar.grappa, written for this plug-in:
 * only the members the plug-in calls.
 */
package org.litesolutions.sonar.grappa;

import com.github.fge.grappa.stack.ValueStack;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * A value stack kept as an immutable linked list, so that a snapshot is the top node and taking or
 * restoring one costs O(1). grappa takes a snapshot at nearly every match, and its own stack copies
 * itself each time, which makes lexing quadratic in the length of the input.
 *
 * <p>Only what grappa's matchers and this library use is supported; the other operations throw
 * {@link UnsupportedOperationException}. Like grappa's stack, it iterates from the top.</p>
 */
final class PersistentValueStack implements ValueStack<Object> {
  private static final Node EMPTY = new Node(null, null);

  private Node top = EMPTY;

  @Override
  public boolean isEmpty() {
    return top == EMPTY;
  }

  @Override
  public int size() {
    return top.size;
  }

  @Override
  public void clear() {
    top = EMPTY;
  }

  @Override
  public Object takeSnapshot() {
    return top;
  }

  @Override
  public void restoreSnapshot(final Object snapshot) {
    top = (Node) snapshot;
  }

  @Override
  public void push(final Object value) {
    top = new Node(value, top);
  }

  @Override
  public Object pop() {
    final Object value = peek();
    top = top.next;
    return value;
  }

  @Override
  public Object peek() {
    if (top == EMPTY) {
      throw new IllegalStateException("the value stack is empty");
    }
    return top.value;
  }

  @Override
  public Iterator<Object> iterator() {
    return new Iterator<Object>() {
      private Node node = top;

      @Override
      public boolean hasNext() {
        return node != EMPTY;
      }

      @Override
      public Object next() {
        if (node == EMPTY) {
          throw new NoSuchElementException();
        }
        final Object value = node.value;
        node = node.next;
        return value;
      }
    };
  }

  @Override
  public void push(final int down, final Object value) {
    throw new UnsupportedOperationException();
  }

  @Override
  public Object pop(final int down) {
    throw new UnsupportedOperationException();
  }

  @Override
  public <T> T popAs(final Class<T> type) {
    throw new UnsupportedOperationException();
  }

  @Override
  public <T> T popAs(final Class<T> type, final int down) {
    throw new UnsupportedOperationException();
  }

  @Override
  public Object peek(final int down) {
    throw new UnsupportedOperationException();
  }

  @Override
  public <T> T peekAs(final Class<T> type) {
    throw new UnsupportedOperationException();
  }

  @Override
  public <T> T peekAs(final Class<T> type, final int down) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void poke(final Object value) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void poke(final int down, final Object value) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void dup() {
    throw new UnsupportedOperationException();
  }

  @Override
  public void swap(final int n) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void swap() {
    throw new UnsupportedOperationException();
  }

  private static final class Node {
    final Object value;
    final Node next;
    final int size;

    Node(final Object value, final Node next) {
      this.value = value;
      this.next = next;
      this.size = next == null ? 0 : next.size + 1;
    }
  }
}
