package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class AppOpenAdLoadCallbackStub extends BaseBinder implements IAppOpenAdLoadCallback {

    public AppOpenAdLoadCallbackStub() {
        super("com.google.android.gms.ads.internal.appopen.client.IAppOpenAdLoadCallback");
    }

    /**
     * A null binder yields null; a same-process binder returns its local object, otherwise calls
     * go through a proxy.
     */
    public static IAppOpenAdLoadCallback asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.appopen.client.IAppOpenAdLoadCallback");
        if (queryLocalInterface instanceof IAppOpenAdLoadCallback) {
            return (IAppOpenAdLoadCallback) queryLocalInterface;
        }
        return new AppOpenAdLoadCallbackProxy(iBinder);
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) {
        // Transaction codes: 1 delivers a loaded ad, 2 reads and discards an int, 3 delivers a
        // load error.
        if (i != 1) {
            if (i == 2) {
                int readInt = parcel.readInt();
            } else if (i != 3) {
                // Unknown codes return false so the base binder can handle them.
                return false;
            } else {
                onAdLoadError(ParcelHelper.readTypedObject(parcel, AdErrorInfo.CREATOR));
            }
        } else {
            IBinder readStrongBinder = parcel.readStrongBinder();
            // A null binder in the parcel passes a null ad to onAdLoaded.
            IAppOpenAd ad = null;
            if (readStrongBinder != null) {
                IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.ads.internal.appopen.client.IAppOpenAd");
                if (queryLocalInterface instanceof IAppOpenAd) {
                    ad = (IAppOpenAd) queryLocalInterface;
                } else {
                    ad = new AppOpenAdProxy(readStrongBinder);
                }
            }
            onAdLoaded(ad);
        }
        // Each handled code writes a no-exception reply for the caller.
        parcel2.writeNoException();
        return true;
    }
}
