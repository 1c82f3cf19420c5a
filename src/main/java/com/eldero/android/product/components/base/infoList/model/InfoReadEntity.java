/*
 * One row of the inforead table for each item that has been read, keyed by the server infoid.
 * InfoListModel.parseList checks only whether a row exists and does not look at isRead.
 */
package com.eldero.android.product.components.base.infoList.model;

import com.eldero.android.platform.PlatformStub;
import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;

/**
 * 标识已读没读
 */
@Table(name = "inforead")
public class InfoReadEntity extends PlatformStub {

	@Id(column = "infoid")
	private String infoid;

	@Column(column = "isRead")
	private boolean isRead;


	public void setInfoid(String infoid) {
		this.infoid = infoid;
	}

	public String getInfoid() {
		return infoid;
	}

	public void setRead(boolean read) {
		isRead = read;
	}

	public boolean isRead() {
		return isRead;
	}

}
