/*
 * Stand-in for the Samsung Accessory SDK (never published to any registry): only the members this
 * app calls. Names the remote side (a watch app) of a connection; a test or the host makes one and
 * hands it to SAAgent.deliverServiceConnectionRequest.
 */
package com.samsung.android.sdk.accessory;

public class SAPeerAgent {

  private final String peerId;

  public SAPeerAgent(String peerId) {
    this.peerId = peerId;
  }

  public String getPeerId() {
    return peerId;
  }

  @Override
  public String toString() {
    return "SAPeerAgent[" + peerId + "]";
  }
}
