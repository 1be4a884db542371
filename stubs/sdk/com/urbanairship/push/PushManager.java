/*
 * Stand-in for the Urban Airship push SDK (not served by any registry): only the members this app
 * calls. The channel id is a random UUID made when the shared UAirship is first used; the tags are
 * the set last given to setTags, kept in memory; nothing is registered with any server.
 */
package com.urbanairship.push;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class PushManager {

  private final String channelId = UUID.randomUUID().toString();

  private Set<String> tags = new HashSet<>();

  public String getChannelId() {
    return channelId;
  }

  /**
   * Replaces the channel's tags with the given ones.
   */
  public synchronized void setTags(Set<String> tags) {
    this.tags = new HashSet<>(tags);
  }

  public synchronized Set<String> getTags() {
    return Collections.unmodifiableSet(new HashSet<>(tags));
  }
}
