/*
 * Holds string constants: key prefixes ending in "=" or ": ", the application path, the default
 * ports, and four result codes for database configuration. Every field is public, static and
 * non-final.
 */
package com.vallalio.sman;

public class SMNaming {
  public static String saveLogSiteUrl = "vallalio.siteUrl=";
  public static String saveLogUploadDir = "vallalio.uploadDir=";
  public static String saveLogSendMail = "vallalio.emailNotification=";
  public static String saveLogFormMailNotification = "vallalio.emailSubmission=";


  public static String saveEnc = "vallalio.encoding=";

  public static String saveLogJettyPort = "jetty.port=";
  /**
   * The database prefixes use the colon form instead of "=", and the driver prefix, unlike the
   * other three, has no trailing space.
   */
  public static String saveLogDbUrl = "database URL: ";
  public static String saveLogDbDriver = "database driver:";
  public static String saveLogDbUser = "database user: ";
  public static String saveLogDbPasswd = "database password: ";
  public static String saveLogSmtpHost = "mail.smtp.host=";
  public static String saveLogMailFrom = "mail.from=";
  public static String saveLogSmtpPort = "mail.transport.protocol=";
  public static String saveLogSmtpLogin = "mail.smtp.login=";
  public static String saveLogSmtpPasswd = "mail.smtp.password=";


  public static String saveLogStoreHost = "mail.store.host=";
  public static String saveLogStorePort = "mail.store.protocol=";
  public static String saveLogStoreUser = "mail.store.user=";
  public static String saveLogStorePasswd = "mail.store.password=";



  /**
   * Begins with a slash, unlike the other values here.
   */
  public static String applicationLabel = "/VallaLio";
  /**
   * Ports are kept as strings: 8888 here and 8443 for SSL below.
   */
  public static String defaultPort = "8888";

  public static String defaultSSLPort = "8443";
  //Db configuration results
  public static String dbConnectionFailed = "dbConnectionFailed";
  /**
   * Each result code's value is the same as its field name.
   */
  public static String dbOK = "dbOK";
  public static String dbUPDATE = "dbUPDATE";
  public static String dbCREATENEW = "dbCREATENEW";
}
