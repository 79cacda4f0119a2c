package unnamed;

import android.content.Context;
import android.view.View;

import java.util.Set;

import org.json.JSONObject;

/**
 * Holds the wiring for one ad-loading scope. Each field is a provider built once in the
 * constructor; nothing is created until a getter or createLoader asks for it.
 */
public final class AppComponent extends BaseActivity {
    public final ParentComponent parentComponent;
    public final ContextModule contextModule;
    public final LifecycleModule lifecycleModule;
    public final ConfigModule configModule;

    public final EventDispatcher eventDispatcher;
    public final DataStore dataStore;
    /**
     * Built eagerly and shared by the ad loader, account listener and shutdown wrapper, so all
     * three see the same session tracker instance.
     */
    public final SessionTracker sessionTracker = new SessionTracker();

    public final InstanceProvider<ClientInfo> clientProvider;
    public final InstanceProvider<TaskExecutor> executorProvider;
    public final InstanceProvider<TimeoutConfig> timeoutProvider;
    public final InstanceProvider<LocaleRegistry> localeRegistry;
    public final InstanceProvider<NetworkTaskRegistry> networkTaskProvider;
    public final InstanceProvider<JobRegistry> jobRegistry;
    public final InstanceProvider<TimerRegistry> timerRegistry;
    public final InstanceProvider<StorageConfig> storageModule;
    public final InstanceProvider<SessionState> sessionProvider;
    public final InstanceProvider<ListenerRegistry> listenerRegistry;
    public final InstanceProvider<GassClient> gassProvider;
    public final InstanceProvider<PrefsRegistry> prefsRegistry;
    public final InstanceProvider<RequestHandler> requestHandler;
    public final InstanceProvider<ConnectionManager> connectionManager;
    public final InstanceProvider<ShutdownHandler> shutdownProvider;
    public final InstanceProvider<JobScheduler> jobScheduler;
    public final InstanceProvider<View> viewModule;
    public final InstanceProvider<LogHandler> logProvider;
    public final InstanceProvider<CookieStore> cookieProvider;
    public final InstanceProvider<WebViewLoader> webViewProvider;
    public final InstanceProvider<AdConfig> adConfigProvider;
    public final InstanceProvider<AdManager> adManagerProvider;
    public final InstanceProvider<ListenerEntry<RequestQueueListener>> adLoader;
    public final InstanceProvider<AdCache> adCacheProvider;
    public final InstanceProvider<JSONObject> gmsConfigProvider;
    public final InstanceProvider<RequestQueue> requestQueue;
    public final InstanceProvider<StorageHandler> storageProvider;
    public final InstanceProvider<TokenSource> tokenProvider;
    public final InstanceProvider<SessionManager> sessionManager;
    public final InstanceProvider<UserContext> userContextProvider;
    public final InstanceProvider<UserAgentRegistry> userAgentProvider;
    public final InstanceProvider<TimerScheduler> timerScheduler;
    public final InstanceProvider<Set<ListenerEntry<RequestQueueListener>>> jsFetcherProvider;
    public final InstanceProvider<Set<ListenerEntry<JobListener>>> jobCallback;
    public final InstanceProvider<Set<ListenerEntry<RegistryListener>>> listenerSet;
    public final InstanceProvider<Set<ListenerEntry<PrefsListener>>> prefsSet;
    public final InstanceProvider<Set<ListenerEntry<ScheduleListener>>> scheduleSet;
    public final InstanceProvider<PageRegistry> pageRegistry;
    public final InstanceProvider<ShutdownRegistry> shutdownRegistry;
    public final InstanceProvider adRequestFactory;
    public final InstanceProvider<Set<ListenerEntry<RequestQueueListener>>> adLoaderSet;
    public final InstanceProvider<ListenerEntry<RegistryListener>> sessionCache;
    public final InstanceProvider<WebRequestHandler> webRequestProvider;
    public final InstanceProvider<ListenerEntry<RegistryListener>> viewRenderer;
    public final InstanceProvider<ListenerEntry<RequestListener>> httpProvider;
    public final InstanceProvider<ListenerEntry<RequestListener>> cacheProvider;
    public final InstanceProvider<ListenerEntry<UserAgentListener>> consentProvider;
    public final InstanceProvider<Set<ListenerEntry<UserAgentListener>>> consentSet;
    public final InstanceProvider<ListenerEntry<RequestListener>> pingProvider;
    public final InstanceProvider<ListenerEntry<RequestListener>> headerProvider;
    public final InstanceProvider<Set<ListenerEntry<RequestListener>>> interceptorProvider;
    public final InstanceProvider<Set<ListenerEntry<RequestListener>>> interceptorSet;
    public final InstanceProvider<Set<ListenerEntry<RegistryListener>>> bridgeProvider;
    public final InstanceProvider<AdWrapper> wrapperProvider;
    public final InstanceProvider<View> callbackProvider;
    public final InstanceProvider<ListenerEntry<RegistryListener>> logListener;
    public final InstanceProvider<ListenerEntry<NetworkTaskListener>> cookieJarProvider;
    public final InstanceProvider<ListenerEntry<NetworkTaskListener>> networkProvider;
    public final InstanceProvider<ListenerEntry<NetworkTaskListener>> networkCallbackProvider;
    public final InstanceProvider<Set<ListenerEntry<NetworkTaskListener>>> networkSet;
    public final InstanceProvider<LocaleListener> localeProvider;
    public final InstanceProvider<ListenerEntry<LocaleListener>> localeWrapper;
    public final InstanceProvider<Set<ListenerEntry<LocaleListener>>> localeSet;
    public final InstanceProvider<ListenerEntry<PrefsListener>> accountProvider;
    public final InstanceProvider<ListenerEntry<PrefsListener>> accountRefresher;
    public final InstanceProvider<ListenerEntry<PrefsListener>> storageWrapper;
    public final InstanceProvider<ListenerEntry<PrefsListener>> prefsProvider;
    public final InstanceProvider<ListenerEntry<ShutdownListener>> shutdownWrapper;
    public final InstanceProvider<ListenerEntry<ShutdownListener>> shutdownHandler;
    public final InstanceProvider<ListenerEntry<ShutdownListener>> shutdownCallback;
    public final InstanceProvider<Set<ListenerEntry<ShutdownListener>>> shutdownSet;
    public final InstanceProvider<Set<ListenerEntry<JobEvents.Listener>>> jobSet;
    public final InstanceProvider<ListenerEntry<JobListener>> jobWrapper;
    public final InstanceProvider<Set<ListenerEntry<JobListener>>> jobCallbackSet;
    public final InstanceProvider<ListenerEntry<ScheduleListener>> scheduleProvider;
    public final InstanceProvider<ListenerEntry<ScheduleListener>> scheduleWrapper;
    public final InstanceProvider<Set<ListenerEntry<ScheduleListener>>> scheduleCallback;
    public final InstanceProvider<ScheduleRegistry> scheduleRegistry;
    public final InstanceProvider<ListenerEntry<TrackerListener>> trackerProvider;
    public final InstanceProvider<Set<ListenerEntry<TrackerListener>>> trackerSet;
    public final InstanceProvider<TrackerRegistry> trackerRegistry;
    public final InstanceProvider<Set<ListenerEntry<PageListener>>> pageProvider;
    public final InstanceProvider<Set<ListenerEntry<PageListener>>> pageSet;
    public final InstanceProvider<ClickDelegate> pageLoader;
    public final InstanceProvider<ClickHandler> pageFactory;
    public final InstanceProvider<ListenerEntry<UiListener>> pageCallback;
    public final InstanceProvider<Set<ListenerEntry<UiListener>>> pageCallbackSet;
    public final InstanceProvider<UiRegistry> uiRegistry;
    public final InstanceProvider<TimerListener> timerProvider;
    public final InstanceProvider<Set<ListenerEntry<TimerListener>>> timerWrapper;
    public final InstanceProvider<Set<ListenerEntry<TimerListener>>> timerSet;

    /**
     * Order matters here: each provider may only take providers already assigned above it, since
     * Java reads the field at that point and a later one would still be null.
     */
    public AppComponent(ParentComponent parentComponent, ContextModule contextModule, LifecycleModule lifecycleModule, ConfigModule configModule, ConstructionToken token) {
        this.parentComponent = parentComponent;
        this.contextModule = contextModule;
        this.lifecycleModule = lifecycleModule;
        this.configModule = configModule;

        eventDispatcher = new EventDispatcher();
        dataStore = new DataStore();

        // Not wrapped in SingletonProvider, so every get() may return a new ClientInfo.
        clientProvider = new ClientInfoFactory(contextModule);

        final InstanceProvider contextProvider = ParentComponent.contextProvider(parentComponent);
        final InstanceProvider omSdkHelperProvider = RootComponent.omSdkHelperProvider(parentComponent.rootComponent);
        // Kept in a local as well as the field because the account listener further down must
        // share this same singleton instance.
        final InstanceProvider requestSource = SingletonProvider.of(new AdRequestSourceFactory(contextProvider, this.clientProvider, omSdkHelperProvider));
        adRequestFactory = requestSource;
        // SingletonProvider.of caches the first get(), so all users of adLoader share one loader.
        adLoader = SingletonProvider.of(new AdLoaderFactory(sessionTracker, requestSource));

        final InstanceProvider cookieSource = RootComponent.cookieSourceProvider(parentComponent.rootComponent);
        cookieProvider = SingletonProvider.of(new CookieStoreFactory(cookieSource));
        gmsConfigProvider = SingletonProvider.of(new GmsConfigFactory(this.clientProvider));

        final InstanceProvider delegateSchedulerSupplierProvider = RootComponent.schedulerSupplierProvider(parentComponent.rootComponent);
        final AdConfigOptionFactory adConfigOption = AdConfigOptionFactory.create();
        adConfigProvider = SingletonProvider.of(new AdConfigFactory(this.clientProvider, delegateSchedulerSupplierProvider, gmsConfigProvider, adConfigOption));
        adManagerProvider = SingletonProvider.of(new AdManagerFactory(ParentComponent.appInfoProvider(parentComponent), adConfigProvider));
        final InstanceProvider initialJsGmsgServicesProvider = (InstanceProvider) InitialGmsgServicesFactory.create();
        adCacheProvider = SingletonProvider.of(new AdCacheFactory(adConfigProvider, cookieProvider, initialJsGmsgServicesProvider));
        webViewProvider = SingletonProvider.of(new WebViewLoaderFactory(cookieProvider, adManagerProvider, RootComponent.executorServiceProvider(parentComponent.rootComponent), adCacheProvider, RootComponent.webViewSettingsProvider(parentComponent.rootComponent)));

        final InstanceProvider listenerExecutor = (InstanceProvider) ListenerExecutorFactory.create();
        jsFetcherProvider = SingletonProvider.of(new JsFetcherFactory(webViewProvider, listenerExecutor, gmsConfigProvider));

        // The two builder numbers appear to be the count of single providers and of collection
        // providers added next: here one addProvider and three addCollectionProvider calls.
        final ProviderSetBuilder sb = ProviderSets.builder(1, 3);
        sb.addCollectionProvider(ParentComponent.requestQueueListeners(parentComponent));
        sb.addCollectionProvider(ParentComponent.extraRequestQueueListeners(parentComponent));
        sb.addProvider(adLoader);
        sb.addCollectionProvider(jsFetcherProvider);
        // Every provider added above feeds into one set, and the request queue built next reads
        // from that set.
        adLoaderSet = sb.build();

        requestQueue = SingletonProvider.of(new RequestQueueFactory(adLoaderSet));

        sessionProvider = SingletonProvider.of(SessionStateFactory.create());
        sessionCache = SingletonProvider.of(new SessionCacheFactory(sessionProvider, RootComponent.executorServiceProvider(parentComponent.rootComponent)));

        executorProvider = new TaskExecutorFactory(contextModule);
        timeoutProvider = new TimeoutConfigFactory(contextModule);
        connectionManager = SingletonProvider.of(new ConnectionManagerFactory(RootComponent.sharedSettingsProvider(parentComponent.rootComponent), RootComponent.networkInfoProvider(parentComponent.rootComponent), this.clientProvider, timeoutProvider));
        viewModule = new AdViewFactory(lifecycleModule);
        // Parent and root providers are looked up again on each call, not cached in locals; only
        // the shared singletons below keep one instance.
        webRequestProvider = SingletonProvider.of(new WebRequestHandlerFactory(ParentComponent.appInfoProvider(parentComponent), (InstanceProvider) ListenerExecutorFactory.create(), RootComponent.executorServiceProvider(parentComponent.rootComponent), RootComponent.requestConfigProvider(parentComponent.rootComponent), executorProvider, this.clientProvider, ParentComponent.webRequestSettingsProvider(parentComponent), connectionManager, viewModule, RootComponent.adSettingsProvider(parentComponent.rootComponent), ParentComponent.webRequestLoggerProvider(parentComponent), RootComponent.webRequestOptionsProvider(parentComponent.rootComponent)));

        // No SingletonProvider, so each get() builds a new listener entry over the shared web
        // request handler.
        viewRenderer = new ViewRendererFactory(webRequestProvider, (InstanceProvider) ListenerExecutorFactory.create());
        tokenProvider = SingletonProvider.of(new TokenSourceFactory(ParentComponent.appInfoProvider(parentComponent), RootComponent.tokenStoreProvider(parentComponent.rootComponent), RootComponent.resourceMonitorProvider(parentComponent.rootComponent), executorProvider, this.clientProvider, RootComponent.sharedSettingsProvider(parentComponent.rootComponent)));
        userContextProvider = SingletonProvider.of(new UserContextFactory(ParentComponent.appInfoProvider(parentComponent), RootComponent.tokenStoreProvider(parentComponent.rootComponent), executorProvider, this.clientProvider, RootComponent.sharedSettingsProvider(parentComponent.rootComponent), RootComponent.resultSinkProvider(parentComponent.rootComponent), ParentComponent.userContextSettingsProvider(parentComponent)));

        // The local lets the same singleton be both the httpProvider field and a member of the
        // request listener set.
        final InstanceProvider httpListener = SingletonProvider.of(new HttpListenerFactory(tokenProvider, (InstanceProvider) ListenerExecutorFactory.create(), userContextProvider));
        httpProvider = httpListener;
        cacheProvider = SingletonProvider.of(new CacheListenerFactory(sessionProvider, RootComponent.executorServiceProvider(parentComponent.rootComponent)));

        consentProvider = SingletonProvider.of(new ConsentListenerFactory(sessionProvider, RootComponent.executorServiceProvider(parentComponent.rootComponent)));
        // One collection from the parent plus one local consent listener.
        final ProviderSetBuilder sb2 = ProviderSets.builder(1, 1);
        sb2.addCollectionProvider(ParentComponent.userAgentListeners(parentComponent));
        sb2.addProvider(consentProvider);
        consentSet = sb2.build();

        final InstanceProvider<UserAgentRegistry> userAgentRegistry = SingletonProvider.of(new UserAgentRegistryFactory(consentSet, this.clientProvider));
        userAgentProvider = userAgentRegistry;
        pingProvider = new PingListenerFactory(userAgentRegistry, (InstanceProvider) ListenerExecutorFactory.create());
        headerProvider = new HeaderListenerFactory(webRequestProvider, (InstanceProvider) ListenerExecutorFactory.create());
        interceptorProvider = SingletonProvider.of(new InterceptorListenersFactory(webViewProvider, (InstanceProvider) ListenerExecutorFactory.create(), gmsConfigProvider));
        // Six single providers and three collections, matching the nine add calls before build().
        final ProviderSetBuilder requestListenerSet = ProviderSets.builder(6, 3);
        requestListenerSet.addProvider(ParentComponent.requestListener(parentComponent));
        requestListenerSet.addProvider(ParentComponent.extraRequestListener(parentComponent));
        requestListenerSet.addCollectionProvider(ParentComponent.requestListeners(parentComponent));
        requestListenerSet.addCollectionProvider(ParentComponent.extraRequestListeners(parentComponent));
        requestListenerSet.addProvider(httpListener);
        requestListenerSet.addProvider(cacheProvider);
        requestListenerSet.addProvider(pingProvider);
        requestListenerSet.addProvider(headerProvider);
        requestListenerSet.addCollectionProvider(interceptorProvider);
        interceptorSet = requestListenerSet.build();

        // The request handler sees only the merged interceptorSet, so any request listener must be
        // added to that builder before build().
        final InstanceProvider<RequestHandler> handler = SingletonProvider.of(new RequestHandlerFactory(interceptorSet));
        requestHandler = handler;
        // The GASS client depends on the request handler, so it must be built after
        // interceptorSet.
        gassProvider = SingletonProvider.of(new GassClientFactory(handler, this.clientProvider, RootComponent.requestConfigProvider(parentComponent.rootComponent), (InstanceProvider) ListenerExecutorFactory.create()));

        bridgeProvider = new BridgeListenersFactory(lifecycleModule, gassProvider);

        wrapperProvider = new AdWrapperFactory(lifecycleModule, ParentComponent.appInfoProvider(parentComponent), ParentComponent.wrapperSettingsProvider(parentComponent));
        callbackProvider = new CallbackViewFactory(lifecycleModule);
        logProvider = SingletonProvider.of(new LogHandlerFactory(wrapperProvider, ParentComponent.appInfoProvider(parentComponent), RootComponent.logSettingsProvider(parentComponent.rootComponent), callbackProvider, TimeSourceFactory.create()));
        logListener = new LogListenerFactory(lifecycleModule, logProvider, (InstanceProvider) ListenerExecutorFactory.create());

        // Four single and three collection providers, matching the seven add calls.
        final ProviderSetBuilder sb3 = ProviderSets.builder(4, 3);
        sb3.addProvider(ParentComponent.registryListener(parentComponent));
        sb3.addCollectionProvider(ParentComponent.registryListeners(parentComponent));
        sb3.addCollectionProvider(ParentComponent.extraRegistryListeners(parentComponent));
        sb3.addProvider(sessionCache);
        sb3.addProvider(viewRenderer);
        sb3.addCollectionProvider(bridgeProvider);
        sb3.addProvider(logListener);
        listenerSet = sb3.build();

        // shutdownProvider and sessionManager both read this registry, so it must exist before
        // either.
        listenerRegistry = SingletonProvider.of(new ListenerRegistryFactory(listenerSet));

        cookieJarProvider = SingletonProvider.of(new CookieJarListenerFactory(tokenProvider, (InstanceProvider) ListenerExecutorFactory.create(), userContextProvider));
        networkProvider = SingletonProvider.of(new NetworkListenerFactory(sessionProvider, RootComponent.executorServiceProvider(parentComponent.rootComponent)));

        networkCallbackProvider = new NetworkCallbackListenerFactory(webRequestProvider, (InstanceProvider) ListenerExecutorFactory.create());
        // Five single and two collection providers, matching the seven add calls.
        final ProviderSetBuilder sb4 = ProviderSets.builder(5, 2);
        sb4.addProvider(ParentComponent.networkTaskListener(parentComponent));
        sb4.addProvider(ParentComponent.extraNetworkTaskListener(parentComponent));
        sb4.addCollectionProvider(ParentComponent.networkTaskListeners(parentComponent));
        sb4.addCollectionProvider(ParentComponent.extraNetworkTaskListeners(parentComponent));
        sb4.addProvider(cookieJarProvider);
        sb4.addProvider(networkProvider);
        sb4.addProvider(networkCallbackProvider);
        networkSet = sb4.build();

        networkTaskProvider = SingletonProvider.of(new NetworkTaskRegistryFactory(networkSet));

        localeProvider = SingletonProvider.of(new LocaleListenerFactory(this.clientProvider, RootComponent.networkInfoProvider(parentComponent.rootComponent)));
        localeWrapper = new LocaleWrapperFactory(localeProvider, (InstanceProvider) ListenerExecutorFactory.create());

        final ProviderSetBuilder sb5 = ProviderSets.builder(1, 1);
        sb5.addCollectionProvider(ParentComponent.localeListeners(parentComponent));
        sb5.addProvider(localeWrapper);
        localeSet = sb5.build();

        localeRegistry = SingletonProvider.of(new LocaleRegistryFactory(localeSet));
        accountProvider = SingletonProvider.of(new AccountListenerFactory(sessionTracker, requestSource));
        accountRefresher = new AccountRefresherFactory(webRequestProvider, (InstanceProvider) ListenerExecutorFactory.create());

        storageModule = new StorageConfigFactory(lifecycleModule);
        storageProvider = SingletonProvider.of(new StorageHandlerFactory(ParentComponent.appInfoProvider(parentComponent), storageModule, this.clientProvider, RootComponent.schedulerSupplierProvider(parentComponent.rootComponent), TimeSourceFactory.create()));
        storageWrapper = new StorageWrapperFactory(lifecycleModule, storageProvider);
        prefsProvider = new PrefsListenerFactory(lifecycleModule, ParentComponent.contextProvider(parentComponent), RootComponent.schedulerSupplierProvider(parentComponent.rootComponent), this.clientProvider, ParentComponent.wrapperSettingsProvider(parentComponent));
        // Eight single and three collection providers, matching the eleven add calls.
        final ProviderSetBuilder sb6 = ProviderSets.builder(8, 3);
        sb6.addProvider(ParentComponent.prefsListener(parentComponent));
        sb6.addProvider(ParentComponent.extraPrefsListener(parentComponent));
        sb6.addProvider(ParentComponent.additionalPrefsListener(parentComponent));
        sb6.addCollectionProvider(ParentComponent.prefsListeners(parentComponent));
        sb6.addCollectionProvider(ParentComponent.extraPrefsListeners(parentComponent));
        sb6.addCollectionProvider(ParentComponent.additionalPrefsListeners(parentComponent));
        sb6.addProvider(ParentComponent.trailingPrefsListener(parentComponent));
        sb6.addProvider(accountProvider);
        sb6.addProvider(accountRefresher);
        sb6.addProvider(storageWrapper);
        sb6.addProvider(prefsProvider);
        prefsSet = sb6.build();

        prefsRegistry = SingletonProvider.of(new PrefsRegistryFactory(prefsSet));

        // Shutdown handling reads the listener registry, not shutdownSet, which is built just
        // after.
        shutdownProvider = SingletonProvider.of(new ShutdownHandlerFactory(listenerRegistry));
        shutdownWrapper = new ShutdownWrapperFactory(sessionTracker, shutdownProvider);
        shutdownHandler = SingletonProvider.of(new SessionShutdownListenerFactory(sessionProvider, RootComponent.executorServiceProvider(parentComponent.rootComponent)));
        shutdownCallback = new ShutdownCallbackFactory(lifecycleModule, storageProvider);
        final ProviderSetBuilder sb7 = ProviderSets.builder(3, 1);
        sb7.addCollectionProvider(ParentComponent.shutdownListeners(parentComponent));
        sb7.addProvider(shutdownWrapper);
        sb7.addProvider(shutdownHandler);
        sb7.addProvider(shutdownCallback);
        shutdownSet = sb7.build();
        shutdownRegistry = SingletonProvider.of(new ShutdownRegistryFactory(shutdownSet));

        // Zero single providers and one collection: the job scheduler gets only what the parent
        // supplies.
        final ProviderSetBuilder sb8 = ProviderSets.builder(0, 1);
        sb8.addCollectionProvider(ParentComponent.jobSchedulerListeners(parentComponent));
        jobSet = sb8.build();
        jobScheduler = SingletonProvider.of(new JobSchedulerFactory(jobSet));
        jobWrapper = SingletonProvider.of(new JobWrapperFactory(tokenProvider, (InstanceProvider) ListenerExecutorFactory.create(), userContextProvider));
        jobCallback = new JobCallbackFactory(lifecycleModule, gassProvider);
        final ProviderSetBuilder sb9 = ProviderSets.builder(1, 1);
        sb9.addProvider(jobWrapper);
        sb9.addCollectionProvider(jobCallback);
        jobCallbackSet = sb9.build();
        jobRegistry = SingletonProvider.of(new JobRegistryFactory(jobCallbackSet));

        scheduleProvider = SingletonProvider.of(new ScheduleListenerFactory(sessionProvider, RootComponent.executorServiceProvider(parentComponent.rootComponent)));
        scheduleWrapper = new ScheduleWrapperFactory(webRequestProvider, (InstanceProvider) ListenerExecutorFactory.create());
        scheduleCallback = new ScheduleCallbackFactory(lifecycleModule, gassProvider);
        final ProviderSetBuilder sb10 = ProviderSets.builder(2, 2);
        sb10.addCollectionProvider(ParentComponent.scheduleListeners(parentComponent));
        sb10.addProvider(scheduleProvider);
        sb10.addProvider(scheduleWrapper);
        sb10.addCollectionProvider(scheduleCallback);
        scheduleSet = sb10.build();
        // Not a singleton; the tracker registry below takes this factory directly, so each get()
        // builds a new schedule registry.
        scheduleRegistry = new ScheduleRegistryFactory(scheduleSet);

        trackerProvider = SingletonProvider.of(new TrackerListenerFactory(tokenProvider, (InstanceProvider) ListenerExecutorFactory.create(), userContextProvider));
        // One single provider and no collections.
        final ProviderSetBuilder sb11 = ProviderSets.builder(1, 0);
        sb11.addProvider(trackerProvider);
        trackerSet = sb11.build();
        trackerRegistry = SingletonProvider.of(new TrackerRegistryFactory(scheduleRegistry, trackerSet, (InstanceProvider) ListenerExecutorFactory.create()));

        pageProvider = SingletonProvider.of(new PageListenersFactory(webViewProvider, (InstanceProvider) ListenerExecutorFactory.create(), gmsConfigProvider));
        final ProviderSetBuilder sb12 = ProviderSets.builder(0, 2);
        sb12.addCollectionProvider(ParentComponent.pageListeners(parentComponent));
        sb12.addCollectionProvider(pageProvider);
        pageSet = sb12.build();
        pageRegistry = SingletonProvider.of(new PageRegistryFactory(ParentComponent.contextProvider(parentComponent), pageSet, this.clientProvider));

        final InstanceProvider applicationContextProvider = ParentComponent.contextProvider(parentComponent);
        final InstanceProvider delegateSchedulerSupplierProvider2 = RootComponent.schedulerSupplierProvider(parentComponent.rootComponent);
        final InstanceProvider executionCompletionSignalFactoryProvider = RootComponent.completionSignalProvider(parentComponent.rootComponent);
        // dataStore and eventDispatcher are the eager instances built at the top, so every click
        // delegate and handler shares them.
        pageLoader = SingletonProvider.of(new ClickDelegateFactory(dataStore, applicationContextProvider, delegateSchedulerSupplierProvider2, this.clientProvider, executionCompletionSignalFactoryProvider));
        pageFactory = SingletonProvider.of(new ClickHandlerFactory(eventDispatcher, ParentComponent.contextProvider(parentComponent), pageLoader));
        pageCallback = new UiListenerFactory(lifecycleModule, RootComponent.executorServiceProvider(parentComponent.rootComponent));
        final ProviderSetBuilder sb13 = ProviderSets.builder(1, 1);
        sb13.addCollectionProvider(ParentComponent.uiListeners(parentComponent));
        sb13.addProvider(pageCallback);
        pageCallbackSet = sb13.build();

        uiRegistry = SingletonProvider.of(new UiRegistryFactory(pageCallbackSet));
        // Built near the end because it takes the network, listener, shutdown, page, web view,
        // click and UI providers, and all of them must already be assigned.
        sessionManager = SingletonProvider.of(new SessionManagerFactory(networkTaskProvider, listenerRegistry, ParentComponent.sessionManagerConfigProvider(parentComponent), shutdownRegistry, ParentComponent.sessionManagerStateProvider(parentComponent), RootComponent.executorServiceProvider(parentComponent.rootComponent), pageRegistry, webViewProvider, pageFactory, pageLoader, RootComponent.adSettingsProvider(parentComponent.rootComponent), uiRegistry, RootComponent.sharedSettingsProvider(parentComponent.rootComponent), RootComponent.networkInfoProvider(parentComponent.rootComponent), RootComponent.resourceMonitorProvider(parentComponent.rootComponent), RootComponent.resultSinkProvider(parentComponent.rootComponent)));

        timerProvider = SingletonProvider.of(new TimerListenerFactory(requestQueue));
        timerWrapper = new TimerListenersFactory(timerProvider);
        final ProviderSetBuilder sb14 = ProviderSets.builder(0, 1);
        sb14.addCollectionProvider(timerWrapper);
        timerSet = sb14.build();
        timerRegistry = SingletonProvider.of(new TimerRegistryFactory(timerSet));
        // Built last: it needs both the shutdown registry and the timer registry.
        timerScheduler = SingletonProvider.of(new TimerSchedulerFactory(shutdownRegistry, timerRegistry));
    }

    @Override
    public final RequestHandler getRequestHandler() {
        return requestHandler.get();
    }

    /**
     * Builds a new loader on each call. Several module values are fetched more than once and each
     * is null-checked, so a missing module value fails here instead of inside the loader.
     */
    @Override
    public final AdLoader createLoader() {
        TaskExecutor dataScheduler = contextModule.executor();
        Checks.checkNotNull(dataScheduler);
        ClientInfo schedulerOperation = contextModule.clientInfo();
        Checks.checkNotNull(schedulerOperation);
        RequestQueue parser = requestQueue.get();
        PrefsRegistry events = prefsRegistry.get();
        ApiHandle api = ParentComponent.services(parentComponent).getApi();
        ClientInfo schedulerOperation5 = contextModule.clientInfo();
        Checks.checkNotNull(schedulerOperation5);
        String dll = contextModule.clientName();
        ConfigSource configSource = (ConfigSource) ParentComponent.configSourceProvider(parentComponent).get();
        TimeoutConfig delegateDataScheduler = contextModule.timeoutConfig();
        ClientSettings cache = new ClientSettings(schedulerOperation5, dll, configSource, delegateDataScheduler);
        SessionState viewScheduler = sessionProvider.get();
        // Expected size 2 is only a hint; extraHandlers may add any number.
        ListBuilder listBuilder = ListBuilders.withExpectedSize(2);
        listBuilder.add(ServiceHandlers.from(ParentComponent.services(parentComponent)));
        listBuilder.addAll(ParentComponent.extraHandlers(parentComponent));
        HandlerChain httpCache = HandlerChains.of(listBuilder.build());
        AdLoaderDependencies loaderDependencies = new AdLoaderDependencies(dataScheduler, schedulerOperation, parser, events, api, cache, viewScheduler, httpCache);
        Context context = (Context) ParentComponent.contextProvider(parentComponent).get();
        StorageConfig gcmConfigUsage = lifecycleModule.storageConfig();
        int componentOrientation = configModule.getOrientation();
        ResourceMonitor oomKiller = (ResourceMonitor) RootComponent.resourceMonitorProvider(parentComponent.rootComponent).get();
        TaskExecutor executionContext1 = contextModule.executor();
        Checks.checkNotNull(executionContext1);
        ResultSink result = (ResultSink) RootComponent.resultSinkProvider(parentComponent.rootComponent).get();
        CapabilityChecker capabilities = new CapabilityChecker(oomKiller, executionContext1, result);
        CookieSettings gassAppCookieManager = lifecycleModule.cookieSettings();
        Checks.checkNotNull(gassAppCookieManager);
        return AdLoaders.create(loaderDependencies, context, gcmConfigUsage, componentOrientation, capabilities, gassAppCookieManager);
    }

    @Override
    public final SessionManager getSessionManager() {
        return sessionManager.get();
    }

    @Override
    public final TimerScheduler getTimerScheduler() {
        return timerScheduler.get();
    }
}
