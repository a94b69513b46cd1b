/*
 * Keeps tasks in step with Google Calendar through the GData calendar client: a shared instance
 * logs in with credentials read from configuration, or a caller supplies credentials to the public
 * constructor. Creating an event picks the target calendar by matching the task's project alias
 * against titles in the account's own-calendar feed, falling back to a configured default name. It
 * then inserts an event titled with the task name and number, linking to the task page and
 * starting at the deadline or now. Updating searches that calendar for the same title and, when a
 * found event's start differs from the deadline, deletes it in a batch request and creates it
 * again.
 */
package com.vallalio.app.google.calendar;

import com.google.gdata.client.Query;
import com.google.gdata.client.calendar.CalendarService;
import com.google.gdata.data.DateTime;
import com.google.gdata.data.ILink;
import com.google.gdata.data.Link;
import com.google.gdata.data.PlainTextConstruct;
import com.google.gdata.data.batch.BatchOperationType;
import com.google.gdata.data.batch.BatchStatus;
import com.google.gdata.data.batch.BatchUtils;
import com.google.gdata.data.calendar.CalendarEntry;
import com.google.gdata.data.calendar.CalendarEventEntry;
import com.google.gdata.data.calendar.CalendarEventFeed;
import com.google.gdata.data.calendar.CalendarFeed;
import com.google.gdata.data.extensions.When;
import com.google.gdata.util.ServiceException;
import com.vallalio.app.Preferences;
import com.vallalio.app.session.SessionContext;
import com.vallalio.exception.GranException;
import com.vallalio.secured.SecuredTaskBean;
import com.vallalio.sman.tools.KeyValue;
import com.vallalio.startup.Config;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CalendarUtil {
    private static Log log = LogFactory.getLog(CalendarUtil.class);
    private static final String METAFEED_URL_BASE = "https://www.google.com/calendar/feeds/";
    private static final String EVENT_FEED_URL_SUFFIX = "/private/full";
    private static final String OWN_CALENDAR_FEED_DEFAULT = "https://www.google.com/calendar/feeds/default/owncalendars/full";
    private CalendarService calendarService;
    /**
     * Lazily built shared instance, guarded by the synchronized getInstance.
     */
    private static CalendarUtil instance;
    private String defaultName;

    public static synchronized CalendarUtil getInstance() throws GranException {
        if (instance == null) {
            instance = new CalendarUtil();
        }
        return instance;
    }
    private CalendarUtil() throws GranException {
        // Any exception while reading configuration or logging in is logged here and not rethrown,
        // so calendarService or defaultName may stay null.
        try {
            String email = Config.getProperty("vallalio.google.calendar.email");
            String password = Config.getProperty("vallalio.google.calendar.password");
            defaultName = Config.getProperty("vallalio.google.calendar.default.name");
            calendarService = new CalendarService("VallaLio");
            calendarService.setUserCredentials(email, password);
        } catch (Exception e) {
            log.error(e);
        }

    }

    /**
     * defaultName is not set on this path, so an alias with no matching calendar finds no fallback
     * name.
     */
    public CalendarUtil(String email, String password) throws Exception{
        calendarService = new CalendarService("VallaLio");
        calendarService.setUserCredentials(email, password);

    }

    public void createEvent(SecuredTaskBean task) throws GranException{
      try {
            // The whole step runs only when the task's category preferences enable Google
            // Calendar; errors below are logged and not thrown.
            if (Preferences.isUseGoogleCalendar(task.getCategory().getPreferences())) {
                URL feedsURL = getFeedURL(task);
                CalendarEventEntry eventEntry = setPropertiesEvent(task);
                calendarService.insert(feedsURL, eventEntry);
            }

        } catch (Exception e) {
            log.error(e);
        }
    }

    public URL getFeedURL(SecuredTaskBean task) throws IOException, ServiceException, GranException {
        String name = task.getProjectAlias();
        String caledarId = seachCalendarId(calendarService, name);
        if (caledarId == null) {
            caledarId = seachCalendarId(calendarService, defaultName);
        }
        return new URL(METAFEED_URL_BASE + caledarId + EVENT_FEED_URL_SUFFIX);
    }

    /**
     * Downloads the own-calendar feed on each call and returns the short id of the first calendar
     * whose title equals the name exactly (case-sensitive); returns null for a null name or no
     * match.
     */
    public String seachCalendarId(CalendarService service, String calendarName)
            throws IOException, ServiceException {
        if (calendarName == null) return null;
        CalendarFeed resultFeed = service.getFeed(new URL(OWN_CALENDAR_FEED_DEFAULT),
                CalendarFeed.class);
        for (int i = 0; i < resultFeed.getEntries().size(); i++) {
            CalendarEntry calendar = resultFeed.getEntries().get(i);
            if (calendarName.equals(calendar.getTitle().getPlainText())) {
                String calendarId = calendar.getId();
                return getCalendarId(calendarId);
            }
        }
        return null;
    }

    /**
     * Keeps the text after the last slash; with no slash, lastIndexOf gives -1, plus 1 is 0, so
     * the whole string is returned. Null or empty input yields null.
     */
    private static String getCalendarId(String calendarId) {
        if (calendarId == null || calendarId.length() == 0) {
            return null;
        } else {
            return calendarId.substring(calendarId.lastIndexOf("/") + "/".length());
        }
    }

    private CalendarEventEntry setPropertiesEvent(SecuredTaskBean task)
            throws GranException {
        CalendarEventEntry eventEntry = new CalendarEventEntry();
        // The "name [#number]" format, e.g. "Fix login [#42]", is also the search text in
        // updateEvent, so both must change together.
        String title = task.getName() + " [#" + task.getNumber() + "]";
        eventEntry.setTitle(new PlainTextConstruct(title));
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(Config.getInstance().getSiteURL()).append("/task/").append(task.getNumber()).append("?thisframe=true");
        eventEntry.setContent(new PlainTextConstruct(stringBuilder.toString()));
        When eventTimes = new When();
        Date date;
        // Without a deadline the event starts at the current time.
        if (task.getDeadline() != null) {
            date = task.getDeadline().getTime();
        } else {
            Calendar calendar = Calendar.getInstance();
            date = calendar.getTime();
        }
        // Only a start time is set, in the JVM's default time zone.
        DateTime startTime = new DateTime(date, TimeZone.getDefault());
        eventTimes.setStartTime(startTime);
        eventEntry.addTime(eventTimes);
        return eventEntry;
    }

    /**
     * Sends one entry as a single-item batch DELETE; the event feed is fetched first only to read
     * its batch link. Per-entry failures are logged at debug level; request errors propagate to
     * the caller.
     */
    private void deleteEvents(CalendarService service, CalendarEventEntry eventsToDelete, URL eventFeedUrl)
            throws ServiceException, IOException {
        CalendarEventFeed batchRequest = new CalendarEventFeed();
        BatchUtils.setBatchOperationType(eventsToDelete, BatchOperationType.DELETE);
        batchRequest.getEntries().add(eventsToDelete);
        CalendarEventFeed feed = service.getFeed(eventFeedUrl, CalendarEventFeed.class);
        Link batchLink = feed.getLink("http://schemas.google.com/g/2005#batch", ILink.Type.ATOM);
        URL batchUrl = new URL(batchLink.getHref());
        CalendarEventFeed batchResponse = service.batch(batchUrl, batchRequest);
        boolean isSuccess = true;
        for (CalendarEventEntry entry : batchResponse.getEntries()) {
            String batchId = BatchUtils.getBatchId(entry);
            if (!BatchUtils.isSuccess(entry)) {
                isSuccess = false;
                BatchStatus status = BatchUtils.getBatchStatus(entry);
                log.debug("\n" + batchId + " failed (" + status.getReason() + ") " + status.getContent());
            }
        }
        if (isSuccess) {
            log.debug("Successfully deleted all events via batch request.");
        }
    }

    public void updateEvent(SecuredTaskBean task) throws GranException {
        try {
            if (Preferences.isUseGoogleCalendar(task.getCategory().getPreferences())) {
                URL feedsURL = getFeedURL(task);
                // A full-text query may match events whose titles merely contain the text, so
                // every returned entry is checked below.
                Query query = new Query(feedsURL);
                String text = task.getName() + " [#" + task.getNumber() + "]";
                query.setFullTextQuery(text);
                CalendarEventFeed resultFeed = calendarService.query(query, CalendarEventFeed.class);
                for (int i = 0; i < resultFeed.getEntries().size(); i++) {
                    CalendarEventEntry entry = resultFeed.getEntries().get(i);
                    // Events with no times, or tasks with no deadline, are left unchanged.
                    if (!entry.getTimes().isEmpty() && task.getDeadline() != null) {
                        // Compares milliseconds; e.g. a deadline at 1000 against a stored start at
                        // 2000 triggers delete and recreate. Each mismatching entry does this, so
                        // two stale matches create two new events.
                        if (task.getDeadline().getTimeInMillis() != entry.getTimes().get(0).getStartTime().getValue()) {
                            deleteEvents(calendarService, entry, feedsURL);
                            // createEvent checks the preference again and resolves the feed URL
                            // again.
                            createEvent(task);
                        }
                    }
                }
            }
        } catch (Exception e) {
            log.error(e);
        }
    }

    public void updateEvent(SessionContext sc, String taskId) throws GranException {
        // Loads the task by id within the given session, then applies the same update.
        updateEvent(new SecuredTaskBean(taskId, sc));
    }

    /**
     * Returns short id and title pairs for every calendar the account owns; unlike create and
     * update, errors here reach the caller.
     */
    public List<KeyValue> getAvailableCalendars() throws IOException, ServiceException{
        CalendarFeed resultFeed = calendarService.getFeed(new URL(OWN_CALENDAR_FEED_DEFAULT),
                CalendarFeed.class);
        List<KeyValue> calendars = new ArrayList<KeyValue>();
        for (int i = 0; i < resultFeed.getEntries().size(); i++) {
            CalendarEntry calendar = resultFeed.getEntries().get(i);
            calendars.add(new KeyValue(getCalendarId(calendar.getId()), calendar.getTitle().getPlainText()));
        }
        return calendars;
    }

}
