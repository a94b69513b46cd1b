package com.vallalio.soap.service;

import com.vallalio.app.session.SessionManager;
import com.vallalio.kernel.KernelInstallation;
import com.vallalio.kernel.cache.UserRelatedManager;
import com.vallalio.kernel.manager.KernelManager;
import com.vallalio.startup.Config;

import java.io.File;

/**
 * The sample data (en_def.xml) with custom fields for the web services: the sample project
 * defines Version (text), Related (task) and Reviewer (user); the user guide refers to the next
 * release and to the root task, and has root as reviewer; the developer's Mentor is root and he
 * works on the user guide; the developer's private filter "Bugs" lists bugs, the newest first.
 */
public class ServiceInstallation extends KernelInstallation {

    public static final String ROOT_TASK = "1";
    public static final String SAMPLE_PROJECT = "f68e61db3dc245778bf63d2c8641f9df";
    public static final String USER_GUIDE = "e2c3ef43f0c54e24a6529e81f3bf4c13";
    public static final String LOGIN_BUG = "61a3854b1d4a4e19a9b19c842122ad38";
    public static final String NEXT_RELEASE = "13d53345581749319d269a249bcf1223";
    public static final String DEVELOPER = "f08104fc059d47fa8e88cfef0009c834";

    /**
     * The rows go on top of the sample data that super(home) creates. By the class comment,
     * udf_type 0 is text, 7 a task and 8 a user.
     */
    public ServiceInstallation(File home) throws Exception {
        super(home);
        // A udfsource ties its fields to a task or to a user. Each value names its source, so it
        // belongs to that task or user.
        sql("INSERT INTO gr_udfsource (udfsource_id, udfsource_task) VALUES ('fields', ?)", SAMPLE_PROJECT);
        sql("INSERT INTO gr_udf (udf_id, udf_caption, udf_type, udf_udfsource) VALUES ('version', 'Version', 0, 'fields')");
        sql("INSERT INTO gr_udf (udf_id, udf_caption, udf_type, udf_udfsource) VALUES ('related', 'Related', 7, 'fields')");
        sql("INSERT INTO gr_udf (udf_id, udf_caption, udf_type, udf_udfsource) VALUES ('reviewer', 'Reviewer', 8, 'fields')");
        sql("INSERT INTO gr_udfsource (udfsource_id, udfsource_task) VALUES ('guide', ?)", USER_GUIDE);
        sql("INSERT INTO gr_udfval (udfval_id, udfval_udf, udfval_udfsource, udfval_task) VALUES ('g1', 'related', 'guide', ?)", NEXT_RELEASE);
        sql("INSERT INTO gr_udfval (udfval_id, udfval_udf, udfval_udfsource, udfval_task) VALUES ('g2', 'related', 'guide', ?)", ROOT_TASK);
        // User '1' is root, as reviewer of the guide.
        sql("INSERT INTO gr_udfval (udfval_id, udfval_udf, udfval_udfsource, udfval_user) VALUES ('g3', 'reviewer', 'guide', '1')");
        sql("INSERT INTO gr_udfsource (udfsource_id, udfsource_user) VALUES ('dev', ?)", DEVELOPER);
        sql("INSERT INTO gr_udf (udf_id, udf_caption, udf_type, udf_udfsource) VALUES ('mentor', 'Mentor', 8, 'dev')");
        sql("INSERT INTO gr_udf (udf_id, udf_caption, udf_type, udf_udfsource) VALUES ('works', 'Works on', 7, 'dev')");
        sql("INSERT INTO gr_udfval (udfval_id, udfval_udf, udfval_udfsource, udfval_user) VALUES ('d1', 'mentor', 'dev', '1')");
        sql("INSERT INTO gr_udfval (udfval_id, udfval_udf, udfval_udfsource, udfval_task) VALUES ('d2', 'works', 'dev', ?)", USER_GUIDE);
        // filter_priv 1 makes the filter private to its owner, the developer. ServiceRulesTest
        // expects other users to be refused it.
        sql("INSERT INTO gr_filter (filter_id, filter_name, filter_task, filter_owner, filter_priv) VALUES ('bugs', 'Bugs', ?, ?, 1)",
                SAMPLE_PROJECT, DEVELOPER);
        sql("INSERT INTO gr_fvalue (fvalue_id, fvalue_filter, fvalue_key, fvalue_value) VALUES ('b1', 'bugs', 'category', '2')");
        // The leading minus sorts by number descending, which puts the newest first.
        sql("INSERT INTO gr_fvalue (fvalue_id, fvalue_filter, fvalue_key, fvalue_value) VALUES ('b2', 'bugs', 'sort', '-number')");
    }

    /**
     * Loads the kernel without a licence, as TSLoader does up to the index.
     */
    public void start() throws Exception {
        // A null argument means no licence. The config is checked on the loaded kernel, and the
        // index is built last.
        load(null);
        Config.getInstance().checkAndSetConfigParameters();
        KernelManager.getIndex().index();
    }

    /**
     * @return the id of a new session of the user, made as the login makes it
     */
    public static String session(String userId) throws Exception {
        return SessionManager.getInstance().create(UserRelatedManager.getInstance().find(userId)).getSessionId();
    }
}
