package com.vallalio.startup;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;

/**
 * Closes the Hibernate session that a request opened on its thread, so that the next request
 * the thread serves reads the database afresh.
 */
public class SessionFilter implements Filter {

    public void init(FilterConfig config) {
    }

    public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain) throws IOException, ServletException {
        // The finally closes the session even when the chain throws, so a failed request leaves no
        // stale session on its thread.
        try {
            chain.doFilter(request, response);
        } finally {
            HibernateSession.closeSession();
        }
    }

    public void destroy() {
    }
}
