package unnamed;

public final class ComponentBuilder implements ComponentBuilderSpec {
    public RequestModule requestModule;
    public AdModule adModule;
    public TaskExecutor executor;
    public AdPolicy policy;
    public FormatSettings formatSettings;
    public final RootComponent rootComponent;

    public ComponentBuilder(RootComponent rootComponent, ConstructionToken token) {
        this.rootComponent = rootComponent;
    }

    @Override
    public final BaseComponentBuilder setExecutor(TaskExecutor executor) {
        this.executor = executor;
        return this;
    }

    @Override
    public final BaseComponentBuilder setFormatSettings(FormatSettings formatSettings) {
        this.formatSettings = formatSettings;
        return this;
    }

    @Override
    public final BaseComponentBuilder setPolicy(AdPolicy policy) {
        this.policy = policy;
        return this;
    }

    @Override
    public final ComponentBuilderSpec setRequestModule(RequestModule requestModule) {
        this.requestModule = requestModule;
        return this;
    }

    @Override
    public final ComponentBuilderSpec setAdModule(AdModule adModule) {
        this.adModule = adModule;
        return this;
    }

    @Override
    public final BuiltComponent build() {
        // Only these two modules are required; executor, policy and format settings may stay null.
        Checks.checkBuilderRequirement(this.requestModule, RequestModule.class);
        Checks.checkBuilderRequirement(this.adModule, AdModule.class);
        // New core, network, event, token and timing modules are made on every build() call.
        return new ComponentImpl(this.rootComponent, new CoreModule(), new NetworkModule(), new EventModule(), new TokenModule(), this.requestModule, this.adModule, new TimingModule(), this.executor, this.policy, this.formatSettings, null);
    }
}
