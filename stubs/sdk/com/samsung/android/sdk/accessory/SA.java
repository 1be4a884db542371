/*
 * Stand-in for the Samsung Accessory SDK (never published to any registry): only the members this
 * app calls. A device SDK stand-in: the accessory framework counts as present on every device, so
 * initialize() always succeeds.
 */
package com.samsung.android.sdk.accessory;

import android.content.Context;

import com.samsung.android.sdk.SsdkUnsupportedException;

public class SA {

  public void initialize(Context context) throws SsdkUnsupportedException {
    // nothing to load: the stand-in framework is always available
  }
}
