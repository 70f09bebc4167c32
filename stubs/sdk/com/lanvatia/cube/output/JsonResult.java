// Stand-in for the speech evaluation engine SDK (com.lanvatia, not served by any registry here): the
// evaluation result as JSON text.
package com.lanvatia.cube.output;

public class JsonResult {
    private final String jsonText;

    public JsonResult(String jsonText) {
        this.jsonText = jsonText;
    }

    public String getJsonText() {
        return jsonText;
    }

    @Override
    public String toString() {
        return jsonText;
    }
}
