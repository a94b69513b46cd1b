/*
 * Logger that writes straight to standard output. The two-argument println joins prefix and text
 * with " | ". Both printStackTrace and debug print the exception's trace to standard error.
 */
package com.vallalio.sman.tools;

import com.vallalio.sman.Logger;

public class CLILogger extends Logger {
         public void println(String s) {
             System.out.println(s);
         }

         public void printStackTrace(Exception e) {
             e.printStackTrace();
         }

         public void println(String prefix, String s) {
             System.out.println(prefix+" | "+s);
         }

         public void print(String s) {
             System.out.print(s);
         }

         public void debug(Exception s) {
             s.printStackTrace();
         }
}
