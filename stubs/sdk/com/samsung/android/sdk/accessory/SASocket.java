/*
 * Stand-in for the Samsung Accessory SDK (never published to any registry): only the members this
 * app calls. One connection to a peer agent. The app's subclass gets the watch's data through
 * onReceive; a test or the host plays the watch with deliver(..) and loseConnection(..), and reads
 * what the app sent with getSentMessages().
 */
package com.samsung.android.sdk.accessory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class SASocket {

  /** One message the app sent on a channel. */
  public static final class Message {
    public final int channelId;
    public final byte[] data;

    Message(int channelId, byte[] data) {
      this.channelId = channelId;
      this.data = data;
    }
  }

  private final String name;
  private final List<Message> sent = new ArrayList<>();
  private SAAgent agent;
  private SAPeerAgent peer;
  private boolean connected;

  protected SASocket(String name) {
    this.name = name;
  }

  public abstract void onReceive(int channelId, byte[] data);

  public abstract void onError(int channelId, String errorMessage, int errorCode);

  protected abstract void onServiceConnectionLost(int reason);

  /** Sends bytes to the peer on a channel of the service; here they are recorded. */
  public void send(int channelId, byte[] data) throws IOException {
    synchronized (sent) {
      if (!connected) {
        throw new IOException("socket " + name + " is not connected");
      }
      if (agent != null && !agent.hasServiceChannel(channelId)) {
        throw new IOException("no service channel " + channelId);
      }
      sent.add(new Message(channelId, Arrays.copyOf(data, data.length)));
    }
  }

  void attach(SAAgent agent, SAPeerAgent peer) {
    synchronized (sent) {
      this.agent = agent;
      this.peer = peer;
      connected = true;
    }
  }

  /** Stand-in only: the peer sends these bytes on the channel, as the real socket delivers data. */
  public void deliver(int channelId, byte[] data) {
    if (!isConnected()) {
      throw new IllegalStateException("socket " + name + " is not connected");
    }
    if (agent != null && !agent.hasServiceChannel(channelId)) {
      onError(channelId, "no service channel " + channelId, SAAgent.ERROR_FATAL);
      return;
    }
    onReceive(channelId, data);
  }

  /** Stand-in only: the link to the peer breaks with the given reason. */
  public void loseConnection(int reason) {
    SAAgent owner;
    synchronized (sent) {
      if (!connected) {
        return;
      }
      connected = false;
      owner = agent;
    }
    if (owner != null) {
      owner.forget(peer);
    }
    onServiceConnectionLost(reason);
  }

  /** Stand-in only: whether the link to the peer is up. */
  public boolean isConnected() {
    synchronized (sent) {
      return connected;
    }
  }

  /** Stand-in only: what the app sent so far, oldest first. */
  public List<Message> getSentMessages() {
    synchronized (sent) {
      return new ArrayList<>(sent);
    }
  }
}
