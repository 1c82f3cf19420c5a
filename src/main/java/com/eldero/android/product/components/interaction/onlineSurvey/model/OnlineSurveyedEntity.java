/*
 * Table row recording that the user took part in a survey, keyed by survey id; loadSurveys checks
 * it, and SurveyService.updateState writes or deletes it.
 */
package com.eldero.android.product.components.interaction.onlineSurvey.model;

import com.eldero.android.platform.PlatformStub;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;

/**
 * 本地已参与投票cookies
 */
@Table(name = "surveyed")
public class OnlineSurveyedEntity extends PlatformStub {

    @Id(column = "surveyid")
    private String surveyid;

    public String getSurveyid() {
        return surveyid;
    }

    public void setSurveyid(String surveyid) {
        this.surveyid = surveyid;
    }

}
