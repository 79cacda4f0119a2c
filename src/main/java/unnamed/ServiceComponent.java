package unnamed;

/**
 * Abstract accessors for the shared services; subclasses decide how each is supplied.
 */
public abstract class ServiceComponent extends BaseComponent {
    public abstract EventRegistry getEventRegistry();

    public abstract SchedulerHandle getSchedulerHandle();

    public abstract ConfigHolder getConfigHolder();

    public abstract MetadataProvider getMetadataProvider();

    public abstract CacheStore getCacheStore();

    public abstract RequestQueue getRequestQueue();

    public abstract TaskExecutor getTaskExecutor();
}
