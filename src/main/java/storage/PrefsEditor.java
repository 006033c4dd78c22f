/*
 * Writes preferences in the encoded form Prefs reads: keys through encodeKey, values through the
 * prefs' cipher; nothing reaches storage until apply.
 */
package storage;

import android.content.SharedPreferences;

/**
 * Writes preferences through the cipher, as Prefs reads them.
 */
public final class PrefsEditor {
    public final Prefs prefs;
    public final SharedPreferences.Editor editor;

    public PrefsEditor(Prefs prefs) {
        this.prefs = prefs;
        this.editor = prefs.preferences.edit();
    }

    public void remove(String key) {
        editor.remove(PrefsCipher.encodeKey(key));
    }

    public void putBoolean(String key, boolean value) {
        // Stored as the text "true" or "false" for Prefs.getBoolean to parse.
        editor.putString(PrefsCipher.encodeKey(key), prefs.cipher.encode(String.valueOf(value)));
    }

    public void apply() {
        editor.apply();
    }
}
