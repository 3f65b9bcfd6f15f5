package co.valmera.app.ui.common.chat;

import android.content.Context;

import co.valmera.app.data.network.NetworkRetrofit;
import co.valmera.app.ui.common.utils.callbacks.SimpleListener;
import co.valmera.app.utils.CommonUtils;
import co.valmera.app.utils.Logger;
import co.valmera.zenith.R;

import com.pusher.client.Pusher;
import com.pusher.client.PusherOptions;
import com.pusher.client.connection.ConnectionEventListener;
import com.pusher.client.connection.ConnectionState;
import com.pusher.client.connection.ConnectionStateChange;
import com.pusher.client.util.HttpAuthorizer;

import java.util.HashMap;

/**
 * Process-wide holder for a single, lazily built Pusher client.
 */
public class PusherManager {

    public static final String TAG = PusherManager.class.getName();
    /**
     * The backend's auth route: private channels are authorised by the same server as the API.
     */
    private static final String AUTH_URL = NetworkRetrofit.BASE_URL + "pusher/auth";
    private static PusherManager instance = null;

    private Pusher pusher;
    private HttpAuthorizer pusherHttpAuth;
    private ConnectionEventListener connectionListener;

    private PusherManager() {
        // Do Nothing
    }

    /**
     * Initialisation is lazy and unsynchronised, so the single-instance rule holds only if the
     * first call comes from one thread.
     */
    public static PusherManager getInstance() {
        if (instance == null) {
            instance = new PusherManager();
        }

        return instance;
    }

    /**
     * The client is built once. Later calls return it unchanged and ignore their context; their
     * accessToken goes to the authorizer, so channels subscribed from then on are authorised for
     * the current user and token.
     */
    public Pusher getPusher(Context context, String accessToken) {
        if (pusher == null) {
            pusherHttpAuth = new HttpAuthorizer(AUTH_URL);

            PusherOptions options = new PusherOptions();
            options.setCluster("ap2");
            // The system properties valmera.pusher.host, .port and .encrypted point the client at
            // another server (a test server on this machine, say); without them Pusher's stay.
            options.setEncrypted(Boolean.parseBoolean(System.getProperty("valmera.pusher.encrypted", "true")));
            if (System.getProperty("valmera.pusher.host") != null) {
                options.setHost(System.getProperty("valmera.pusher.host"));
            }
            if (System.getProperty("valmera.pusher.port") != null) {
                options.setWsPort(Integer.parseInt(System.getProperty("valmera.pusher.port")));
                options.setWssPort(Integer.parseInt(System.getProperty("valmera.pusher.port")));
            }
            options.setAuthorizer(pusherHttpAuth);

            pusher = new Pusher("PUSHER_APP_KEY", options);
        }
        // The token is sent as the x-access-token header on the authorizer's requests to
        // AUTH_URL.
        pusherHttpAuth.setHeaders(getAuthHeaders(accessToken));

        return pusher;
    }

    public void connect(final Context context, final SimpleListener listener, String accessToken) {
        Pusher pusher = getPusher(context, accessToken);

        // Each connect call replaces the previous call's listener on the shared client.
        if (connectionListener != null) {
            pusher.getConnection().unbind(ConnectionState.ALL, connectionListener);
        }
        connectionListener = new ConnectionEventListener() {
            @Override
            public void onConnectionStateChange(ConnectionStateChange change) {
                // The listener fires only for the CONNECTED state, and a null listener is simply
                // skipped.
                if (change.getCurrentState() == ConnectionState.CONNECTED && listener != null) {
                    listener.onEvent();
                }
            }

            @Override
            public void onError(String message, String code, Exception e) {
                // Logging is wrapped so that a failure while formatting the date or writing a log
                // line cannot escape the connection callback.
                try {
                    Logger.log("Error Connecting");
                    Logger.log(CommonUtils.formatCurrentDate(context.getString(R.string.valmera_date_format)));
                    Logger.log(message);
                    Logger.log(code);
                    Logger.log(String.valueOf(e));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        };
        pusher.connect(connectionListener);
    }

    /**
     * Returns a single-entry map. The null result is reached only if building the map throws.
     */
    private static HashMap<String, String> getAuthHeaders(String token) {
        HashMap<String, String> headers = null;

        try {
            headers = new HashMap<>();
            headers.put("x-access-token", token);
        } catch (Exception ex) {
            headers = null;
        }

        return headers;
    }
}
