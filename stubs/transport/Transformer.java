// Stand-in for datatransport's Transformer (Firebase is not served): turns a payload into bytes.
package transport;
public interface Transformer {
    Object apply(Object input);
}
