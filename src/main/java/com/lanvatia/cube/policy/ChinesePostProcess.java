/*
 * Adds a "cnword" field to each entry of result.details, using the last Chinese request that
 * CoreService stored. If that request is a JSONObject with chn_input and a pinyin array, words are
 * paired with pinyin syllables to build the per-entry list. If it is a String, the text is split
 * into single UTF-16 units. In both modes the fields are added only when the built list has
 * exactly as many items as details, and a caught failure returns the input unchanged.
 */
package com.lanvatia.cube.policy;

import android.text.SpannableString;
import android.util.Log;

import com.lanvatia.AIConfig;
import com.lanvatia.core.CoreService;
import com.lanvatia.cube.util.ChineseTextUtil;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

@NBSInstrumented
public class ChinesePostProcess extends PostProcess {
    private static final String TAG = "ChinesePostProcess";

    /**
     * Pairs one word or character with one pinyin syllable. process reads only the word when it
     * fills details.
     */
    private class WordPair {
        public String getWord() {
            return word;
        }

        public String getPhonetic() {
            return phonetic;
        }

        private String word;
        private String phonetic;

        @Override
        public String toString() {
            return getWord() + "---" + getPhonetic();
        }

        private WordPair(String word, String phonetic) {
            setWord(word);
            setPhonetic(phonetic);
        }

        public void setWord(String word) {
            this.word = word;
        }

        public void setPhonetic(String phonetic) {
            this.phonetic = phonetic;
        }

    }

    /**
     * 按 UTF-16 单元把文本拆成单个字符；为空或无法拆分时原样返回
     */
    private String[] cnwordSplit(String text) {
        if (text == null || "".equals(text)) {
            // Null or empty input yields a one-element array holding that same value.
            return new String[]{text};
        }
        try {
            // UTF-16BE uses two bytes per code unit, so each pair decodes back to one unit. For
            // example, "你好" gives four bytes and the array ["你","好"]. A character outside the
            // Basic Multilingual Plane is a surrogate pair, so it yields two entries.
            byte[] chinese = text.getBytes("UTF-16BE");
            if (chinese.length % 2 == 0) {
                String[] words = new String[chinese.length / 2];
                for (int i = 0; i < words.length; i++) {
                    byte[] pair = new byte[2];
                    pair[0] = chinese[i * 2];
                    pair[1] = chinese[i * 2 + 1];
                    words[i] = new String(pair, 0, 2, "UTF-16BE");
                }
                return words;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new String[]{text};
    }

    @Override
    public String process(String json) {
        if (AIConfig.getInstance().isAndroidDebug()) {
            Log.d(TAG, String.format(Locale.getDefault(), "before process:%s", json));
        }
        String result = json;
        // Without a stored request the input is returned unchanged.
        Object object = CoreService.getInstance().getLastCnWord();
        if (object == null) {
            return result;
        }

        //拼音模式：带 chn_input 与 pinyin 的请求
        if (object instanceof JSONObject) {
            try {
                JSONObject query = (JSONObject) object;
                String sentence = null;
                if (query.has("chn_input")) {
                    sentence = query.getString("chn_input");
                    sentence = ChineseTextUtil.normalize(sentence);
                } else {
                    return result;
                }
                SpannableString sentenceString = new SpannableString(sentence);

                JSONArray pinyinArray = null;
                if (query.has("pinyin")) {
                    pinyinArray = query.getJSONArray("pinyin");
                }
                if (sentenceString == null
                        || pinyinArray == null) {
                    return result;
                }

                JSONObject res = NBSJSONObjectInstrumentation.init(json);

                JSONArray detailsArray = null;
                if (res.has("result")) {
                    JSONObject score = res.getJSONObject("result");
                    if (score.has("details")) {
                        detailsArray = score.getJSONArray("details");
                    }
                }

                // An absent or empty details array leaves nothing to annotate, so the input is
                // returned.
                if (detailsArray == null || detailsArray.length() == 0) {
                    return result;
                }

                // Each pinyin entry maps a word to its space-separated syllables. The list gets
                // one WordPair per syllable unit, following the order in which names() returns the
                // keys.
                List<WordPair> chnObjList = new LinkedList<>();
                for (int i = 0; i < pinyinArray.length(); i++) {
                    JSONObject pinyin = pinyinArray.getJSONObject(i);
                    JSONArray names = pinyin.names();
                    for (int j = 0; j < names.length(); j++) {
                        String key = names.getString(j).trim();
                        String pinyinStr = pinyin.getString(key).trim();
                        //如果是英文，就不用黏连拼音
                        if (key.matches("\\w+")) {
                            for (int k = 0; k < pinyinStr.split("\\s+").length; k++) {
                                String phonetic = pinyinStr.split("\\s+")[k];
                                WordPair wordPair = new WordPair(key, phonetic);
                                chnObjList.add(wordPair);
                            }
                        } else {
                            CharSequence wordSequence = new SpannableString(key);
                            //汉字可能被黏连在一起，不好判断内部哪个对应哪个拼音，只能平均分配
                            if (wordSequence.length() > 1) {
                                for (int m = 0; m < wordSequence.length(); m++) {
                                    String work = wordSequence.subSequence(m, m + 1).toString();
                                    String phonetic = pinyinStr.split("\\s+")[m];
                                    WordPair wordPair = new WordPair(work, phonetic);
                                    chnObjList.add(wordPair);
                                }
                            } else {
                                // A single character takes the whole trimmed pinyin string as its
                                // syllable.
                                WordPair wordPair = new WordPair(key, pinyinStr);
                                chnObjList.add(wordPair);
                            }
                        }
                    }
                }
                // Annotation needs a one-to-one match. On a count mismatch the details stay as
                // they were, but res is still serialized again.
                if (chnObjList.size() == detailsArray.length()) {
                    for (int i = 0; i < detailsArray.length(); i++) {
                        JSONObject obj = detailsArray.getJSONObject(i);
                        obj.put("cnword", chnObjList.get(i).getWord());
                    }
                }
                result = res instanceof JSONObject ? NBSJSONObjectInstrumentation.toString(res) : res.toString();
            } catch (Exception e) {
                if (AIConfig.getInstance().isAndroidDebug()) {
                    Log.e(TAG, "", e);
                }
            }
            return result;
        }


        //支持纯中文模式
        String cnword = (String) object;
        cnword = ChineseTextUtil.normalize(cnword);

        try {
            String[] words = cnwordSplit(cnword);
            JSONObject res = NBSJSONObjectInstrumentation.init(json);

            if (res.has("result")) {
                JSONObject score = res.getJSONObject("result");
                if (score.has("details")) {
                    JSONArray detailsArray = score.getJSONArray("details");
                    // Characters are assigned by position only when their count equals the number
                    // of details entries.
                    if (words.length == detailsArray.length()) {
                        for (int i = 0; i < detailsArray.length(); i++) {
                            JSONObject obj = detailsArray.getJSONObject(i);
                            if (i <= words.length) {
                                obj.put("cnword", words[i]);
                            }

                        }
                    }
                }

            }

            result = res instanceof JSONObject ? NBSJSONObjectInstrumentation.toString(res) : res.toString();
            if (AIConfig.getInstance().isAndroidDebug()) {
                Log.d(TAG, String.format(Locale.getDefault(), "after process:%s", result));
            }
        } catch (Exception e) {
            if (AIConfig.getInstance().isAndroidDebug()) {
                Log.e(TAG, String.format(Locale.getDefault(), "process error:%s", e.getMessage()), e);
            }
        }

        // Returns the JSON serialized again on success, or the original text when parsing fails.
        return result;

    }
}
