package com.baidu.mapapi.search.route;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the Baidu map SDK (not served): one bus/subway route, step by step. */
public class TransitRouteLine {
	/** A walk or a ride. */
	public static class TransitStep {
		public enum TransitRouteStepType {
			BUSLINE, SUBWAY, WAKLING
		}

		private final TransitRouteStepType type;
		private final String instructions;

		TransitStep(TransitRouteStepType type, String instructions) {
			this.type = type;
			this.instructions = instructions;
		}

		public TransitRouteStepType getStepType() {
			return type;
		}

		public String getInstructions() {
			return instructions;
		}
	}

	private final List<TransitStep> steps = new ArrayList<TransitStep>();
	private int duration;
	private int distance;

	void add(TransitStep step, int metres, int seconds) {
		steps.add(step);
		distance += metres;
		duration += seconds;
	}

	public List<TransitStep> getAllStep() {
		return steps;
	}

	/** seconds */
	public int getDuration() {
		return duration;
	}

	/** metres */
	public int getDistance() {
		return distance;
	}
}
