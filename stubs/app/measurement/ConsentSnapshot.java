// Stand-in for play-services-measurement's DMA consent snapshot (not served).
package app.measurement;
import java.util.EnumMap;
import java.util.Map;

public final class ConsentSnapshot {
    public final Map<ConsentSettings.ConsentType, Boolean> entries = new EnumMap<>(ConsentSettings.ConsentType.class);
    public Boolean dmaRegion;
    public String cpsDisplay;
}
