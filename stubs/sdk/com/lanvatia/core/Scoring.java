// Stand-in for the speech evaluation engine SDK (com.lanvatia, not served by any registry here): scores
// a heard text against the reference words, word by word, into the result JSON the app's screens read.
package com.lanvatia.core;

import com.lanvatia.cube.param.CoreLaunchParam;
import com.lanvatia.cube.pattern.LmText;
import com.lanvatia.cube.pattern.RefText;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

final class Scoring {
    /** info.tipId of a recording in which no speech was heard. */
    static final int TIP_NO_SPEECH = 10004;

    private Scoring() {
    }

    static boolean hasReference(CoreLaunchParam param) {
        return !references(param).isEmpty() || !keywords(param).isEmpty();
    }

    /** Volume of the tick-th 100 ms: silence when nothing is heard, louder for capitals (shouting). */
    static double volumeAt(String heard, int tick) {
        if (heard == null || heard.trim().isEmpty()) {
            return 0.0;
        }
        char c = heard.charAt(tick % heard.length());
        if (Character.isUpperCase(c)) {
            return 80 + c % 15;
        }
        return Character.isLetterOrDigit(c) ? 55 + c % 20 : 30;
    }

    private static int soundIntensity(String heard) {
        if (heard == null || heard.trim().isEmpty()) {
            return 0;
        }
        double sum = 0;
        for (int i = 0; i < heard.length(); i++) {
            sum += volumeAt(heard, i);
        }
        return (int) Math.round(sum / heard.length());
    }

    /** The result of a recording that could not have the microphone. */
    static String microphoneBusy() {
        try {
            return new JSONObject().put("errId", 41030).put("error", "audio device is busy").toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    static String evaluate(CoreLaunchParam param, String heard, long recordMs, String audioUrl) {
        try {
            return evaluateJson(param, heard, recordMs, audioUrl).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JSONObject evaluateJson(CoreLaunchParam param, String heard, long recordMs, String audioUrl)
            throws JSONException {
        List<String> heardWords = words(heard);
        List<String> reference = new ArrayList<>();
        boolean[] matched = new boolean[0];
        int matchCount = -1;
        for (List<String> candidate : references(param)) {
            boolean[] marks = match(candidate, heardWords);
            int count = count(marks);
            if (count > matchCount) {
                reference = candidate;
                matched = marks;
                matchCount = count;
            }
        }
        matchCount = Math.max(matchCount, 0);
        int scale = param.getRequest().getRank().rank();
        int integrity = percent(matchCount, reference.size());
        int pron = percent(matchCount, heardWords.size());
        int fluency = percent(matchCount, Math.max(reference.size(), heardWords.size()));

        JSONObject result = new JSONObject();
        result.put("rank", scale);
        if (param.getCoreType() == CoreType.en_pict_exam) {
            List<String> keywords = keywords(param);
            JSONArray items = new JSONArray();
            int keywordsHit = 0;
            for (String keyword : keywords) {
                int hits = countPhrase(heardWords, words(keyword));
                items.put(new JSONObject().put("char", keyword).put("hits", hits));
                if (hits > 0) {
                    keywordsHit++;
                }
            }
            double coverage = reference.isEmpty() ? 0.0 : matchCount / (double) reference.size();
            double hitRate = keywords.isEmpty() ? coverage : keywordsHit / (double) keywords.size();
            JSONObject fluencyDetail = new JSONObject()
                    .put("score", Math.round(fluency * 4 / 10.0) / 10.0)
                    .put("speed", recordMs > 0 ? heardWords.size() * 60000L / recordMs : 0L)
                    .put("num_repeat", repeats(heardWords));
            result.put("overall", scaled(Math.round((hitRate + coverage) * 50), scale))
                    .put("integrity", scaled(integrity, scale))
                    .put("details", new JSONObject()
                            .put("fluency", fluencyDetail)
                            .put("keywords", new JSONObject().put("item_info", items)));
        } else {
            result.put("overall", scaled(Math.round((pron + integrity + fluency) / 3.0), scale))
                    .put("pron", scaled(pron, scale))
                    .put("accuracy", scaled(pron, scale))
                    .put("integrity", scaled(integrity, scale))
                    .put("fluency", scaled(fluency, scale));
            if (param.getCoreType() != CoreType.en_pred_score || param.isWordDetails()) {
                JSONArray details = new JSONArray();
                for (int i = 0; i < reference.size(); i++) {
                    details.put(new JSONObject().put("char", reference.get(i)).put("score", matched[i] ? scale : 0));
                }
                result.put("details", details);
            }
        }
        result.put("info", new JSONObject()
                .put("volume", soundIntensity(heard))
                .put("tipId", heardWords.isEmpty() ? TIP_NO_SPEECH : 0));

        // The recording's address comes with every result (the picture talk reads it without
        // asking for it); setAttachAudioUrl only repeats the request.
        JSONObject root = new JSONObject().put("result", result).put("audioUrl", audioUrl);
        if (param.isSoundIntensityEnable()) {
            root.put("sound_intensity", soundIntensity(heard));
        }
        return root;
    }

    /** The texts the recording may match: the reference text, the structured answers and the language model. */
    private static List<List<String>> references(CoreLaunchParam param) {
        List<String> texts = new ArrayList<>();
        texts.add(param.getRefText());
        RefText pattern = param.getRefTextPattern();
        if (pattern != null) {
            texts.add(pattern.getText());
            texts.add(pattern.getAnswer());
            for (LmText lm : pattern.getLm()) {
                texts.add(lm.getText());
            }
        }
        texts.add(param.getLmForEnPredScore());
        List<List<String>> references = new ArrayList<>();
        for (String text : texts) {
            List<String> words = words(text);
            if (!words.isEmpty() && !references.contains(words)) {
                references.add(words);
            }
        }
        return references;
    }

    private static List<String> keywords(CoreLaunchParam param) {
        List<String> keywords = new ArrayList<>(param.getRequest().getExamKeyWords());
        if (param.getRefTextPattern() != null) {
            keywords.addAll(param.getRefTextPattern().getKeywords());
        }
        return keywords;
    }

    static List<String> words(String text) {
        List<String> words = new ArrayList<>();
        if (text == null) {
            return words;
        }
        for (String word : text.toLowerCase(Locale.ROOT).split("[^a-z0-9']+")) {
            word = word.replaceAll("^'+|'+$", "");
            if (!word.isEmpty()) {
                words.add(word);
            }
        }
        return words;
    }

    /** Marks the reference words found, in order, in the heard words (longest common subsequence). */
    private static boolean[] match(List<String> reference, List<String> heard) {
        int n = reference.size();
        int m = heard.size();
        int[][] lcs = new int[n + 1][m + 1];
        for (int i = n - 1; i >= 0; i--) {
            for (int j = m - 1; j >= 0; j--) {
                lcs[i][j] = reference.get(i).equals(heard.get(j))
                        ? lcs[i + 1][j + 1] + 1 : Math.max(lcs[i + 1][j], lcs[i][j + 1]);
            }
        }
        boolean[] marks = new boolean[n];
        int i = 0;
        int j = 0;
        while (i < n && j < m) {
            if (reference.get(i).equals(heard.get(j))) {
                marks[i++] = true;
                j++;
            } else if (lcs[i + 1][j] >= lcs[i][j + 1]) {
                i++;
            } else {
                j++;
            }
        }
        return marks;
    }

    private static int count(boolean[] marks) {
        int count = 0;
        for (boolean mark : marks) {
            if (mark) {
                count++;
            }
        }
        return count;
    }

    private static int countPhrase(List<String> heard, List<String> phrase) {
        if (phrase.isEmpty()) {
            return 0;
        }
        int hits = 0;
        for (int i = 0; i + phrase.size() <= heard.size(); i++) {
            if (heard.subList(i, i + phrase.size()).equals(phrase)) {
                hits++;
            }
        }
        return hits;
    }

    private static int repeats(List<String> heard) {
        int repeats = 0;
        for (int i = 1; i < heard.size(); i++) {
            if (heard.get(i).equals(heard.get(i - 1))) {
                repeats++;
            }
        }
        return repeats;
    }

    private static int percent(int part, int whole) {
        return whole == 0 ? 0 : (int) Math.round(100.0 * part / whole);
    }

    private static int scaled(long percent, int scale) {
        return (int) Math.round(percent * scale / 100.0);
    }
}
