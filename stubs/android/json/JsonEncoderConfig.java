package json;

/**
 * Stand-in for firebase-encoders-json's JsonDataEncoderBuilder config, read by the library leftover in app.screens.ActionRunnable (doRequest).
 */
public class JsonEncoderConfig {
    public Object objectEncoders;
    public Object valueEncoders;
    public Object fallbackEncoder;
    public boolean ignoreNullValues;
}
