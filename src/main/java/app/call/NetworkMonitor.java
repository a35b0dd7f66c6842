/*
 * Watches device connectivity through a broadcast receiver registered on the application context
 * for connectivity-change intents, and on every such broadcast pushes the current connected state
 * to each registered NetworkListener. The constructor registers the receiver at once, destroy
 * clears the listeners and unregisters it, and the registered flag keeps either step from running
 * twice.
 */
package app.call;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import logging.Logger;

public class NetworkMonitor {
    private String TAG = NetworkMonitor.class.getCanonicalName();

    private final Context appContext;

    private final ConnectivityManager connectivityManager;
    private final Set<NetworkListener> listeners;
    private final NetworkReceiver receiver;

    private boolean registered;

    public NetworkMonitor(Context context) {
        // The receiver is registered on the application context rather than on the context passed
        // in, so registration does not hold on to the caller's context.
        appContext = context.getApplicationContext();
        listeners = new CopyOnWriteArraySet<>();

        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        receiver = new NetworkReceiver();
        registerReceiver(receiver);
    }

    private void registerReceiver(NetworkReceiver receiver) {
        if (!registered) {
            appContext.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            registered = true;
        }
    }

    /**
     * Gives false both when there is no active network and when the active one is not connected;
     * only a non-null, connected network yields true.
     */
    public boolean isConnected() {
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        return !(activeNetwork == null || !activeNetwork.isConnected());
    }

    public boolean hasListener(NetworkListener listener){
        return listeners.contains(listener);
    }

    public void destroy(){
        Logger.log("NetworkConnectionChecker destroy");
        listeners.clear();
        unregisterReceiver(receiver);
    }

    private void unregisterReceiver(NetworkReceiver receiver) {
        if (registered) {
            appContext.unregisterReceiver(receiver);
            registered = false;
        }
    }

    public void addListener(NetworkListener connectivityListener) {
        Logger.log("register network listener");
        listeners.add(connectivityListener);
    }

    public void removeListener(NetworkListener connectivityListener) {
        Logger.log("unregister network listener");
        listeners.remove(connectivityListener);
    }

    private class NetworkReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The state is read fresh from the ConnectivityManager instead of from the intent, and
            // read once, so every listener in one broadcast sees the same value.
            boolean isConnected = isConnected();
            for (NetworkListener listener : listeners) {
                listener.onConnectivityChanged(isConnected);
            }
        }
    }

    public interface NetworkListener {
        void onConnectivityChanged(boolean connected);
    }
}
