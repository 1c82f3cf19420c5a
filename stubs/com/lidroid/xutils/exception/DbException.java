package com.lidroid.xutils.exception;

/** Stand-in for xUtils 2 (not served by a registry): a failed database operation. */
public class DbException extends Exception {
	public DbException(Throwable cause) {
		super(cause);
	}
}
