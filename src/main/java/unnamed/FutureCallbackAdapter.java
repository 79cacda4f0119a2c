package unnamed;

public final class FutureCallbackAdapter implements ResultCallback {
    public final SuccessCallback successCallback;
    public final FailureCallback failureCallback;

    @Override
    public final void onFailure(Throwable e) {
        // The throwable is dropped; the failure callback is told only that the call failed, not
        // why.
        this.failureCallback.onFailure();
    }

    @Override
    public final void onSuccess(Object obj) {
        this.successCallback.onSuccess(obj);
    }

    public FutureCallbackAdapter(CallbackOwner owner, SuccessCallback successCallback, FailureCallback failureCallback) {
        this.successCallback = successCallback;
        this.failureCallback = failureCallback;
    }
}
