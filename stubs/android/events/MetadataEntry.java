package events;

/**
 * Stand-in for transport-runtime's SQLiteEventStore.Metadata, read by the library leftover in app.screens.ActionWrapper (attachEventMetadata).
 */
public class MetadataEntry {
    public String key;
    public String value;

    public MetadataEntry(String key, String value) {
    }
}
