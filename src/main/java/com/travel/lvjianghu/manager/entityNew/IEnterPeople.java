package com.travel.lvjianghu.manager.entityNew;

/**
 * One person of an order.
 */
public class IEnterPeople {
	private String name;

	private String phone;

	/**
	 * 1 single, 2 couple
	 */
	private int type;

	public IEnterPeople(String name, String phone, int type) {
		this.name = name;
		this.phone = phone;
		this.type = type;
	}
}
