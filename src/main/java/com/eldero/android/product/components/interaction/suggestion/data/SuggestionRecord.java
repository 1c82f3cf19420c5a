/*
 * Maps one solicitation to a row of the "suggestion" table through xUtils annotations, with
 * solicitationId as the primary key. Every column, including state and the start and end times, is
 * stored as a string. The three @Transient local fields are not stored. SuggestionService uses
 * them to carry the content, time and name of one received opinion to its Handler.
 */
package com.eldero.android.product.components.interaction.suggestion.data;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.annotation.Transient;

import java.io.Serializable;

@Table(name = "suggestion")
public class SuggestionRecord implements Serializable {
    /**
     * Primary key; saveOrUpdate in SuggestionService replaces the row with the same id rather than
     * adding a second one.
     */
    @Id(column = "solicitationid")
    private String solicitationId = "10559";
    @Column(column = "titlestr")
    private String title = "浙江南都酒店有限公司申报省部属单位实行不定时工作制或综合计算工时工作制审批";
    @Column(column = "starttime")
    private String startTime = "20140513";
    @Column(column = "endtime")
    private String endTime = "20140520";
    /**
     * queryRecords compares this text to a string, and loadSuggestions asks for state "1".
     */
    @Column(column = "state")
    private String state = "";
    @Column(column = "orderid")
    private String orderId = "";
    @Column(column = "topid")
    private String topId = "";
    @Column(column = "time")
    private String time = "";
    /**
     * Not written by DbUtils; these three fields exist only in memory, for opinion items built in
     * SuggestionService.onSuccess.
     */
    @Transient
    private String localTag = "";
    @Transient
    private String localNote = "";
    @Transient
    private String localLabel = "";


    public String getLocalTag() {
        return localTag;
    }

    public void setLocalTag(String localTag) {
        this.localTag = localTag;
    }

    public String getLocalNote() {
        return localNote;
    }

    public void setLocalNote(String localNote) {
        this.localNote = localNote;
    }

    public String getLocalLabel() {
        return localLabel;
    }

    public void setLocalLabel(String localLabel) {
        this.localLabel = localLabel;
    }

    public String getSolicitationId() {
        return solicitationId;
    }
    public void setSolicitationId(String solicitationId) {
        this.solicitationId = solicitationId;
    }
    public String getTitle() {
        return title;
    }
    public void setTitle(String title) {
        this.title = title;
    }
    public String getStartTime() {
        return startTime;
    }
    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
    public String getEndTime() {
        return endTime;
    }
    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
    public String getState() {
        return state;
    }
    public void setState(String state) {
        this.state = state;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getTopId() {
        return topId;
    }

    public void setTopId(String topId) {
        this.topId = topId;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
