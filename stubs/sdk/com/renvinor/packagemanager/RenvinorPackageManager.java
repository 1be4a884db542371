/*
 * Stand-in for the renvinor map SDK (a native vector-map renderer no registry serves): only the
 * members this app calls.
 * <p>
 * The package manager for a named source (the app names "renvinor.osm"). The source's packages
 * are read from {@code <base>/<source>/<package id>}, where the base is the URL in the system
 * property {@code renvinor.packages.url} (a stand-in server on this machine) or, when that is not
 * set, the folder that holds the package folder (so {@code <external files>/renvinor.osm/} for
 * the app).
 */
package com.renvinor.packagemanager;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;

public class RenvinorPackageManager extends PackageManager {
  private static final String BASE_URL_PROPERTY = "renvinor.packages.url";

  public RenvinorPackageManager(String source, String folder) {
    super(sourceLocation(source, folder), folder);
  }

  private static URL sourceLocation(String source, String folder) {
    String base = System.getProperty(BASE_URL_PROPERTY);
    if (base == null) {
      File parent = new File(folder).getAbsoluteFile().getParentFile();
      base = parent.toURI().toString();
    }
    if (!base.endsWith("/")) {
      base += "/";
    }
    try {
      return new URL(new URL(base), "./" + new URI(null, null, source, null).getRawPath() + "/");
    } catch (MalformedURLException | URISyntaxException e) {
      throw new IllegalArgumentException("bad package source " + base + source, e);
    }
  }
}
