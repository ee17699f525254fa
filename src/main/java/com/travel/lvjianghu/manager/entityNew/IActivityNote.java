/*
 * Wraps a single tip description, stored in its own row and linked by the _ID foreign key.
 */
package com.travel.lvjianghu.manager.entityNew;

import com.lidroid.xutils.db.annotation.Foreign;

public class IActivityNote extends BaseEntity {
	@Foreign(foreign = "_ID")
	private IDescription tip;

	public IDescription getTip() {
		return tip;
	}

	public void setTip(IDescription tip) {
		this.tip = tip;
	}

}
