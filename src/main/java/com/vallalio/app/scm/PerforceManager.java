package com.vallalio.app.scm;

import com.vallalio.exception.GranException;

import java.util.List;

/**
 * Perforce connections, through the native client. Their commits cannot be read yet: reading
 * them refuses.
 */
public class PerforceManager extends SCMManager {

    private static final PerforceManager instance = new PerforceManager();

    private PerforceManager() {
    }

    public static PerforceManager getInstance() {
        return instance;
    }

    protected List<Commit> readCommits(String connection) throws GranException {
        throw new GranException("The commits of Perforce connections cannot be read yet");
    }
}
