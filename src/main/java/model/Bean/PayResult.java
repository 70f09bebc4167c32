package model.Bean;

import java.util.Map;

/**
 * Result of an Alipay payment, read from the map the Alipay SDK returns.
 */
public class PayResult {

    private String resultStatus;
    private String memo;

    /**
     * Throws NullPointerException if rawResult is null; a key missing from the map leaves its
     * field null.
     */
    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getMemo() {
        return memo;
    }
}
