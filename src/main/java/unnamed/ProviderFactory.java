package unnamed;

public final class ProviderFactory implements ObjectFactory {
    @Override
    public final Object get() {
        return new ProvidedComponent();
    }

    /**
     * Returns the holder's instance rather than constructing a new factory.
     */
    public static ProviderFactory create() { return ProviderFactoryHolder.instance(); }
}
