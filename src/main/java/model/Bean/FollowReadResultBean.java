/*
 * Holds the result of a follow-read request as a tree of plain mutable objects. An outer envelope
 * carries code, msg and one DataBean, and that DataBean carries counts, scores and a list of
 * EvaluationRecordListBean entries. No method computes or checks anything: each getter returns the
 * field as last set, and each setter replaces it, so readers see exactly what the filler wrote.
 * Unset fields keep Java defaults (0 for numbers, false for booleans, null for objects, strings
 * and lists), so readers must tell an absent value from a real zero themselves. Instances share no
 * state and need no call order.
 */
package model.Bean;

import java.util.List;

/**
 * Outer envelope; code, data and msg are independent, and nothing here ties a code value to
 * whether data is present.
 */
public class FollowReadResultBean {

    /**
     * Starts at 0 on a new instance, so a 0 read here cannot be told apart from a code that was
     * never set.
     */
    private int code;
    /**
     * Null until setData is called, so a chain such as getData().getScore() must check for null
     * first or it throws NullPointerException.
     */
    private DataBean data;
    /**
     * Null until set; unlike code it has no non-null default, so string operations on it need a
     * null check.
     */
    private String msg;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Static nested, so it can be created without an outer FollowReadResultBean; setData only
     * stores the reference, so one DataBean placed in two envelopes is shared by both.
     */
    public static class DataBean {

        private int audioCount;
        private int audioStatus;
        /**
         * Fields typed Object hold whatever was assigned, and the type says nothing of its shape.
         * Check the runtime type with instanceof before casting; a wrong cast fails with
         * ClassCastException at the caller, not here.
         */
        private Object beginCreateTime;
        private Object certificateResponse;
        private Object classTimesId;
        /**
         * count, audioCount, rightCount and exRightCount are primitive ints defaulting to 0, and
         * no method keeps rightCount at or below count. A ratio such as rightCount / count
         * therefore needs a zero check on count, and in int arithmetic 3 / 4 gives 0 rather than
         * 0.75, so cast to double first.
         */
        private int count;
        /**
         * long rather than int, so values past 2147483647 are held without overflow; narrowing to
         * int at a caller would wrap them.
         */
        private long createTime;
        private Object element;
        private Object elementsCountInScene;
        /**
         * Primitive boolean, false until set; its getter is isEnable rather than getEnable,
         * following the bean naming rule for boolean properties.
         */
        private boolean enable;
        private Object endCreateTime;
        /**
         * Kept in lower case as it stands; the accessor names match this spelling, so rename field
         * and accessors together to keep field and property names aligned.
         */
        private int evaluationcurrent;
        private int evaluationtotal;
        private int exRightCount;
        private Object exScore;
        private int id;
        private Object learnCountInScene;
        private Object lesson;
        /**
         * lessonId is Object while id is int, so compare them only after checking the runtime
         * type; == on an Object compares references, not values.
         */
        private Object lessonId;
        private Object orderByClause;
        private Object page;
        private int rightCount;
        private Object sceneStatus;
        /**
         * score and totalScore are separate ints with no relation enforced here; nothing keeps
         * score at or below totalScore.
         */
        private int score;
        private Object scoreDetails;
        /**
         * A String set independently of the int score, so scoreLevel can be null while score holds
         * 0 or any other value.
         */
        private String scoreLevel;
        private Object search;
        private Object secretKey;
        private Object size;
        private Object sortType;
        private int status;
        private Object stu;
        private int totalScore;
        private int type;
        private long updateTime;
        /**
         * Null, not empty, until set, so iterate only after a null check. The setter stores the
         * given list reference, so later changes to that list by whoever holds it show through
         * getEvaluationRecordList.
         */
        private List<EvaluationRecordListBean> evaluationRecordList;
        /**
         * Wildcard element type: elements can only be read as Object, and nothing but null can be
         * added through this reference.
         */
        private List<?> lessonRecordIdList;

        public int getAudioCount() {
            return audioCount;
        }

        public int getAudioStatus() {
            return audioStatus;
        }

        public Object getBeginCreateTime() {
            return beginCreateTime;
        }

        public Object getCertificateResponse() {
            return certificateResponse;
        }

        public Object getClassTimesId() {
            return classTimesId;
        }

        public int getCount() {
            return count;
        }

        public long getCreateTime() {
            return createTime;
        }

        public Object getElement() {
            return element;
        }

        public Object getElementsCountInScene() {
            return elementsCountInScene;
        }

        public Object getEndCreateTime() {
            return endCreateTime;
        }

        public int getEvaluationcurrent() {
            return evaluationcurrent;
        }

        public int getEvaluationtotal() {
            return evaluationtotal;
        }

        public int getExRightCount() {
            return exRightCount;
        }

        public Object getExScore() {
            return exScore;
        }

        public int getId() {
            return id;
        }

        public Object getLearnCountInScene() {
            return learnCountInScene;
        }

        public Object getLesson() {
            return lesson;
        }

        public Object getLessonId() {
            return lessonId;
        }

        public Object getOrderByClause() {
            return orderByClause;
        }

        public Object getPage() {
            return page;
        }

        public int getRightCount() {
            return rightCount;
        }

        public Object getSceneStatus() {
            return sceneStatus;
        }

        public int getScore() {
            return score;
        }

        public Object getScoreDetails() {
            return scoreDetails;
        }

        public String getScoreLevel() {
            return scoreLevel;
        }

        public Object getSearch() {
            return search;
        }

        public Object getSecretKey() {
            return secretKey;
        }

        public Object getSize() {
            return size;
        }

        public Object getSortType() {
            return sortType;
        }

        public int getStatus() {
            return status;
        }

        public Object getStu() {
            return stu;
        }

        public int getTotalScore() {
            return totalScore;
        }

        public int getType() {
            return type;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public boolean isEnable() {
            return enable;
        }

        /**
         * Returns the stored list itself, so a caller that adds or removes items changes this
         * bean's contents as well.
         */
        public List<EvaluationRecordListBean> getEvaluationRecordList() {
            return evaluationRecordList;
        }

        public List<?> getLessonRecordIdList() {
            return lessonRecordIdList;
        }

        public void setAudioCount(int audioCount) {
            this.audioCount = audioCount;
        }

        public void setAudioStatus(int audioStatus) {
            this.audioStatus = audioStatus;
        }

        public void setBeginCreateTime(Object beginCreateTime) {
            this.beginCreateTime = beginCreateTime;
        }

        public void setCertificateResponse(Object certificateResponse) {
            this.certificateResponse = certificateResponse;
        }

        public void setClassTimesId(Object classTimesId) {
            this.classTimesId = classTimesId;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setElement(Object element) {
            this.element = element;
        }

        public void setElementsCountInScene(Object elementsCountInScene) {
            this.elementsCountInScene = elementsCountInScene;
        }

        public void setEnable(boolean enable) {
            this.enable = enable;
        }

        public void setEndCreateTime(Object endCreateTime) {
            this.endCreateTime = endCreateTime;
        }

        public void setEvaluationcurrent(int evaluationcurrent) {
            this.evaluationcurrent = evaluationcurrent;
        }

        public void setEvaluationtotal(int evaluationtotal) {
            this.evaluationtotal = evaluationtotal;
        }

        public void setExRightCount(int exRightCount) {
            this.exRightCount = exRightCount;
        }

        public void setExScore(Object exScore) {
            this.exScore = exScore;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLearnCountInScene(Object learnCountInScene) {
            this.learnCountInScene = learnCountInScene;
        }

        public void setLesson(Object lesson) {
            this.lesson = lesson;
        }

        public void setLessonId(Object lessonId) {
            this.lessonId = lessonId;
        }

        public void setOrderByClause(Object orderByClause) {
            this.orderByClause = orderByClause;
        }

        public void setPage(Object page) {
            this.page = page;
        }

        public void setRightCount(int rightCount) {
            this.rightCount = rightCount;
        }

        public void setSceneStatus(Object sceneStatus) {
            this.sceneStatus = sceneStatus;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public void setScoreDetails(Object scoreDetails) {
            this.scoreDetails = scoreDetails;
        }

        public void setScoreLevel(String scoreLevel) {
            this.scoreLevel = scoreLevel;
        }

        public void setSearch(Object search) {
            this.search = search;
        }

        public void setSecretKey(Object secretKey) {
            this.secretKey = secretKey;
        }

        public void setSize(Object size) {
            this.size = size;
        }

        public void setSortType(Object sortType) {
            this.sortType = sortType;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setStu(Object stu) {
            this.stu = stu;
        }

        public void setTotalScore(int totalScore) {
            this.totalScore = totalScore;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public void setEvaluationRecordList(List<EvaluationRecordListBean> evaluationRecordList) {
            this.evaluationRecordList = evaluationRecordList;
        }

        public void setLessonRecordIdList(List<?> lessonRecordIdList) {
            this.lessonRecordIdList = lessonRecordIdList;
        }

        /**
         * One evaluation entry in DataBean's list; static nested, so each entry can be built on
         * its own and placed in any DataBean.
         */
        public static class EvaluationRecordListBean {

            private Object answerAudioUrl;
            private int answerTime;
            private long createTime;
            private int elementsRecordId;
            private int evaluationId;
            /**
             * fluency, hitRate and hitWord are untyped Object fields. Read them through instanceof
             * checks, since the field type alone does not say whether a value is a number, a
             * string or something else.
             */
            private Object fluency;
            private Object hitRate;
            private Object hitWord;
            /**
             * This id, evaluationId and elementsRecordId are separate ints; nothing here links
             * evaluationId to the enclosing DataBean's id.
             */
            private int id;
            private int integrity;
            private int repeatStatus;
            /**
             * These per-entry score and scoreLevel values mirror DataBean's pair, but no code here
             * sums or copies them into DataBean's score.
             */
            private int score;
            private String scoreLevel;
            private int status;
            /**
             * answerTime and totalAnswerTime are both int and set independently; no method derives
             * one from the other or checks that one is at most the other.
             */
            private int totalAnswerTime;
            private long updateTime;

            public Object getAnswerAudioUrl() {
                return answerAudioUrl;
            }

            public int getAnswerTime() {
                return answerTime;
            }

            public long getCreateTime() {
                return createTime;
            }

            public int getElementsRecordId() {
                return elementsRecordId;
            }

            public int getEvaluationId() {
                return evaluationId;
            }

            public Object getFluency() {
                return fluency;
            }

            public Object getHitRate() {
                return hitRate;
            }

            public Object getHitWord() {
                return hitWord;
            }

            public int getId() {
                return id;
            }

            public int getIntegrity() {
                return integrity;
            }

            public int getRepeatStatus() {
                return repeatStatus;
            }

            public int getScore() {
                return score;
            }

            public String getScoreLevel() {
                return scoreLevel;
            }

            public int getStatus() {
                return status;
            }

            public int getTotalAnswerTime() {
                return totalAnswerTime;
            }

            public long getUpdateTime() {
                return updateTime;
            }

            /**
             * Takes any Object, so storing a String and later some other type is accepted without
             * error; getAnswerAudioUrl returns whichever was set last.
             */
            public void setAnswerAudioUrl(Object answerAudioUrl) {
                this.answerAudioUrl = answerAudioUrl;
            }

            public void setAnswerTime(int answerTime) {
                this.answerTime = answerTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setElementsRecordId(int elementsRecordId) {
                this.elementsRecordId = elementsRecordId;
            }

            public void setEvaluationId(int evaluationId) {
                this.evaluationId = evaluationId;
            }

            public void setFluency(Object fluency) {
                this.fluency = fluency;
            }

            public void setHitRate(Object hitRate) {
                this.hitRate = hitRate;
            }

            public void setHitWord(Object hitWord) {
                this.hitWord = hitWord;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIntegrity(int integrity) {
                this.integrity = integrity;
            }

            public void setRepeatStatus(int repeatStatus) {
                this.repeatStatus = repeatStatus;
            }

            public void setScore(int score) {
                this.score = score;
            }

            public void setScoreLevel(String scoreLevel) {
                this.scoreLevel = scoreLevel;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setTotalAnswerTime(int totalAnswerTime) {
                this.totalAnswerTime = totalAnswerTime;
            }

            public void setUpdateTime(long updateTime) {
                this.updateTime = updateTime;
            }
        }
    }
}
