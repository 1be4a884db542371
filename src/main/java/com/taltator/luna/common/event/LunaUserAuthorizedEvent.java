package com.taltator.luna.common.event;

/**
 * Posted on the default EventBus once a user has signed in or signed up. The source is the return
 * tag the login screen was started with, so the screen that asked can tell its own login apart.
 */
public class LunaUserAuthorizedEvent {

  private final String source;

  public LunaUserAuthorizedEvent(String source) {
    this.source = source;
  }

  public String getSource() {
    return source;
  }
}
