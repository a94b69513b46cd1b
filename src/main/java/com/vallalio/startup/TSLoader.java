/*
 * Starts the application as a Struts plug-in. When the configuration loads, init validates
 * storage, builds the caches and the index, and starts the mail daemon and then the SCM daemon.
 * init stores any exception in a static field that getInitException returns, and does not rethrow
 * it, so the servlet still starts and callers must check that field. destroy clears the run flags
 * of both daemons.
 */
package com.vallalio.startup;

import com.vallalio.app.scm.SCMManager;
import com.vallalio.app.session.SessionManager;
import com.vallalio.exception.GranException;
import com.vallalio.exception.UserException;
import com.vallalio.kernel.cache.TaskRelatedManager;
import com.vallalio.kernel.cache.UserRelatedManager;
import com.vallalio.kernel.manager.KernelManager;
import com.vallalio.kernel.manager.LicenseManager;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;

import net.sf.ehcache.CacheManager;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.struts.action.ActionServlet;
import org.apache.struts.action.PlugIn;
import org.apache.struts.config.ModuleConfig;

/**
 * VallaLio loader
 */
public class TSLoader implements PlugIn {
    private static Log log = LogFactory.getLog(TSLoader.class);
    private static GranException initException = null;

    public static GranException getInitException() {
        return initException;
    }

    /**
     * Called when this PlugIn is removed from a module: the daemons that init started stop after
     * their current sleep.
     */
    public void destroy() {
        Daemon.shutdown();
        SCMDaemon.shutdown();
    }

    /**
     * init
     *
     * @param actionServlet
     * @param config
     * @throws ServletException
     */
    public void init(ActionServlet actionServlet, ModuleConfig config) throws ServletException {
        try {
            ServletContext servletContext = actionServlet.getServletContext();

            I18n.loadConfig(servletContext);

            // When loadConfig returns false, none of the steps below run, but the Hibernate
            // session is still closed.
            if (Config.loadConfig(servletContext)) {
                LicenseManager.getLicense().logVersion();
                Config.getInstance().checkAndSetConfigParameters();

                int delay = Config.getInstance().getStartupDelay();
                if(delay != 0) {
                    // The delay is in seconds; a value of 30 sleeps 30,000 ms before any
                    // validation.
                    Thread.sleep(delay * 1000);
                }

                AttachmentValidator.getInstance().validate();

                DatabaseValidator.getInstance().validate();
                CacheManager.create();
                TaskRelatedManager.getInstance();
                UserRelatedManager.getInstance();
                KernelManager.getIndex().index();

                if (Config.getInstance().isUseSCM()) SCMManager.firstSCMindex();

                // Creating the instance starts the daemon thread, because its constructor calls
                // startup.
                Daemon.getInstance();

                if (Config.getInstance().isUseSCM())
                    SCMDaemon.getInstance();
                SessionManager.getInstance();

            }

			// Reached only when no exception is thrown; it releases the Hibernate sessions that
			// the startup steps bound to this thread.
			HibernateSession.closeSession();
         
        } catch (UserException e) {
            // A UserException is kept as it is, while any other exception is wrapped; in both
            // cases init returns normally.
            initException = e;
            log.error("Can't initialize");
        } catch (Exception e) {
            initException = new GranException(e);
            log.error(e.getMessage());
        }
    }
}
