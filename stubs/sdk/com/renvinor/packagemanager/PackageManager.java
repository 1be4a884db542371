/*
 * Stand-in for the renvinor map SDK (a native vector-map renderer no registry serves): only the
 * members this app calls.
 * <p>
 * Offline map packages: downloads them from a source location into a folder and tells which
 * are stored. A package is one file, read from {@code <source location>/<package id>} (a file: or
 * http: URL, see RenvinorPackageManager) and stored as {@code <folder>/<url-encoded id>.<version>.pkg};
 * the folder is read back when the manager is made, so stored packages survive restarts.
 * Downloads run one at a time on the manager's background thread once {@link #start()} has been
 * called (earlier requests wait for it); the listener hears of them on that thread.
 */
package com.renvinor.packagemanager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class PackageManager {
  private static final String SUFFIX = ".pkg";
  private static final String PART_SUFFIX = ".part";
  private static final int TIMEOUT_MILLIS = 30000;

  private final URL sourceLocation;
  private final File folder;
  private final Map<String, PackageInfo> localPackages = new HashMap<>();
  /** Packages queued or downloading; a second request for one of them is dropped. */
  private final Set<String> pending = new HashSet<>();
  private final List<String> waitingForStart = new ArrayList<>();
  private volatile PackageManagerListener listener;
  private ExecutorService worker;

  /** @param sourceLocation a URL ending in '/', under which each package is a file named by its id */
  PackageManager(URL sourceLocation, String folder) {
    this.sourceLocation = sourceLocation;
    this.folder = new File(folder);
    readFolder();
  }

  public void setPackageManagerListener(PackageManagerListener listener) {
    this.listener = listener;
  }

  /** Starts the background thread and the downloads asked for so far. Later calls do nothing. */
  public void start() {
    List<String> queued;
    synchronized (this) {
      if (worker != null) {
        return;
      }
      worker = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override public Thread newThread(Runnable runnable) {
          Thread thread = new Thread(runnable, "renvinor-packages");
          thread.setDaemon(true);
          return thread;
        }
      });
      queued = new ArrayList<>(waitingForStart);
      waitingForStart.clear();
    }
    for (String id : queued) {
      submit(id);
    }
  }

  /** The stored package, or null while it is not (yet) stored. */
  public synchronized PackageInfo getLocalPackage(String id) {
    return localPackages.get(id);
  }

  /** Queues a download; a package already queued or downloading is not queued twice. */
  public void startPackageDownload(String id) {
    synchronized (this) {
      if (!pending.add(id)) {
        return;
      }
      if (worker == null) {
        waitingForStart.add(id);
        return;
      }
    }
    submit(id);
  }

  private void submit(final String id) {
    ExecutorService executor;
    synchronized (this) {
      executor = worker;
    }
    executor.execute(new Runnable() {
      @Override public void run() {
        download(id);
      }
    });
  }

  private void download(String id) {
    PackageInfo stored;
    synchronized (this) {
      stored = localPackages.get(id);
    }
    int version = stored != null ? stored.version + 1 : 1;
    File target = new File(folder, fileName(id, version));
    File part = new File(folder, fileName(id, version) + PART_SUFFIX);
    PackageErrorType error = null;
    InputStream in = null;
    OutputStream out = null;
    try {
      URLConnection connection = packageUrl(id).openConnection();
      connection.setConnectTimeout(TIMEOUT_MILLIS);
      connection.setReadTimeout(TIMEOUT_MILLIS);
      long total = connection.getContentLengthLong();
      in = connection.getInputStream();
      if (!folder.isDirectory() && !folder.mkdirs()) {
        throw new IOException("cannot create " + folder);
      }
      out = new FileOutputStream(part);
      statusChanged(id, version, 0f);
      byte[] buffer = new byte[16384];
      long done = 0;
      int reportedPercent = 0;
      while (true) {
        int read;
        try {
          read = in.read(buffer);
        } catch (IOException e) {
          error = PackageErrorType.PACKAGE_ERROR_TYPE_CONNECTION;
          throw e;
        }
        if (read == -1) {
          break;
        }
        out.write(buffer, 0, read);
        done += read;
        int percent = total > 0 ? (int) Math.min(100, done * 100 / total) : 0;
        if (percent > reportedPercent) {
          reportedPercent = percent;
          statusChanged(id, version, percent);
        }
      }
      out.close();
      out = null;
      if (reportedPercent < 100) {
        statusChanged(id, version, 100f);
      }
      if (!part.renameTo(target)) {
        throw new IOException("cannot store " + target);
      }
      if (stored != null) {
        new File(folder, fileName(id, stored.version)).delete();
      }
    } catch (IOException e) {
      if (error == null) {
        // Opening the source failed (no such package, no server) unless the output did.
        error = in == null ? PackageErrorType.PACKAGE_ERROR_TYPE_CONNECTION
            : PackageErrorType.PACKAGE_ERROR_TYPE_SYSTEM;
      }
    } finally {
      closeQuietly(in);
      closeQuietly(out);
    }

    PackageManagerListener current = listener;
    if (error != null) {
      part.delete();
      synchronized (this) {
        pending.remove(id);
      }
      if (current != null) {
        current.onPackageFailed(id, version, error);
      }
      return;
    }
    synchronized (this) {
      localPackages.put(id, new PackageInfo(id, version));
      pending.remove(id);
    }
    if (current != null) {
      current.onPackageUpdated(id, version);
    }
  }

  private void statusChanged(String id, int version, float progress) {
    PackageManagerListener current = listener;
    if (current != null) {
      current.onPackageStatusChanged(id, version,
          new PackageStatus(PackageAction.PACKAGE_ACTION_DOWNLOADING, progress));
    }
  }

  private URL packageUrl(String id) throws IOException {
    try {
      // "./" keeps an id with a colon from reading as a URL scheme.
      return new URL(sourceLocation, "./" + new URI(null, null, id, null).getRawPath());
    } catch (URISyntaxException e) {
      throw new MalformedURLException(e.getMessage());
    }
  }

  /** Reads the stored packages back and drops unfinished downloads. */
  private void readFolder() {
    File[] files = folder.listFiles();
    if (files == null) {
      return;
    }
    for (File file : files) {
      String name = file.getName();
      if (name.endsWith(PART_SUFFIX)) {
        file.delete();
        continue;
      }
      if (!name.endsWith(SUFFIX)) {
        continue;
      }
      String base = name.substring(0, name.length() - SUFFIX.length());
      int dot = base.lastIndexOf('.');
      if (dot <= 0) {
        continue;
      }
      try {
        int version = Integer.parseInt(base.substring(dot + 1));
        String id = URLDecoder.decode(base.substring(0, dot), "UTF-8");
        PackageInfo known = localPackages.get(id);
        if (known == null || known.version < version) {
          localPackages.put(id, new PackageInfo(id, version));
        }
      } catch (UnsupportedEncodingException | IllegalArgumentException e) {
        // Not a package file of this manager.
      }
    }
  }

  private static String fileName(String id, int version) {
    try {
      return URLEncoder.encode(id, "UTF-8") + "." + version + SUFFIX;
    } catch (UnsupportedEncodingException e) {
      throw new IllegalStateException(e);
    }
  }

  private static void closeQuietly(java.io.Closeable closeable) {
    if (closeable != null) {
      try {
        closeable.close();
      } catch (IOException ignored) {
        // Nothing more to do with it.
      }
    }
  }
}
