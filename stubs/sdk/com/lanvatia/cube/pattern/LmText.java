// Stand-in for the speech evaluation engine SDK (com.lanvatia, not served by any registry here): one
// accepted answer text of a picture-talk question.
package com.lanvatia.cube.pattern;

public class LmText {
    private String text;
    private String answer;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }
}
