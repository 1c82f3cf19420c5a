/*
 * Turns a report-list JSON body into ReportDetail items. The body is an object whose infolist
 * array holds one object per report, and each known key is copied only when it is present and not
 * null.
 */
package com.eldero.android.product.components.interaction.report.data;

import android.content.Context;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ReportListParser {

	public ReportListParser(Context context) {

	}


	public ArrayList<ReportDetail> parse(String jsonString) {
		// A new list is built on every call, so each caller gets its own result.
		ArrayList<ReportDetail> reportList = new ArrayList<ReportDetail>();
		// Any exception, such as a null or malformed body, is swallowed and the items parsed so
		// far are returned; for example, if the third infolist entry is not an object, the first
		// two are still returned.
		try {
			JSONObject jsonObject = new JSONObject(jsonString);
			// A body without infolist, or with infolist set to null, yields an empty list.
			if (!jsonObject.isNull("infolist")) {
				// 信息列表
				JSONArray childJsonArray = jsonObject.getJSONArray("infolist");
				for (int i = 0; i < childJsonArray.length(); i++) {
					JSONObject childJsonObject = childJsonArray.getJSONObject(i);
					ReportDetail reportDetail = new ReportDetail();
					if (!childJsonObject.isNull("id")) {
						reportDetail.setId(childJsonObject.getString("id"));
					}
					if (!childJsonObject.isNull("title")) {
						reportDetail.setTitle(childJsonObject.getString("title"));
					}
					if (!childJsonObject.isNull("classify")) {
						reportDetail
								.setClassify(childJsonObject.getString("classify"));
					}
					if (!childJsonObject.isNull("time")) {
						reportDetail.setTime(childJsonObject.getString("time"));
					}
					if (!childJsonObject.isNull("clinettype")) {
						reportDetail.setClientType(childJsonObject.getString("clinettype"));
					}
					if (!childJsonObject.isNull("picpath")) {
						reportDetail.setPicPath(childJsonObject.getString("picpath"));
					}
					if (!childJsonObject.isNull("audiopath")) {
						reportDetail.setAudioPath(childJsonObject.getString("audiopath"));
					}
					if (!childJsonObject.isNull("videopath")) {
						reportDetail.setVideoPath(childJsonObject.getString("videopath"));
					}
					if (!childJsonObject.isNull("headurl")) {
						reportDetail.setHeadUrl(childJsonObject.getString("headurl"));
					}
					if (!childJsonObject.isNull("name")) {
						reportDetail.setName(childJsonObject.getString("name"));
					}
					if (!childJsonObject.isNull("isreply")) {
						reportDetail.setIsReply(childJsonObject.getString("isreply"));
					}
					if (!childJsonObject.isNull("audittag")) {
						reportDetail.setAuditTag(childJsonObject.getString("audittag"));
					}
					reportList.add(reportDetail);
				}
			}
		} catch (Exception e) {
		}

		return reportList;
	}
}
