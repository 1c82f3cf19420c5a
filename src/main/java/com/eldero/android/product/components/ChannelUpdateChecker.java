/*
 * Keeps, per site type and data category, the last change flag the server sent, stored in the
 * update_flag table through DbUtils. buildUrl sends the saved flag with the request.
 * isFlagUnchanged compares the server's answer with it and stores the new flag when they differ.
 */
package com.eldero.android.product.components;

import android.content.Context;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.exception.DbException;

/**
 * 数据更新标志：服务器每类数据带一个标志，标志不变时不必更新本地数据
 * 参数 ("1", 类别)：1 频道，5 启动图，8 订阅分类，9 订阅资源
 */
public class ChannelUpdateChecker {
	private DbUtils dbUtils;

	public ChannelUpdateChecker(Context context, DbUtils dbUtils) {
		this.dbUtils = dbUtils;
	}

	/** 本地保存的标志，没有时为空串 */
	public String getFlag(String siteType, String category) {
		try {
			// Rows are keyed by site type and category joined by an underscore; for example, ("1",
			// "5") gives 1_5.
			UpdateFlag saved = dbUtils.findById(UpdateFlag.class, siteType + "_" + category);
			return saved == null ? "" : saved.flag;
		} catch (DbException e) {
			e.printStackTrace();
			return "";
		}
	}

	/** 新标志与本地的相同时返回true；不同时保存新标志 */
	public boolean isFlagUnchanged(String siteType, String category, String newFlag) {
		// newFlag must not be null.
		if (newFlag.equals(getFlag(siteType, category))) {
			return true;
		}
		UpdateFlag flag = new UpdateFlag();
		flag.id = siteType + "_" + category;
		flag.flag = newFlag;
		try {
			dbUtils.saveOrUpdate(flag);
		} catch (DbException e) {
			e.printStackTrace();
		}
		// A failed save still returns false.
		return false;
	}

	/** 带本地标志的请求参数，交给 NativeApi.getUrl */
	public String buildUrl(String siteType, String category) {
		return "sitetype=" + siteType + "&type=" + category + "&flag=" + getFlag(siteType, category);
	}

	@Table(name = "update_flag")
	static class UpdateFlag {
		@Id(column = "id")
		String id;
		String flag;
	}
}
