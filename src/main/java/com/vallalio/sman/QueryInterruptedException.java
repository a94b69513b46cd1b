/*
 * Checked exception that QueryProcessor.process throws when a query run is stopped.
 */
package com.vallalio.sman;

public class QueryInterruptedException extends Exception {
}
