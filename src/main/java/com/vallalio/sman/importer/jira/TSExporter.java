/*
 * Fills an XML template with exported task-tracker data and writes the result to a new file.
 * export() parses inputFile into a DOM with Xerces and takes the first tsExportData element. For
 * each table element under it, the table's name attribute picks the action: in gr_property the
 * TASK_NUMBER value is overwritten, and for the other known names one new row is appended per bean
 * from the matching list in the data bean, each built by a private build…Row helper. Every helper
 * returns a row element holding one data child per column, named by a name attribute and sometimes
 * typed by a type attribute. The edited DOM is then serialized in full to exportFile.
 */
package com.vallalio.sman.importer.jira;

import com.vallalio.sman.Logger;
import com.vallalio.sman.importer.jira.bean.TSDataToExportBean;
import com.vallalio.sman.importer.jira.bean.ts.AttachmentBean;
import com.vallalio.sman.importer.jira.bean.ts.LongtextBean;
import com.vallalio.sman.importer.jira.bean.ts.MessageBean;
import com.vallalio.sman.importer.jira.bean.ts.TaskBean;
import com.vallalio.sman.importer.jira.bean.ts.UdfsourceBean;
import com.vallalio.sman.importer.jira.bean.ts.UdfvalBean;
import com.vallalio.sman.importer.jira.bean.ts.UserBean;
import com.vallalio.sman.importer.jira.bean.ts.UsersourceBean;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.Timestamp;

import org.apache.xerces.parsers.DOMParser;
import org.apache.xml.serialize.OutputFormat;
import org.apache.xml.serialize.XMLSerializer;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Class make export data inro the file writable for VallaLio
 */
public class TSExporter {

    /**
     * Supplies the task number and every bean list that export() turns into rows; it is only read
     * here, through its getters.
     */
    private TSDataToExportBean data;
    /**
     * Opened as a file path on each export() call, so it must name an existing, readable XML file
     * or the pass stops at parsing.
     */
    private String inputFile;
    /**
     * Written through a FileOutputStream, which creates the file or truncates an existing one
     * before the serializer writes.
     */
    private String exportFile;
    /**
     * Receives only the start and end progress messages; parse and write failures go to standard
     * error through printStackTrace instead.
     */
    private Logger log;

    /**
     * Only stores its arguments; neither path is checked or opened until export() runs.
     */
    public TSExporter(TSDataToExportBean dataBean, String inputFile, String exportFile, Logger log) {
        this.data=dataBean;        
        this.inputFile=inputFile;
        this.exportFile=exportFile;
        this.log=log;
    }

    /**
     * Each call parses inputFile again, so rows appended during one call never carry over into the
     * next; only the last call's output remains in exportFile.
     */
    public void export() {
        log.println("\n-- Starting process of export data to output xml-file");        
           // SAXException and IOException are caught below and only printed, so a missing or
           // malformed template or an unwritable export path still lets export() return normally;
           // runtime exceptions from the bean getters are not caught here.
           try {
            DOMParser parser = new DOMParser();                       
            // The resolver is registered before parse so it applies to every external entity the
            // template refers to, such as a DOCTYPE system identifier.
            parser.setEntityResolver(
                new EntityResolver() {
                    public InputSource resolveEntity(String publicId, String systemId)
                    {
                        try {
                            // Each lookup gets an in-memory stream instead of opening publicId or
                            // systemId, so no external DTD or entity is read from disk or network.
                            return new InputSource(new ByteArrayInputStream("".getBytes()));
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Under the SAX EntityResolver contract, null makes the parser fall
                            // back to opening systemId itself; this path runs only if building the
                            // stream throws.
                            return null;
                        }
                    }
                }
            );
            // A byte stream is passed, so the parser decodes it with the encoding named in the XML
            // declaration (UTF-8 when none is named), not with the platform default charset.
            parser.parse(new InputSource(new FileInputStream(new File(inputFile))));
            // Valid only after parse returned; this DOM is edited in place and later serialized as
            // a whole.
            Document xml = parser.getDocument();
            // Searches the whole document. Only the first match in document order is used, and
            // when there is none no table is touched but the unchanged template is still written
            // to exportFile.
            NodeList tsExportDatas = xml.getElementsByTagName("tsExportData");
            if(tsExportDatas.getLength()>0) {
                Element tsExportData=(Element)tsExportDatas.item(0);
                // Matches table elements at any depth under tsExportData, not only direct
                // children. The list is live, but appending row elements never adds a table, so
                // its length stays fixed during the loop.
                NodeList tables = tsExportData.getElementsByTagName("table");
                for(int i=0; i<tables.getLength(); i++) {
                   Element table=(Element)tables.item(i);
                   // A table without a name attribute matches no branch below and is written out
                   // unchanged, as is any table whose name is not listed.
                   String name = table.getAttribute("name");
                   // Names are compared exactly and case-sensitively. Only gr_property edits
                   // existing content; every other branch appends rows.
                   if(name.equals("gr_property")) {
                       // special case - get and updates value
                       NodeList rows = table.getElementsByTagName("row");
                       // Each row is examined separately, and the TASK_NUMBER flag starts false
                       // for every row.
                       for(int j=0; j<rows.getLength(); j++) {
                           Element row = (Element)rows.item(j);
                           // Returns the row's data descendants in document order, which the
                           // forward scan below relies on.
                           NodeList datas = row.getElementsByTagName("data");
                           // TASK_NUMBER
                           boolean isTaskNumber=false;
                           for(int k=0; k<datas.getLength(); k++) {
                               Element data = (Element)datas.item(k);
                               String _name=data.getAttribute("name");
                               if(_name.equals("property_name")) {
                                   // The whole text content must equal TASK_NUMBER exactly, so a
                                   // template value with surrounding whitespace or different case
                                   // is not matched.
                                   if(data.getTextContent()!=null && data.getTextContent().equals("TASK_NUMBER")) {
                                       isTaskNumber=true;
                                   }
                               } else if(_name.equals("property_value")) {
                                   // build task_number row
                                   if(isTaskNumber) {
                                       // setTextContent removes all children of the data element,
                                       // including any CDATA section, and leaves one text node
                                       // holding the number's toString form.
                                       data.setTextContent(this.data.getTaskNumber().toString());
                                   }
                               }
                           }
                       }
                   } else if(name.equals("gr_user")) {
                       // One row per user is appended in list order after any rows the template
                       // already holds in gr_user; an empty list adds nothing.
                       for(UserBean user : this.data.getUserList()) {
                            table.appendChild(buildUserRow(xml, user));
                       }
                   } else if(name.equals("gr_longtext")) {
                       // Longtext rows are appended the same way, keeping the template's existing
                       // gr_longtext rows ahead of them.
                       for(LongtextBean longtext : this.data.getLongtextBeans()) {
                            table.appendChild(buildLongtextRow(xml, longtext));
                       }
                   } else if(name.equals("gr_task")) {
                       // Task rows follow the list order of getTaskList(); the task_number column
                       // of each comes from its own bean, not from the gr_property value set
                       // above.
                       for(TaskBean task : this.data.getTaskList()) {
                           table.appendChild(buildTaskRow(xml, task));                           
                       }
                   } else if(name.equals("gr_message")) {
                       // Message rows are appended in list order after any existing gr_message
                       // rows.
                       for(MessageBean message : this.data.getMessageList()) {
                           table.appendChild(buildMessageRow(xml, message));
                       }
                   } else if(name.equals("gr_udfval")) {
                       // Rows come from getUsdfvalList as that getter returns them, one row per
                       // bean.
                       for(UdfvalBean udfval : this.data.getUsdfvalList()) {
                           table.appendChild(buildUdfvalRow(xml, udfval));
                       }
                   } else if(name.equals("gr_udfsource")) {
                        // Each UdfsourceBean becomes one four-column row in gr_udfsource.
                        for(UdfsourceBean udfsource : this.data.getUdfsourceBeans()) {
                           table.appendChild(buildUdfsourceRow(xml, udfsource));
                       }
                   } else if(name.equals("gr_usersource")) {
                        // Each UsersourceBean becomes one three-column row in gr_usersource.
                        for(UsersourceBean usersource : this.data.getUsersourceBeans()) {
                           table.appendChild(buildUsersourceRow(xml, usersource));
                       }
                   } else if(name.equals("gr_usersource")) {
                        for(UsersourceBean usersource : this.data.getUsersourceBeans()) {
                           table.appendChild(buildUsersourceRow(xml, usersource));
                       } 
                   } else if(name.equals("gr_attachment")) {
                        // Each AttachmentBean becomes one six-column row in gr_attachment.
                        for(AttachmentBean attachment : this.data.getAttachmentBeans()) {
                           table.appendChild(buildAttachmentRow(xml, attachment));
                       }
                   }

                }
            }
            // write to file
            XMLSerializer serializer;
            // The OutputFormat sets UTF-8 for both the XML declaration and the bytes written, and
            // its true flag turns on indentation, so whitespace in the output can differ from the
            // template's.
            serializer = new XMLSerializer(new FileOutputStream(exportFile), new OutputFormat(xml, "UTF-8", true));
            // Writes the entire document, including every part of the template that no branch
            // above touched.
            serializer.serialize(xml);
           
        } catch (SAXException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        
        // Logged after both success and a caught exception, so this message alone does not show
        // that the file was written.
        log.println("\n-- Ending process of export data to output xml-file");
    }

    /**
     * Builds one gr_user row of 18 data columns in a fixed order. Bean values go into CDATA
     * sections, so characters such as < and & are kept without entity escaping. Only user_name and
     * user_email fall back to NULL when the bean holds null; the other bean fields are written as
     * returned. Several columns ignore the bean: user_tel, user_child_allowed, user_expiredate,
     * user_passchanged, user_company and user_default_project are always NULL, user_active is 1,
     * user_template is default_html.ftl, and user_lastlogon is the moment of export.
     */
    private Element buildUserRow(Document xml, UserBean user) {
        // Created through the same Document that holds the table, as appendChild requires; a node
        // from another document would be rejected.
        Element row =xml.createElement("row");
        // user_id
        Element user_id = xml.createElement("data");
        user_id.setAttribute("name","user_id");
        user_id.appendChild(xml.createCDATASection(user.getUser_id()));
        row.appendChild(user_id);
        // user_login
        Element user_login = xml.createElement("data");
        user_login.setAttribute("name","user_login");
        user_login.appendChild(xml.createCDATASection(user.getUser_login()));
        row.appendChild(user_login);
        // user_password
        Element user_password = xml.createElement("data");
        user_password.setAttribute("name","user_password");
        user_password.appendChild(xml.createCDATASection(user.getUser_password()));
        row.appendChild(user_password);
        // user_name
        Element user_name = xml.createElement("data");
        user_name.setAttribute("name","user_name");
        // A missing name becomes the four letters NULL in a plain text node rather than a CDATA
        // section, the marker used for absent values across every row builder.
        if(user.getUser_name()!=null) {
            user_name.appendChild(xml.createCDATASection(user.getUser_name()));
        } else {
            user_name.appendChild(xml.createTextNode("NULL"));
        }
        row.appendChild(user_name);
        // user_tel
        Element user_tel = xml.createElement("data");
        user_tel.setAttribute("name","user_tel");
        user_tel.appendChild(xml.createTextNode("NULL"));
        row.appendChild(user_tel);
        // user_email
        Element user_email = xml.createElement("data");
        user_email.setAttribute("name","user_email");
        if(user.getUser_email()!=null) {
            user_email.appendChild(xml.createCDATASection(user.getUser_email()));
        } else {
            user_email.appendChild(xml.createTextNode("NULL"));
        }
        row.appendChild(user_email);
        // user_active
        Element user_active = xml.createElement("data");
        user_active.setAttribute("name","user_active");
        // Constant 1 for every exported user; the type attribute int is added after the value,
        // which does not affect the serialized result.
        user_active.appendChild(xml.createCDATASection("1"));
        user_active.setAttribute("type","int");
        row.appendChild(user_active);
        // user_prstatus
        Element user_prstatus = xml.createElement("data");
        user_prstatus.setAttribute("name","user_prstatus");
        user_prstatus.appendChild(xml.createCDATASection(user.getUser_prstatus()));
        row.appendChild(user_prstatus);
        // user_locale
        Element user_locale = xml.createElement("data");
        user_locale.setAttribute("name","user_locale");
        user_locale.appendChild(xml.createCDATASection(user.getUser_locale()));
        row.appendChild(user_locale);
        // user_timezone
        Element user_timezone = xml.createElement("data");
        user_timezone.setAttribute("name","user_timezone");
        user_timezone.appendChild(xml.createCDATASection(user.getUser_timezone()));
        row.appendChild(user_timezone);
        // user_child_allowed
        Element user_child_allowed = xml.createElement("data");
        user_child_allowed.setAttribute("name","user_child_allowed");
        // Always NULL and typed int, whatever the bean holds.
        user_child_allowed.appendChild(xml.createTextNode("NULL"));
        user_child_allowed.setAttribute("type","int");
        row.appendChild(user_child_allowed);
        // user_manager
        Element user_manager = xml.createElement("data");
        user_manager.setAttribute("name","user_manager");
        user_manager.appendChild(xml.createCDATASection(user.getUser_manager()));
        row.appendChild(user_manager);
        // user_expiredate
        Element user_expiredate = xml.createElement("data");
        user_expiredate.setAttribute("name","user_expiredate");
        // Always NULL; typed timestamp like the other date columns.
        user_expiredate.appendChild(xml.createTextNode("NULL"));
        user_expiredate.setAttribute("type","timestamp");
        row.appendChild(user_expiredate);
        // user_lastlogon
        Element user_lastlogon = xml.createElement("data");
        user_lastlogon.setAttribute("name","user_lastlogon");
        // Timestamp.toString gives the current time in the JVM's default time zone as yyyy-mm-dd
        // hh:mm:ss.fffffffff, so users written in one run can differ by milliseconds.
        user_lastlogon.appendChild(xml.createCDATASection(new Timestamp(System.currentTimeMillis()).toString()));
        user_lastlogon.setAttribute("type","timestamp");
        row.appendChild(user_lastlogon);
        // user_passchanged
        Element user_passchanged = xml.createElement("data");
        user_passchanged.setAttribute("name","user_passchanged");
        user_passchanged.appendChild(xml.createTextNode("NULL"));
        user_passchanged.setAttribute("type","timestamp");
        row.appendChild(user_passchanged);
        // user_company
        Element user_company = xml.createElement("data");
        user_company.setAttribute("name","user_company");
        user_company.appendChild(xml.createTextNode("NULL"));
        row.appendChild(user_company);
        // user_template
        Element user_template = xml.createElement("data");
        user_template.setAttribute("name","user_template");
        // Every exported user gets this same template name.
        user_template.appendChild(xml.createCDATASection("default_html.ftl"));
        row.appendChild(user_template);
        // user_default_project
        Element user_default_project = xml.createElement("data");
        user_default_project.setAttribute("name","user_default_project");
        user_default_project.appendChild(xml.createTextNode("NULL"));
        row.appendChild(user_default_project);

        return row;
    }

    /**
     * Builds one gr_task row of 19 data columns. Nullable fields (short name, close date,
     * description, deadline, resolution, priority and longtext) become NULL text when absent; the
     * rest are copied from the bean as returned. Date columns are typed timestamp and copied as
     * strings with no parsing or reformatting, so the bean must already hold their final text. The
     * two budget columns ignore the bean.
     */
    private Element buildTaskRow(Document xml, TaskBean task) {
        Element row =xml.createElement("row");
        // task_id
        Element task_id = xml.createElement("data");
        task_id.setAttribute("name","task_id");
        task_id.appendChild(xml.createCDATASection(task.getTask_id()));
        row.appendChild(task_id);
        // task_shortname
        Element task_shortname = xml.createElement("data");
        task_shortname.setAttribute("name","task_shortname");
        if(task.getTask_shortname()!=null) {
            task_shortname.appendChild(xml.createCDATASection(task.getTask_shortname()));
        } else {
            task_shortname.appendChild(xml.createTextNode("NULL"));
        }
        row.appendChild(task_shortname);
        // task_name
        Element task_name = xml.createElement("data");
        task_name.setAttribute("name","task_name");
        task_name.appendChild(xml.createCDATASection(task.getTask_name()));
        row.appendChild(task_name);
        // task_submitdate
        Element task_submitdate = xml.createElement("data");
        task_submitdate.setAttribute("name","task_submitdate");
        // The submit date string is copied verbatim, so its format is whatever the bean produced.
        task_submitdate.appendChild(xml.createCDATASection(task.getTask_submitdate()));
        task_submitdate.setAttribute("type","timestamp");
        row.appendChild(task_submitdate);
        // task_updatedate
        Element task_updatedate = xml.createElement("data");
        task_updatedate.setAttribute("name","task_updatedate");
        task_updatedate.appendChild(xml.createCDATASection(task.getTask_updatedate()));
        task_updatedate.setAttribute("type","timestamp");
        row.appendChild(task_updatedate);
        // task_closedate
        Element task_closedate = xml.createElement("data");
        task_closedate.setAttribute("name","task_closedate");
        // A task that was never closed gets NULL here while keeping the timestamp type attribute.
        if(task.getTask_closedate()!=null) {
            task_closedate.appendChild(xml.createCDATASection(task.getTask_closedate()));
        } else {
            task_closedate.appendChild(xml.createTextNode("NULL"));
        }
        task_closedate.setAttribute("type","timestamp");
        row.appendChild(task_closedate);
        // task_description
        Element task_description = xml.createElement("data");
        task_description.setAttribute("name","task_description");
        if(task.getTask_description()!=null) {
            task_description.appendChild(xml.createCDATASection(task.getTask_description()));
        } else {
            task_description.appendChild(xml.createTextNode("NULL"));
        }
        row.appendChild(task_description);
        // task_abudget
        Element task_abudget = xml.createElement("data");
        task_abudget.setAttribute("name","task_abudget");
        // Always 0, typed double; task_budget below is always NULL, also typed double.
        task_abudget.appendChild(xml.createCDATASection("0"));
        task_abudget.setAttribute("type","double");
        row.appendChild(task_abudget);
        // task_budget
        Element task_budget = xml.createElement("data");
        task_budget.setAttribute("name","task_budget");
        task_budget.appendChild(xml.createTextNode("NULL"));
        task_budget.setAttribute("type","double");
        row.appendChild(task_budget);
        // task_deadline
        Element task_deadline = xml.createElement("data");
        task_deadline.setAttribute("name","task_deadline");
        if(task.getTask_deadline()!=null) {
            task_deadline.appendChild(xml.createCDATASection(task.getTask_deadline()));
        } else {
            task_deadline.appendChild(xml.createTextNode("NULL"));
        }
        task_deadline.setAttribute("type","timestamp");
        row.appendChild(task_deadline);
        // task_category
        Element task_category = xml.createElement("data");
        task_category.setAttribute("name","task_category");
        task_category.appendChild(xml.createCDATASection(task.getTask_category()));
        row.appendChild(task_category);
        // task_status
        Element task_status = xml.createElement("data");
        task_status.setAttribute("name","task_status");
        task_status.appendChild(xml.createCDATASection(task.getTask_status()));
        row.appendChild(task_status);
        // task_resolution
        Element task_resolution = xml.createElement("data");
        task_resolution.setAttribute("name","task_resolution");
        if(task.getTask_resolution()!=null) {
            task_resolution.appendChild(xml.createCDATASection(task.getTask_resolution()));
        } else {
            task_resolution.appendChild(xml.createTextNode("NULL"));
        }
        row.appendChild(task_resolution);
        // task_priority
        Element task_priority = xml.createElement("data");
        task_priority.setAttribute("name","task_priority");
        if(task.getTask_priority()!=null) {
            task_priority.appendChild(xml.createCDATASection(task.getTask_priority()));
        } else {
            task_priority.appendChild(xml.createTextNode("NULL"));
        }
        row.appendChild(task_priority);
        // task_submitter
        Element task_submitter = xml.createElement("data");
        task_submitter.setAttribute("name","task_submitter");
        task_submitter.appendChild(xml.createCDATASection(task.getTask_submitter()));
        row.appendChild(task_submitter);
        // task_handler
        Element task_handler = xml.createElement("data");
        task_handler.setAttribute("name","task_handler");
        task_handler.appendChild(xml.createCDATASection(task.getTask_handler()));
        row.appendChild(task_handler);
        // task_parent
        Element task_parent = xml.createElement("data");
        task_parent.setAttribute("name","task_parent");
        // The parent value is written as returned, with no NULL fallback.
        task_parent.appendChild(xml.createCDATASection(task.getTask_parent()));
        row.appendChild(task_parent);
        // task_longtext
        Element task_longtext = xml.createElement("data");
        task_longtext.setAttribute("name","task_longtext");
        if(task.getTask_longtext()!=null) {
            task_longtext.appendChild(xml.createCDATASection(task.getTask_longtext()));
        } else {
            task_longtext.appendChild(xml.createTextNode("NULL"));
        }
        row.appendChild(task_longtext);
        // task_number
        Element task_number = xml.createElement("data");
        task_number.setAttribute("name","task_number");
        // Taken per task from the bean, independently of the TASK_NUMBER property written in
        // export().
        task_number.appendChild(xml.createCDATASection(task.getTask_number()));
        row.appendChild(task_number);
        

        return row;
    }

    /**
     * Builds one gr_longtext row of four columns. Only longtext_reference may be null and become
     * NULL; the order is written as plain text and the value as CDATA.
     */
    private Element buildLongtextRow(Document xml, LongtextBean longtext) {
        Element row =xml.createElement("row");
        // longtext_id
        Element longtext_id = xml.createElement("data");
        longtext_id.setAttribute("name","longtext_id");
        longtext_id.appendChild(xml.createCDATASection(longtext.getLongtext_id()));
        row.appendChild(longtext_id);
        // longtext_reference
        Element longtext_reference = xml.createElement("data");
        longtext_reference.setAttribute("name","longtext_reference");
        if(longtext.getLongtext_reference()!=null) {
            longtext_reference.appendChild(xml.createCDATASection(longtext.getLongtext_reference()));
        } else {
            longtext_reference.appendChild(xml.createTextNode("NULL"));
        }
        row.appendChild(longtext_reference);
        // longtext_order
        Element longtext_order = xml.createElement("data");
        longtext_order.setAttribute("name","longtext_order");
        // Written via toString as a plain text node, not CDATA; for example an order of 2 becomes
        // 2. The order must be non-null, since toString on null throws NullPointerException.
        longtext_order.appendChild(xml.createTextNode(longtext.getLongtext_order().toString()));
        longtext_order.setAttribute("type","int");
        row.appendChild(longtext_order);
        // longtext_value
        Element longtext_value = xml.createElement("data");
        longtext_value.setAttribute("name","longtext_value");
        // The text body is not null-checked, unlike the reference above.
        longtext_value.appendChild(xml.createCDATASection(longtext.getLongtext_value()));
        row.appendChild(longtext_value);

        return row;
    }


    /**
     * Builds one gr_usersource row of three columns: the id is copied as returned, while the user
     * and the status each become NULL text when the bean holds null.
     */
    private Element buildUsersourceRow(Document xml, UsersourceBean usersource) {
        // usersource_id
        Element row =xml.createElement("row");
        Element usersource_id = xml.createElement("data");
        usersource_id.setAttribute("name","usersource_id");
        usersource_id.appendChild(xml.createCDATASection(usersource.getUsersource_id()));
        row.appendChild(usersource_id);
        // usersource_user
        Element usersource_user = xml.createElement("data");
        usersource_user.setAttribute("name","usersource_user");
        if(usersource.getUsersource_user()!=null) {
            usersource_user.appendChild(xml.createCDATASection(usersource.getUsersource_user()));
        } else {
            usersource_user.appendChild(xml.createTextNode("NULL"));
        }
        row.appendChild(usersource_user);
        // usersource_prstatus
        Element usersource_prstatus = xml.createElement("data");
        usersource_prstatus.setAttribute("name","usersource_prstatus");
        if(usersource.getUsersource_prstatus()!=null) {
            usersource_prstatus.appendChild(xml.createCDATASection(usersource.getUsersource_prstatus()));
        } else {
            usersource_prstatus.appendChild(xml.createTextNode("NULL"));
        }
        row.appendChild(usersource_prstatus);

        return row;
    }

    /**
     * Builds one gr_message row of 13 columns. Id, submitter, task, time, mstatus and handler are
     * copied as returned; description, hours, deadline, budget, resolution, longtext and priority
     * fall back to NULL. Hours and budget are typed double, time and deadline timestamp, and all
     * values are strings from the bean.
     */
    private Element buildMessageRow(Document xml, MessageBean message) {
        // message_id
        Element row =xml.createElement("row");
        Element message_id = xml.createElement("data");
        message_id.setAttribute("name","message_id");
        message_id.appendChild(xml.createCDATASection(message.getMessage_id()));
        row.appendChild(message_id);
        // message_description
        Element message_description = xml.createElement("data");
        message_description.setAttribute("name","message_description");
        if(message.getMessage_description()!=null) {
            message_description.appendChild(xml.createCDATASection(message.getMessage_description()));
        } else {
            message_description.appendChild(xml.createTextNode("NULL"));
        }
        row.appendChild(message_description);
        // message_submitter
        Element message_submitter = xml.createElement("data");
        message_submitter.setAttribute("name","message_submitter");
        message_submitter.appendChild(xml.createCDATASection(message.getMessage_submitter()));
        row.appendChild(message_submitter);
        // message_task
        Element message_task = xml.createElement("data");
        message_task.setAttribute("name","message_task");
        message_task.appendChild(xml.createCDATASection(message.getMessage_task()));
        row.appendChild(message_task);
        // message_time
        Element message_time = xml.createElement("data");
        message_time.setAttribute("name","message_time");
        // The message time string is copied verbatim into a timestamp-typed column.
        message_time.appendChild(xml.createCDATASection(message.getMessage_time()));
        message_time.setAttribute("type","timestamp");
        row.appendChild(message_time);
        // message_mstatus
        Element message_mstatus = xml.createElement("data");
        message_mstatus.setAttribute("name","message_mstatus");
        message_mstatus.appendChild(xml.createCDATASection(message.getMessage_mstatus()));
        row.appendChild(message_mstatus);
        // message_hrs
        Element message_hrs = xml.createElement("data");
        message_hrs.setAttribute("name","message_hrs");
        // A null hours value still keeps the double type attribute, so the column type is the same
        // whether or not a value is present.
        if(message.getMessage_hrs()!=null) {
            message_hrs.appendChild(xml.createCDATASection(message.getMessage_hrs()));
        } else {
            message_hrs.appendChild(xml.createTextNode("NULL"));
        }
        message_hrs.setAttribute("type","double");
        row.appendChild(message_hrs);
        // message_deadline
        Element message_deadline = xml.createElement("data");
        message_deadline.setAttribute("name","message_deadline");
        if(message.getMessage_deadline()!=null) {
            message_deadline.appendChild(xml.createCDATASection(message.getMessage_deadline()));
        } else {
            message_deadline.appendChild(xml.createTextNode("NULL"));
        }
        message_deadline.setAttribute("type","timestamp");
        row.appendChild(message_deadline);
        // message_budget
        Element message_budget = xml.createElement("data");
        message_budget.setAttribute("name","message_budget");
        if(message.getMessage_budget()!=null) {
            message_budget.appendChild(xml.createCDATASection(message.getMessage_budget()));
        } else {
            message_budget.appendChild(xml.createTextNode("NULL"));
        }
        message_budget.setAttribute("type","double");
        row.appendChild(message_budget);
        // message_handler
        Element message_handler = xml.createElement("data");
        message_handler.setAttribute("name","message_handler");
        message_handler.appendChild(xml.createCDATASection(message.getMessage_handler()));
        row.appendChild(message_handler);
        // message_resolution
        Element message_resolution = xml.createElement("data");
        message_resolution.setAttribute("name","message_resolution");
        if(message.getMessage_resolution()!=null) {
            message_resolution.appendChild(xml.createCDATASection(message.getMessage_resolution()));
        } else {
            message_resolution.appendChild(xml.createTextNode("NULL"));
        }
        row.appendChild(message_resolution);
        // message_longtext
        Element message_longtext = xml.createElement("data");
        message_longtext.setAttribute("name","message_longtext");
        if(message.getMessage_longtext()!=null) {
            message_longtext.appendChild(xml.createCDATASection(message.getMessage_longtext()));
        } else {
            message_longtext.appendChild(xml.createTextNode("NULL"));
        }
        row.appendChild(message_longtext);
        // message_priority
        Element message_priority = xml.createElement("data");
        message_priority.setAttribute("name","message_priority");
        if(message.getMessage_priority()!=null) {
            message_priority.appendChild(xml.createCDATASection(message.getMessage_priority()));
        } else {
            message_priority.appendChild(xml.createTextNode("NULL"));
        }
        row.appendChild(message_priority);

        return row;
    }

    /**
     * Builds one gr_udfsource row of four columns; the task, user and workflow references each
     * become NULL text when the bean holds null, while the id is always copied.
     */
    private Element buildUdfsourceRow(Document xml, UdfsourceBean udfsource) {
        Element row =xml.createElement("row");
        // udfsource_id
        Element udfsource_id = xml.createElement("data");
        udfsource_id.setAttribute("name","udfsource_id");
        udfsource_id.appendChild(xml.createCDATASection(udfsource.getUdfsource_id()));
        row.appendChild(udfsource_id);
        // udfsource_task
        Element udfsource_task = xml.createElement("data");
        udfsource_task.setAttribute("name","udfsource_task");
        if(udfsource.getUdfsource_task()!=null) {
            udfsource_task.appendChild(xml.createCDATASection(udfsource.getUdfsource_task()));
        } else {
            udfsource_task.appendChild(xml.createTextNode("NULL"));
        }
        row.appendChild(udfsource_task);
        // udfsource_user
        Element udfsource_user = xml.createElement("data");
        udfsource_user.setAttribute("name","udfsource_user");
        if(udfsource.getUdfsource_user()!=null) {
            udfsource_user.appendChild(xml.createCDATASection(udfsource.getUdfsource_user()));
        } else {
            udfsource_user.appendChild(xml.createTextNode("NULL"));
        }
        row.appendChild(udfsource_user);
        // udfsource_workflow
        Element udfsource_workflow = xml.createElement("data");
        udfsource_workflow.setAttribute("name","udfsource_workflow");
        if(udfsource.getUdfsource_workflow()!=null) {
            udfsource_workflow.appendChild(xml.createCDATASection(udfsource.getUdfsource_workflow()));
        } else {
            udfsource_workflow.appendChild(xml.createTextNode("NULL"));
        }
        row.appendChild(udfsource_workflow);

        return row;
    }
    
    
    
    /**
     * Builds one gr_udfval row of 10 columns. The string, number, date, list, task and user
     * columns each fall back to NULL; the udf and udfsource references are copied as returned;
     * udfval_longtext is always NULL. The number and date columns carry double and timestamp types
     * whether or not a value is present.
     */
    private Element buildUdfvalRow(Document xml, UdfvalBean udfval) {
        Element row =xml.createElement("row");
        // udfval_id
        Element udfval_id = xml.createElement("data");
        udfval_id.setAttribute("name","udfval_id");
        udfval_id.appendChild(xml.createCDATASection(udfval.getUdfval_id()));
        row.appendChild(udfval_id);
        // udfval_str
        Element udfval_str = xml.createElement("data");
        udfval_str.setAttribute("name","udfval_str");
        if(udfval.getUdfval_str()!=null) {
            udfval_str.appendChild(xml.createCDATASection(udfval.getUdfval_str()));
        } else {
            udfval_str.appendChild(xml.createTextNode("NULL"));
        }
        row.appendChild(udfval_str);
        // udfval_num
        Element udfval_num = xml.createElement("data");
        udfval_num.setAttribute("name","udfval_num");
        if(udfval.getUdfval_num()!=null) {
            // The numeric value arrives as a string and is copied unchanged into the double-typed
            // column.
            udfval_num.appendChild(xml.createCDATASection(udfval.getUdfval_num()));
        } else {
            udfval_num.appendChild(xml.createTextNode("NULL"));
        }
        udfval_num.setAttribute("type","double");
        row.appendChild(udfval_num);
        // udfval_dat
        Element udfval_dat = xml.createElement("data");
        udfval_dat.setAttribute("name","udfval_dat");
        if(udfval.getUdfval_dat()!=null) {
            udfval_dat.appendChild(xml.createCDATASection(udfval.getUdfval_dat()));
        } else {
            udfval_dat.appendChild(xml.createTextNode("NULL"));
        }
        udfval_dat.setAttribute("type","timestamp");
        row.appendChild(udfval_dat);
        // udfval_udflist
        Element udfval_udflist = xml.createElement("data");
        udfval_udflist.setAttribute("name","udfval_udflist");
        if(udfval.getUdfval_udflist()!=null) {
            udfval_udflist.appendChild(xml.createCDATASection(udfval.getUdfval_udflist()));
        } else {
            udfval_udflist.appendChild(xml.createTextNode("NULL"));
        }
        row.appendChild(udfval_udflist);
        // udfval_task
        Element udfval_task = xml.createElement("data");
        udfval_task.setAttribute("name","udfval_task");
        if(udfval.getUdfval_task()!=null) {
            udfval_task.appendChild(xml.createCDATASection(udfval.getUdfval_task()));
        } else {
            udfval_task.appendChild(xml.createTextNode("NULL"));
        }
        row.appendChild(udfval_task);
        // udfval_user
        Element udfval_user = xml.createElement("data");
        udfval_user.setAttribute("name","udfval_user");
        if(udfval.getUdfval_user()!=null) {
            udfval_user.appendChild(xml.createCDATASection(udfval.getUdfval_user()));
        } else {
            udfval_user.appendChild(xml.createTextNode("NULL"));
        }
        row.appendChild(udfval_user);
        // udfval_udf
        Element udfval_udf = xml.createElement("data");
        udfval_udf.setAttribute("name","udfval_udf");
        udfval_udf.appendChild(xml.createCDATASection(udfval.getUdfval_udf()));
        row.appendChild(udfval_udf);
        // udfval_udfsource
        Element udfval_udfsource = xml.createElement("data");
        udfval_udfsource.setAttribute("name","udfval_udfsource");
        udfval_udfsource.appendChild(xml.createCDATASection(udfval.getUdfval_udfsource()));
        row.appendChild(udfval_udfsource);
        // udfval_longtext
        Element udfval_longtext = xml.createElement("data");
        udfval_longtext.setAttribute("name","udfval_longtext");
        // Written as NULL for every value, whatever the bean holds.
        udfval_longtext.appendChild(xml.createTextNode("NULL"));
        row.appendChild(udfval_longtext);
        
        return row;
    }

    /**
     * Builds one gr_attachment row of six columns in the order listed below. The id, task, user
     * and name come from the bean as returned, and attachment_message is fixed.
     */
    private Element buildAttachmentRow(Document xml, AttachmentBean attachment) {
        // attachment_id		attachment_task		attachment_message		attachment_user		attachment_name		attachment_description
        Element row =xml.createElement("row");
        Element attachment_id = xml.createElement("data");
        attachment_id.setAttribute("name","attachment_id");
        attachment_id.appendChild(xml.createCDATASection(attachment.getAttachment_id()));
        row.appendChild(attachment_id);
        // attachment_task
        Element attachment_task = xml.createElement("data");
        attachment_task.setAttribute("name","attachment_task");
        attachment_task.appendChild(xml.createCDATASection(attachment.getAttachment_task()));
        row.appendChild(attachment_task);
        // attachment_message
        Element attachment_message = xml.createElement("data");
        attachment_message.setAttribute("name","attachment_message");
        // Always the four letters NULL, here inside a CDATA section rather than a plain text node.
        attachment_message.appendChild(xml.createCDATASection("NULL"));
        row.appendChild(attachment_message);
        // attachment_user
        Element attachment_user = xml.createElement("data");
        attachment_user.setAttribute("name","attachment_user");
        attachment_user.appendChild(xml.createCDATASection(attachment.getAttachment_user()));
        row.appendChild(attachment_user);
        // attachment_name
        Element attachment_name = xml.createElement("data");
        attachment_name.setAttribute("name","attachment_name");
        attachment_name.appendChild(xml.createCDATASection(attachment.getAttachment_name()));
        row.appendChild(attachment_name);
        // attachment_description
        Element attachment_description = xml.createElement("data");
        attachment_description.setAttribute("name","attachment_description");
        // A missing description becomes an empty CDATA section rather than NULL, so this column
        // never carries the NULL marker.
        if(attachment.getAttachment_description()!=null){
            attachment_description.appendChild(xml.createCDATASection(attachment.getAttachment_description()));
        } else {
            attachment_description.appendChild(xml.createCDATASection(""));
        }
        row.appendChild(attachment_description);

        return row;
    }
}
