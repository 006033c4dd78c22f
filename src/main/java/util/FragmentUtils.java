package util;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.jvm.functions.Function1;

/**
 * JSON helpers of the response models: a missing key reads as an empty array or object, so
 * callers never check for null.
 */
public final class FragmentUtils {
    private FragmentUtils() {
    }

    public static JSONArray getJsonArray(JSONObject json, String key) {
        JSONArray array = json.optJSONArray(key);
        return array != null ? array : new JSONArray();
    }

    public static JSONObject getJsonObject(JSONObject json, String key) {
        JSONObject object = json.optJSONObject(key);
        return object != null ? object : new JSONObject();
    }

    // Each JSON object of the array goes through the mapper; other elements are skipped.
    public static ArrayList mapToList(JSONArray array, Function1 mapper) {
        ArrayList list = new ArrayList();
        int length = array.length();
        for (int i = 0; i < length; i++) {
            JSONObject item = array.optJSONObject(i);
            if (item != null) {
                list.add(mapper.invoke(item));
            }
        }
        return list;
    }
}
