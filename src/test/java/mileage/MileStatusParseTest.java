/*
 * Parses a mileage reply into MileStatus and checks the fields the My Page rows read, including
 * the defaults for absent keys. @Config selects the plain Application, so the app's own start-up
 * does not run for this test.
 */
package mileage;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The mileage reply as the My Page rows read it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MileStatusParseTest {
    @Test
    public void readsEveryListAndDefaultsMissingKeys() throws Exception {
        // The JSON has no expire date, no rank number and no next bonus, which must give "", 0 and
        // 0. hhcp_list holds an object and the number 7, and only the object becomes a Campaign,
        // hence a size of 1. The amount "3,000" is kept as the same string.
        MileStatus status = new MileStatus(new JSONObject("{\"badge\":\"gold\",\"amount\":1200,\"is_caution\":true,"
                + "\"rank\":{\"name\":\"Gold\",\"required_mile\":300},"
                + "\"campaign_list\":[{\"mall_name\":\"OPA\",\"tickets\":2}],"
                + "\"hhcp_list\":[{\"campaign_image\":\"http://img/c.png\",\"details\":[{\"period\":\"5/1-5/31\",\"bonus_link\":\"http://b\"}]}, 7],"
                + "\"event_list\":[{\"title\":\"T\",\"mall_name\":[\"A\",\"B\"],\"purchese_history\":[{\"shop_name\":\"S\",\"amount\":\"3,000\"}]}],"
                + "\"lottery_event_list\":[{\"img_url\":\"http://img/l.png\",\"malls\":[{\"mall_name\":\"VIVRE\",\"draw_required_amount\":3000}]}]}"));
        assertEquals(1200, status.amount);
        assertEquals("", status.expireDate);
        assertEquals(true, status.caution);
        assertEquals(300, status.rank.requiredMile);
        assertEquals(0, status.rank.rank);
        assertEquals(2, ((TicketGrant) status.campaigns.get(0)).tickets);
        assertEquals(1, status.hhcpList.size());
        Campaign campaign = (Campaign) status.hhcpList.get(0);
        assertEquals("http://b", ((TicketPackage) campaign.details.get(0)).bonusLink);
        AchievementEvent event = (AchievementEvent) status.events.get(0);
        assertEquals(2, event.mallNames.size());
        assertEquals("3,000", ((PurchaseHistory) event.purchaseHistory.get(0)).amount);
        LotteryEvent lottery = (LotteryEvent) status.lotteryEvents.get(0);
        assertEquals(3000, ((DrawEvent) lottery.malls.get(0)).drawRequiredAmount);
        assertEquals(0, status.nextBonus);
    }
}
