package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class DelegatingFuture<E, V> implements ObservableFuture<V> {
    public final E owner;
    public final String name;
    public final ObservableFuture<V> delegate;

    @Override
    public final void addListener(Runnable runnable, Executor executor) { this.delegate.addListener(runnable, executor); }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) { return this.delegate.cancel(mayInterruptIfRunning); }

    @Override
    public final V get() throws InterruptedException, ExecutionException { return this.delegate.get(); }

    @Override
    public final boolean isCancelled() { return this.delegate.isCancelled(); }

    @Override
    public final boolean isDone() { return this.delegate.isDone(); }

    @Override
    public final String toString() {
        String name = this.name;
        // Identity hash is used so the text does not depend on the delegate's equals or hashCode.
        int hashCode = System.identityHashCode(this);
        // String.valueOf gives "null" for a null name, so the length matches what append writes.
        int length = String.valueOf(name).length();
        // Twelve extra chars fit "@" plus up to an eleven-char int such as -2147483648.
        StringBuilder sb = new StringBuilder(length + 12);
        sb.append(name);
        sb.append("@");
        sb.append(hashCode);
        return sb.toString();
    }

    @Override
    public final V get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException { return this.delegate.get(timeout, unit); }

    public DelegatingFuture(E owner, String name, ObservableFuture<V> delegate) {
        this.owner = owner;
        this.name = name;
        this.delegate = delegate;
    }

    public final E getOwner() { return owner; }

    public final String getName() { return name; }
}
