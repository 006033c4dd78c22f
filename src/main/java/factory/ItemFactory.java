package factory;

import mileage.DrawEvent;
import mileage.PurchaseHistory;
import mileage.TicketGrant;
import mileage.TicketPackage;

import org.json.JSONObject;

import kotlin.jvm.functions.Function1;

/**
 * JSON object → mileage model, the mapper FragmentUtils.mapToList runs; kind picks the model.
 */
public final class ItemFactory implements Function1 {
    public final int kind;

    public ItemFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object obj) {
        JSONObject json = (JSONObject) obj;
        switch (this.kind) {
            case 5:
                return new PurchaseHistory(json);
            case 6:
                return new TicketPackage(json);
            case 7:
                return new DrawEvent(json);
            case 8:
                // A bonus_list item: MileStatus discards the list, so the object stays as it is.
                return json;
            default:
                return new TicketGrant(json);
        }
    }
}
