/*
 * Builds RootComponent instances: factory() returns a FactoryImpl, whose create rejects null
 * dependencies and wraps them in a ComponentImpl. Each getDependencies call on that component
 * constructs a new AuthViewModel from the dependencies' getApi result, and throws if that result
 * is null.
 */
package app.component4;

import dagger.internal.Preconditions;
import app.auth.presentation.AuthViewModel;

public final class ComponentFactoryProvider {

    private static final class FactoryImpl implements RootComponent.Factory {

        @Override
        public RootComponent create(Dependencies dependencies) {
            Preconditions.checkNotNull(dependencies);
            return new ComponentImpl(dependencies);
        }
    }

    private static final class ComponentImpl implements RootComponent {

        private final ComponentImpl self = this;

        private final Dependencies component;

        private ComponentImpl(Dependencies component) {
            this.component = component;
        }

        @Override
        public AuthViewModel getDependencies() {
            return new AuthViewModel(Preconditions.checkNotNullFromComponent(component.getApi()));
        }
    }

    public static RootComponent.Factory factory() {
        return new FactoryImpl();
    }
}
