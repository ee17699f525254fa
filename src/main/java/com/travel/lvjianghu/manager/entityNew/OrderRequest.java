package com.travel.lvjianghu.manager.entityNew;

import java.util.List;

/**
 * Body of the order request: the activity, the people going and the total price.
 */
public class OrderRequest {
	private String activityId;

	private List<IEnterPeople> enterPeople;

	private IPrice totalPrice;

	public OrderRequest(String activityId, List<IEnterPeople> enterPeople, IPrice totalPrice) {
		this.activityId = activityId;
		this.enterPeople = enterPeople;
		this.totalPrice = totalPrice;
	}
}
