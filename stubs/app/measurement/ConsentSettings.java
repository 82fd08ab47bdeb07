// Stand-in for play-services-measurement's consent settings (not served).
package app.measurement;
import java.util.EnumMap;
import java.util.Map;

public final class ConsentSettings {
    public final Map<ConsentType, Boolean> entries = new EnumMap<>(ConsentType.class);

    public enum ConsentType {
        AD_STORAGE("ad_storage"),
        ANALYTICS_STORAGE("analytics_storage"),
        AD_USER_DATA("ad_user_data"),
        AD_PERSONALIZATION("ad_personalization");

        public final String name;

        ConsentType(String name) {
            this.name = name;
        }
    }
}
