package com.vallalio.kernel.manager;

import com.vallalio.app.session.SessionContext;
import com.vallalio.app.session.SessionManager;
import com.vallalio.exception.GranException;
import com.vallalio.exception.LicenseException;
import com.vallalio.kernel.cache.UserRelatedInfo;
import com.vallalio.kernel.lock.LockManager;
import com.vallalio.model.Task;
import com.vallalio.startup.Config;
import com.vallalio.startup.HibernateSession;
import com.vallalio.tools.MD5;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.Session;
import org.hibernate.Transaction;

/**
 * Reads the license properties once, when the singleton is built, and checks them against the
 * release date of this build. The date values are computed in milliseconds since the epoch.
 */
public class LicenseManager extends KernelManager {
    private static String className = "LicenseManager.";
/** название продукта */    
    private final String product = "VallaLio";

/** версия модуля */    
    private final String version = "4.0.10.2";
/** дата выхода модуля */    
    private final String releaseDate = "01.02.2011";
/** формат даты */    
    SimpleDateFormat df = new SimpleDateFormat("dd.MM.yyyy");

/** log-объект */    
    private static Log log = LogFactory.getLog(com.vallalio.kernel.manager.LicenseManager.class);

/** срок действия лицензии (в днях) */   
    private String licenseExpiration;
/** период действия контракта поддержки*/   
    private String licenseSupportPeriod;
/** владелец лицензии */    
    private String licenseLicensee;
/** ip адрес */
    private String licenseIP;
/** сигнатура лицензии */    
    private String licenseSignature;
/** тип лицензии */    
    private String licenseType;

/** дата покупки лицензии */    
    private String licensePurchaseDate;
/** формат лицензии */    
    private String licenseFormat;

    
    /**
     * Zero means the install date is not computed yet. After the first lookup it keeps that result
     * for the life of the instance, including the current-time fallback.
     */
    private long installDate = 0;
    /**
     * Zero means the value is not parsed yet. It is cached per class, not per instance.
     */
    private static long releaseDateLong = 0;
    private static long licensePurchaseDateLong = 0;

    private static LicenseManager instance;
    
    /**
     * Конструктор (private).
     */
    private LicenseManager() {
        // Properties are read only here. Later config changes are not seen until a new instance
        // exists.
        this.licenseFormat = Config.getProperty("vallalio.license.format");
        this.licenseExpiration = Config.getProperty("vallalio.license.expiration");
        this.licenseLicensee = Config.getProperty("vallalio.license.licensee");
        this.licenseIP = Config.getProperty("vallalio.license.ip");
        this.licenseSignature = Config.getProperty("vallalio.license.signature");
        this.licenseType = Config.getProperty("vallalio.license.type");
        this.licensePurchaseDate = Config.getProperty("vallalio.license.purchase.date");
        this.licenseSupportPeriod = Config.getProperty("vallalio.license.support.period");

        // An absent IP becomes "" rather than null. testLicenseIP can then call equals, and
        // signature format 1 hashes an empty string instead of the text "null".
        if (this.licenseIP == null) {
            this.licenseIP = "";
        }
        
        log.debug("Expiration:" + licenseExpiration);
        log.debug("Type:" + licenseType);
        log.debug("Licensee:" + licenseLicensee);
        log.debug("Purhcase date:" + licensePurchaseDate);
        log.debug("Support period:" + licenseSupportPeriod);
    }

    /**
     * Вернуть экземпляр данного класс. Это единственный способ получить экземпляр
     * данного класса, поскольку единственный конструктор является private.
     * Метод может возвращать только один экземпляр и тот же экземпляр для всех обращений.
     * @return экземпляр данного класса.
     */
    protected static synchronized LicenseManager getInstance() {
            // Lazy creation under the class lock, so every caller shares the one instance built
            // from the first config read.
            if (instance == null) {
                    instance = new LicenseManager();
            }
            return instance;
    }

    /**
     * Вывести версию в журнал.
     */
    public void logVersion() {
        log.info(getProduct() + " " +getVersion() +
                         " [" + getReleaseDate() + "]");
    }

    /**
     * Выполнить проверки лицензии.
     * @throws GranException в случае ошибки проверки
     */
    public void expireTest() throws GranException {
        // The signature is checked first, before the IP and dates it covers are used. Any failure
        // throws and stops the remaining checks.
        checkLicenseSignature();
        testLicenseIP();
        testExpireDate();
        testSupportExpireDate();
    }

  
    
    /**
     * расчитать текущую версию модуля
     */
    public String calculateVersion() {
        return version;
    }

    /**
     * Вычислить формат лицензии
     * @return формат лицензии
     */  
    private String calculateLicenseFormat() throws GranException {
        // Missing format means format 0. Only "1" is the other accepted value. Anything else fails
        // with GranException, not LicenseException.
        if (licenseFormat == null) {
            return "0";
        } else if (licenseFormat.equals("1")) {
            return "1";
        } else {
            throw new GranException("Invalid license file");
        }
    }
    
    /**
     * Вычислить signature формата 0.
     * @return signature
     */  
    private String calculateSignature0() throws GranException {
        try {
            // Null fields are concatenated as the text "null", so a missing property still gives a
            // fixed hash.
            String code1 = MD5.encode("SIGN1VallaLio Enterprise 2.7"  + licenseExpiration + licenseLicensee);
            String code2 = MD5.encode("SIGN2" + licenseType + licenseLicensee + "0");
            String code3 = MD5.encode(code1 + "vallalio" + code2);
            return "TSL780527-" + code3;
        } catch (Exception e) {
            throw new GranException(e);
        }
    }

    /**
     * Вычислить signature формата 1.
     * @return signature
     */  
    private String calculateSignature1() throws GranException {
        try {
            // Format 1 also covers support period, format and IP. This is why the IP is normalised
            // to "" in the constructor.
            String code1 = MD5.encode("SIGN1" + licenseExpiration + licenseLicensee + licenseSupportPeriod + licenseFormat + licenseIP);
            String code2 = MD5.encode("SIGN2" + licenseType + licenseLicensee + licensePurchaseDate);
            String code3 = MD5.encode(code1 + "vallalio"+ code2);
            return "TSL105580-" + code3;
        } catch (Exception e) {
            throw new GranException(e);
        }
    }
    
     /**
     * выполнить проверку лицензии на подпись
     * @see #calculateSignature0()
     * @see #calculateSignature1()
     * @throws LicenseException если что то не так
     */
    private void checkLicenseSignature() throws GranException {
        // Only one branch can match, because calculateLicenseFormat returns "0", "1" or throws.
        if (calculateLicenseFormat().equals("0") && !calculateSignature0().equals(licenseSignature)) {
            throw new LicenseException("ERROR_INVALID_LICENSE_FILE_0");
        }
        if (calculateLicenseFormat().equals("1") && !calculateSignature1().equals(licenseSignature)) {
            throw new LicenseException("ERROR_INVALID_LICENSE_FILE_1");
        }
    }

     /**
     *  Проверить лицензированность IP-адреса сервера.
     *  Обойти все IPшники текущей машины и сравнить их со сконфигурированным в лицензионном файле.
     *  @throws LicenseException если что то не так
     */
    private void testLicenseIP() throws GranException {
        // Matching is an exact string comparison against each local address's getHostAddress text.
        // There is no subnet or hostname match.
        if (licenseIP.equals("")) return; // IP не задан - проверка не выполняется
        try {
            Enumeration intr = NetworkInterface.getNetworkInterfaces();
            while (intr.hasMoreElements()) {
                NetworkInterface intf = (NetworkInterface) intr.nextElement();
                Enumeration adds = intf.getInetAddresses();
                while (adds.hasMoreElements()) {
                    InetAddress add = (InetAddress)adds.nextElement();
                    if (add.getHostAddress().equals(licenseIP)) {
                        return;
                    }
                }
            }
        } catch (Exception e) {
            // An error while listing interfaces is reported as GranException. It is not reported
            // as a license failure.
            throw new GranException(e);
        }
        throw new LicenseException("ERROR_LICENSE_IP");
    }
    
     /**
     * Проверить дату окончания действия лицензии на превышение.
     * @see #calculateExpireDate()
     * @throws LicenseException если что то не так
     */
    private void testExpireDate() throws GranException {
        if (calculateExpireDate() < System.currentTimeMillis()) {
            throw new LicenseException("ERROR_LICENSE_EXPIRED");
        }
    }

    
     /**
     * Проверить лицензированность версии на основе даты контракта поддержки
     * @see #calculateSupportExpireDate()
     * @throws LicenseException если что то не так
     */
    private void testSupportExpireDate() throws GranException {
        // The release date string is parsed once and cached in the static field.
        if (releaseDateLong == 0) 
            try {
                releaseDateLong = df.parse(getReleaseDate()).getTime();
            } catch (ParseException ex) {
                throw new GranException(ex);
            }
            
        // Support must last at least until this build's release date. A contract that ended before
        // the release rejects this version.
        if (calculateSupportExpireDate() < releaseDateLong) {
            throw new LicenseException("ERROR_SUPPORT_CONTRACT_EXPIRED");
        }
    }   
    
      /**
     * Проверить лицензированнность кол-ва пользователей
     * @param uri пользователь, который пытается залогиниться
     * @throws LicenseException если что то не так
     */
    public void testCountOfUsers(UserRelatedInfo uri) throws GranException {
        // KIT10 allows 10 sessions and PERSONAL allows 5. Other types have no limit here. A user
        // who already has a session, or has id "1", is never refused.
        if (licenseType.equals("KIT10")) {
            if (SessionManager.getInstance().getSessionsSize() >= 10 && !SessionManager.getInstance().existUserSession(uri) && !uri.getId().equals("1")) {
                List<SessionContext> list = SessionManager.getInstance().getSessions();
                // The error text lists current logins after a leading space, separated by ", ".
                StringBuffer sb = new StringBuffer(" ");
                for (int i=0;i < list.size();i++) {
                    sb.append(list.get(i).getUser().getLogin());
                    if (i != list.size()-1) sb.append(", ");
                }
                throw new LicenseException("ERROR_INVALID_LICENSE_MAX_10_USERS",new String[]{sb.toString()});
            }
       } else
           if (licenseType.equals("PERSONAL")) {
                if (SessionManager.getInstance().getSessionsSize() >= 5 && !SessionManager.getInstance().existUserSession(uri) && !uri.getId().equals("1")) {
                    List<SessionContext> list = SessionManager.getInstance().getSessions();
                    StringBuffer sb = new StringBuffer(" ");
                    for (int i=0;i<list.size();i++) {
                        sb.append(list.get(i).getUser().getLogin());
                        if (i != list.size()-1) sb.append(", ");
                    }
                    throw new LicenseException("ERROR_INVALID_LICENSE_MAX_5_USERS",new String[]{sb.toString()});
                }
           }
    }
    
     /**
     * Вычислить окончание контракта поддержки.
     * @return дата (в смысле long)
     */  
    public long calculateSupportExpireDate() throws GranException {
        // Example for format 0: install date + 90 days purchase offset + 365 days period = install
        // date + 455 days.
        long supportExpireDate = calculatePurchaseDate() + calculateSupportPeriod();
        log.debug("supportExpireDate = " + new Date(supportExpireDate).toString());
        return supportExpireDate;
    }

     /**
     * Вычислить период контракта поддержки.
     * Формат 0 - 365 дней, формат 1 - то что указано в лицензионном файле (по умолчанию 1 день).
     * @return дата (в смысле long)
     */  
    private long calculateSupportPeriod() throws GranException {
        long supportPeriod = 0;
        if (calculateLicenseFormat().equals("0")) {
            // 364 days plus one day gives 365 days, or 31,536,000,000 ms. The first factor is cast
            // to long to avoid int overflow.
            supportPeriod = (long) ((long) 364*24*3600*1000) + (24*3600*1000);
        }
        if (calculateLicenseFormat().equals("1")) {
            if (licenseSupportPeriod != null) {
                // The days value must parse as a long, or NumberFormatException propagates. For
                // example, 30 days gives 2,592,000,000 ms.
                supportPeriod = (long) Long.parseLong(licenseSupportPeriod) * 24*3600*1000;
            } else {
                // With no period in the file, format 1 gets one day, or 86,400,000 ms.
                supportPeriod = (24*3600*1000);
            }
        }
        log.debug("supportPeriod = " + supportPeriod);
        return supportPeriod;
    }

    
    /**
     * Вычислить дату покупки лицензии.
     * @return дата (в смысле long)
     */  
    private long calculatePurchaseDate() throws GranException {
        long purchaseDate = 0;

        if (calculateLicenseFormat().equals("0")) 
            purchaseDate = calculateInstallDate() + 3L*30*24*3600*1000;
        
        if (calculateLicenseFormat().equals("1")) {
            try {
                if (licensePurchaseDate != null) {
                    if (licensePurchaseDateLong == 0)
                        licensePurchaseDateLong = df.parse(licensePurchaseDate.trim()).getTime();
                    return licensePurchaseDateLong;
                } else {
                    // With no purchase date, a far-future value (2·10^18 ms) is used, so support
                    // effectively never ends.
                    purchaseDate = 2000000000000000000L;
                }
            } catch (Exception e) {
               throw new GranException(e);   
            }
        }
        log.debug("purchaseDate = " + new Date(purchaseDate).toString());
        return purchaseDate;
    }
    
     /**
     * Вычислить дату когда был свершен первый залогин.
     * Т.к. дата установки на самом деле не существует - приходится идти на уловку.
     * Берётся дата создания 41-й по времени создания задачи без короткого имени.
     * @return дата (в смысле long)
     */  
    private long calculateInstallDate() throws GranException {
        // A read lock is keyed by the class name. It is released in finally only if it was
        // acquired.
        boolean r = LockManager.getInstance().acquireRead(className);
        try {
            if (installDate > 0) {
                return installDate;
            }
            // This is the fallback when fewer than 41 matching tasks exist. The time of the first
            // call becomes the install date.
            installDate = System.currentTimeMillis(); // если подходящая задача не найдена
            Session sess = HibernateSession.currentSession();

            Transaction tr = sess.beginTransaction();
            try {
                int taskCount = 0;
                for (Iterator i = sess.createQuery("from com.vallalio.model.Task task where task.submitdate is not null AND (task.shortname is null or task.shortname = '') order by task.submitdate asc").iterate(); i.hasNext(); ) {
                    Task task = (Task) i.next();
                    // Index 40 in submit-date order is the 41st task without a short name.
                    if (taskCount == 40) {
                        installDate = task.getSubmitdate().getTimeInMillis();
                        break;
                    }
                    taskCount++;
                }
            } finally {
                // The commit runs even if the query or iteration fails.
                tr.commit();
            }

            log.debug("installDate = " + new Date(installDate).toString());
            return installDate;
        }
        catch (Exception e) {
            throw new GranException(e);
        }
        finally {
            if (r) LockManager.getInstance().releaseRead(className);
        }
    }

    /**
     * Вычислить дату окончания лицензии.
     * @return дата (в смысле long)
     */  
    public long calculateExpireDate() throws GranException {
        long expireDate = 0;
        if (licenseExpiration == null || licenseExpiration.equals("0")) {
            // A missing expiration, or "0", means a far-future expiry of 2·10^18 ms.
            expireDate = 2000000000000000000L;
        } else {
            if (licenseExpiration != null) {
				// Example: expiration "30" gives install date + 2,592,000,000 ms. A non-numeric
				// value throws NumberFormatException.
				expireDate = this.calculateInstallDate() + ((long)Long.parseLong(licenseExpiration)) * 24*3600*1000;
			}
        }
        
        return expireDate;
    }    
    
     /**
     * Вернуть название продукта.
     * @return название продукта
     */  
    public String getProduct() {
        return product;
    }
    
     /**
     * Вычислить версию модуля.
     * @return версия
     */  
    public String getVersion() {
        return version;
    }

     /**
     * Вычислить дату версии.
     * @return версия
     */  
    public String getReleaseDate() {
        return releaseDate;
    }

     /**
     * Вычислить срок действия лицензии.
     * @return срок в днях
     */  
    public String getLicenseExpiration() {
        return licenseExpiration;
    }

     /**
     * Вычислить период поддержки.
     * @return период
     */  
    public String getLicenseSupportPeriod() {
        return licenseSupportPeriod;
    }
     /**
     * Вычислить владельца лицензии.
     * @return владелец
     */  
    public String getLicenseLicensee() {
        return licenseLicensee;
    }

     /**
     * Вычислить сигнатуру лицензии.
     * @return сигнатура
     */  
    public String getLicenseSignature() {
        return licenseSignature;
    }
     /**
     * Вычислить лицензированный IP адрес.
     * @return IP адрес
     */  
    public String getLicenseIP() {
        return licenseIP;
    }

     /**
     * Вычислить тип лицензии.
     * @return тип лицензии
     */  
    public String getLicenseType() {
        return licenseType;
    }
    
     /**
     * Вычислить дату покупки лицензии. 
     * @return дата покупки
     */  
    public String getLicensePurchaseDate() {
        return licensePurchaseDate;
    }

     /**
     * Вычислить формат лицензиии.
     * @return формат лицензии
     */  
    public String getLicenseFormat() {
        return licenseFormat;
    }
    
     /**
     * Вычислить дату инсталляции (время первого заплогина).
     * @return дата (в смысле long)
     */  
    public long getInstallDate() {
        return this.installDate;
    }

    public static long getReleaseDateLong() {
        return releaseDateLong;
    }

    public static long getLicensePurchaseDateLong() {
        return licensePurchaseDateLong;
    }

}
