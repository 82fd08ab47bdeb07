// Stand-in for Firebase components' ComponentFactory (Firebase is not served).
package components;
public interface ComponentFactory {
    Object create(ComponentContainer container);
}
