package storage;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * How preference keys and values are stored: Base64 of their UTF-8 bytes (a storage format, so
 * that the file holds no plain login data at a glance; not a secret).
 */
public final class PrefsCipher {

    public static String encodeKey(String key) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(key.getBytes(StandardCharsets.UTF_8));
    }

    public String encode(String value) {
        return Base64.getEncoder().encodeToString(value.getBytes(StandardCharsets.UTF_8));
    }

    public String decode(String stored) {
        return new String(Base64.getDecoder().decode(stored), StandardCharsets.UTF_8);
    }
}
