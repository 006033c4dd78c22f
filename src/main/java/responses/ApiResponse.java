package responses;

import org.json.JSONObject;

import app.messaging.ContentsModel;
import model.ActionCallback;

/**
 * A reply whose "DATA" part becomes body; kind chooses the body type (each request's area adds
 * its case). Without a case body is the DATA object itself (empty when absent).
 */
public final class ApiResponse extends ActionCallback {
    public final Object body;

    public ApiResponse(JSONObject json, int kind) {
        super(json, kind);
        JSONObject data = json.optJSONObject("DATA");
        if (data == null) {
            data = new JSONObject();
        }
        switch (kind) {
            case 3:
                // My Page's mileage status (MileRequest).
                this.body = new mileage.MileStatus(data);
                break;
            case 7:
                // The tab badges (badge.BadgeRequest).
                this.body = new badge.BadgeStatus(data);
                break;
            case 10: {
                // The profile (app.profile.ProfileResult), in the slots ResponseHandler reads:
                // gender code (0 male, 1 female, null unset), zip, birth "yyyyMM", memo.
                ContentsModel profile = new ContentsModel();
                profile.genderButton = data.isNull("gender") ? null : Integer.valueOf(data.optInt("gender"));
                profile.birthButton = data.isNull("zip") ? null : data.optString("zip");
                profile.lastNameEdit = data.isNull("birth") ? null : data.optString("birth");
                profile.firstNameEdit = data.isNull("memo") ? null : data.optString("memo");
                this.body = profile;
                break;
            }
            case 14:
                // The contents after a login or registration (notices.NoticeRequest).
                this.body = new notices.NoticeResult(data);
                break;
            default:
                this.body = data;
        }
    }
}
