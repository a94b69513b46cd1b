/*
 * Writes each query to a PrintStream as a script statement instead of running it, and lets another
 * thread stop the run. interruptQueriesExecution sets a flag that the next process call consumes:
 * it resets the flag and throws QueryInterruptedException.
 */
package com.vallalio.sman;

import java.io.PrintStream;
import java.util.Collection;

public class PrintStreamQueryProcessor extends QueryProcessor {
  PrintStream prs;
  boolean isMSSQL;
  boolean stopped;

  public boolean isStopped() {
    return stopped;
  }

  public synchronized void interruptQueriesExecution() {
    stopped = true;
  }

  public void process(Query buf) throws QueryInterruptedException {
    super.process(buf);
    if (isStopped()) {
      // The flag is reset before throwing, so the same processor can run again later.
      stopped = false;
      throw new QueryInterruptedException();
    }
    // In MSSQL mode, a statement starting with go or GO is written without the trailing semicolon.
    // Every other statement gets one.
    if (isMSSQL && (buf.getQueryString().indexOf("go") == 0 || buf.getQueryString().indexOf("GO") == 0))
      prs.println(buf.getQueryString() + "\n");
    else
      prs.println(buf.getQueryString() + ";\n");
  }

  public PrintStreamQueryProcessor(PrintStream prs, Collection definitions) {
    this.prs = prs;
    // MSSQL mode is on only when definitions contains the exact string %MSSQL%.
    isMSSQL = definitions.contains("%MSSQL%");
  }
}
