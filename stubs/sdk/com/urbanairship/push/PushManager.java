/*
 * Stand-in for the Urban Airship push SDK (not served by any registry): only the members this app
 * calls. The channel id is a random UUID made when the shared UAirship is first used; nothing is
 * registered with any server.
 */
package com.urbanairship.push;

import java.util.UUID;

public class PushManager {

  private final String channelId = UUID.randomUUID().toString();

  public String getChannelId() {
    return channelId;
  }
}
