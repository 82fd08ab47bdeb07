// Stand-in for datatransport's proto message root (ClientMetrics; Firebase is not served).
package messages;
public final class Message {
}
