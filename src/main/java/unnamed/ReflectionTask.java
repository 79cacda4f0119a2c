package unnamed;

import java.lang.reflect.InvocationTargetException;

public final class ReflectionTask extends ReflectedCallTask {
    public final ValueSource provider;
    public long startValue;

    public ReflectionTask(
            SignalContext context, String className, String methodName, SignalRecord semaphore, int startVersion, int endVersion, ValueSource provider) {
        // The className and methodName arguments are not used; fixed strings are passed instead,
        // and endVersion is replaced by 53.
        super(context, "/PoX3bCyipS3p2k7kjc4HvQ27M63u+31cicZbFfWzwv/nsnLRaohqBhTdPid92VG", "Empsd+ouV88t4n5YSBzcvDK1RtnsR/tpf2QPTdrQaLw=", semaphore, startVersion, 53);
        this.provider = provider;
        if (provider != null) {
            // The value is sampled once at construction; execute reuses it instead of reading
            // again.
            this.startValue = provider.currentValue();
        }
    }

    @Override
    public final void execute() throws IllegalAccessException, InvocationTargetException {
        // With no provider, execute does nothing and leaves the signal unset.
        if (this.provider != null) {
            Object obj = method.invoke(null, this.startValue);
            // The invoked static method must return a Long or the cast throws.
            signal.setValue((Long) obj);
        }
    }
}
