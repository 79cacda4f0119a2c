package unnamed;

import android.content.Context;
import android.os.Binder;

import java.util.concurrent.Future;

import javax.annotation.concurrent.GuardedBy;

public final class ServiceConnector {
    public final Object lock = new Object();
    public final Context context;
    @GuardedBy("lock")
    public boolean bound;
    @GuardedBy("lock")
    public ServiceClient connection;

    public ServiceConnector(Context context) {
        this.context = context;
    }

    public static void disconnect(ServiceConnector connector) {
        // Held while tearing down so a concurrent connect cannot race the connection swap.
        synchronized (connector.lock) {
            ServiceClient connection = connector.connection;
            // Disconnecting twice, or before connecting, is a no-op.
            if (connection == null) {
                return;
            }
            connection.endConnection();
            connector.connection = null;
            // Pushes pending binder commands out after the connection ends.
            Binder.flushPendingCommands();
        }
    }

    public final Future<ServiceResponse> connect(final ServiceRequest request) {
        // The callbacks complete this future when the connection succeeds or fails.
        final ResponseFuture future = new ResponseFuture(this);
        ConnectedCallback connectCallback = new ConnectedCallback(this, request, future);
        ConnectionFailedCallback disconnectCallback = new ConnectionFailedCallback(this, future);
        synchronized (lock) {
            // Any previous connection is replaced without being ended first.
            connection = new ServiceClient(
                    context, Services.threads().getLooper(), connectCallback, disconnectCallback);
            connection.startConnection();
            // Returns at once; the response arrives later through the callbacks.
            return future;
        }
    }

    public static Object getLock(ServiceConnector connector) {
        return connector.lock;
    }

    public static boolean isBound(ServiceConnector connector) {
        // Read without taking the lock, unlike the other fields' writers.
        return connector.bound;
    }

    // Always marks the connector as bound; the flag argument is not read.
    public static boolean setBound(ServiceConnector connector, boolean bound) {
        connector.bound = true;
        return true;
    }

    public static ServiceClient getConnection(ServiceConnector connector) {
        return connector.connection;
    }
}
