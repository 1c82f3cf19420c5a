/*
 * Table mapping for a survey's id, title, start and end time, state, order id, top id and time,
 * each stored as text under the column named in its annotation. The fields start with sample
 * values rather than empty ones, so an entity built without calling setters still carries them.
 */
package com.eldero.android.product.components.interaction.onlineSurvey.model;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;

import java.io.Serializable;

/**
 * 在线调查实体
 *
 */
@Table(name = "survey")
public class SurveyEntity implements Serializable {

    /**
     * The survey id is the primary key, so each id maps to at most one row.
     */
    @Id(column = "surveyid")
    private String surveyId = "1001";

    @Column(column = "titlestr")
    private String title = "示范集团申报省部属单位实行不定时工作制或综合计算工时工作制审批";

    @Column(column = "starttime")
    private String startTime = "20140513";

    @Column(column = "endtime")
    private String endTime = "20140520";

    @Column(column = "surveystate")
    private String state = "1";

    @Column(column = "orderid")
    private String orderId = "";

    @Column(column = "topid")
    private String topId = "";

    @Column(column = "time")
    private String time = "";

    public void setSurveyId(String surveyId) {
        this.surveyId = surveyId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setTopId(String topId) {
        this.topId = topId;
    }

    public void setTime(String time) {
        this.time = time;
    }

}
