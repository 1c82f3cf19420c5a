/*
 * Handles the reply to the version-check request. It closes the optional progress dialog, parses
 * the JSON body, and then either shows a message or asks VersionChecker for the normal or forced
 * update dialog. User feedback for "no update", server messages and network errors is shown only
 * when the tag is "about". Update dialogs appear for any tag.
 */
package com.eldero.android.product.components.base.version;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.eldero.android.R;
import com.eldero.android.platform.util.AppConfig;
import com.eldero.android.platform.util.net.Callback;
import com.eldero.android.platform.mydefinedview.MessageToast;
import com.eldero.android.platform.widget.materialdialogs.MaterialDialog;

import java.util.HashMap;

import org.json.JSONObject;

class VersionCheckListener implements Callback {
	final VersionChecker versionChecker;
	final MaterialDialog dialog;
	final String tag;
	final Activity activity;

	VersionCheckListener(VersionChecker versionChecker, MaterialDialog mDialog,
			String tag, Activity activity) {
		this.versionChecker = versionChecker;
		this.dialog = mDialog;
		this.tag = tag;
		this.activity = activity;
	}

	@Override
	public void onSuccess(Bundle bundle, int operateType) {
		// The progress dialog is optional, so null means there is nothing to close.
		if (dialog != null) {
			dialog.dismiss();
		}
		String jsonBack = bundle.getString(AppConfig.jsonBackTag);
		HashMap<String, String> updateInfo = new HashMap<String, String>();
		try {
			JSONObject versionJason = new JSONObject(jsonBack);
			// A reply carrying both modecode and message counts as a server message and takes
			// precedence over hasnew.
			if (!versionJason.isNull("modecode") && !versionJason.isNull("message")) {
				if ("about".equals(tag)) {
					MessageToast.getInstance().show(
							versionJason.getString("message"),
							activity);
				}
			} else if (!versionJason.isNull("hasnew")) {
				String hasnew = versionJason.getString("hasnew");
				// "0" means there is no update.
				if ("0".equals(hasnew)) {
					if ("about".equals(tag)) {
						MessageToast.getInstance()
								.show(activity
										.getString(R.string.check_version_mostnew_app),
										activity);
					}
				} else if ("1".equals(hasnew)) {
					// "1" offers an optional update; each missing field is simply left out of
					// updateInfo, so later lookups such as "prompt" give null.
					if (!versionJason.isNull("updatemsg")) {
						JSONObject updateMsg = versionJason
								.getJSONObject("updatemsg");
						if (!updateMsg.isNull("newversion")) {
							updateInfo.put("newversion",
									updateMsg.getString("newversion"));
						}
						if (!updateMsg.isNull("prompt")) {
							updateInfo.put("prompt",
									updateMsg.getString("prompt"));
						}
					}
					if (!versionJason.isNull("downloadurl")) {
						updateInfo.put("downloadurl",
								versionJason.getString("downloadurl"));
					}
					if (!versionJason.isNull("html")) {
						updateInfo.put("html", versionJason.getString("html"));
					}
					versionChecker.showUpdateDialog(activity, updateInfo);
				} else if ("2".equals(hasnew)) {
					// "2" collects the same fields but shows the dialog that cannot be cancelled
					// by back or outside touch; any other hasnew value does nothing.
					if (!versionJason.isNull("updatemsg")) {
						JSONObject updateMsg = versionJason
								.getJSONObject("updatemsg");
						if (!updateMsg.isNull("newversion")) {
							updateInfo.put("newversion",
									updateMsg.getString("newversion"));
						}
						if (!updateMsg.isNull("prompt")) {
							updateInfo.put("prompt",
									updateMsg.getString("prompt"));
						}
					}
					if (!versionJason.isNull("downloadurl")) {
						updateInfo.put("downloadurl",
								versionJason.getString("downloadurl"));
					}
					if (!versionJason.isNull("html")) {
						updateInfo.put("html", versionJason.getString("html"));
					}
					versionChecker.showForcedUpdateDialog(activity,
							updateInfo);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onError(Bundle bundle, int operateType) {
		if (dialog != null) {
			dialog.dismiss();
		}
		// Errors are shown only for the "about" tag, and only for the server-error and bad-network
		// tags; anything else is ignored.
		if ("about".equals(tag)) {
			String errorMsg = bundle.getString(AppConfig.jsonBackTag);
			if (AppConfig.serverErrorTag.equals(errorMsg)) {
				Toast.makeText(activity, R.string.server_error,
						Toast.LENGTH_SHORT).show();
			} else if (AppConfig.badNetworkTag.equals(errorMsg)) {
				Toast.makeText(activity, R.string.bad_net,
						Toast.LENGTH_SHORT).show();
			}
		}
	}

}
