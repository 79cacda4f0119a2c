package unnamed;

import android.content.Context;
import android.os.DeadObjectException;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

/**
 * Binder client for the GASS service, passing 116 to the base client as its fixed constant.
 */
public final class GassServiceClient extends BaseServiceClient {
    public final int clientVersion;

    public GassServiceClient(Context context, Looper looper, ClientCallbacks.ConnectionListener connectionCallbacks, ClientCallbacks.FailureListener listener, int clientVersion2) {
        super(context, looper, 116, connectionCallbacks, listener, null);
        clientVersion = clientVersion2;
    }

    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        // A null binder gives a null interface, not an exception.
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.gass.internal.IGassService");
        // A binder in the same process returns its local object, which is reused. Otherwise a
        // proxy wraps the remote binder.
        return queryLocalInterface instanceof GassServiceProxy ? (GassServiceProxy) queryLocalInterface : new GassServiceProxy(iBinder);
    }

    @Override
    public final int getClientVersion() {
        return clientVersion;
    }

    @Override
    public final String getServiceDescriptor() {
        // This must match the descriptor queried in createServiceInterface, or local lookup will
        // fail.
        return "com.google.android.gms.gass.internal.IGassService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.gass.START";
    }

    public final GassServiceProxy getGassService() throws DeadObjectException {
        return (GassServiceProxy) super.getService();
    }
}
