/*
 * Stand-in for the Urban Airship push SDK (not served by any registry): only the members this app
 * calls. A push service stand-in: one shared instance whose push manager holds a channel id made
 * once per process; no push registration and no network.
 */
package com.urbanairship;

import com.urbanairship.push.PushManager;

public class UAirship {

  private static UAirship sharedAirship;

  private final PushManager pushManager = new PushManager();

  private UAirship() {
  }

  public static synchronized UAirship shared() {
    if (sharedAirship == null) {
      sharedAirship = new UAirship();
    }
    return sharedAirship;
  }

  public PushManager getPushManager() {
    return pushManager;
  }
}
