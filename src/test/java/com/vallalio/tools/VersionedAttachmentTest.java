/*
 * Checks that VersionedAttachment keeps an earlier stored file as a version, found by its time,
 * after the file itself has been overwritten.
 */
package com.vallalio.tools;

import static org.junit.Assert.assertEquals;

import com.vallalio.kernel.cache.AttachmentCacheItem;

import java.io.File;
import java.nio.file.Files;
import java.util.Calendar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class VersionedAttachmentTest {

    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    /** As an attachment stored again under its name: the earlier file stays as the version of its time. */
    @Test
    public void aSecondPutKeepsTheEarlierFileAsAVersion() throws Exception {
        File file = folder.newFile("notes.txt");
        Files.write(file.toPath(), "first".getBytes("UTF-8"));
        // A fixed modification time lets getForVersion be asked with the same milliseconds.
        file.setLastModified(1262304000000L);
        VersionedAttachment versions = new VersionedAttachment();
        versions.put(new AttachmentCacheItem(file));
        // The second put of the same file is what turns the first into a version.
        versions.put(new AttachmentCacheItem(file));
        Files.write(file.toPath(), "second".getBytes("UTF-8"));

        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(1262304000000L);
        File version = versions.getForVersion(time).getFile();
        assertEquals("first", new String(Files.readAllBytes(version.toPath()), "UTF-8"));
        // The version keeps the original modification time.
        assertEquals(1262304000000L, version.lastModified());
    }
}
