/*
 * Groups an activity's prices: the total, per-item details, a deposit and insurance, each an
 * IPrice row linked by _ID, plus the chosen pay mode. MODE_TOTAL (1) and MODE_DEPOSIT (2) are the
 * values payMode is documented to hold. A fresh instance has payMode 0, which matches neither.
 */
package com.travel.lvjianghu.manager.entityNew;

import com.lidroid.xutils.db.annotation.Foreign;

import java.util.List;

public class IActivityPrice extends BaseEntity {
	/**
	 * 全款支付
	 */
	public static final int MODE_TOTAL = 1;

	/**
	 * 定金支付
	 */
	public static final int MODE_DEPOSIT = 2;
	@Foreign(foreign = "_ID")
	private IPrice insurance;
	/**
	 * 选定的支付方式 <br/>
	 * 1，全款支付 <br/>
	 * 2，定金支付
	 */
	private int payMode;

	/**
	 * 价格总览
	 */
	@Foreign(foreign = "_ID")
	private IPrice totalPrice;

	/**
	 * 明细价格列表
	 */
	@Foreign(foreign = "_ID")
	private List<IPrice> detailPrices;

	/**
	 * 定金
	 */
	@Foreign(foreign = "_ID")
	private IPrice deposit;

	public IPrice getDeposit() {
		return deposit;
	}

	public List<IPrice> getDetailPrices() {
		return detailPrices;
	}

	public IPrice getInsurance() {
		return insurance;
	}

	public int getPayMode() {
		return payMode;
	}

	public IPrice getTotalPrice() {
		return totalPrice;
	}

	public void setDeposit(IPrice deposit) {
		this.deposit = deposit;
	}

	public void setDetailPrices(List<IPrice> detailPrices) {
		this.detailPrices = detailPrices;
	}

	public void setInsurance(IPrice insurance) {
		this.insurance = insurance;
	}

	/**
	 * Accepts any int without checking it against the two mode constants.
	 */
	public void setPayMode(int payMode) {
		this.payMode = payMode;
	}

	public void setTotalPrice(IPrice totalPrice) {
		this.totalPrice = totalPrice;
	}

}
