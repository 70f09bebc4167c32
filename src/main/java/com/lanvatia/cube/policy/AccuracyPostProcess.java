/*
 * Rescales and clamps the sub-scores of a JSON scoring result, then returns the JSON serialized
 * again. The four-argument process parses the text and takes its "result" object. It acts only
 * when score revision is on in AIConfig and the rank is rank100. In that case it either zeroes
 * every sub-score when overall is 0, or runs gradeAdjustment. gradeAdjustment multiplies overall,
 * accuracy and, for en_pred_score, pron by the configured relaxation factor. It then uses the
 * scaled overall to cap sub-scores or raise them to a floor. Every helper edits the nested objects
 * in place, so serializing the parsed root carries all changes.
 */
package com.lanvatia.cube.policy;

import android.util.Log;

import com.lanvatia.AIConfig;
import com.lanvatia.core.CoreType;
import com.lanvatia.cube.pattern.Rank;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
public class AccuracyPostProcess extends PostProcess {
    private static final String TAG = "AccuracyPostProcess";
    /**
     * A scaled overall strictly below this caps each sub-score at that overall. A scaled overall
     * from 54 up to 79 leaves sub-scores as relaxed.
     */
    private static final int BAR = 54;
    /**
     * A scaled overall at or above this raises each sub-score to at least this value.
     */
    private static final int HIGH = 80;


    /**
     * Order matters: overall is read only after multiRelaxationFactor has scaled it, so both
     * thresholds apply to the relaxed score. With factor 1.5, raw 30 becomes 45, which is below
     * 54, so accuracy, fluency, integrity and rhythm are capped at 45. Raw 40 becomes 60 and
     * nothing is clamped. Raw 60 becomes 90, so each sub-score is raised to at least 80.
     */
    private void gradeAdjustment(JSONObject jsonObject, CoreType coreType) {
        try {
            //先做宽松因子
            multiRelaxationFactor(jsonObject, coreType);
            int overall = jsonObject.getInt("overall");
            //将高分拉低
            if (overall < BAR) {
                if (AIConfig.getInstance().isAndroidDebug()) {
                    Log.i(TAG, String.format(Locale.getDefault(), "overall less than %d", BAR));
                }
                // The cap is the scaled overall itself, so no sub-score ends above the total.
                setMinimumAccuracy(jsonObject, overall);
                setMinimumFluency(jsonObject, overall);
                setMinimumIntegrity(jsonObject, overall);
                setMinimumRhythm(jsonObject, overall);
                // pron is clamped only for en_pred_score, matching the types whose pron the
                // scaling step touched.
                if (coreType == CoreType.en_pred_score) {
                    setMinimumPron(jsonObject, overall);
                }

            }
            //将低分拉高
            else if (overall >= HIGH) {
                if (AIConfig.getInstance().isAndroidDebug()) {
                    Log.i(TAG, String.format(Locale.getDefault(), "overall great than or equal to %d", HIGH));
                }
                // Here the constant HIGH is the floor, not overall, so a sub-score already above
                // 80 is kept as it is.
                setMaximumAccuracy(jsonObject, HIGH);
                setMaximumFluency(jsonObject, HIGH);
                setMaximumIntegrity(jsonObject, HIGH);
                setMaximumRhythm(jsonObject, HIGH);
                if (coreType == CoreType.en_pred_score) {
                    setMaximumPron(jsonObject, HIGH);
                }
            }
        } catch (Exception e) {
            // The helpers catch their own errors, so this catch only sees a failure to read
            // overall.
            e.printStackTrace();
        }

    }

    /**
     * Only a positive value is replaced, so a negative accuracy is left unchanged. A non-numeric
     * value makes getInt throw, and the error is only printed.
     */
    private void makeAccurancyZero(JSONObject jsonObject) {
        try {
            if (jsonObject.has("accuracy") && jsonObject.getInt("accuracy") > 0) {
                jsonObject.put("accuracy", 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * fluency may be a nested object, whose overall is zeroed, or a bare Integer, which is zeroed
     * in place. A value of any other type matches neither branch and is left as it is.
     */
    private void makeFluencyZero(JSONObject jsonObject) {
        try {
            if (jsonObject.has("fluency")) {
                Object fluency = jsonObject.get("fluency");
                if (fluency instanceof JSONObject) {
                    JSONObject fluencyObject = jsonObject.getJSONObject("fluency");
                    if (fluencyObject.has("overall") && fluencyObject.getInt("overall") > 0) {
                        fluencyObject.put("overall", 0);
                    }
                } else if (fluency instanceof Integer) {
                    if (jsonObject.getInt("fluency") > 0) {
                        jsonObject.put("fluency", 0);
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void makeIntegrityZero(JSONObject jsonObject) {
        try {
            if (jsonObject.has("integrity") && jsonObject.getInt("integrity") > 0) {
                jsonObject.put("integrity", 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void makePronZero(JSONObject jsonObject) {
        try {
            if (jsonObject.has("pron") && jsonObject.getInt("pron") > 0) {
                jsonObject.put("pron", 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same two shapes as makeFluencyZero: a nested object with overall, or a bare Integer.
     */
    private void makeRhythmZero(JSONObject jsonObject) {
        try {
            if (jsonObject.has("rhythm")) {
                Object rhytem = jsonObject.get("rhythm");
                if (rhytem instanceof JSONObject) {
                    JSONObject rhyObject = jsonObject.getJSONObject("rhythm");
                    if (rhyObject.has("overall") && rhyObject.getInt("overall") > 0) {
                        rhyObject.put("overall", 0);
                    }
                } else if (rhytem instanceof Integer) {
                    if (jsonObject.getInt("rhythm") > 0) {
                        jsonObject.put("rhythm", 0);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 按宽松因子放大 overall、accuracy（英文时还有 pron），上限 100
     */
    private void multiRelaxationFactor(JSONObject jsonObject, CoreType coreType) {
        try {
            // Each product is computed in float, capped at 100, then truncated by the int cast.
            // For example, overall 70 with factor 1.5 gives 105, stored as 100, and 51 gives 76.5,
            // stored as 76. A factor below 1 lowers the scores instead.
            float relaxationFactor = AIConfig.getInstance().getRelaxationFactor();
            if (jsonObject.has("overall")) {
                jsonObject.put("overall", (int) Math.min(100, jsonObject.getInt("overall") * relaxationFactor));
            }
            if (jsonObject.has("accuracy")) {
                jsonObject.put("accuracy", (int) Math.min(100, (jsonObject.getInt("accuracy") * relaxationFactor)));
            }

            //英文专用
            if (coreType == CoreType.en_pred_score) {
                if (jsonObject.has("pron")) {
                    jsonObject.put("pron", (int) Math.min(100, (jsonObject.getInt("pron") * relaxationFactor)));
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Acts as a floor: accuracy 65 with barscore 80 becomes 80, and 92 stays 92.
     */
    private void setMaximumAccuracy(JSONObject jsonObject, int barscore) {
        try {
            if (jsonObject.has("accuracy")) {
                jsonObject.put("accuracy", Math.max(jsonObject.getInt("accuracy"), barscore));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * getJSONObject throws when fluency is a plain number. The catch then reads it as an integer
     * and applies the same floor at the top level. If that also fails, for example on a
     * non-numeric value, the error is only printed. An object without overall is left unchanged.
     */
    private void setMaximumFluency(JSONObject jsonObject, int barscore) {
        try {
            if (jsonObject.has("fluency")) {
                JSONObject fluency = jsonObject.getJSONObject("fluency");
                if (fluency != null) {
                    if (fluency.has("overall")) {
                        int overall = Math.max(fluency.getInt("overall"), barscore);
                        fluency.put("overall", overall);
                    }
                }
            }
        } catch (Exception e) {
            try {
                jsonObject.put("fluency", Math.max(jsonObject.getInt("fluency"), barscore));
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }
    }

    private void setMaximumIntegrity(JSONObject jsonObject, int barscore) {
        try {
            if (jsonObject.has("integrity")) {
                jsonObject.put("integrity", Math.max(jsonObject.getInt("integrity"), barscore));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setMaximumPron(JSONObject jsonObject, int barscore) {
        try {
            if (jsonObject.has("pron")) {
                jsonObject.put("pron", Math.max(jsonObject.getInt("pron"), barscore));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same object-or-integer handling as setMaximumFluency, applied to rhythm.
     */
    private void setMaximumRhythm(JSONObject jsonObject, int barscore) {
        try {
            if (jsonObject.has("rhythm")) {
                JSONObject rhythm = jsonObject.getJSONObject("rhythm");
                if (rhythm != null) {
                    if (rhythm.has("overall")) {
                        int overall = Math.max(rhythm.getInt("overall"), barscore);
                        rhythm.put("overall", overall);
                    }
                }
            }
        } catch (Exception e) {
            try {
                jsonObject.put("rhythm", Math.max(jsonObject.getInt("rhythm"), barscore));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Acts as a ceiling: accuracy 70 with barscore 45 becomes 45, and 30 stays 30.
     */
    private void setMinimumAccuracy(JSONObject jsonObject, int barscore) {
        try {
            if (jsonObject.has("accuracy")) {
                jsonObject.put("accuracy", Math.min(jsonObject.getInt("accuracy"), barscore));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Ceiling counterpart of setMaximumFluency. It falls back in the same way to a top-level
     * integer when fluency is not an object.
     */
    private void setMinimumFluency(JSONObject jsonObject, int barscore) {
        try {
            if (jsonObject.has("fluency")) {
                JSONObject fluency = jsonObject.getJSONObject("fluency");
                if (fluency != null) {
                    if (fluency.has("overall")) {
                        int overall = Math.min(fluency.getInt("overall"), barscore);
                        fluency.put("overall", overall);
                    }
                }
            }
        } catch (Exception e) {
            try {
                jsonObject.put("fluency", Math.min(jsonObject.getInt("fluency"), barscore));
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }
    }

    private void setMinimumIntegrity(JSONObject jsonObject, int barscore) {
        try {
            if (jsonObject.has("integrity")) {
                jsonObject.put("integrity", Math.min(jsonObject.getInt("integrity"), barscore));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setMinimumPron(JSONObject jsonObject, int barscore) {
        try {
            if (jsonObject.has("pron")) {
                jsonObject.put("pron", Math.min(jsonObject.getInt("pron"), barscore));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setMinimumRhythm(JSONObject jsonObject, int barscore) {
        try {
            if (jsonObject.has("rhythm")) {
                JSONObject rhythm = jsonObject.getJSONObject("rhythm");
                if (rhythm != null) {
                    if (rhythm.has("overall")) {
                        int overall = Math.min(rhythm.getInt("overall"), barscore);
                        rhythm.put("overall", overall);
                    }
                }
            }
        } catch (Exception e) {
            try {
                jsonObject.put("rhythm", Math.min(jsonObject.getInt("rhythm"), barscore));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Returns the input unchanged when it is null or empty or has no result key. It also returns
     * the input when parsing or reading result.overall throws, since result still holds json in
     * those cases.
     */
    @Override
    public String process(String json, CoreType coreType, Rank rank, boolean haveAdded) {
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

            if (jsonObject != null) {
                // overall is read before the config check, so a result without overall returns the
                // input even when no revision would run.
                int overall = jsonObject.getInt("overall");
                // Revision needs both the config switch and the 100-point rank. Otherwise the
                // result is serialized again without changes.
                if (AIConfig.getInstance().isReviseScore() && rank == Rank.rank100) {
                    // A zero overall zeroes every positive sub-score so the parts agree with the
                    // total. The relaxation factor is not applied in this branch.
                    if (overall == 0) {
                        makeIntegrityZero(jsonObject);
                        makeAccurancyZero(jsonObject);
                        makeFluencyZero(jsonObject);
                        makeRhythmZero(jsonObject);
                        if (coreType == CoreType.en_pred_score) {
                            makePronZero(jsonObject);
                        }
                    } else {
                        //按分级调整分数
                        gradeAdjustment(jsonObject, coreType);
                    }
                }
            }

            // Serializing res works because getJSONObject returned the nested object itself, and
            // the helpers edited that object in place.
            result = res instanceof JSONObject ? NBSJSONObjectInstrumentation.toString(res) : res.toString();
            if (AIConfig.getInstance().isAndroidDebug()) {
                Log.d(TAG, String.format(Locale.getDefault(), "after process:%s", result));
            }
        } catch (Exception e) {
            if (AIConfig.getInstance().isAndroidDebug()) {
                Log.e(TAG, String.format(Locale.getDefault(), "process error:%s", e.getMessage()), e);
            }
        }
        return result;

    }

    /**
     * This form makes no change, because revision needs the core type and rank that only the
     * four-argument form receives.
     */
    @Override
    public String process(String json) {
        return json;
    }
}
