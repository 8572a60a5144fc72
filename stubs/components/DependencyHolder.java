// Type-correct stand-in for a Firebase components internal type (the component container) named by
// TopicQueueComponent; only the lookups it overrides and forwards.
package components;

import java.util.Set;
import providers.Provider;

public interface DependencyHolder {
    Object get(Class<?> cls);

    Object get(Dependency dependency);

    DeferredProvider getDeferred(Dependency dependency);

    DeferredProvider getDeferred(Class<?> cls);

    Provider getProvider(Dependency dependency);

    Provider getProvider(Class<?> cls);

    Set<?> getAll(Dependency dependency);
}
