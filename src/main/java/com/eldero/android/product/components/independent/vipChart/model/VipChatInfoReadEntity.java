/*
 * Maps one row of the local table inforead, keyed by the string infoid, with a boolean isRead
 * flag. The xUtils DbUtils annotations tie each field to its column, and the plain getters and
 * setters are how rows are filled and read.
 */
package com.eldero.android.product.components.independent.vipChart.model;

import a.does.not.Exists2;

import android.os.Build;

import com.ali.fixHelper;
import com.eldero.android.platform.PlatformStub;
import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;

@Table(name = "inforead")
public class VipChatInfoReadEntity extends PlatformStub{
	@Id(column = "infoid")
	private String infoid;
	@Column(column = "isRead")
	private boolean isRead;

	static {
		fixHelper.fixfunc(new int[]{4833, 4834, 4835, 4836, 4837});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}
	
	public String getInfoid() {
		return infoid;
	}
	public void setInfoid(String infoid) {
		this.infoid = infoid;
	}
	public boolean isRead() {
		return isRead;
	}
	public void setRead(boolean isRead) {
		this.isRead = isRead;
	}
	
}
