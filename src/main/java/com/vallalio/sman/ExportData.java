package com.vallalio.sman;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * SAX handler for the data XML that {@link Database#export} writes:
 * <pre>
 * &lt;tsExportData&gt;&lt;table name="gr_x"&gt;&lt;row&gt;&lt;data name="column" type="int|double|timestamp"&gt;value&lt;/data&gt;...
 * </pre>
 * Each row becomes an INSERT whose values are JDBC parameters. The text NULL stands for SQL NULL,
 * and so does an empty int, double or timestamp. The DB_VERSION property belongs to the schema
 * script and is never loaded from data.
 * <p>
 * Given a task number (import and join), the TASK_NUMBER property is not loaded but counted here,
 * rows whose id is already in the database are kept as they are, and in join mode every task but
 * the root project gets the next number after the given one.
 */
public class ExportData extends DefaultHandler {

    /**
     * Table and column names are concatenated into SQL, so only letters, digits and underscores
     * are allowed, not starting with a digit.
     */
    private static final Pattern NAME = Pattern.compile("[A-Za-z_][A-Za-z0-9_]*");

    /**
     * The statements made while no query processor was given.
     */
    public Collection values = new ArrayList();

    private final QueryProcessor qp;
    private final boolean isJoinDB;
    private final boolean backslashEscapes;
    private Integer taskNumber;

    private String table;
    private final List<String> columns = new ArrayList<String>();
    private final List<Object> row = new ArrayList<Object>();
    private String column;
    private String type;
    private StringBuilder text;

    public ExportData(HashMap<String, String> placeholders, ArrayList<String> definitions, QueryProcessor qp, Integer taskNumber, boolean isJoinDB) {
        this.qp = qp;
        this.taskNumber = taskNumber;
        this.isJoinDB = isJoinDB;
        this.backslashEscapes = definitions.contains("%MYSQL%");
    }

    /**
     * @return the task number given, after join mode has numbered the loaded tasks
     */
    public Integer getTaskNumber() {
        return taskNumber;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        if ("table".equals(qName)) {
            table = checkName(attributes.getValue("name"));
        } else if ("row".equals(qName)) {
            columns.clear();
            row.clear();
        } else if ("data".equals(qName)) {
            column = checkName(attributes.getValue("name"));
            type = attributes.getValue("type");
            text = new StringBuilder();
        }
    }

    @Override
    public void characters(char[] ch, int start, int length) {
        // text is set only inside data, so whitespace between elements is ignored.
        if (text != null) {
            text.append(ch, start, length);
        }
    }

    @Override
    public void endElement(String uri, String localName, String qName) throws SAXException {
        if ("data".equals(qName)) {
            columns.add(column);
            // Parsed at the end of the element, because characters may deliver the text in several
            // pieces.
            row.add(value(text.toString()));
            text = null;
        } else if ("row".equals(qName) && table != null && !columns.isEmpty()) {
            insertRow();
        } else if ("table".equals(qName)) {
            table = null;
        }
    }

    private void insertRow() throws SAXException {
        if (table.equalsIgnoreCase("gr_property")) {
            // Without a property_name column the first column is checked.
            Object name = row.get(Math.max(columns.indexOf("property_name"), 0));
            if ("DB_VERSION".equals(name) || (taskNumber != null && "TASK_NUMBER".equals(name))) {
                return;
            }
        }
        // the root project (no parent) is the one both databases share: it keeps its number
        boolean renumbered = isJoinDB && table.equalsIgnoreCase("gr_task") && columns.contains("task_number")
                && columns.contains("task_parent") && row.get(columns.indexOf("task_parent")) != null;
        if (renumbered) {
            // Example: given 120, the first non-root task becomes 121. The number is stored as
            // text.
            taskNumber = taskNumber + 1;
            row.set(columns.indexOf("task_number"), taskNumber.toString());
        }
        StringBuilder sql = new StringBuilder("INSERT INTO ").append(table).append(" (");
        StringBuilder marks = new StringBuilder();
        for (int i = 0; i < columns.size(); i++) {
            sql.append(i > 0 ? ", " : "").append(columns.get(i));
            marks.append(i > 0 ? ", ?" : "?");
        }
        sql.append(") VALUES (").append(marks).append(")");
        Query query = new Query(sql.toString(), new ArrayList<Object>(row), backslashEscapes);
        // The id column comes from the table name: gr_task gives task_id, gr_catrelation gives
        // catrelation_id.
        String idColumn = table.substring(table.indexOf('_') + 1) + "_id";
        if (taskNumber != null && columns.contains(idColumn)) {
            List<Object> id = new ArrayList<Object>();
            id.add(row.get(columns.indexOf(idColumn)));
            query.setUnlessExists(new Query("SELECT 1 FROM " + table + " WHERE " + idColumn + " = ?", id, backslashEscapes));
        }
        if (qp == null) {
            values.add(query);
        } else {
            try {
                qp.process(query);
                // A row that already existed gives its number back: 121 returns to 120.
                if (query.isSkipped() && renumbered) {
                    taskNumber = taskNumber - 1;
                }
            } catch (QueryInterruptedException e) {
                throw new SAXException("Interrupted", e);
            }
        }
    }

    private Object value(String s) throws SAXException {
        // NULL matches after trimming. Text without a type is returned untrimmed.
        if ("NULL".equals(s.trim())) {
            return null;
        }
        if (type == null) {
            return s;
        }
        s = s.trim();
        try {
            if (s.length() == 0) {
                return null;
            } else if (type.equals("int")) {
                return Integer.valueOf(s);
            } else if (type.equals("double")) {
                return Double.valueOf(s);
            } else if (type.equals("timestamp")) {
                // Timestamp.valueOf needs a time; a date alone (length 10) gets midnight added.
                return Timestamp.valueOf(s.length() == 10 ? s + " 00:00:00" : s);
            }
        } catch (IllegalArgumentException e) {
            throw new SAXException(table + "." + column + ": " + e.getMessage());
        }
        // An unknown type gives the trimmed text.
        return s;
    }

    private static String checkName(String name) throws SAXException {
        if (name == null || !NAME.matcher(name).matches()) {
            throw new SAXException("Invalid table or column name: " + name);
        }
        return name;
    }
}
