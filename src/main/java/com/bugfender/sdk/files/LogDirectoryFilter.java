/*
 * Accepts only directories whose name is logs in any letter case, such as Logs or LOGS.
 */
package com.bugfender.sdk.files;

import java.io.File;
import java.io.FileFilter;

public class LogDirectoryFilter implements FileFilter {
    public LogDirectoryFilter(PendingSample sample) {
    }

    @Override
    public boolean accept(final File file) {
        return file.isDirectory() && file.getName().equalsIgnoreCase("logs");
    }
}
