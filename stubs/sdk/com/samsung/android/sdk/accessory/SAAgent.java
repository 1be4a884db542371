/*
 * Stand-in for the Samsung Accessory SDK (never published to any registry): only the members this
 * app calls. A device SDK stand-in that lets the app's agent run as a plain Android service (under
 * Robolectric too): a test or the host plays the watch by calling
 * deliverServiceConnectionRequest(peer); the agent's answer creates a socket of the class given to
 * the constructor, through which data then flows (see SASocket).
 */
package com.samsung.android.sdk.accessory;

import android.app.Service;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

public abstract class SAAgent extends Service {

  public static final int CONNECTION_SUCCESS = 0;
  public static final int CONNECTION_ALREADY_EXIST = 1;
  public static final int CONNECTION_FAILURE_NETWORK = 2;
  public static final int ERROR_FATAL = 2048;

  /** The service's channels; a socket can only carry data on these. */
  private static final int[] SERVICE_CHANNEL_IDS = {104};

  private final String name;
  private final Class<? extends SASocket> socketClass;
  private final Map<SAPeerAgent, SASocket> connections = new HashMap<>();

  protected SAAgent(String name, Class<? extends SASocket> socketClass) {
    this.name = name;
    this.socketClass = socketClass;
  }

  @Override
  public void onCreate() {
    super.onCreate();
  }

  protected abstract void onFindPeerAgentsResponse(SAPeerAgent[] peerAgents, int result);

  protected abstract void onServiceConnectionResponse(SAPeerAgent peerAgent, SASocket socket,
      int result);

  /** A peer asks to connect; an agent that overrides nothing accepts every request. */
  protected void onServiceConnectionRequested(SAPeerAgent peerAgent) {
    acceptServiceConnectionRequest(peerAgent);
  }

  protected void onError(SAPeerAgent peerAgent, String errorMessage, int errorCode) {
  }

  /** The channel id at this index of the service's channel list. */
  public int getServiceChannelId(int index) {
    return SERVICE_CHANNEL_IDS[index];
  }

  boolean hasServiceChannel(int channelId) {
    for (int id : SERVICE_CHANNEL_IDS) {
      if (id == channelId) {
        return true;
      }
    }
    return false;
  }

  /**
   * Opens a socket of the agent's socket class to the peer and reports it through
   * onServiceConnectionResponse.
   */
  protected void acceptServiceConnectionRequest(SAPeerAgent peerAgent) {
    synchronized (connections) {
      if (connections.containsKey(peerAgent)) {
        onServiceConnectionResponse(peerAgent, null, CONNECTION_ALREADY_EXIST);
        return;
      }
    }
    SASocket socket;
    try {
      socket = newSocket();
    } catch (Exception e) {
      onError(peerAgent, name + " cannot create " + socketClass.getName() + ": " + e, ERROR_FATAL);
      onServiceConnectionResponse(peerAgent, null, CONNECTION_FAILURE_NETWORK);
      return;
    }
    socket.attach(this, peerAgent);
    synchronized (connections) {
      connections.put(peerAgent, socket);
    }
    onServiceConnectionResponse(peerAgent, socket, CONNECTION_SUCCESS);
  }

  /** The socket class may be an inner class of the agent, as the app's is. */
  private SASocket newSocket() throws Exception {
    Class<?> outer = socketClass.getEnclosingClass();
    if (outer != null && !Modifier.isStatic(socketClass.getModifiers())
        && outer.isInstance(this)) {
      Constructor<? extends SASocket> c = socketClass.getDeclaredConstructor(outer);
      c.setAccessible(true);
      return c.newInstance(this);
    }
    Constructor<? extends SASocket> c = socketClass.getDeclaredConstructor();
    c.setAccessible(true);
    return c.newInstance();
  }

  void forget(SAPeerAgent peerAgent) {
    synchronized (connections) {
      connections.remove(peerAgent);
    }
  }

  /**
   * Stand-in only: the peer (a watch) asks this agent for a connection. Returns the socket the
   * agent opened, or null when it did not accept.
   */
  public SASocket deliverServiceConnectionRequest(SAPeerAgent peerAgent) {
    onServiceConnectionRequested(peerAgent);
    synchronized (connections) {
      return connections.get(peerAgent);
    }
  }
}
