/*
 * Pairs a words string with an int hit count. It is Serializable with no serialVersionUID
 * declared, so adding or renaming fields changes the computed stream id.
 */
package model.Bean;

import java.io.Serializable;

/**
 * One key word of a voice evaluation and how many times it was hit.
 */
public class HitsInfo implements Serializable {

    private int hits;
    private String words;

    public int getHits() {
        return hits;
    }

    public String getWords() {
        return words;
    }

    public void setHits(int hits) {
        this.hits = hits;
    }

    public void setWords(String words) {
        this.words = words;
    }
}
