/*
 * Holds a code and, under data, counts and a status for one element, plus a list of
 * EvaluationRecordListBean. Each record is a single answer with audio url, time, evaluation id,
 * score and score level. Readers go through getData(), then read its counts or
 * getEvaluationRecordList(). data and the list both start null. The class never checks the counts
 * against each other or against the list size.
 */
package model.Bean;

import java.util.List;

/**
 * Progress of the user in one element: how far the evaluations went, with the record of each.
 */
public class LessonIndexBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * count, evaluationcurrent and rightCount are stored as given. Nothing here keeps
         * rightCount at or below count, so a caller computing a ratio such as rightCount / count
         * must guard against a count of 0.
         */
        private int count;
        private List<EvaluationRecordListBean> evaluationRecordList;
        /**
         * The lower-case c in evaluationcurrent and its accessors is kept as is. A mapper that
         * matches by field name needs the same spelling in its input.
         */
        private int evaluationcurrent;
        private int rightCount;
        private int status;

        public int getCount() {
            return count;
        }

        public List<EvaluationRecordListBean> getEvaluationRecordList() {
            return evaluationRecordList;
        }

        public int getEvaluationcurrent() {
            return evaluationcurrent;
        }

        public int getRightCount() {
            return rightCount;
        }

        public int getStatus() {
            return status;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setEvaluationRecordList(List<EvaluationRecordListBean> evaluationRecordList) {
            this.evaluationRecordList = evaluationRecordList;
        }

        public void setEvaluationcurrent(int evaluationcurrent) {
            this.evaluationcurrent = evaluationcurrent;
        }

        public void setRightCount(int rightCount) {
            this.rightCount = rightCount;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public static class EvaluationRecordListBean {

            private String answerAudioUrl;
            /**
             * A long with no unit fixed here, and 0 when never set.
             */
            private long answerTime;
            private int evaluationId;
            /**
             * score is an int and scoreLevel a separate string. This class does not derive one
             * from the other.
             */
            private int score;
            private String scoreLevel;

            public String getAnswerAudioUrl() {
                return answerAudioUrl;
            }

            public long getAnswerTime() {
                return answerTime;
            }

            public int getEvaluationId() {
                return evaluationId;
            }

            public int getScore() {
                return score;
            }

            public String getScoreLevel() {
                return scoreLevel;
            }

            public void setAnswerAudioUrl(String answerAudioUrl) {
                this.answerAudioUrl = answerAudioUrl;
            }

            public void setAnswerTime(long answerTime) {
                this.answerTime = answerTime;
            }

            public void setEvaluationId(int evaluationId) {
                this.evaluationId = evaluationId;
            }

            public void setScore(int score) {
                this.score = score;
            }

            public void setScoreLevel(String scoreLevel) {
                this.scoreLevel = scoreLevel;
            }
        }
    }
}
