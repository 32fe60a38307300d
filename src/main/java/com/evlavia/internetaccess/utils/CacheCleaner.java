/*
 * Measures and deletes the app's cache and data directories and returns how many bytes they held.
 * Each clear method sums a directory with getDirSize before deleteRecursively removes it, so the
 * result counts what existed, not what was actually deleted. If any exception occurs, both clear
 * methods return 0 and drop the sizes already counted.
 */
package com.evlavia.internetaccess.utils;

import android.content.Context;

import java.io.File;

public class CacheCleaner {

    private Context ctx;

    public CacheCleaner(Context ctx) {
        this.ctx = ctx;
    }

    /**
     * Recurses into subdirectories and adds up file lengths. A directory that cannot be listed
     * adds 0, and a plain file returns its own length.
     */
    public final long getDirSize(File dir) {
        if (dir.isDirectory()) {
            long size = 0;
            File[] files = dir.listFiles();
            if (files != null) {
                for (File file : files) {
                    if (file.isDirectory()) {
                        size += getDirSize(file);
                    } else {
                        size += file.length();
                    }
                }
            }
            return size;
        } else {
            return dir.length();
        }
    }

    public long clearCacheAndGetSize() {
        try {
            File cacheDir = ctx.getCacheDir();
            long size = getDirSize(cacheDir);
            // deleteRecursively also tries to delete cacheDir itself, not only its contents.
            deleteRecursively(cacheDir);

            File externalCache = ctx.getExternalCacheDir();
            if (externalCache != null) {
                size += getDirSize(externalCache);
                deleteRecursively(externalCache);
            }

            return size;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public long clearAppDataAndGetSize() {
        try {
            long size = 0;
            File dataDir = ctx.getFilesDir().getParentFile();

            if (dataDir != null && dataDir.listFiles() != null) {
                File[] children = dataDir.listFiles();
                for (File child : children) {
                    // shared_prefs is skipped so saved preferences survive. Every other child of
                    // the app data directory, including files and cache, is measured and removed.
                    if (!child.getName().equals("shared_prefs")) {
                        size += getDirSize(child);
                        deleteRecursively(child);
                    }
                }
            }

            File externalFilesDir = ctx.getExternalFilesDir(null);
            if (externalFilesDir != null) {
                size += getDirSize(externalFilesDir);
                deleteRecursively(externalFilesDir);
            }

            return size;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Children are deleted first because delete() removes a directory only when it is empty. The
     * returned flag reflects only the final delete of the given file.
     */
    public final boolean deleteRecursively(File file) {
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) {
                for (File child : files) {
                    deleteRecursively(child);
                }
            }
        }
        return file.delete();
    }
}
