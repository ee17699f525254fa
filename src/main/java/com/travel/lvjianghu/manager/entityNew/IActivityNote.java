package com.travel.lvjianghu.manager.entityNew;

import com.lidroid.xutils.c.a.d;

/**
 * Note section of an activity, holding one tip description.
 */
public class IActivityNote extends BaseEntity {
	@d(b = "_ID")
	private IDescription tip;

	public IDescription getTip() {
		return tip;
	}

	public void setTip(IDescription tip) {
		this.tip = tip;
	}

}
