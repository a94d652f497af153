package com.app.ui_ilbrary.view.vertical_textview;

public class ZTextViewClickUtil {
	/**
	 * Shared across all callers, so a click anywhere in the app starts the 500 ms window for the
	 * others.
	 */
	private static long lastClickTime;

	// Returns true when called again within 500 ms of the last accepted click.
	public static synchronized boolean isFastClick() {
		long time = System.currentTimeMillis();
		// A rejected click does not update lastClickTime, so the window counts from the last
		// accepted click.
		if (time - lastClickTime < 500) {
			return true;
		}
		lastClickTime = time;
		return false;
	}
}
