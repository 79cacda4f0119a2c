package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import java.util.Collections;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public final class ClickHandler {
    public final ClickDelegate clickDelegate;
    public final ClickUrlConfig fallbackConfig;
    public boolean clicked;
    public final Context context;

    public final boolean hasClickHandling() {
        ClickDelegate delegate = this.clickDelegate;
        // Click handling is on when the delegate exists and is enabled, or when the fallback is
        // enabled.
        return delegate != null && delegate.getSettings().clickEnabled || this.fallbackConfig.enabled;
    }

    public final void markClicked() {
        this.clicked = true;
    }

    public final void fireClickUrls(String url) {
        if (hasClickHandling()) {
            if (url == null) {
                // Null becomes an empty string so the delegate and Uri.encode always get a
                // non-null value.
                url = "";
            }
            ClickDelegate delegate = this.clickDelegate;
            // A present delegate takes the click and the fallback URLs are skipped.
            if (delegate != null) {
                delegate.handleClick(url, null, 3);
                return;
            }
            ClickUrlConfig config = this.fallbackConfig;
            if (config.enabled && config.urls != null) {
                for (String urlTemplate : config.urls) {
                    if (!TextUtils.isEmpty(urlTemplate)) {
                        // The navigation URL is encoded before it goes into each template.
                        String format = urlTemplate.replace("{NAVIGATION_URL}", Uri.encode(url));
                        AdRuntime.instance();
                        UrlPinger.ping(this.context, "", format);
                    }
                }
            }
        }
    }

    public final boolean isHandled() {
        // True also when click handling is off, so callers treat that case as already handled.
        if (!hasClickHandling() || this.clicked) {
            return true;
        }
        return false;
    }

    public ClickHandler(Context context2, ClickDelegate clickDelegate, ClickUrlConfig config) {
        this.context = context2;
        this.clickDelegate = clickDelegate;
        // The passed config is ignored; the fallback starts disabled with no URLs.
        this.fallbackConfig = new ClickUrlConfig(false, Collections.emptyList());
    }
}
