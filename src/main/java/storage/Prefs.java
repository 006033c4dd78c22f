package storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's preferences, keys and values stored through the cipher. One instance per process,
 * created at start-up; the cipher is set in rankBadges before the instance is built.
 */
public final class Prefs {
    public static Prefs instance;
    public static PrefsCipher rankBadges;

    public final SharedPreferences preferences;
    public final PrefsCipher cipher;

    public Prefs(Context context) {
        this.preferences = context.getSharedPreferences("melnovel_prefs", Context.MODE_PRIVATE);
        this.cipher = rankBadges;
    }

    public static Prefs requireInstance() {
        if (instance == null) {
            throw new IllegalStateException("Prefs is not set up");
        }
        return instance;
    }

    public static Prefs getInstance() {
        return requireInstance();
    }

    public static Prefs getPreferences() {
        return requireInstance();
    }

    public boolean contains(String key) {
        return preferences.contains(PrefsCipher.encodeKey(key));
    }

    public String getString(String key, String defaultValue) {
        String stored = preferences.getString(PrefsCipher.encodeKey(key), null);
        return stored == null ? defaultValue : cipher.decode(stored);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        String value = getString(key, null);
        return value == null ? defaultValue : Boolean.parseBoolean(value);
    }
}
