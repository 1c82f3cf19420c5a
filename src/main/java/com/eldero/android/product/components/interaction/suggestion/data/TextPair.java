/*
 * Holds a name and a content string, both starting empty. SuggestionDao fills it with a title and
 * a date range, and formatEntry renders the pair as HTML.
 */
package com.eldero.android.product.components.interaction.suggestion.data;

import java.io.Serializable;

public class TextPair implements Serializable{

    private String name = "";
    private String content = "";
    
    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }
    public String getContent() {
        return content;
    }
    public void setContent(String content) {
        this.content = content;
    }


}
