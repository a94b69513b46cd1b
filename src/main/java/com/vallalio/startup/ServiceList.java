/*
 * Answers a GET by parsing the endpoint list out of WEB-INF/sun-jaxws.xml. It then writes an HTML
 * page with the product name and version, any start-up failure message, and one WSDL link per
 * endpoint. The endpoint file is parsed before anything is written, so a parse failure surfaces as
 * a ServletException and the page is never started.
 */
package com.vallalio.startup;

import com.vallalio.exception.GranException;
import com.vallalio.kernel.manager.LicenseManager;
import com.vallalio.tools.textfilter.HTMLEncoder;

import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The page at the site URL: the product and its version, why start-up failed if it did
 * ({@link TSLoader#getInitException()}), and the web services that WEB-INF/sun-jaxws.xml publishes,
 * each with a link to its WSDL.
 */
public class ServiceList extends HttpServlet {

    private static final String ENDPOINTS = "/WEB-INF/sun-jaxws.xml";

    protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        NodeList endpoints;
        // getResourceAsStream returns null when the file is absent; the parse then fails, and the
        // catch below reports that as a ServletException.
        try (InputStream in = getServletContext().getResourceAsStream(ENDPOINTS)) {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            // Namespace-aware parsing with the wildcard namespace matches endpoint elements
            // whatever namespace or prefix the file declares.
            endpoints = factory.newDocumentBuilder().parse(in).getElementsByTagNameNS("*", "endpoint");
        } catch (Exception e) {
            throw new ServletException("Can't read " + ENDPOINTS, e);
        }
        response.setContentType("text/html; charset=UTF-8");
        PrintWriter out = response.getWriter();
        String product = LicenseManager.getLicense().getProduct();
        out.println("<!DOCTYPE html>\n<html><head><meta charset=\"UTF-8\"><title>" + product + "</title></head><body>");
        out.println("<h1>" + product + " " + LicenseManager.getLicense().getVersion() + "</h1>");
        // When start-up failed, this page is still served and shows the stored exception's
        // message.
        GranException failure = TSLoader.getInitException();
        if (failure != null) {
            out.println("<p>Start-up failed: " + HTMLEncoder.safe(failure.getMessage()) + "</p>");
        }
        out.println("<h2>Web services</h2>");
        // A file with no endpoint elements gets this note instead of an empty list.
        if (endpoints.getLength() == 0) {
            out.println("<p>No web services are published.</p>");
        } else {
            out.println("<ul>");
            // Links start from the context path, so they stay correct when the application is
            // deployed under a prefix. For example, context /ws and url-pattern /user give
            // /ws/user?wsdl.
            String base = request.getContextPath();
            for (int i = 0; i < endpoints.getLength(); i++) {
                Element endpoint = (Element) endpoints.item(i);
                String url = base + endpoint.getAttribute("url-pattern");
                out.println("<li>" + HTMLEncoder.safe(endpoint.getAttribute("name")) + ": <a href=\"" + HTMLEncoder.safe(url) + "?wsdl\">"
                        + HTMLEncoder.safe(url) + "?wsdl</a></li>");
            }
            out.println("</ul>");
        }
        out.println("</body></html>");
    }
}
