/*
 * Plain data holder for one bus category: a sort order, a type code and a type name. sortOrder can
 * be set but has no getter, so it can't be read back through this class.
 */
package com.eldero.android.product.components.independent.smartbus.model.entity;

import java.io.Serializable;

public class BusCategoryEntity implements Serializable{

	private Integer	sortOrder;
	private String	typeCode;
	private String	typeName;

	public String getTypeCode() {
		return	typeCode;
	}
	public void setTypeCode(String typeCode) {
		this.typeCode = typeCode;
	}

	public void setSortOrder(Integer sortOrder) {
		this.sortOrder = sortOrder;
	}

	public String getTypeName() {
		return typeName;
	}
	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}
	
}
