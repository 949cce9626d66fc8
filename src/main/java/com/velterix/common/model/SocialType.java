package com.velterix.common.model;

/**
 * Each constant carries an explicit numeric id, independent of declaration order.
 */
public enum SocialType {
	/**
	 * No special social networks
	 */
	NONE(0),

	/**
	 * Facebook is the one
	 */
	FACEBOOK(1);

	private int id;

	SocialType(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}
}
