package cn.beecloud.async;

/** Stand-in for the BeeCloud payment SDK (not served): receives the result of a payment. */
public interface BCCallback {
	void done(BCResult result);
}
