// Stand-in for Firebase's AnalyticsConnector.AnalyticsConnectorHandle (Firebase is not served).
package app.analytics.connector;
public interface AnalyticsRegistration {
}
