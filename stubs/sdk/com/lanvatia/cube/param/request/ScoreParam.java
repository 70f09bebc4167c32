// Stand-in for the speech evaluation engine SDK (com.lanvatia, not served by any registry here): the
// request options of one evaluation.
package com.lanvatia.cube.param.request;

import com.lanvatia.cube.pattern.Rank;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

public class ScoreParam {
    private Rank rank = Rank.rank100;
    private boolean attachAudioUrl;
    private final List<String> examKeyWords = new ArrayList<>();

    public Rank getRank() {
        return rank;
    }

    public void setRank(Rank rank) {
        this.rank = rank;
    }

    public void setAttachAudioUrl(boolean attachAudioUrl) {
        this.attachAudioUrl = attachAudioUrl;
    }

    public List<String> getExamKeyWords() {
        return examKeyWords;
    }

    public void setExamKeyWords(JSONArray keyWords) {
        examKeyWords.clear();
        for (int i = 0; keyWords != null && i < keyWords.length(); i++) {
            String word = keyWords.optString(i, "").trim();
            if (!word.isEmpty()) {
                examKeyWords.add(word);
            }
        }
    }
}
