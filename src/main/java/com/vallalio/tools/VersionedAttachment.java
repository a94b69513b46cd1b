/*
 * Keeps one current AttachmentCacheItem plus its older versions, keyed by timestamp strings. put
 * moves the previous current file aside by renaming it to its path plus "." and its last-modified
 * time formatted as yyyyMMddHHmmssSSS, then stores it under that same key. getVersions parses
 * those keys back into Calendars, and getForVersion rebuilds a key from a Calendar to look a
 * version up. All attachments share one static formatter, so each use of it locks it.
 */
package com.vallalio.tools;

import com.vallalio.kernel.cache.AttachmentCacheItem;

import java.io.File;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class VersionedAttachment {
  /**
   * Holds the newest item under CURRENT and every older one under its 17-digit timestamp key.
   */
  private HashMap<String, AttachmentCacheItem> slot = new HashMap<String, AttachmentCacheItem>();
  private static final String CURRENT = "current";
  private static DateFormat df = new SimpleDateFormat("yyyyMMddHHmmssSSS");

  private HashMap<String, AttachmentCacheItem> getSlot() {
    return slot;
  }

  public AttachmentCacheItem getCurrent() {
    // put always fills CURRENT first, so an empty map is the only case with no current item.
    if(!getSlot().isEmpty())
      return getSlot().get(CURRENT);
    else return null;
  }

  public synchronized void put(AttachmentCacheItem file) {
    if(getSlot().isEmpty())
      getSlot().put(CURRENT, file);
    else {
      AttachmentCacheItem current = getCurrent();
      if(current!=null) {
        Calendar c = Calendar.getInstance();
        // The version key comes from the old file's own last-modified time, not from the moment
        // put is called.
        long millis = current.getFile().lastModified();
        c.setTimeInMillis(millis);
        String s = key(c);
        File newF = new File(current.getFile().getAbsoluteFile()+"."+s);
        current.getFile().renameTo(newF);
        // Restoring the time keeps the renamed file's timestamp equal to its key s.
        newF.setLastModified(millis);
        // Two old versions whose files carry the same millisecond get the same key, and the later
        // one replaces the earlier entry.
        getSlot().put(s, new AttachmentCacheItem(newF));
      }
      getSlot().put(CURRENT, file);
    }
  }

  public void remove(AttachmentCacheItem file) {

  }

  public List<Calendar> getVersions() {
    List<Calendar> list = new ArrayList<Calendar>();
    // The list follows HashMap order, so versions come back unsorted.
    for (String dat : getSlot().keySet()) {
      if(!dat.equals(CURRENT)) {
        try {
          Date d;
          synchronized(df) {
            d = df.parse(dat);
          }
          Calendar c = Calendar.getInstance();
          c.setTime(d);
          list.add(c);
        } catch (ParseException e) {
          // A key that does not parse is printed and skipped rather than failing the whole list.
          e.printStackTrace();
        }
      }
    }
    return list;
  }

  public AttachmentCacheItem getForVersion(Calendar c) {
    // The Calendar must match a stored version to the millisecond, because lookup uses the exact
    // formatted key.
    return getSlot().get(key(c));
  }

  /**
   * df is shared by every attachment, and SimpleDateFormat is not thread-safe.
   */
  private static String key(Calendar c) {
    synchronized(df) {
      return df.format(c.getTime());
    }
  }
}
