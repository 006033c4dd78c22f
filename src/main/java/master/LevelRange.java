package master;

import org.json.JSONObject;

/**
 * The mile range of a member rank in the master data; a missing bound is open-ended.
 */
public final class LevelRange {
    public final int code;
    public final Integer lower;
    public final Integer upper;

    public LevelRange(JSONObject json) {
        this.code = json.optInt("code");
        this.lower = json.has("lower") ? Integer.valueOf(json.optInt("lower")) : null;
        this.upper = json.has("upper") ? Integer.valueOf(json.optInt("upper")) : null;
    }
}
