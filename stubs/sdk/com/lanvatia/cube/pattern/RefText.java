// Stand-in for the speech evaluation engine SDK (com.lanvatia, not served by any registry here): a
// structured reference: a text, accepted answers (LmText) and keywords.
package com.lanvatia.cube.pattern;

import java.util.ArrayList;
import java.util.List;

public class RefText {
    private final String text;
    private final List<String> keywords;
    private final List<LmText> lm;
    private final String question;
    private final String answer;

    public RefText(String text, List<String> keywords, List<LmText> lm, String question, String answer) {
        this.text = text;
        this.keywords = keywords == null ? new ArrayList<String>() : new ArrayList<>(keywords);
        this.lm = lm == null ? new ArrayList<LmText>() : new ArrayList<>(lm);
        this.question = question;
        this.answer = answer;
    }

    public String getText() {
        return text;
    }

    public List<String> getKeywords() {
        return keywords;
    }

    public List<LmText> getLm() {
        return lm;
    }

    public String getAnswer() {
        return answer;
    }
}
