package com.taltator.luna.common.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Comparator;

/**
 * A small string cache on disk: one file per key in a folder, the oldest entries dropped once the
 * folder holds more than the maximum size. A different app version starts from an empty folder.
 */
public class SimpleDiskCache {

  private static final Charset UTF_8 = Charset.forName("UTF-8");
  private static final String VERSION_FILE = "cache.version";

  private final File folder;
  private final long maxSize;

  private SimpleDiskCache(File folder, long maxSize) {
    this.folder = folder;
    this.maxSize = maxSize;
  }

  public static synchronized SimpleDiskCache open(File folder, int appVersion, long maxSize) throws IOException {
    if (!folder.isDirectory() && !folder.mkdirs()) {
      throw new IOException("Can't create cache folder " + folder);
    }
    File versionFile = new File(folder, VERSION_FILE);
    String version = String.valueOf(appVersion);
    if (!versionFile.isFile() || !version.equals(read(versionFile))) {
      File[] files = folder.listFiles();
      if (files != null) {
        for (File file : files) {
          file.delete();
        }
      }
      write(versionFile, version);
    }
    return new SimpleDiskCache(folder, maxSize);
  }

  public synchronized void put(String key, String value) throws IOException {
    write(fileFor(key), value);
    trimToSize();
  }

  /**
   * The entry for the key, or null when there is none.
   */
  public synchronized StringEntry getString(String key) throws IOException {
    File file = fileFor(key);
    if (!file.isFile()) {
      return null;
    }
    file.setLastModified(System.currentTimeMillis());
    return new StringEntry(read(file));
  }

  private File fileFor(String key) {
    try {
      byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes(UTF_8));
      StringBuilder name = new StringBuilder();
      for (byte b : digest) {
        name.append(String.format("%02x", b));
      }
      return new File(folder, name.toString());
    } catch (NoSuchAlgorithmException e) {
      throw new IllegalStateException(e);
    }
  }

  private void trimToSize() {
    File[] files = folder.listFiles();
    if (files == null) {
      return;
    }
    long size = 0;
    for (File file : files) {
      size += file.length();
    }
    Arrays.sort(files, new Comparator<File>() {
      @Override
      public int compare(File a, File b) {
        return Long.compare(a.lastModified(), b.lastModified());
      }
    });
    for (File file : files) {
      if (size <= maxSize) {
        break;
      }
      if (!VERSION_FILE.equals(file.getName())) {
        size -= file.length();
        file.delete();
      }
    }
  }

  private static String read(File file) throws IOException {
    InputStream in = new FileInputStream(file);
    try {
      byte[] bytes = new byte[(int) file.length()];
      int offset = 0;
      while (offset < bytes.length) {
        int read = in.read(bytes, offset, bytes.length - offset);
        if (read < 0) {
          break;
        }
        offset += read;
      }
      return new String(bytes, 0, offset, UTF_8);
    } finally {
      in.close();
    }
  }

  private static void write(File file, String value) throws IOException {
    File tmp = new File(file.getPath() + ".tmp");
    OutputStream out = new FileOutputStream(tmp);
    try {
      out.write(value.getBytes(UTF_8));
    } finally {
      out.close();
    }
    if (!tmp.renameTo(file)) {
      tmp.delete();
      throw new IOException("Can't write cache entry " + file);
    }
  }

  /**
   * A cached value.
   */
  public static class StringEntry {
    private final String string;

    StringEntry(String string) {
      this.string = string;
    }

    public String getString() {
      return string;
    }
  }
}
