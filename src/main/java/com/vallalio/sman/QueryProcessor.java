/*
 * Base for query sinks; the default process does nothing, and subclasses add output and stop
 * handling.
 */
package com.vallalio.sman;

public abstract class QueryProcessor {
  public abstract boolean isStopped();

  public void process(Query buf) throws QueryInterruptedException {
  }
}
