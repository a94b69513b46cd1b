/*
 * Reads the two import files into beans through one pattern: each load method creates its data
 * bean with an empty list per kind, maps an element or table name to a Target (bean class plus
 * list), and runs one SAX pass whose Handler gathers a record's values into a map of strings and
 * hands it to the Target when the record closes. Target fills a new bean by reflection on its
 * one-String-argument setters and appends it to its list. Handler collects character data only
 * between startText and stopText, keeping CDATA apart from plain text; parse registers it as
 * lexical handler so CDATA boundaries are reported. A read, parse or reflection failure is logged
 * and rethrown unchecked, so a load either returns its bean or throws.
 */
package com.vallalio.sman.importer.jira;

import com.vallalio.sman.Logger;
import com.vallalio.sman.importer.jira.bean.JiraDataBean;
import com.vallalio.sman.importer.jira.bean.TSDataBean;
import com.vallalio.sman.importer.jira.bean.jira.JiraChangeGroupBean;
import com.vallalio.sman.importer.jira.bean.jira.JiraChangeItemBean;
import com.vallalio.sman.importer.jira.bean.jira.JiraCommentBean;
import com.vallalio.sman.importer.jira.bean.jira.JiraComponentBean;
import com.vallalio.sman.importer.jira.bean.jira.JiraConfigurationContextBean;
import com.vallalio.sman.importer.jira.bean.jira.JiraCustomFieldBean;
import com.vallalio.sman.importer.jira.bean.jira.JiraCustomFieldOptionBean;
import com.vallalio.sman.importer.jira.bean.jira.JiraCustomFieldValueBean;
import com.vallalio.sman.importer.jira.bean.jira.JiraFieldConfigSchemeIssueTypeBean;
import com.vallalio.sman.importer.jira.bean.jira.JiraFileAttachmentBean;
import com.vallalio.sman.importer.jira.bean.jira.JiraIssueBean;
import com.vallalio.sman.importer.jira.bean.jira.JiraIssueLinkBean;
import com.vallalio.sman.importer.jira.bean.jira.JiraIssueLinkTypeBean;
import com.vallalio.sman.importer.jira.bean.jira.JiraIssueTypeBean;
import com.vallalio.sman.importer.jira.bean.jira.JiraNodeAssociationBean;
import com.vallalio.sman.importer.jira.bean.jira.JiraOSPropertyBean;
import com.vallalio.sman.importer.jira.bean.jira.JiraOSPropertyEntryBean;
import com.vallalio.sman.importer.jira.bean.jira.JiraPriorityBean;
import com.vallalio.sman.importer.jira.bean.jira.JiraProjectBean;
import com.vallalio.sman.importer.jira.bean.jira.JiraResolutionBean;
import com.vallalio.sman.importer.jira.bean.jira.JiraStatusBean;
import com.vallalio.sman.importer.jira.bean.jira.JiraUserBean;
import com.vallalio.sman.importer.jira.bean.jira.JiraVersionBean;
import com.vallalio.sman.importer.jira.bean.jira.JiraWorkflowBean;
import com.vallalio.sman.importer.jira.bean.jira.JiraWorkflowEntryBean;
import com.vallalio.sman.importer.jira.bean.ts.CategoryBean;
import com.vallalio.sman.importer.jira.bean.ts.CatrelationBean;
import com.vallalio.sman.importer.jira.bean.ts.MstatusBean;
import com.vallalio.sman.importer.jira.bean.ts.PriorityBean;
import com.vallalio.sman.importer.jira.bean.ts.PrstatusBean;
import com.vallalio.sman.importer.jira.bean.ts.ResolutionBean;
import com.vallalio.sman.importer.jira.bean.ts.StatusBean;
import com.vallalio.sman.importer.jira.bean.ts.TaskBean;
import com.vallalio.sman.importer.jira.bean.ts.TransitionBean;
import com.vallalio.sman.importer.jira.bean.ts.UdfBean;
import com.vallalio.sman.importer.jira.bean.ts.UdflistBean;
import com.vallalio.sman.importer.jira.bean.ts.UdfsourceBean;
import com.vallalio.sman.importer.jira.bean.ts.UdfvalBean;
import com.vallalio.sman.importer.jira.bean.ts.UserBean;
import com.vallalio.sman.importer.jira.bean.ts.UsersourceBean;
import com.vallalio.sman.importer.jira.bean.ts.WorkflowBean;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.StringReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.ext.DefaultHandler2;

/**
 * Reads the two input files of the Jira import into beans: the database export of this product
 * (tsExportData/table/row/data) and the Jira XML backup (entities.xml). A value goes to the
 * bean's setter named after its column or attribute (category_id to setCategory_id, entityName to
 * setEntityName); a value with no such setter is skipped. Texts are kept as they are, so the
 * text "NULL" of the export stays "NULL". Every list is filled, empty when the file has no rows
 * of its kind.
 */
public class BeanLoader {

    /**
     * Path of the export file; only loadTSData opens it, through parse.
     */
    private String tsInputXml;
    /**
     * Path of the Jira backup; only loadJiraData opens it.
     */
    private String jiraInputXml;
    /**
     * Receives the error lines: parse logs before it throws, and loadTSData logs a missing task
     * counter.
     */
    private Logger log;

    /**
     * Nothing is opened here; each load call parses its file again and builds a new data bean.
     */
    public BeanLoader(String tsInputXml, String jiraInputXml, Logger log) {
        this.tsInputXml = tsInputXml;
        this.jiraInputXml = jiraInputXml;
        this.log = log;
    }

    /**
     * Reads the tables the importer looks up, and the task counter from the gr_property row
     * TASK_NUMBER. Other tables are passed over.
     */
    public TSDataBean loadTSData() {
        // The lists are set before the Targets are built, since each Target is handed whatever the
        // getter returns at that point, and so that no list is null when the file lacks that
        // table.
        final TSDataBean data = new TSDataBean();
        data.setCategoryList(new ArrayList<CategoryBean>());
        data.setCatrelationList(new ArrayList<CatrelationBean>());
        data.setMstatusList(new ArrayList<MstatusBean>());
        data.setPriorityList(new ArrayList<PriorityBean>());
        data.setResolutionList(new ArrayList<ResolutionBean>());
        data.setStatusList(new ArrayList<StatusBean>());
        data.setTaskList(new ArrayList<TaskBean>());
        data.setTransitionList(new ArrayList<TransitionBean>());
        data.setUdfList(new ArrayList<UdfBean>());
        data.setUdflistList(new ArrayList<UdflistBean>());
        data.setUdfsourceList(new ArrayList<UdfsourceBean>());
        data.setUdfvalList(new ArrayList<UdfvalBean>());
        data.setUserList(new ArrayList<UserBean>());
        data.setWorkflowList(new ArrayList<WorkflowBean>());
        data.setPrstatusList(new ArrayList<PrstatusBean>());
        data.setUsersourceList(new ArrayList<UsersourceBean>());

        // Keyed by the table's name attribute; rows of a table missing here, other than
        // gr_property, are dropped.
        final Map<String, Target> tables = new HashMap<String, Target>();
        tables.put("gr_category", new Target(CategoryBean.class, data.getCategoryList()));
        tables.put("gr_catrelation", new Target(CatrelationBean.class, data.getCatrelationList()));
        tables.put("gr_mstatus", new Target(MstatusBean.class, data.getMstatusList()));
        tables.put("gr_priority", new Target(PriorityBean.class, data.getPriorityList()));
        tables.put("gr_resolution", new Target(ResolutionBean.class, data.getResolutionList()));
        tables.put("gr_status", new Target(StatusBean.class, data.getStatusList()));
        tables.put("gr_task", new Target(TaskBean.class, data.getTaskList()));
        tables.put("gr_transition", new Target(TransitionBean.class, data.getTransitionList()));
        tables.put("gr_udf", new Target(UdfBean.class, data.getUdfList()));
        tables.put("gr_udflist", new Target(UdflistBean.class, data.getUdflistList()));
        tables.put("gr_udfsource", new Target(UdfsourceBean.class, data.getUdfsourceList()));
        tables.put("gr_udfval", new Target(UdfvalBean.class, data.getUdfvalList()));
        tables.put("gr_user", new Target(UserBean.class, data.getUserList()));
        tables.put("gr_workflow", new Target(WorkflowBean.class, data.getWorkflowList()));
        tables.put("gr_prstatus", new Target(PrstatusBean.class, data.getPrstatusList()));
        tables.put("gr_usersource", new Target(UsersourceBean.class, data.getUsersourceList()));

        // State for one pass: table is set by a table element, row by a row element, column by a
        // data element; text is gathered only inside a data element with a name.
        parse(tsInputXml, new Handler() {
            private String table;
            private Map<String, String> row;
            private String column;

            @Override
            public void startElement(String uri, String localName, String qName, Attributes attributes) {
                if (qName.equals("table")) {
                    table = attributes.getValue("name");
                } else if (qName.equals("row")) {
                    // A new map for each row, so one row's columns never reach the next; a column
                    // repeated within a row keeps its last value.
                    row = new HashMap<String, String>();
                } else if (qName.equals("data") && row != null) {
                    // A data element with no name gets startText(false): the buffers are cleared
                    // but nothing is gathered, and endElement skips it because column stays null.
                    column = attributes.getValue("name");
                    startText(column != null);
                }
            }

            @Override
            public void endElement(String uri, String localName, String qName) throws SAXException {
                if (qName.equals("data") && column != null) {
                    // The writer may indent around a CDATA section, so plain text is trimmed and
                    // a CDATA section, when there is one, is taken as it is.
                    row.put(column, hasCdata ? cdata.toString() : text.toString().trim());
                    // Reset so that a second closing data tag cannot store the same column again.
                    column = null;
                    stopText();
                } else if (qName.equals("row") && row != null) {
                    // gr_property rows are only searched for the counter and never stored as
                    // beans.
                    if ("gr_property".equals(table)) {
                        if ("TASK_NUMBER".equals(row.get("property_name"))) {
                            // A value " 42 " gives 42; a missing or non-numeric value throws,
                            // which parse catches, logs and rethrows, ending the load; with
                            // several TASK_NUMBER rows the last one wins.
                            data.setTaskNumber(Integer.valueOf(row.get("property_value").trim()));
                        }
                    } else if (tables.containsKey(table)) {
                        tables.get(table).add(row);
                    }
                    // Cleared so that data elements outside a row are ignored by startElement.
                    row = null;
                } else if (qName.equals("table")) {
                    table = null;
                }
            }
        });
        // A missing counter is only logged: the bean is still returned with a null task number.
        if (data.getTaskNumber() == null) {
            log.println("ERROR!!! TASK_NUMBER not found in \"" + tsInputXml + "\"");
        }
        return data;
    }

    /**
     * Reads every kind of entity the importer looks up. Comments are the Actions of type
     * "comment"; issue links are kept only where their link type has the sub-task style
     * "jira_subtask", since the importer takes every link it gets for a sub-task link.
     */
    public JiraDataBean loadJiraData() {
        // As in loadTSData, every list is set before its Target is built from the getter.
        final JiraDataBean data = new JiraDataBean();
        data.setJiraUserList(new ArrayList<JiraUserBean>());
        data.setJiraComponentList(new ArrayList<JiraComponentBean>());
        data.setJiraCustomFieldList(new ArrayList<JiraCustomFieldBean>());
        data.setJiraCommentList(new ArrayList<JiraCommentBean>());
        data.setJiraCustomFieldOptionList(new ArrayList<JiraCustomFieldOptionBean>());
        data.setJiraCustomFieldValueList(new ArrayList<JiraCustomFieldValueBean>());
        data.setJiraIssueList(new ArrayList<JiraIssueBean>());
        data.setJiraIssueLinkList(new ArrayList<JiraIssueLinkBean>());
        data.setJiraIssueTypeList(new ArrayList<JiraIssueTypeBean>());
        data.setJiraIssueLinkTypeList(new ArrayList<JiraIssueLinkTypeBean>());
        data.setJiraOSPropertyEntryList(new ArrayList<JiraOSPropertyEntryBean>());
        data.setJiraOSPropertyList(new ArrayList<JiraOSPropertyBean>());
        data.setJiraChangeGroupList(new ArrayList<JiraChangeGroupBean>());
        data.setJiraChangeItemList(new ArrayList<JiraChangeItemBean>());
        data.setJiraPriorityList(new ArrayList<JiraPriorityBean>());
        data.setJiraProjectList(new ArrayList<JiraProjectBean>());
        data.setJiraResolutionList(new ArrayList<JiraResolutionBean>());
        data.setJiraStatusList(new ArrayList<JiraStatusBean>());
        data.setJiraVersionList(new ArrayList<JiraVersionBean>());
        data.setJiraWorkflowList(new ArrayList<JiraWorkflowBean>());
        data.setJiraWorkflowEntryList(new ArrayList<JiraWorkflowEntryBean>());
        data.setJiraConfigurationContextList(new ArrayList<JiraConfigurationContextBean>());
        data.setJiraFieldConfigSchemeIssueTypeList(new ArrayList<JiraFieldConfigSchemeIssueTypeBean>());
        data.setJiraNodeAssociationList(new ArrayList<JiraNodeAssociationBean>());
        data.setJiraFileAttachmentList(new ArrayList<JiraFileAttachmentBean>());

        // Keyed by the entity's element name just under the root; note that OSPropertyString rows
        // become JiraOSPropertyBean.
        final Map<String, Target> entities = new HashMap<String, Target>();
        entities.put("OSUser", new Target(JiraUserBean.class, data.getJiraUserList()));
        entities.put("Component", new Target(JiraComponentBean.class, data.getJiraComponentList()));
        entities.put("CustomField", new Target(JiraCustomFieldBean.class, data.getJiraCustomFieldList()));
        entities.put("Action", new Target(JiraCommentBean.class, data.getJiraCommentList()));
        entities.put("CustomFieldOption", new Target(JiraCustomFieldOptionBean.class, data.getJiraCustomFieldOptionList()));
        entities.put("CustomFieldValue", new Target(JiraCustomFieldValueBean.class, data.getJiraCustomFieldValueList()));
        entities.put("Issue", new Target(JiraIssueBean.class, data.getJiraIssueList()));
        entities.put("IssueLink", new Target(JiraIssueLinkBean.class, data.getJiraIssueLinkList()));
        entities.put("IssueType", new Target(JiraIssueTypeBean.class, data.getJiraIssueTypeList()));
        entities.put("IssueLinkType", new Target(JiraIssueLinkTypeBean.class, data.getJiraIssueLinkTypeList()));
        entities.put("OSPropertyEntry", new Target(JiraOSPropertyEntryBean.class, data.getJiraOSPropertyEntryList()));
        entities.put("OSPropertyString", new Target(JiraOSPropertyBean.class, data.getJiraOSPropertyList()));
        entities.put("ChangeGroup", new Target(JiraChangeGroupBean.class, data.getJiraChangeGroupList()));
        entities.put("ChangeItem", new Target(JiraChangeItemBean.class, data.getJiraChangeItemList()));
        entities.put("Priority", new Target(JiraPriorityBean.class, data.getJiraPriorityList()));
        entities.put("Project", new Target(JiraProjectBean.class, data.getJiraProjectList()));
        entities.put("Resolution", new Target(JiraResolutionBean.class, data.getJiraResolutionList()));
        entities.put("Status", new Target(JiraStatusBean.class, data.getJiraStatusList()));
        entities.put("Version", new Target(JiraVersionBean.class, data.getJiraVersionList()));
        entities.put("ConfigurationContext", new Target(JiraConfigurationContextBean.class, data.getJiraConfigurationContextList()));
        entities.put("FieldConfigSchemeIssueType", new Target(JiraFieldConfigSchemeIssueTypeBean.class, data.getJiraFieldConfigSchemeIssueTypeList()));
        entities.put("NodeAssociation", new Target(JiraNodeAssociationBean.class, data.getJiraNodeAssociationList()));
        entities.put("FileAttachment", new Target(JiraFileAttachmentBean.class, data.getJiraFileAttachmentList()));

        // depth counts the open elements: 1 is the root, 2 an entity, 3 a child holding a long
        // value.
        parse(jiraInputXml, new Handler() {
            private int depth;
            private String entity;
            private Map<String, String> values;
            private String child;

            @Override
            public void startElement(String uri, String localName, String qName, Attributes attributes) {
                // Raised before the tests, so the root element itself is depth 1.
                depth++;
                if (depth == 2) {
                    // One entity: its short values are attributes...
                    entity = qName;
                    // Each attribute becomes a map entry: an Issue element with id="10" and
                    // project="5" gives {id=10, project=5}.
                    values = new HashMap<String, String>();
                    for (int i = 0; i < attributes.getLength(); i++) {
                        values.put(attributes.getQName(i), attributes.getValue(i));
                    }
                } else if (depth == 3) {
                    // ...and a value with line breaks is a child element holding CDATA.
                    child = qName;
                    // Resets the buffers for each child; an element nested deeper starts nothing
                    // new, and its text joins the open child's buffer.
                    startText(true);
                }
            }

            @Override
            public void endElement(String uri, String localName, String qName) throws SAXException {
                if (depth == 3) {
                    // Stored under the child's tag, replacing an attribute of the same name;
                    // unlike the export, plain text is not trimmed here.
                    values.put(child, hasCdata ? cdata.toString() : text.toString());
                    stopText();
                } else if (depth == 2 && entities.containsKey(entity)
                        && (!entity.equals("Action") || "comment".equals(values.get("type")))) {
                    Object bean = entities.get(entity).add(values);
                    // The four typed value columns go through setValue, which takes four arguments
                    // and so is not among the one-String setters that Target calls.
                    if (bean instanceof JiraCustomFieldValueBean) {
                        ((JiraCustomFieldValueBean) bean).setValue(values.get("datevalue"), values.get("stringvalue"),
                                values.get("numbervalue"), values.get("textvalue"));
                    }
                }
                // Lowered after the tests, so they see the depth of the element that is closing.
                depth--;
            }
        });

        // Built after the whole pass, because link types may come after the links in the file.
        final Set<String> subtaskLinkTypes = new HashSet<String>();
        for (JiraIssueLinkTypeBean linkType : data.getJiraIssueLinkTypeList()) {
            if ("jira_subtask".equals(linkType.getStyle())) {
                subtaskLinkTypes.add(linkType.getId());
            }
        }
        // A link with a null or non-sub-task link type is removed; with no "jira_subtask" link
        // type at all, the list ends empty.
        data.getJiraIssueLinkList().removeIf(link -> !subtaskLinkTypes.contains(link.getLinktype()));
        return data;
    }

    /**
     * Parses the file with its own encoding; a file that cannot be read stops the import.
     */
    private void parse(String file, Handler handler) {
        // A byte stream rather than a Reader lets the parser take the encoding from the file's XML
        // declaration or byte-order mark.
        try (InputStream in = new BufferedInputStream(new FileInputStream(file))) {
            SAXParser parser = SAXParserFactory.newInstance().newSAXParser();
            // Without this property startCDATA is never called: hasCdata stays false and CDATA
            // content goes to the plain text buffer, which the export handler then trims.
            parser.setProperty("http://xml.org/sax/properties/lexical-handler", handler);
            // The handler is also the parser's entity resolver here, so its resolveEntity override
            // is used for external entities.
            parser.parse(in, handler);
        } catch (Exception e) {
            log.println("ERROR!!! Can not read \"" + file + "\": " + e);
            // Handler failures arrive here too, as the SAXException from Target.add or the
            // NumberFormatException from the counter.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Collects the text of one element, keeping CDATA apart from plain text.
     */
    private abstract static class Handler extends DefaultHandler2 {
        /**
         * Plain character data of the current element, outside any CDATA section.
         */
        protected StringBuilder text = new StringBuilder();
        /**
         * Character data that fell inside CDATA sections.
         */
        protected StringBuilder cdata = new StringBuilder();
        /**
         * Set by any CDATA section since the last startText; the handlers then take cdata alone
         * and drop the plain text around it.
         */
        protected boolean hasCdata;
        /**
         * Gate for characters, opened by startText(true) and closed by stopText.
         */
        private boolean collecting;
        /**
         * Whether the parser is inside a CDATA section right now, which decides the buffer that
         * characters go to.
         */
        private boolean inCdata;

        protected void startText(boolean collect) {
            // The buffers are reused and emptied, not replaced.
            text.setLength(0);
            cdata.setLength(0);
            hasCdata = false;
            collecting = collect;
        }

        protected void stopText() {
            // Only stops gathering; the buffers keep their contents until the next startText.
            collecting = false;
        }

        @Override
        public void characters(char[] ch, int start, int length) {
            // The parser may split one text into several calls, hence the appends.
            if (collecting) {
                (inCdata ? cdata : text).append(ch, start, length);
            }
        }

        @Override
        public void startCDATA() {
            inCdata = true;
            // hasCdata stays true after endCDATA, until the next startText.
            hasCdata = true;
        }

        @Override
        public void endCDATA() {
            inCdata = false;
        }

        /**
         * A DTD named by the file is not fetched: as for TSExporter, it reads as empty.
         */
        @Override
        public InputSource resolveEntity(String name, String publicId, String baseURI, String systemId) {
            // Every external entity, not only a DTD, resolves to this empty input, so the parser
            // reads nothing from outside the file.
            return new InputSource(new StringReader(""));
        }
    }

    /**
     * A bean class and the list its beans go to, with the class's String setters by field name.
     */
    private static class Target {
        private Class<?> type;
        private List<Object> list;
        /**
         * Keyed by property name with its first letter lowered, as the record maps name their
         * values.
         */
        private Map<String, Method> setters = new HashMap<String, Method>();

        @SuppressWarnings("unchecked")
        Target(Class<?> type, List<?> list) {
            this.type = type;
            this.list = (List<Object>) list;
            // getMethods lists public methods only, inherited ones included.
            for (Method method : type.getMethods()) {
                String name = method.getName();
                // setCategory_id gives "category_id" and setEntityName gives "entityName"; setters
                // taking another type or several arguments are left out.
                if (name.startsWith("set") && name.length() > 3 && method.getParameterTypes().length == 1
                        && method.getParameterTypes()[0] == String.class) {
                    setters.put(Character.toLowerCase(name.charAt(3)) + name.substring(4), method);
                }
            }
        }

        Object add(Map<String, String> values) throws SAXException {
            try {
                // Needs a public no-argument constructor; without one the
                // ReflectiveOperationException below ends the pass.
                Object bean = type.getDeclaredConstructor().newInstance();
                for (Map.Entry<String, String> value : values.entrySet()) {
                    // Names must match exactly: a key "Category_ID" finds no setter and is
                    // skipped.
                    Method setter = setters.get(value.getKey());
                    if (setter != null) {
                        setter.invoke(bean, value.getValue());
                    }
                }
                // The bean is added only after every setter has succeeded.
                list.add(bean);
                return bean;
            } catch (ReflectiveOperationException e) {
                // Wrapped as SAXException so it passes through endElement's throws clause; parse
                // then logs it and stops the load.
                throw new SAXException(e);
            }
        }
    }
}
