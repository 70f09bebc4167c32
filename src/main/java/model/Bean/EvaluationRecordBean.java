/*
 * Holds one evaluation record: an id, a current state, a whole-test level and a whole-test answer
 * string. It has only plain getters and setters, with no checks. wholeTestAnswer is null until it
 * is set.
 */
package model.Bean;

public class EvaluationRecordBean {

    private int id;
    private int currentState;
    private int wholeTestLevel;
    private String wholeTestAnswer;

    public int getCurrentState() {
        return currentState;
    }

    public int getId() {
        return id;
    }

    public String getWholeTestAnswer() {
        return wholeTestAnswer;
    }

    public int getWholeTestLevel() {
        return wholeTestLevel;
    }

    public void setCurrentState(int currentState) {
        this.currentState = currentState;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setWholeTestAnswer(String wholeTestAnswer) {
        this.wholeTestAnswer = wholeTestAnswer;
    }

    public void setWholeTestLevel(int wholeTestLevel) {
        this.wholeTestLevel = wholeTestLevel;
    }
}
