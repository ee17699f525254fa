package com.travel.lvjianghu.manager.entityNew;

import com.lidroid.xutils.db.annotation.Foreign;

/**
 * One price: the cost in hundredths (12345 is 123.45) and its description.
 */
public class IPrice extends BaseEntity {
	private long cost;

	@Foreign(foreign = "_ID")
	private IDescription description;

	public long getCost() {
		return cost;
	}

	public void setCost(long cost) {
		this.cost = cost;
	}

	public void setDescription(IDescription description) {
		this.description = description;
	}
}
