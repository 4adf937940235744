/*
 * Mutable wallet holder with a balance and two strings, each read and replaced through its own
 * getter and setter. Balance starts at 0.
 */
package com.live.darling.data.model.wallet;

public final class WalletInfo {
	private long balance;
	/**
	 * icon and detailUrl start as empty strings, so their getters return non-null until a setter
	 * stores null.
	 */
	private String icon = "";
	private String detailUrl = "";

	public final long getBalance() {
		return this.balance;
	}

	public final void setBalance(long balance) {
		this.balance = balance;
	}

	public final String getIcon() {
		return this.icon;
	}

	public final void setIcon(String icon) {
		this.icon = icon;
	}

	public final String getDetailUrl() {
		return this.detailUrl;
	}

	public final void setDetailUrl(String detailUrl) {
		this.detailUrl = detailUrl;
	}
}
