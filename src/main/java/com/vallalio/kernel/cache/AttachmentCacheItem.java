package com.vallalio.kernel.cache;

import java.io.File;

/**
 * A cached attachment: the file that holds it.
 */
public class AttachmentCacheItem {

    private final File file;

    public AttachmentCacheItem(File file) {
        // Kept as given. Whether the file exists is not checked here.
        this.file = file;
    }

    public File getFile() {
        return file;
    }
}
