package com.baidu.mapapi.search.route;

/** Stand-in for the Baidu map SDK (not served): where a bus/subway route goes, in which city. */
public class TransitRoutePlanOption {
	public enum TransitPolicy {
		EBUS_TIME_FIRST
	}

	PlanNode from;
	PlanNode to;
	String city;
	TransitPolicy policy;

	public TransitRoutePlanOption from(PlanNode from) {
		this.from = from;
		return this;
	}

	public TransitRoutePlanOption to(PlanNode to) {
		this.to = to;
		return this;
	}

	public TransitRoutePlanOption city(String city) {
		this.city = city;
		return this;
	}

	public TransitRoutePlanOption policy(TransitPolicy policy) {
		this.policy = policy;
		return this;
	}
}
