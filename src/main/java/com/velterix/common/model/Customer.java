/*
 * A User with an extra promotionValue, mapped from JSON by Gson and made parcelable by Parceler.
 */
package com.velterix.common.model;

import com.google.gson.annotations.SerializedName;
import com.velterix.common.config.Role;

import org.parceler.Parcel;

@Parcel(parcelsIndex = false)
public class Customer extends User {

	private static final long serialVersionUID = -5543428086620858835L;
	@SerializedName("promotionValue")
	long promotionValue;

	public long getPromotionValue() {
		return promotionValue;
	}

	public void setPromotionValue(long promotionValue) {
		this.promotionValue = promotionValue;
	}

	/**
	 * Copies the base fields through the superclass, then copies promotionValue only when the
	 * source is also a Customer; a plain User leaves it unchanged.
	 */
	@Override
	public synchronized void updateFromAnotherUserIgnoreUsernamePassword(User u) {
		super.updateFromAnotherUserIgnoreUsernamePassword(u);

		if (u instanceof Customer) {
			Customer c = (Customer) u;
			this.promotionValue = c.promotionValue;
		}

	}

	/**
	 * Valid only if the base check passes and some authority's name equals the CUSTOMER role
	 * string; an empty authority list gives false.
	 */
	@Override
	public boolean isValid() {
		boolean valid = false;

		if (super.isValid()) {
			for (Authority aut: getAuthorities()) {
				if (Role.CUSTOMER.getRole().equals(aut.getName())) {
					valid = true;
					break;
				}
			}
		}

		return valid;
	}

}
