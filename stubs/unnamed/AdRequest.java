// Stand-in for the Google Mobile Ads SDK's AdRequest and its Builder (not served here): it keeps
// the extras bundles that callers attach, keyed by the adapter class they are meant for.
package unnamed;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class AdRequest {
    public final Map<Class<?>, Bundle> extras;

    AdRequest(Map<Class<?>, Bundle> extras) {
        this.extras = extras;
    }

    public static class Builder {
        private final Map<Class<?>, Bundle> extras = new HashMap<>();

        public Builder addNetworkExtrasBundle(Class<?> adapter, Bundle bundle) {
            extras.put(adapter, bundle);
            return this;
        }

        /**
         * Merged into network extras here, unlike the SDK.
         */
        public Builder addCustomEventExtrasBundle(Class<?> adapter, Bundle bundle) {
            return addNetworkExtrasBundle(adapter, bundle);
        }

        public AdRequest build() {
            return new AdRequest(new HashMap<>(extras));
        }
    }
}
