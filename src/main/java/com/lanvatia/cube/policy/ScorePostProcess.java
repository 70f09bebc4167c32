/*
 * Raises low per-character scores in a JSON scoring result when the score-improvement switch in
 * AIConfig is on. The text is parsed and result.rank and result.overall are read. For a positive
 * overall on the 100-point rank, each Chinese character scored below 70 gets a random score, and
 * the whole result is serialized again.
 */
package com.lanvatia.cube.policy;

import android.util.Log;

import com.lanvatia.AIConfig;
import com.lanvatia.core.CoreType;
import com.lanvatia.cube.pattern.Rank;
import com.lanvatia.cube.util.constant.ChineseCharChecker;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.util.Locale;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
public class ScorePostProcess extends PostProcess {
    static final String TAG = "ScorePostProcess";

    @Override
    public String process(String json) {
        if (AIConfig.getInstance().isAndroidDebug()) {
            Log.d(TAG, String.format(Locale.getDefault(), "before process:%s", json));
        }
        String result = json;
        if (json == null || "".equals(json)) {
            return result;
        }

        try {
            JSONObject res = NBSJSONObjectInstrumentation.init(json);

            if (!res.has("result"))
                return json;

            JSONObject jsonObject = res.getJSONObject("result");

            if (jsonObject == null)
                return json;

            Random random = new Random();
            // rank and overall are required. A missing one throws JSONException, which is caught,
            // so the original text is returned.
            int rank = jsonObject.getInt("rank");
            int overall = jsonObject.getInt("overall");
            if (overall > 0 && Rank.rank100.rank() == rank) {
                if (AIConfig.getInstance().getImproveScroe()) {
                    // A missing details array, or a detail without char or score, aborts the pass.
                    // The original text is then returned, dropping edits already made to earlier
                    // entries.
                    JSONArray details = jsonObject.getJSONArray("details");
                    if (details != null) {
                        int len = details.length();
                        for (int i = 0; i < len; i++) {
                            JSONObject detail = details.getJSONObject(i);
                            String chars = detail.getString("char");
                            int score = detail.getInt("score");
                            if (ChineseCharChecker.isChinese(chars) && score < 70) {
                                // nextInt(15) yields 0 to 14, so the new score falls in 70 to 84.
                                // A score of 70 or above is never changed.
                                detail.put("score", random.nextInt(15) + 70);
                            }
                        }
                    }
                }
            }

            result = res instanceof JSONObject ? NBSJSONObjectInstrumentation.toString(res) : res.toString();
            if (AIConfig.getInstance().isAndroidDebug()) {
                Log.d(TAG, String.format(Locale.getDefault(), "after process:%s", result));
            }
        } catch (JSONException e) {
            if (AIConfig.getInstance().isAndroidDebug()) {
                Log.e(TAG, String.format(Locale.getDefault(), "process error:%s", e.getMessage()), e);
            }
        }
        return result;

    }

    /**
     * Ignores the core type, rank and haveadded arguments; the rank checked is the one inside the
     * JSON.
     */
    @Override
    public String process(String json, CoreType coreType, Rank rank, boolean haveadded) {
        return process(json);
    }


}
