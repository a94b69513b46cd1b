/*
 * Collects every page of the filter's task list for the session's user into one list, then writes
 * it out in the named format. CSV and MS Project are built as plain text by csv and mpx. The four
 * XML-based formats are built as a DOM document through add and task, then serialized once with
 * the chosen encoding and indentation. RSS and Klip links come from the configured site URL, and
 * an unknown format name throws a UserException.
 */
package com.vallalio.app.report.handmade;

import com.vallalio.app.Slider;
import com.vallalio.app.adapter.AdapterManager;
import com.vallalio.app.filter.TaskFValue;
import com.vallalio.app.session.SessionContext;
import com.vallalio.exception.GranException;
import com.vallalio.exception.UserException;
import com.vallalio.secured.SecuredTaskBean;
import com.vallalio.startup.Config;

import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * The task list of a filter written out in a format of its own: "XML" (a flat list), "XML Tree"
 * (the tasks nested under their parents in the list), "CSV", "MS Project" (an MPX file with
 * the tasks' outline), "RSS" (2.0) and "Klip" (a KlipFolio feed).
 */
public class HandMadeReportManager {

    /**
     * @param taskId    the list holds the tasks below this one; null for all the user may have
     * @param filterId  the filter whose values fvalue holds
     * @param delimiter CSV's field delimiter; null for a comma
     * @param encoding  the encoding the XML formats declare; null for vallalio.encoding
     */
    public String generate(SessionContext sc, String taskId, String filterId, TaskFValue fvalue, String format, String delimiter,
                           String encoding) throws GranException {
        // Pages are fetched from 1 while the counter, compared before it is increased, is below
        // the page count: with 3 pages the calls ask for 1, 2 and 3, then 3 < 3 stops; with 0
        // pages page 1 is still asked for once.
        List<SecuredTaskBean> tasks = new ArrayList<SecuredTaskBean>();
        Slider page;
        int n = 1;
        do {
            page = AdapterManager.getInstance().getSecuredTaskAdapterManager().getTaskList(sc, taskId, fvalue, true, n, null);
            for (Object task : page.getCol()) {
                tasks.add((SecuredTaskBean) task);
            }
        } while (n++ < page.getPagesCount());
        // Worked out for every format, but only the XML-based ones declare it.
        String enc = encoding != null ? encoding : Config.getProperty("vallalio.encoding");
        try {
            if ("CSV".equals(format)) {
                return csv(tasks, delimiter != null ? delimiter : ",");
            } else if ("MS Project".equals(format)) {
                return mpx(tasks);
            }
            Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
            if ("XML".equals(format)) {
                Element root = add(doc, doc, "tasks", null);
                for (SecuredTaskBean t : tasks) {
                    task(doc, root, t);
                }
            } else if ("XML Tree".equals(format)) {
                // Two passes: first every task element goes under the root and is indexed by id,
                // then each one whose parent is in the list is moved under the parent's element,
                // since appendChild takes a node out of where it was. The two passes let a child
                // come before its parent in the list; tasks whose parent is not listed stay at the
                // top level.
                Element root = add(doc, doc, "tasks", null);
                Map<String, Element> elements = new HashMap<String, Element>();
                for (SecuredTaskBean t : tasks) {
                    elements.put(t.getId(), task(doc, root, t));
                }
                for (SecuredTaskBean t : tasks) {
                    Element parent = elements.get(t.getParentId());
                    if (parent != null) {
                        parent.appendChild(elements.get(t.getId()));
                    }
                }
            } else if ("RSS".equals(format)) {
                Element rss = add(doc, doc, "rss", null);
                rss.setAttribute("version", "2.0");
                Element channel = add(doc, rss, "channel", null);
                add(doc, channel, "title", "VallaLio tasks");
                add(doc, channel, "link", site());
                add(doc, channel, "description", "The tasks of a filter");
                // RSS 2.0 wants RFC 822 dates; the US locale keeps day and month names in English
                // whatever the server's locale.
                SimpleDateFormat rfc822 = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss Z", Locale.US);
                for (SecuredTaskBean t : tasks) {
                    Element item = add(doc, channel, "item", null);
                    add(doc, item, "title", "#" + t.getNumber() + " " + t.getName());
                    add(doc, item, "link", link(t));
                    add(doc, item, "description", t.getDescription());
                    // The task's link doubles as its unique id.
                    add(doc, item, "guid", link(t));
                    if (t.getSubmitdate() != null) {
                        add(doc, item, "pubDate", rfc822.format(t.getSubmitdate().getTime()));
                    }
                }
            } else if ("Klip".equals(format)) {
                Element klip = add(doc, doc, "klip", null);
                Element identity = add(doc, klip, "identity", null);
                add(doc, identity, "title", "VallaLio tasks");
                // The filter id names the feed, so the same filter keeps the same feed identity
                // whatever tasks it lists.
                add(doc, identity, "uniqueid", filterId);
                Element items = add(doc, klip, "items", null);
                for (SecuredTaskBean t : tasks) {
                    Element item = add(doc, items, "item", null);
                    add(doc, item, "title", "#" + t.getNumber() + " " + t.getName());
                    add(doc, item, "link", link(t));
                    add(doc, item, "description", t.getStatus().getName());
                }
            } else {
                throw new UserException("No export format " + format);
            }
            // A transformer with no stylesheet copies the document as it stands, declaring enc in
            // the XML header.
            Transformer out = TransformerFactory.newInstance().newTransformer();
            out.setOutputProperty(OutputKeys.ENCODING, enc);
            out.setOutputProperty(OutputKeys.INDENT, "yes");
            StringWriter text = new StringWriter();
            out.transform(new DOMSource(doc), new StreamResult(text));
            return text.toString();
        } catch (GranException e) {
            throw e;
        } catch (Exception e) {
            throw new GranException(e);
        }
    }

    /**
     * Appends one task element under parent and returns it so the XML Tree pass can move it; id
     * and number are attributes, the rest child elements, and a task without a priority gets an
     * empty priority element.
     */
    private static Element task(Document doc, Element parent, SecuredTaskBean t) throws GranException {
        Element task = add(doc, parent, "task", null);
        task.setAttribute("id", t.getId());
        task.setAttribute("number", t.getNumber());
        add(doc, task, "name", t.getName());
        add(doc, task, "category", t.getCategory().getName());
        add(doc, task, "status", t.getStatus().getName());
        add(doc, task, "priority", t.getPriority() != null ? t.getPriority().getName() : null);
        add(doc, task, "handler", t.getHandlerId());
        add(doc, task, "submitter", t.getSubmitterId());
        add(doc, task, "description", t.getDescription());
        return task;
    }

    /**
     * Sets the text only when there is some, so null gives an empty element; parent may be the
     * document itself, which is how each format's root element is made.
     */
    private static Element add(Document doc, Node parent, String name, String text) {
        Element e = doc.createElement(name);
        if (text != null) {
            e.setTextContent(text);
        }
        parent.appendChild(e);
        return e;
    }

    /**
     * A header row, then one row per task in list order; a missing priority or submit date leaves
     * an empty field.
     */
    private static String csv(List<SecuredTaskBean> tasks, String delimiter) throws GranException {
        StringBuilder csv = new StringBuilder();
        row(csv, delimiter, "Number", "Name", "Category", "Status", "Priority", "Submit date");
        SimpleDateFormat date = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        for (SecuredTaskBean t : tasks) {
            row(csv, delimiter, t.getNumber(), t.getName(), t.getCategory().getName(), t.getStatus().getName(),
                    t.getPriority() != null ? t.getPriority().getName() : "", t.getSubmitdate() != null ? date.format(t.getSubmitdate().getTime()) : "");
        }
        return csv.toString();
    }

    /**
     * A row of fields; one that holds the delimiter, a quote or a line break is quoted.
     */
    private static void row(StringBuilder csv, String delimiter, String... fields) {
        for (int i = 0; i < fields.length; i++) {
            // Null fields are written empty. Example: with a comma delimiter, the name a "b", c is
            // written as "a ""b"", c", quoted because it holds the delimiter and a quote.
            String f = fields[i] != null ? fields[i] : "";
            if (f.contains(delimiter) || f.contains("\"") || f.contains("\n") || f.contains("\r")) {
                f = "\"" + f.replace("\"", "\"\"") + "\"";
            }
            csv.append(i > 0 ? delimiter : "").append(f);
        }
        // Every row, the header included, ends with CR LF.
        csv.append("\r\n");
    }

    /**
     * An MPX file: the file record, the task field definitions (ID, Name, Outline Level, by
     * name and by number), then one task record each, the level counted from the tasks whose
     * parent is not in the list.
     */
    private static String mpx(List<SecuredTaskBean> tasks) {
        // The header holds the file record and the two field-definition records; each task then
        // gets its own record starting with 70.
        StringBuilder mpx = new StringBuilder("MPX,VallaLio,4.0,ANSI\r\n60,ID,Name,Outline Level\r\n61,90,1,3\r\n");
        // The ids of the listed tasks; a task's level counts only ancestors that are themselves in
        // the list.
        Set<String> ids = new HashSet<String>();
        for (SecuredTaskBean t : tasks) {
            ids.add(t.getId());
        }
        for (SecuredTaskBean t : tasks) {
            int level = 1;
            // Walks up from the parent while it is listed, finding each next parent by a scan of
            // the list. Example: A, whose parent is not listed, B under A and C under B: for C the
            // level becomes 2 at B and 3 at A, then A's parent is not in ids, so C is written at
            // level 3. A null parent id is never in the set, so such a task stays at level 1.
            for (String p = t.getParentId(); ids.contains(p); p = parent(tasks, p)) {
                level++;
            }
            // The task number is the record's ID; the name is quoted with inner quotes doubled.
            mpx.append("70,").append(t.getNumber()).append(",\"").append(t.getName().replace("\"", "\"\"")).append("\",")
                    .append(level).append("\r\n");
        }
        return mpx.toString();
    }

    /**
     * Linear search of the list; null when no listed task has that id.
     */
    private static String parent(List<SecuredTaskBean> tasks, String id) {
        for (SecuredTaskBean t : tasks) {
            if (t.getId().equals(id)) {
                return t.getParentId();
            }
        }
        return null;
    }

    private static String site() {
        // Without a configured site URL, links stay relative, as /task/ followed by the number.
        String site = Config.getInstance().getSiteURL();
        return site != null ? site : "";
    }

    private static String link(SecuredTaskBean t) {
        return site() + "/task/" + t.getNumber();
    }
}
