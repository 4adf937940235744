/*
 * Pairs a recommended-user list with its paging data, both set once in the constructor. Unlike the
 * busy variant, it has no countdown values and is not Parcelable.
 */
package com.live.darling.data.model.recommend;

import com.live.darling.data.model.Page;

import java.util.List;

public final class HomeRecommendListResp {

	private final List<RecommendUser> list;
	private final Page page;

	public HomeRecommendListResp(List<RecommendUser> list, Page page) {
		this.list = list;
		this.page = page;
	}

	public final List<RecommendUser> getList() {
		return this.list;
	}

	public final Page getPage() {
		return this.page;
	}
}
