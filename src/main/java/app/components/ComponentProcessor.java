/*
 * Copies the components from a Firebase ComponentRegistrar into a new list in the registrar's
 * order. Each named component is rebuilt with a NamedComponentWrapper, and each unnamed one is
 * added unchanged.
 */
package app.components;

import com.google.firebase.components.ComponentRegistrar;

import app.di.Component;
import app.di.ComponentBuildStep;
import app.di.wrap.NamedComponentWrapper;

import java.util.ArrayList;
import java.util.List;

public final class ComponentProcessor implements ComponentBuildStep {

    @Override
    public List<Component<?>> buildComponents(final ComponentRegistrar registrar) {
        ArrayList components = new ArrayList();

        for (Component<?> component : registrar.getComponents())
        {
            String name = component.name;

            // A component with a null name skips the rebuild.
            if (name != null) {
                NamedComponentWrapper wrapper =
                        new NamedComponentWrapper(name, 1, component);
                // The copy keeps name, interfaces, dependencies, factory, instantiation and
                // eagerness. The one new argument is the wrapper, built from the name, the value 1
                // and the original component.
                component =
                        new Component(
                                name,
                                component.interfaces,
                                component.dependencies,
                                component.factory,
                                component.instantiation,
                                wrapper,
                                component.eagerness);
            }
            components.add(component);
        }
        return components;
    }
}
