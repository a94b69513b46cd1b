package com.vallalio.app.scm;

import com.vallalio.exception.GranException;

import java.util.List;

/**
 * CVS connections (:pserver: and :ext:). Their commits cannot be read yet: reading
 * them refuses.
 */
public class CVSManager extends SCMManager {

    private static final CVSManager instance = new CVSManager();

    private CVSManager() {
    }

    public static CVSManager getInstance() {
        return instance;
    }

    protected List<Commit> readCommits(String connection) throws GranException {
        throw new GranException("The commits of CVS connections cannot be read yet");
    }
}
