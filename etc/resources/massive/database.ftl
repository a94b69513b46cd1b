<?xml version="1.0" encoding="UTF-8"?>
<#-- Test data for Massive: the configuration of en_blank.xml, then the generated users, ACLs,
     user sources, messages and tasks (in this order: each list reads what the one before filled).
     An empty value is written as NULL. Root logs in with "root", every other user with "test". -->
<#macro v x><#if x?has_content>${x?xml}<#else>NULL</#if></#macro>
<tsExportData>
  <table name="gr_prstatus">
    <row><data name="prstatus_id">1</data><data name="prstatus_name">Manager</data></row>
    <row><data name="prstatus_id">2</data><data name="prstatus_name">Developer</data></row>
    <row><data name="prstatus_id">5</data><data name="prstatus_name">Administrator</data></row>
    <row><data name="prstatus_id">40289689fc796a4f00fc796dceee0205</data><data name="prstatus_name">Tester</data></row>
    <row><data name="prstatus_id">40289689fc796a4f00fc796e0205023b</data><data name="prstatus_name">Customer</data></row>
  </table>
  <table name="gr_workflow">
    <row><data name="workflow_id">1</data><data name="workflow_name">Default workflow</data></row>
  </table>
  <table name="gr_status">
    <row><data name="status_id">1</data><data name="status_name">New</data><data name="status_workflow">1</data><data name="status_isstart" type="int">1</data><data name="status_isfinish" type="int">0</data></row>
    <row><data name="status_id">2</data><data name="status_name">Open</data><data name="status_workflow">1</data><data name="status_isstart" type="int">0</data><data name="status_isfinish" type="int">0</data></row>
    <row><data name="status_id">3</data><data name="status_name">Resolved</data><data name="status_workflow">1</data><data name="status_isstart" type="int">0</data><data name="status_isfinish" type="int">0</data></row>
    <row><data name="status_id">4</data><data name="status_name">Suspended</data><data name="status_workflow">1</data><data name="status_isstart" type="int">0</data><data name="status_isfinish" type="int">0</data></row>
    <row><data name="status_id">5</data><data name="status_name">Closed</data><data name="status_workflow">1</data><data name="status_isstart" type="int">0</data><data name="status_isfinish" type="int">1</data></row>
    <row><data name="status_id">6</data><data name="status_name">Reopened</data><data name="status_workflow">1</data><data name="status_isstart" type="int">0</data><data name="status_isfinish" type="int">0</data></row>
  </table>
  <table name="gr_mstatus">
    <row><data name="mstatus_id">1</data><data name="mstatus_name">Accept</data><data name="mstatus_workflow">1</data></row>
    <row><data name="mstatus_id">2</data><data name="mstatus_name">Comment</data><data name="mstatus_workflow">1</data></row>
    <row><data name="mstatus_id">3</data><data name="mstatus_name">Resolve</data><data name="mstatus_workflow">1</data></row>
    <row><data name="mstatus_id">4</data><data name="mstatus_name">Suspend</data><data name="mstatus_workflow">1</data></row>
    <row><data name="mstatus_id">5</data><data name="mstatus_name">Close</data><data name="mstatus_workflow">1</data></row>
    <row><data name="mstatus_id">6</data><data name="mstatus_name">Reopen</data><data name="mstatus_workflow">1</data></row>
  </table>
  <table name="gr_transition">
    <row><data name="transition_id">1</data><data name="transition_mstatus">1</data><data name="transition_start">1</data><data name="transition_finish">2</data></row>
    <row><data name="transition_id">2</data><data name="transition_mstatus">1</data><data name="transition_start">6</data><data name="transition_finish">2</data></row>
    <row><data name="transition_id">3</data><data name="transition_mstatus">1</data><data name="transition_start">4</data><data name="transition_finish">2</data></row>
    <row><data name="transition_id">4</data><data name="transition_mstatus">3</data><data name="transition_start">2</data><data name="transition_finish">3</data></row>
    <row><data name="transition_id">5</data><data name="transition_mstatus">4</data><data name="transition_start">2</data><data name="transition_finish">4</data></row>
    <row><data name="transition_id">6</data><data name="transition_mstatus">5</data><data name="transition_start">3</data><data name="transition_finish">5</data></row>
    <row><data name="transition_id">7</data><data name="transition_mstatus">5</data><data name="transition_start">4</data><data name="transition_finish">5</data></row>
    <row><data name="transition_id">8</data><data name="transition_mstatus">6</data><data name="transition_start">3</data><data name="transition_finish">6</data></row>
    <row><data name="transition_id">9</data><data name="transition_mstatus">6</data><data name="transition_start">5</data><data name="transition_finish">6</data></row>
  </table>
  <table name="gr_resolution">
    <row><data name="resolution_id">1</data><data name="resolution_name">Open</data><data name="resolution_mstatus">1</data></row>
    <row><data name="resolution_id">2</data><data name="resolution_name">Fixed</data><data name="resolution_mstatus">3</data></row>
    <row><data name="resolution_id">3</data><data name="resolution_name">Not fixable</data><data name="resolution_mstatus">3</data></row>
    <row><data name="resolution_id">4</data><data name="resolution_name">Suspended</data><data name="resolution_mstatus">4</data></row>
    <row><data name="resolution_id">5</data><data name="resolution_name">Not a bug</data><data name="resolution_mstatus">3</data></row>
    <row><data name="resolution_id">6</data><data name="resolution_name">Duplicate</data><data name="resolution_mstatus">3</data></row>
  </table>
  <table name="gr_priority">
    <row><data name="priority_id">1</data><data name="priority_name">Trivial</data><data name="priority_workflow">1</data></row>
    <row><data name="priority_id">2</data><data name="priority_name">Minor</data><data name="priority_workflow">1</data></row>
    <row><data name="priority_id">3</data><data name="priority_name">Normal</data><data name="priority_workflow">1</data></row>
    <row><data name="priority_id">4</data><data name="priority_name">Major</data><data name="priority_workflow">1</data></row>
    <row><data name="priority_id">5</data><data name="priority_name">Critical</data><data name="priority_workflow">1</data></row>
    <row><data name="priority_id">6</data><data name="priority_name">Blocker</data><data name="priority_workflow">1</data></row>
  </table>
  <table name="gr_category">
    <row><data name="category_id">1</data><data name="category_name">Project</data><data name="category_workflow">1</data><data name="category_preferences">NULL</data></row>
    <row><data name="category_id">2</data><data name="category_name">Bug</data><data name="category_workflow">1</data><data name="category_preferences">NULL</data></row>
    <row><data name="category_id">3</data><data name="category_name">Task</data><data name="category_workflow">1</data><data name="category_preferences">NULL</data></row>
  </table>
  <table name="gr_catrelation">
    <row><data name="catrelation_id">1</data><data name="catrelation_category">1</data><data name="catrelation_child">1</data></row>
    <row><data name="catrelation_id">2</data><data name="catrelation_category">1</data><data name="catrelation_child">2</data></row>
    <row><data name="catrelation_id">3</data><data name="catrelation_category">1</data><data name="catrelation_child">3</data></row>
    <row><data name="catrelation_id">4</data><data name="catrelation_category">3</data><data name="catrelation_child">2</data></row>
    <row><data name="catrelation_id">5</data><data name="catrelation_category">3</data><data name="catrelation_child">3</data></row>
  </table>
  <table name="gr_user">
  <#list users as u>
    <row><data name="user_id"><@v u.id/></data><data name="user_login"><@v u.login/></data><data name="user_password"><#if u.id == "1">63a9f0ea7bb98050796b649e85481845<#else>098f6bcd4621d373cade4e832627b4f6</#if></data><data name="user_name"><@v u.name/></data><data name="user_tel">NULL</data><data name="user_email"><@v u.email/></data><data name="user_active" type="int">1</data><data name="user_prstatus"><@v u.prstatus/></data><data name="user_locale"><@v u.locale/></data><data name="user_timezone"><@v u.timezone/></data><data name="user_child_allowed" type="int"><@v u.child_allowed/></data><data name="user_manager"><@v u.manager/></data><data name="user_expiredate" type="timestamp">NULL</data><data name="user_lastlogon" type="timestamp">NULL</data><data name="user_passchanged" type="timestamp">NULL</data><data name="user_company">NULL</data><data name="user_template">default_html.ftl</data><data name="user_default_project"><@v u.dp/></data></row>
  </#list>
  </table>
  <table name="gr_acl">
  <#list acl as a>
    <row><data name="acl_id"><@v a.id/></data><data name="acl_task"><@v a.task/></data><data name="acl_usersource"><@v a.usersource/></data><data name="acl_prstatus"><@v a.prstatus/></data><data name="acl_owner"><@v a.owner/></data><data name="acl_override" type="int"><@v a.override/></data></row>
  </#list>
  </table>
  <table name="gr_usersource">
  <#list usersource as s>
    <row><data name="usersource_id"><@v s.id/></data><data name="usersource_user"><@v s.user/></data><data name="usersource_prstatus"><@v s.prstatus/></data></row>
  </#list>
  </table>
  <table name="gr_message">
  <#list messages as m>
    <row><data name="message_id"><@v m.id/></data><data name="message_description"><@v m.description/></data><data name="message_submitter"><@v m.submitter/></data><data name="message_task"><@v m.task/></data><data name="message_time" type="timestamp"><@v m.time/></data><data name="message_mstatus"><@v m.mstatus/></data><data name="message_hrs" type="double"><@v m.hrs/></data><data name="message_deadline" type="timestamp"><@v m.deadline/></data><data name="message_budget" type="double"><@v m.budget/></data><data name="message_handler"><@v m.handler/></data><data name="message_resolution"><@v m.resolution/></data><data name="message_longtext"><@v m.longtext/></data><data name="message_priority"><@v m.priority/></data></row>
  </#list>
  </table>
  <table name="gr_task">
  <#list tasks as t>
    <row><data name="task_id"><@v t.id/></data><data name="task_shortname">NULL</data><data name="task_name"><@v t.name/></data><data name="task_submitdate" type="timestamp"><@v t.submitdate/></data><data name="task_updatedate" type="timestamp"><@v t.updatedate/></data><data name="task_closedate" type="timestamp"><@v t.closedate/></data><data name="task_description"><@v t.description/></data><data name="task_abudget" type="double"><@v t.abudget/></data><data name="task_budget" type="double"><@v t.budget/></data><data name="task_deadline" type="timestamp"><@v t.deadline/></data><data name="task_category"><@v t.category/></data><data name="task_status"><@v t.status/></data><data name="task_resolution"><@v t.resolution/></data><data name="task_priority"><@v t.priority/></data><data name="task_submitter"><@v t.submitter/></data><data name="task_handler"><@v t.handler/></data><data name="task_parent"><@v t.parent/></data><data name="task_longtext"><@v t.longtext/></data><data name="task_number"><@v t.number/></data></row>
  </#list>
  </table>
  <table name="gr_property">
  <#list props as p>
    <row><data name="property_id">1</data><data name="property_name">TASK_NUMBER</data><data name="property_value">${p.number}</data></row>
  </#list>
  </table>
</tsExportData>
