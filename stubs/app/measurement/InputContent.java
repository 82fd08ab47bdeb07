// Stand-in for play-services-measurement's consent input holder (not served).
package app.measurement;
public final class InputContent {
}
