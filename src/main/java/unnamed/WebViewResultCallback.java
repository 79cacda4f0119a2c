package unnamed;

import android.webkit.ValueCallback;

public final class WebViewResultCallback implements ValueCallback<String> {
    public final ScriptResultTask owner;

    @Override
    public final void onReceiveValue(String value) { ScriptResultTask owner = this.owner; owner.listener.onResult(owner.target, owner.source, value, owner.extra); }

    public WebViewResultCallback(ScriptResultTask owner) {
        this.owner = owner;
    }
}
