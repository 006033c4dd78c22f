package json;

import java.io.Writer;

/**
 * Stand-in for firebase-encoders-json's JsonValueObjectEncoderContext, used by the library leftover in app.screens.ActionRunnable (doRequest).
 */
public class JsonEncodingContext {
    public final Writer writer;

    public JsonEncodingContext(Writer writer, Object objectEncoders, Object valueEncoders, Object fallbackEncoder, boolean ignoreNullValues) {
        this.writer = writer;
    }

    public JsonEncodingContext add(Object value) {
        return this;
    }

    public void finish() {
    }
}
