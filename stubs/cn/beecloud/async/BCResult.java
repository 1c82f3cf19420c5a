package cn.beecloud.async;

/** Stand-in for the BeeCloud payment SDK (not served): what a BCCallback is handed. */
public interface BCResult {
}
