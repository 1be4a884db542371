/*
 * Stores string values on disk as one UTF-8 file per key, named by the key's MD5 hex digest,
 * inside a per-version subfolder of the given folder. open registers that subfolder's canonical
 * path in a process-wide set before creating it. put writes a file and then trims the folder by
 * deleting files with the oldest modification times until the total fits maxSize; getString reads
 * a file back. put and getString synchronize on the instance.
 */
package com.taltator.android.lpshared.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Set;

/**
 * A string cache in one folder, one file per key; when the folder grows past maxSize bytes the
 * least recently written entries go. A folder can be opened once per process.
 */
public class SimpleDiskCache {

    /**
     * Canonical paths of the version folders opened in this process; guarded by the static
     * synchronized open.
     */
    private static final Set<String> openDirectories = new HashSet<>();

    private final File directory;
    private final long maxSize;

    public static class StringEntry {
        private final String string;

        StringEntry(String string) {
            this.string = string;
        }

        public String getString() {
            return string;
        }
    }

    private SimpleDiskCache(File directory, long maxSize) {
        this.directory = directory;
        this.maxSize = maxSize;
    }

    /**
     * Opens the cache kept in directory for this appVersion; entries of other versions are not read.
     *
     * @throws IllegalStateException when directory is already open
     */
    public static synchronized SimpleDiskCache open(File directory, int appVersion, long maxSize) throws IOException {
        // Each appVersion gets its own subfolder, e.g. appVersion 3 uses directory/v3, so one
        // version never looks up another version's files.
        File versionDirectory = new File(directory, "v" + appVersion);
        // The canonical path makes two spellings of the same folder count as one.
        if (!openDirectories.add(versionDirectory.getCanonicalPath())) {
            throw new IllegalStateException("Cache directory " + directory + " is already open");
        }
        if (!versionDirectory.isDirectory() && !versionDirectory.mkdirs()) {
            throw new IOException("Cannot create " + versionDirectory);
        }
        return new SimpleDiskCache(versionDirectory, maxSize);
    }

    public synchronized void put(String key, String value) throws IOException {
        // Writing replaces any earlier file for the same key and gives it the newest modification
        // time, so trim treats it as the most recently written entry.
        try (OutputStream out = new FileOutputStream(fileFor(key))) {
            out.write(value.getBytes(StandardCharsets.UTF_8));
        }
        // The trim loop never deletes the file sorted last, which is normally the one just
        // written.
        trim();
    }

    /**
     * The entry kept for key, or null.
     */
    public synchronized StringEntry getString(String key) throws IOException {
        File file = fileFor(key);
        if (!file.isFile()) {
            return null;
        }
        byte[] bytes = new byte[(int) file.length()];
        try (InputStream in = new FileInputStream(file)) {
            int read = 0;
            // One read call may return fewer bytes than asked, so reading repeats until the array
            // is full or the stream ends.
            while (read < bytes.length) {
                int count = in.read(bytes, read, bytes.length - read);
                if (count < 0) {
                    break;
                }
                read += count;
            }
        }
        return new StringEntry(new String(bytes, StandardCharsets.UTF_8));
    }

    private File fileFor(String key) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
            // The digest is printed as 32 zero-padded lowercase hex digits, so keys with any
            // characters map to fixed-length, valid file names.
            return new File(directory, String.format("%032x", new BigInteger(1, digest)));
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this is not expected to happen.
            throw new IllegalStateException(e);
        }
    }

    private void trim() {
        File[] files = directory.listFiles();
        if (files == null) {
            return;
        }
        long size = 0;
        for (File file : files) {
            size += file.length();
        }
        // Oldest modification time first, so deletion starts with the least recently written
        // entries.
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(a.lastModified(), b.lastModified());
            }
        });
        // Stops as soon as size fits maxSize and never deletes the last file. Example: maxSize 100
        // and files of 60, 50 and 40 bytes, oldest first, total 150; deleting the 60-byte file
        // leaves 90 and the loop ends.
        for (int i = 0; i < files.length - 1 && size > maxSize; i++) {
            size -= files[i].length();
            files[i].delete();
        }
    }
}
