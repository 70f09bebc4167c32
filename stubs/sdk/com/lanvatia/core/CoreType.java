// Stand-in for the speech evaluation engine SDK (com.lanvatia, not served by any registry here): the kinds
// of evaluation (word, sentence, read-aloud passage, picture talk with keywords).
package com.lanvatia.core;

public enum CoreType {
    en_word_score(0xC0),
    en_sent_score(0xC1),
    en_pred_score(0xC2),
    en_pict_exam(0xE6);

    private final int value;

    CoreType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
