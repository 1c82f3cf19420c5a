package com.lidroid.xutils;

/**
 * Stand-in for xUtils 2's HttpUtils (not served by a registry). The tree only creates it
 * (InfoListLoader, handed on to FileDownloader); the requests themselves go through
 * HttpExecutor, so it has no other member.
 */
public class HttpUtils {

	public HttpUtils() {
	}
}
