/*
 * Holds one repository type entry read from scm.xml: its name, default login and password,
 * sgenName, module, initial revision, candidate roots and native client path. Items are ordered
 * and compared by name alone, so two items with the same name are equal whatever their other
 * fields hold.
 */
package com.vallalio.sman;

import java.util.ArrayList;

public class SCMItem implements Comparable {

  private String name;
  private String login;
  private String password;
  private String sgenName;
  private String module;
  private String revision;
  /**
   * getSCMCollection fills this with root strings, and getRoots returns this same list object, so
   * changes made through the returned list affect this item.
   */
  private ArrayList roots;
  private String nativeClient;

  public SCMItem(String name, String login, String password, String sgenName, String module, String revision, ArrayList roots, String nativeClient) {
    this.name = name;
    this.login = login;
    this.password = password;
    this.sgenName = sgenName;
    this.module = module;
    this.roots = roots;
    this.revision = revision;
    this.nativeClient = nativeClient;
  }

  public String getNativeClient() {
    return nativeClient;
  }

  public void setNativeClient(String nativeClient) {
    this.nativeClient = nativeClient;
  }

  public String getRevision() {
    return revision;
  }

  public void setRevision(String revision) {
    this.revision = revision;
  }

  public String getName() {
    return name;
  }

  public String getLogin() {
    return login;
  }

  public String getPassword() {
    return password;
  }

  public String getSgenName() {
    return sgenName;
  }

  public String getModule() {
    return module;
  }

  public ArrayList getRoots() {
    return roots;
  }

  public void setRoots(ArrayList root) {
    this.roots = root;
  }

  public void setLogin(String login) {
    this.login = login;
  }

  public void setPassword(String password) {
    this.password = password;
  }

  /**
   * Throws ClassCastException if o is not an SCMItem, and NullPointerException if this item's name
   * is null.
   */
  public int compareTo(Object o) {
    return name.compareTo(((SCMItem) o).getName());
  }

  public boolean equals(Object o) {
    return (o instanceof SCMItem) && (name.equals(((SCMItem) o).getName()));
  }
}
