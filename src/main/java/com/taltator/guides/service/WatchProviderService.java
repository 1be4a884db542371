/*
 * Runs as a Samsung Accessory provider agent that links the phone app with a paired watch.
 * onCreate injects the bus and presenter, registers for bus events and initializes the accessory
 * framework. An accepted peer connection yields a SamsungServiceConnection socket, which is stored
 * and handed to the WatchPresenter. JSON messages arriving on that socket are parsed for a numeric
 * command and dispatched to presenter handlers, while bus events for downloaded cities, cached
 * nearby POIs and geofence dwells are pushed out through the presenter. The last location from the
 * bus is kept so a version request can include it, and losing the active connection clears the
 * socket and removes geofences.
 */
package com.taltator.guides.service;

import android.content.Intent;
import android.location.Location;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;

import com.taltator.guides.common.Bus;
import com.taltator.guides.common.app.GuidesApplication;
import com.taltator.guides.common.event.DownloadCityResponseEvent;
import com.taltator.guides.common.event.DwellGeoFenceEvent;
import com.taltator.guides.common.event.LocationChangeEvent;
import com.taltator.guides.common.event.NearByPoisEvent;
import com.taltator.guides.interactor.wearable.protocol.WatchProtocol;
import com.taltator.guides.ui.presenter.WatchPresenter;
import com.samsung.android.sdk.SsdkUnsupportedException;
import com.samsung.android.sdk.accessory.SA;
import com.samsung.android.sdk.accessory.SAAgent;
import com.samsung.android.sdk.accessory.SAPeerAgent;
import com.samsung.android.sdk.accessory.SASocket;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class WatchProviderService extends SAAgent {
    private static final String TAG = WatchProviderService.class.getSimpleName();

    /**
     * Socket class passed to the SAAgent constructor; the framework creates this agent's sockets
     * as this type, which is why onServiceConnectionResponse can cast the socket to it.
     */
    private static final Class<SamsungServiceConnection> SASOCKET_CLASS = SamsungServiceConnection.class;
    @Inject
    Bus bus;
    @Inject
    public WatchPresenter watchPresenter;
    /**
     * The live watch socket: null until a successful connection response and null again after that
     * connection is lost; onReceive drops data while it is null.
     */
    private SamsungServiceConnection mConnectionHandler = null;
    /**
     * Bound to the looper of the thread that constructs the service, so work posted here runs on
     * that thread rather than in the socket callback.
     */
    Handler mHandler = new Handler();
    private final IBinder mBinder = new LocalBinder();
    /**
     * Last location from a LocationChangeEvent, null until one arrives; it is passed along with
     * VERSION requests.
     */
    private Location currentLocation = null;

    public WatchProviderService() {
        super(TAG, SASOCKET_CLASS);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Injection must come before bus.register, because bus is one of the injected fields and
        // would still be null otherwise.
        GuidesApplication.getInstance().getComponent().inject(this);
        Timber.d("WatchProviderService created");
        bus.register(this);

        SA mAccessory = new SA();
        try {
            mAccessory.initialize(this);
            Timber.d("WatchProviderService mAccessory done");
        } catch (SsdkUnsupportedException e) {
            Timber.d("WatchProviderService SsdkUnsupportedException %s", e.toString());
            // A handled failure ends onCreate here; for a recommended update the helper returns
            // false, and execution falls through to the final log as if initialization had
            // succeeded.
            if (processUnsupportedException(e) == true) {
                return;
            }
        } catch (Exception e) {
            Timber.d("WatchProviderService Exception %s", e.toString());
            // Any other failure asks the system to stop the service, but onCreate still runs on to
            // its last log line.
            stopSelf();
        }
        Timber.d("WatchProviderService finished onCreate");
    }

    @Override
    public void onDestroy() {
        bus.unregister(this);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        Timber.d("WatchProviderService bound");
        return mBinder;
    }

    @Override
    protected void onFindPeerAgentsResponse(SAPeerAgent[] peerAgents, int result) {
        Timber.d("onFindPeerAgentResponse : result =" + result);
    }

    @Override
    protected void onServiceConnectionRequested(SAPeerAgent peerAgent) {
        Timber.d("WatchProviderService onServiceConnectionRequested");

        // Accepts any non-null peer request; the outcome arrives later in
        // onServiceConnectionResponse.
        if (peerAgent != null) {
            acceptServiceConnectionRequest(peerAgent);
        }
    }

    @Override
    protected void onServiceConnectionResponse(SAPeerAgent peerAgent, SASocket socket, int result) {
        Timber.d("WatchProviderService onServiceConnectionResponse result %d", result);

        if (result == CONNECTION_SUCCESS) {
            if (socket != null) {
                // A later successful connection replaces the previous socket reference, and the
                // presenter gets the same socket so it can send replies.
                mConnectionHandler = (SamsungServiceConnection) socket;
                Timber.d("WatchProviderService mConnectionHandler set");
                watchPresenter.setSamsungConnection(mConnectionHandler);
            } else {
                Timber.d("WatchProviderService mConnectionHandler not set as socket was null");
            }
        } else if (result == CONNECTION_ALREADY_EXIST) {
            Timber.w("onServiceConnectionResponse, CONNECTION_ALREADY_EXIST");
        }
    }

    @Override
    protected void onError(SAPeerAgent peerAgent, String errorMessage, int errorCode) {
        super.onError(peerAgent, errorMessage, errorCode);
        Timber.e("WatchProviderService onError code %d message %s", errorCode, errorMessage);
    }

    /**
     * Maps the SDK failure type to whether onCreate should stop. Vendor or device not supported
     * stops the service and returns true; a missing library or a required update only logs and
     * returns true; a recommended update logs a warning and returns false so startup continues;
     * any other type returns true silently.
     */
    private boolean processUnsupportedException(SsdkUnsupportedException e) {
        boolean processed = false;
        Timber.d("WatchProviderService processUnsupportedException");

        int errType = e.getType();

        if (errType == SsdkUnsupportedException.VENDOR_NOT_SUPPORTED || errType == SsdkUnsupportedException.DEVICE_NOT_SUPPORTED) {
            processed = true;
            stopSelf();
        } else if (errType == SsdkUnsupportedException.LIBRARY_NOT_INSTALLED) {
            processed = true;
            Timber.e("You need to install Samsung Accessory SDK to use this application.");
        } else if (errType == SsdkUnsupportedException.LIBRARY_UPDATE_IS_REQUIRED) {
            processed = true;
            Timber.e("You need to update Samsung Accessory SDK to use this application.");
        } else if (errType == SsdkUnsupportedException.LIBRARY_UPDATE_IS_RECOMMENDED) {
            Timber.w("We recommend that you update your Samsung Accessory SDK before using this application.");
        } else {
            processed = true;
        }
        return processed;
    }

    /**
     * Get the newly downloaded city, send result to Watch
     */
    public void onEventMainThread(DownloadCityResponseEvent event) {
        if (watchPresenter != null) {
            Timber.d("WatchProviderService DownloadCityResponseEvent");
            // getServiceChannelId(0) gives the id of the first channel declared for this service
            // profile; every presenter reply in this class uses that same channel.
            watchPresenter.sendDownloadCityResponse(event, getServiceChannelId(0));
        }
    }

    /**
     * Get the nearby POIs, send result to Watch
     */
    public void onEventMainThread(NearByPoisEvent event) {
        // Only results that came from cache are forwarded to the watch; every other
        // NearByPoisEvent is ignored here.
        if (watchPresenter != null && event.getFromCache() == true) {
            Timber.d("WatchProviderService NearByPoisEvent");
            watchPresenter.sendNearbyPoisResponse(event, getServiceChannelId(0));
        }
    }

    /**
     * Hand the dwell geofence event on to the presenter for the Watch
     */
    public void onEventMainThread(DwellGeoFenceEvent event) {
        if (watchPresenter != null) {
            String name = event.getGeofence().getName();
            Timber.d("WatchProviderService Geofence moved %s", name);
            // Only the event location is passed on; the geofence name is used for logging alone.
            watchPresenter.handleDwellEvent(event.getLocation());
        }
    }

    /**
     * Update the current location
     */
    public void onEventMainThread(LocationChangeEvent event) {
        if (watchPresenter != null) {

            Timber.d("WatchProviderService LocationChangeEvent %s", event.getLocation());
            // The location is stored only when a presenter exists, even though storing it does not
            // use the presenter.
            currentLocation = event.getLocation();        }
    }

    /**
     * Returned from onBind so that clients in the same process can reach this service instance
     * directly.
     */
    public class LocalBinder extends Binder {
        public WatchProviderService getService() {
            Timber.d("WatchProviderService getService");
            return WatchProviderService.this;
        }
    }

    /**
     * Class that receives a connection from the wearable. Deals with incoming messages
     */
    public class SamsungServiceConnection extends SASocket {
        public SamsungServiceConnection() {
            super(SamsungServiceConnection.class.getName());
        }

        @Override
        public void onError(int channelId, String errorString, int error) {
            Timber.d("WatchProviderService SamsungServiceConnection error code %d, message %s", error, errorString);
        }

        @Override
        public void onReceive(int id, byte[] data) {
            Timber.d("WatchProviderService SamsungServiceConnection onReceive");

            // Drops messages that arrive before a connection response has stored a socket, or
            // after that socket's connection was lost.
            if (mConnectionHandler == null) {
                Timber.d("WatchProviderService SamsungServiceConnection mConnectionHandler is null");
                return;
            }

            // Decodes with the platform default charset, so the watch's bytes must be in that
            // encoding for the JSON to parse.
            String datastr = new String(data);
            Timber.d("Data: " + datastr);

            int command = 0;
            try {
                JSONObject json = new JSONObject(datastr);
                Timber.d("Json is valid");
                // optInt yields 0 when the key is missing or not numeric, so a message without a
                // command still reaches fromCode, with 0.
                command = json.optInt("command");
            } catch (JSONException e) {
                Timber.d("Error extracting command from json");
                return;
            }

            WatchProtocol watchCommand = WatchProtocol.fromCode(command);
            if (watchPresenter != null) {
                // VERSION and POI_DETAIL are given the channel id for a direct reply; the other
                // commands pass only the raw JSON text.
                switch (watchCommand) {
                    case VERSION:
                        Timber.d("AppVersion command");
                        watchPresenter.handleAppVersionRequest(datastr, currentLocation, getServiceChannelId(0));
                        break;
                    case DOWNLOAD_CITY:
                        Timber.d("Download city command %s", datastr);
                        watchPresenter.handleDownloadCityRequest(datastr);
                        break;
                    case NEARBY_POI:
                        Timber.d("Nearby POIs command dataStr %s", datastr);
                        watchPresenter.handleNearbyPois(datastr);
                        break;
                    case POI_DETAIL:
                        Timber.d("POI details command");
                        watchPresenter.handlePoiDetail(datastr, getServiceChannelId(0));
                        break;
                    case NAVIGATION_COMMAND:
                        Timber.d("Navigation command");
                        watchPresenter.handleNavigationCommandRequest(datastr);
                        break;
                    case NOTIFICATION_OPENED_COMMAND:
                        Timber.d("NOTIFICATION_OPEN_COMMAND command");
                        watchPresenter.handleNotificationOpened(datastr);
                        break;
                    default:
                        Timber.d("Unknown command");
                        break;
                }
            }
        }

        /**
         * Connection to device lost. Currently takes down any geofencing currently active
         */
        @Override
        protected void onServiceConnectionLost(int errorCode) {
            // A socket other than the current one losing its link is ignored, so an old connection
            // closing cannot wipe out a newer one.
            if (mConnectionHandler != this) {
                return;
            }
            mConnectionHandler = null;
            // Geofence removal is posted to mHandler rather than run inside this callback, which
            // moves it onto the handler's looper thread.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    Timber.i("Connection terminated");
                    if (watchPresenter != null)
                        watchPresenter.removeGeofence();
                }
            });
        }
    }
}
