package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorBindingFactory implements ObjectFactory {
    public final TypedProvider<ComponentContext> contextProvider;
    public final TypedProvider<Executor> executorProvider;

    @Override
    public final Object get() {
        ComponentContext context = this.contextProvider.get();
        // The executor provider is not used; the shared default executor is always bound.
        ListeningExecutor executor = SharedExecutors.DEFAULT;
        Checks.checkNotNull(executor);
        return new ExecutorBinding<>(context, executor);
    }

    public ExecutorBindingFactory(TypedProvider<ComponentContext> contextProvider, TypedProvider<Executor> executorProvider) {
        this.contextProvider = contextProvider;
        this.executorProvider = executorProvider;
    }
}
