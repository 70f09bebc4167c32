// Stand-in for the speech evaluation engine SDK (com.lanvatia, not served by any registry here): the errors
// the engine reports to its listeners.
package com.lanvatia.cube.util.constant;

public final class ErrorCode {
    public static final ErrorMsg ENGINE_NOT_READY = new ErrorMsg(70001, "engine not ready",
            "the engine is missing or was destroyed", "create the engine with CoreService.initCore first");
    public static final ErrorMsg ENGINE_BUSY = new ErrorMsg(70002, "engine busy",
            "the engine is already recording", "stop or cancel the running recording first");
    public static final ErrorMsg NO_REF_TEXT = new ErrorMsg(70003, "no reference text",
            "there is no text to evaluate the recording against", "pass a reference text");
    public static final ErrorMsg CORE_TYPE_NOT_LOADED = new ErrorMsg(70004, "core type not loaded",
            "the offline engine has no native resource for this kind of evaluation", "create the engine with that resource");
    public static final ErrorMsg NO_CREATE_PARAM = new ErrorMsg(70005, "no create param",
            "initCore was called without parameters", "pass a CoreCreateParam");

    private ErrorCode() {
    }

    public static final class ErrorMsg {
        private final int errorId;
        private final String reason;
        private final String description;
        private final String suggest;

        public ErrorMsg(int errorId, String reason, String description, String suggest) {
            this.errorId = errorId;
            this.reason = reason;
            this.description = description;
            this.suggest = suggest;
        }

        public int getErrorId() {
            return errorId;
        }

        public String getReason() {
            return reason;
        }

        public String getDescription() {
            return description;
        }

        public String getSuggest() {
            return suggest;
        }

        @Override
        public String toString() {
            return errorId + ":" + reason;
        }
    }
}
