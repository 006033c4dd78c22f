package app.lottery.ui;

/**
 * Owner of a campaign card (CampaignListView), which finds the tapped card's campaign.
 */
public interface CampaignMallListener {
}
