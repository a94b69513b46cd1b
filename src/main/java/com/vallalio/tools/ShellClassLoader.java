/*
 * Loads classes first through the system class loader and, when that fails, through a new
 * URLClassLoader rooted at a base directory, with the thread's context class loader as its parent.
 * Each getInstance call builds a fresh loader for the given directory and overwrites the shared
 * static field with it. setBase can change the directory between loads, and every fallback load
 * reads the base at that moment.
 */
package com.vallalio.tools;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;
import java.net.URLClassLoader;

public class ShellClassLoader extends ClassLoader {

  private static ShellClassLoader instance;
  protected File base;

  protected ShellClassLoader(File base){
    this.base = base;
  }

  public File getBase() {
    return base;
  }

  public void setBase(File base) {
    this.base = base;
  }

  public synchronized static ShellClassLoader getInstance(File base) {
    instance = new ShellClassLoader(base);
    return instance;
  }

  /**
   * A class the system loader can find is returned from there, so the base directory is searched
   * only for names outside the application classpath.
   */
  public Class loadClass(String classAndPackageNameWithoutExtention) throws ClassNotFoundException {
    try {
      return ClassLoader.getSystemClassLoader().loadClass(classAndPackageNameWithoutExtention);
    } catch (ClassNotFoundException ex) {
      // fall back to the classes under the base directory
      try {
        File parentFile = getBase();
        URI uri = parentFile.toURI();
        URL url = uri.toURL();
        URL[] urls = new URL[]{url};
        // A new URLClassLoader is built on every fallback, so loading the same name twice this way
        // can give two distinct Class objects when the parent cannot supply it.
        URLClassLoader cl = new URLClassLoader(urls, Thread.currentThread().getContextClassLoader());
        return cl.loadClass(classAndPackageNameWithoutExtention);
      } catch (MalformedURLException e) {
        // A base that cannot be turned into a URL is reported as a missing class carrying only the
        // requested name.
        throw new ClassNotFoundException(classAndPackageNameWithoutExtention);
      } catch (IOException e) {
        throw new ClassNotFoundException(classAndPackageNameWithoutExtention);
      }
    }
  }
}
