/*
 * Holds one survey question with its id, name, type, description and options. All fields default
 * to empty, so getters return non-null values until a setter passes null. SurveyAdapter renders
 * type 1 as multiple choice, and getOptions hands out the live list, which loadQuestions fills by
 * adding to it.
 */
package com.eldero.android.product.components.interaction.onlineSurvey.model;

import java.io.Serializable;
import java.util.ArrayList;

public class SurveyQuestion implements Serializable {
    private String id = "";
    private String name = "";
    private int type = 0;
    private String description = "";
    private ArrayList<SurveyOption> options = new ArrayList<SurveyOption>();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public ArrayList<SurveyOption> getOptions() {
        return options;
    }

    public void setOptions(ArrayList<SurveyOption> options) {
        this.options = options;
    }
}
