/*
 * Holds a tree of plain mutable values: a top-level object with an int code, a String msg and a
 * list of DataBean entries. Each DataBean owns one ElementBean, which in turn owns one
 * EvaluationPackageBean (with its list of EvaluationsBean) and one VideoBean. Every member is a
 * private field reached only through a public getter and setter with matching JavaBeans names,
 * with no validation, copying or cross-field checks. Reading runs top-down, getData(),
 * getElement(), then getEvaluationPackage().getEvaluations() or getVideo(), and each step yields
 * null if that level was never set. Nothing is synchronized, so instances shared between threads
 * need outside coordination.
 */
package model.Bean;

import java.util.List;

/**
 * Top-level holder with no declared constructor, so the implicit no-argument constructor leaves
 * code at 0 and msg and data at null until the setters run.
 */
public class SceneDetailBean {

    /**
     * A primitive int that defaults to 0, so a bean whose code was never set cannot be told apart
     * from one set explicitly to 0.
     */
    private int code;
    /**
     * Null until setMsg is called; callers comparing or formatting it must handle null first.
     */
    private String msg;
    /**
     * Null until setData runs, and possibly empty afterwards, so a loop such as for (DataBean d :
     * getData()) throws NullPointerException on a fresh bean and must be guarded by a null check.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Returns the stored list reference itself, so adding or removing entries through the result
     * changes this bean's contents; a caller that needs an independent list must copy it.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Stores the caller's list as given, without copying, so later changes the caller makes to
     * that list appear here; null is accepted and restores the unset state.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Declared static, so it is created with new SceneDetailBean.DataBean() and needs no outer
     * instance; it carries per-entry counters and scores plus one ElementBean reached through
     * getElement().
     */
    public static class DataBean {

        /**
         * Null until setElement runs; any chain that starts with getElement() must check for null
         * before going deeper.
         */
        private ElementBean element;
        private int type;
        private int count;
        /**
         * score, totalScore, rightCount and exRightCount are independent ints with no enforced
         * relation, so nothing stops score exceeding totalScore; each defaults to 0 when unset.
         */
        private int score;
        private int totalScore;
        /**
         * Typed Object, unlike the int score above, so it holds whatever was assigned, including
         * null; reading it as a number or text requires an instanceof check before any cast.
         */
        private Object exScore;
        private int rightCount;
        private int exRightCount;
        private String scoreLevel;
        private int audioCount;
        private int audioStatus;
        private int status;
        /**
         * A boolean property named enable, so its getter follows the JavaBeans boolean form
         * isEnable rather than getEnable, and it defaults to false.
         */
        private boolean enable;
        private int id;
        /**
         * updateTime and createTime are long, wider than the int fields around them; the code
         * attaches no unit to them and defaults both to 0.
         */
        private long updateTime;
        private long createTime;
        /**
         * Starts a run of Object-typed fields whose shape the class does not declare; each stays
         * null until its setter runs and returns exactly what was stored.
         */
        private Object beginCreateTime;
        private Object endCreateTime;
        private Object orderByClause;
        private Object lesson;
        private Object lessonId;
        private Object evaluationRecordList;
        private Object sceneStatus;
        private Object classTimesId;
        private Object elementsCountInScene;
        private Object learnCountInScene;
        /**
         * The lower-case letter after evaluation makes the bean property names exactly
         * evaluationcurrent and evaluationtotal; nothing links the two, so current greater than
         * total is accepted.
         */
        private int evaluationcurrent;
        private int evaluationtotal;
        private Object scoreDetails;
        private Object certificateResponse;
        private Object stu;
        /**
         * page, size, search, sortType and orderByClause recur as separate Object fields in
         * DataBean, ElementBean, EvaluationPackageBean, EvaluationsBean and VideoBean, so setting
         * them on one level leaves every other level unchanged.
         */
        private Object size;
        private Object search;
        private Object page;
        private Object secretKey;
        private Object sortType;
        /**
         * The wildcard type means callers can read elements only as Object and cannot add anything
         * except null through this reference.
         */
        private List<?> lessonRecordIdList;

        public ElementBean getElement() {
            return element;
        }

        public int getType() {
            return type;
        }

        public int getCount() {
            return count;
        }

        public int getScore() {
            return score;
        }

        public int getTotalScore() {
            return totalScore;
        }

        /**
         * Returns the stored Object unchanged; a cast to the wrong type fails at run time, for
         * example (String) getExScore() throws ClassCastException when an Integer was stored.
         */
        public Object getExScore() {
            return exScore;
        }

        public int getRightCount() {
            return rightCount;
        }

        public int getExRightCount() {
            return exRightCount;
        }

        public String getScoreLevel() {
            return scoreLevel;
        }

        public int getAudioCount() {
            return audioCount;
        }

        public int getAudioStatus() {
            return audioStatus;
        }

        public int getStatus() {
            return status;
        }

        /**
         * Returns false for a DataBean whose setEnable was never called, since boolean fields
         * default to false.
         */
        public boolean isEnable() {
            return enable;
        }

        /**
         * This id belongs to the DataBean only; ElementBean carries its own separate id, and
         * neither is kept in step with the other.
         */
        public int getId() {
            return id;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public long getCreateTime() {
            return createTime;
        }

        public Object getBeginCreateTime() {
            return beginCreateTime;
        }

        public Object getEndCreateTime() {
            return endCreateTime;
        }

        public Object getOrderByClause() {
            return orderByClause;
        }

        public Object getLesson() {
            return lesson;
        }

        public Object getLessonId() {
            return lessonId;
        }

        public Object getEvaluationRecordList() {
            return evaluationRecordList;
        }

        public Object getSceneStatus() {
            return sceneStatus;
        }

        public Object getClassTimesId() {
            return classTimesId;
        }

        public Object getElementsCountInScene() {
            return elementsCountInScene;
        }

        public Object getLearnCountInScene() {
            return learnCountInScene;
        }

        public int getEvaluationcurrent() {
            return evaluationcurrent;
        }

        public int getEvaluationtotal() {
            return evaluationtotal;
        }

        public Object getScoreDetails() {
            return scoreDetails;
        }

        public Object getCertificateResponse() {
            return certificateResponse;
        }

        public Object getStu() {
            return stu;
        }

        public Object getSize() {
            return size;
        }

        public Object getSearch() {
            return search;
        }

        public Object getPage() {
            return page;
        }

        public Object getSecretKey() {
            return secretKey;
        }

        public Object getSortType() {
            return sortType;
        }

        /**
         * Returns the live list reference, possibly null; because of the wildcard, elements come
         * back as Object and need a type check before use.
         */
        public List<?> getLessonRecordIdList() {
            return lessonRecordIdList;
        }

        /**
         * Replaces the whole nested element; any earlier ElementBean held elsewhere stays valid
         * but is no longer reachable through this DataBean.
         */
        public void setElement(ElementBean element) {
            this.element = element;
        }

        /**
         * Sets only the DataBean's own type; ElementBean, EvaluationPackageBean, EvaluationsBean
         * and VideoBean each keep a separate type field that this call does not touch.
         */
        public void setType(int type) {
            this.type = type;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public void setTotalScore(int totalScore) {
            this.totalScore = totalScore;
        }

        /**
         * Accepts any Object, including null, so the stored value's runtime type is whatever the
         * last caller passed.
         */
        public void setExScore(Object exScore) {
            this.exScore = exScore;
        }

        public void setRightCount(int rightCount) {
            this.rightCount = rightCount;
        }

        public void setExRightCount(int exRightCount) {
            this.exRightCount = exRightCount;
        }

        public void setScoreLevel(String scoreLevel) {
            this.scoreLevel = scoreLevel;
        }

        public void setAudioCount(int audioCount) {
            this.audioCount = audioCount;
        }

        public void setAudioStatus(int audioStatus) {
            this.audioStatus = audioStatus;
        }

        /**
         * Stores any int without range checks; the class gives no meaning to particular status
         * values.
         */
        public void setStatus(int status) {
            this.status = status;
        }

        public void setEnable(boolean enable) {
            this.enable = enable;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setBeginCreateTime(Object beginCreateTime) {
            this.beginCreateTime = beginCreateTime;
        }

        public void setEndCreateTime(Object endCreateTime) {
            this.endCreateTime = endCreateTime;
        }

        public void setOrderByClause(Object orderByClause) {
            this.orderByClause = orderByClause;
        }

        public void setLesson(Object lesson) {
            this.lesson = lesson;
        }

        public void setLessonId(Object lessonId) {
            this.lessonId = lessonId;
        }

        public void setEvaluationRecordList(Object evaluationRecordList) {
            this.evaluationRecordList = evaluationRecordList;
        }

        public void setSceneStatus(Object sceneStatus) {
            this.sceneStatus = sceneStatus;
        }

        public void setClassTimesId(Object classTimesId) {
            this.classTimesId = classTimesId;
        }

        public void setElementsCountInScene(Object elementsCountInScene) {
            this.elementsCountInScene = elementsCountInScene;
        }

        public void setLearnCountInScene(Object learnCountInScene) {
            this.learnCountInScene = learnCountInScene;
        }

        public void setEvaluationcurrent(int evaluationcurrent) {
            this.evaluationcurrent = evaluationcurrent;
        }

        public void setEvaluationtotal(int evaluationtotal) {
            this.evaluationtotal = evaluationtotal;
        }

        public void setScoreDetails(Object scoreDetails) {
            this.scoreDetails = scoreDetails;
        }

        public void setCertificateResponse(Object certificateResponse) {
            this.certificateResponse = certificateResponse;
        }

        public void setStu(Object stu) {
            this.stu = stu;
        }

        public void setSize(Object size) {
            this.size = size;
        }

        public void setSearch(Object search) {
            this.search = search;
        }

        public void setPage(Object page) {
            this.page = page;
        }

        public void setSecretKey(Object secretKey) {
            this.secretKey = secretKey;
        }

        public void setSortType(Object sortType) {
            this.sortType = sortType;
        }

        /**
         * Accepts a list of any element type, so both a List<String> and a List<Integer> compile
         * here; the reference is stored without copying.
         */
        public void setLessonRecordIdList(List<?> lessonRecordIdList) {
            this.lessonRecordIdList = lessonRecordIdList;
        }

        /**
         * Static nested inside DataBean, so its qualified name is
         * SceneDetailBean.DataBean.ElementBean; it owns one EvaluationPackageBean and one
         * VideoBean, and its id, type and level are separate from the DataBean fields of the same
         * names.
         */
        public static class ElementBean {

            private Object beginCreateTime;
            private Object classTimeId;
            private Object editorId;
            private Object editorName;
            private Object elementsDuration;
            private Object endCreateTime;
            /**
             * The package object here and the Object-typed evaluationPackageId on the next line
             * are independent fields; nothing keeps the id in step with
             * getEvaluationPackage().getId().
             */
            private EvaluationPackageBean evaluationPackage;
            private Object evaluationPackageId;
            private int id;
            private Object lessonsId;
            /**
             * An int defaulting to 0, separate from the DataBean's fields and from the level
             * fields of the nested package and video beans.
             */
            private int level;
            private Object liveBroadcast;
            private String name;
            private Object orderByClause;
            private Object page;
            private Object sceneDuration;
            /**
             * sceneId is an int and defaults to 0, while sceneLevel and sceneName below are Object
             * and default to null, so an unset bean reports 0 for one and null for the others.
             */
            private int sceneId;
            private Object sceneLevel;
            private Object sceneName;
            private Object search;
            private Object size;
            private Object sortType;
            private int type;
            private Object universally;
            /**
             * A boolean property named use, so its getter is isUse; it defaults to false.
             */
            private boolean use;
            /**
             * Null until setVideo runs; this is the second branch under ElementBean, beside the
             * evaluation package.
             */
            private VideoBean video;
            /**
             * A wildcard list independent of VideoBean's videoEleQuetionsList field, which is
             * typed Object; the two are neither linked nor copied into each other.
             */
            private List<?> videoEleQuestions;

            public Object getBeginCreateTime() {
                return beginCreateTime;
            }

            public Object getClassTimeId() {
                return classTimeId;
            }

            public Object getEditorId() {
                return editorId;
            }

            public Object getEditorName() {
                return editorName;
            }

            public Object getElementsDuration() {
                return elementsDuration;
            }

            public Object getEndCreateTime() {
                return endCreateTime;
            }

            /**
             * May return null; a chain such as
             * getData().get(0).getElement().getEvaluationPackage().getEvaluations() throws
             * NullPointerException at the first null link, so each step needs a check.
             */
            public EvaluationPackageBean getEvaluationPackage() {
                return evaluationPackage;
            }

            public Object getEvaluationPackageId() {
                return evaluationPackageId;
            }

            public int getId() {
                return id;
            }

            public Object getLessonsId() {
                return lessonsId;
            }

            public int getLevel() {
                return level;
            }

            public Object getLiveBroadcast() {
                return liveBroadcast;
            }

            /**
             * Returns the stored String or null; this name is separate from the name fields of the
             * nested package, evaluation and video beans.
             */
            public String getName() {
                return name;
            }

            public Object getOrderByClause() {
                return orderByClause;
            }

            public Object getPage() {
                return page;
            }

            public Object getSceneDuration() {
                return sceneDuration;
            }

            public int getSceneId() {
                return sceneId;
            }

            public Object getSceneLevel() {
                return sceneLevel;
            }

            public Object getSceneName() {
                return sceneName;
            }

            public Object getSearch() {
                return search;
            }

            public Object getSize() {
                return size;
            }

            public Object getSortType() {
                return sortType;
            }

            public int getType() {
                return type;
            }

            public Object getUniversally() {
                return universally;
            }

            /**
             * Returns false when setUse was never called.
             */
            public boolean isUse() {
                return use;
            }

            /**
             * Returns the stored VideoBean or null; the same object is shared with any other
             * holder of that reference, so changes made through it are visible to all of them.
             */
            public VideoBean getVideo() {
                return video;
            }

            /**
             * Returns the stored wildcard list reference; elements read from it come back as
             * Object.
             */
            public List<?> getVideoEleQuestions() {
                return videoEleQuestions;
            }

            public void setBeginCreateTime(Object beginCreateTime) {
                this.beginCreateTime = beginCreateTime;
            }

            public void setClassTimeId(Object classTimeId) {
                this.classTimeId = classTimeId;
            }

            public void setEditorId(Object editorId) {
                this.editorId = editorId;
            }

            public void setEditorName(Object editorName) {
                this.editorName = editorName;
            }

            public void setElementsDuration(Object elementsDuration) {
                this.elementsDuration = elementsDuration;
            }

            public void setEndCreateTime(Object endCreateTime) {
                this.endCreateTime = endCreateTime;
            }

            /**
             * Stores the reference without copying and does not update evaluationPackageId, so
             * callers that rely on both must set each one.
             */
            public void setEvaluationPackage(EvaluationPackageBean evaluationPackage) {
                this.evaluationPackage = evaluationPackage;
            }

            public void setEvaluationPackageId(Object evaluationPackageId) {
                this.evaluationPackageId = evaluationPackageId;
            }

            /**
             * Changes only this element's id; the DataBean id and the ids of the nested package
             * and video remain as they were.
             */
            public void setId(int id) {
                this.id = id;
            }

            public void setLessonsId(Object lessonsId) {
                this.lessonsId = lessonsId;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public void setLiveBroadcast(Object liveBroadcast) {
                this.liveBroadcast = liveBroadcast;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setOrderByClause(Object orderByClause) {
                this.orderByClause = orderByClause;
            }

            public void setPage(Object page) {
                this.page = page;
            }

            public void setSceneDuration(Object sceneDuration) {
                this.sceneDuration = sceneDuration;
            }

            public void setSceneId(int sceneId) {
                this.sceneId = sceneId;
            }

            public void setSceneLevel(Object sceneLevel) {
                this.sceneLevel = sceneLevel;
            }

            public void setSceneName(Object sceneName) {
                this.sceneName = sceneName;
            }

            public void setSearch(Object search) {
                this.search = search;
            }

            public void setSize(Object size) {
                this.size = size;
            }

            public void setSortType(Object sortType) {
                this.sortType = sortType;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setUniversally(Object universally) {
                this.universally = universally;
            }

            public void setUse(boolean use) {
                this.use = use;
            }

            /**
             * Replaces the video branch; passing null detaches it, after which getVideo() returns
             * null.
             */
            public void setVideo(VideoBean video) {
                this.video = video;
            }

            /**
             * Accepts a list of any element type and stores it as given.
             */
            public void setVideoEleQuestions(List<?> videoEleQuestions) {
                this.videoEleQuestions = videoEleQuestions;
            }

            /**
             * Static nested in ElementBean, reached as
             * SceneDetailBean.DataBean.ElementBean.EvaluationPackageBean; it holds package-level
             * counters and times and owns the typed evaluations list.
             */
            public static class EvaluationPackageBean {

                private Object beginCreateTime;
                /**
                 * A long defaulting to 0; like the other createTime fields, the code attaches no
                 * unit to it.
                 */
                private long createTime;
                private Object createUsername;
                /**
                 * doEvaluationDuration, intervalTime, packageTotalDuration, progressFrequency and
                 * replayCount are plain ints with no units or relations enforced, so for example
                 * doEvaluationDuration may exceed packageTotalDuration.
                 */
                private int doEvaluationDuration;
                /**
                 * A boolean property named enabled, exposed as isEnabled; it defaults to false.
                 */
                private boolean enabled;
                private Object endCreateTime;
                private Object evaluationNum;
                private int id;
                private int intervalTime;
                private Object length;
                private int level;
                private Object md5Key;
                private String name;
                private Object orderByClause;
                /**
                 * ossKey is a String while repackageOssKey is an Object, so reading the second one
                 * as text needs an instanceof String check first.
                 */
                private String ossKey;
                private int packageTotalDuration;
                private Object page;
                private int progressFrequency;
                private Object repackageOssKey;
                private int replayCount;
                private Object search;
                private Object size;
                private Object sortType;
                private int status;
                private int type;
                private long updateTime;
                private Object zipCode;
                /**
                 * Typed with EvaluationsBean, unlike the wildcard lists elsewhere, so elements
                 * come back as EvaluationsBean without casts; it stays null until setEvaluations
                 * runs.
                 */
                private List<EvaluationsBean> evaluations;

                public Object getBeginCreateTime() {
                    return beginCreateTime;
                }

                public long getCreateTime() {
                    return createTime;
                }

                public Object getCreateUsername() {
                    return createUsername;
                }

                public int getDoEvaluationDuration() {
                    return doEvaluationDuration;
                }

                /**
                 * Returns false when setEnabled was never called.
                 */
                public boolean isEnabled() {
                    return enabled;
                }

                public Object getEndCreateTime() {
                    return endCreateTime;
                }

                public Object getEvaluationNum() {
                    return evaluationNum;
                }

                public int getId() {
                    return id;
                }

                public int getIntervalTime() {
                    return intervalTime;
                }

                public Object getLength() {
                    return length;
                }

                public int getLevel() {
                    return level;
                }

                public Object getMd5Key() {
                    return md5Key;
                }

                public String getName() {
                    return name;
                }

                public Object getOrderByClause() {
                    return orderByClause;
                }

                /**
                 * Returns the stored String or null; no format is checked when it is set.
                 */
                public String getOssKey() {
                    return ossKey;
                }

                public int getPackageTotalDuration() {
                    return packageTotalDuration;
                }

                public Object getPage() {
                    return page;
                }

                public int getProgressFrequency() {
                    return progressFrequency;
                }

                public Object getRepackageOssKey() {
                    return repackageOssKey;
                }

                public int getReplayCount() {
                    return replayCount;
                }

                public Object getSearch() {
                    return search;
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

                public int getType() {
                    return type;
                }

                public long getUpdateTime() {
                    return updateTime;
                }

                public Object getZipCode() {
                    return zipCode;
                }

                /**
                 * Returns the live list reference, so adding an EvaluationsBean through it changes
                 * this package directly.
                 */
                public List<EvaluationsBean> getEvaluations() {
                    return evaluations;
                }

                public void setBeginCreateTime(Object beginCreateTime) {
                    this.beginCreateTime = beginCreateTime;
                }

                public void setCreateTime(long createTime) {
                    this.createTime = createTime;
                }

                public void setCreateUsername(Object createUsername) {
                    this.createUsername = createUsername;
                }

                public void setDoEvaluationDuration(int doEvaluationDuration) {
                    this.doEvaluationDuration = doEvaluationDuration;
                }

                public void setEnabled(boolean enabled) {
                    this.enabled = enabled;
                }

                public void setEndCreateTime(Object endCreateTime) {
                    this.endCreateTime = endCreateTime;
                }

                public void setEvaluationNum(Object evaluationNum) {
                    this.evaluationNum = evaluationNum;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setIntervalTime(int intervalTime) {
                    this.intervalTime = intervalTime;
                }

                public void setLength(Object length) {
                    this.length = length;
                }

                public void setLevel(int level) {
                    this.level = level;
                }

                public void setMd5Key(Object md5Key) {
                    this.md5Key = md5Key;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setOrderByClause(Object orderByClause) {
                    this.orderByClause = orderByClause;
                }

                /**
                 * Stores the given String without checking, so null or an empty value is accepted.
                 */
                public void setOssKey(String ossKey) {
                    this.ossKey = ossKey;
                }

                public void setPackageTotalDuration(int packageTotalDuration) {
                    this.packageTotalDuration = packageTotalDuration;
                }

                public void setPage(Object page) {
                    this.page = page;
                }

                public void setProgressFrequency(int progressFrequency) {
                    this.progressFrequency = progressFrequency;
                }

                public void setRepackageOssKey(Object repackageOssKey) {
                    this.repackageOssKey = repackageOssKey;
                }

                public void setReplayCount(int replayCount) {
                    this.replayCount = replayCount;
                }

                public void setSearch(Object search) {
                    this.search = search;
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

                public void setType(int type) {
                    this.type = type;
                }

                public void setUpdateTime(long updateTime) {
                    this.updateTime = updateTime;
                }

                public void setZipCode(Object zipCode) {
                    this.zipCode = zipCode;
                }

                /**
                 * Stores the list without copying; the entries keep no reference back to this
                 * package.
                 */
                public void setEvaluations(List<EvaluationsBean> evaluations) {
                    this.evaluations = evaluations;
                }

                /**
                 * The deepest level, one entry of EvaluationPackageBean's evaluations list; it has
                 * no reference to its parent package, so code holding only an EvaluationsBean
                 * cannot navigate upward.
                 */
                public static class EvaluationsBean {

                    private Object beginCreateTime;
                    private long createTime;
                    private boolean enabled;
                    private Object endCreateTime;
                    /**
                     * Typed Object and not tied to the parent package's int id, so nothing keeps
                     * the two equal.
                     */
                    private Object evaluationPackageId;
                    private Object evaluationsDuration;
                    private int id;
                    /**
                     * An int defaulting to 0; the class gives no meaning to its values.
                     */
                    private int imageStatus;
                    /**
                     * keyWordTxt is a String here but an Object in VideoBean, so copying between
                     * the two classes needs a type check or conversion.
                     */
                    private String keyWordTxt;
                    private Object keyWordTxtUrl;
                    private int level;
                    private String name;
                    private Object orderByClause;
                    private Object page;
                    /**
                     * rightTxt and rightTxtUrl are Object, while rightUrl and wrongUrl are String;
                     * getters return exactly what was stored, including null.
                     */
                    private Object rightTxt;
                    private Object rightTxtUrl;
                    private String rightUrl;
                    private Object search;
                    private Object size;
                    private Object sortType;
                    private Object standardTxt;
                    private int status;
                    /**
                     * stemImage and stemUrl are plain Strings that stay null until set; no format
                     * is checked.
                     */
                    private String stemImage;
                    private String stemUrl;
                    private int type;
                    private long updateTime;
                    /**
                     * Typed Object here but String in VideoBean, so moving a value between them
                     * requires an instanceof String check or a conversion.
                     */
                    private Object vid;
                    private String wrongUrl;
                    /**
                     * Wildcard list, so callers read answers only as Object and can add nothing
                     * except null through this reference.
                     */
                    private List<?> evaluationAnswers;

                    public Object getBeginCreateTime() {
                        return beginCreateTime;
                    }

                    public long getCreateTime() {
                        return createTime;
                    }

                    public boolean isEnabled() {
                        return enabled;
                    }

                    public Object getEndCreateTime() {
                        return endCreateTime;
                    }

                    public Object getEvaluationPackageId() {
                        return evaluationPackageId;
                    }

                    public Object getEvaluationsDuration() {
                        return evaluationsDuration;
                    }

                    public int getId() {
                        return id;
                    }

                    public int getImageStatus() {
                        return imageStatus;
                    }

                    /**
                     * Returns the stored String or null.
                     */
                    public String getKeyWordTxt() {
                        return keyWordTxt;
                    }

                    public Object getKeyWordTxtUrl() {
                        return keyWordTxtUrl;
                    }

                    public int getLevel() {
                        return level;
                    }

                    public String getName() {
                        return name;
                    }

                    public Object getOrderByClause() {
                        return orderByClause;
                    }

                    public Object getPage() {
                        return page;
                    }

                    public Object getRightTxt() {
                        return rightTxt;
                    }

                    public Object getRightTxtUrl() {
                        return rightTxtUrl;
                    }

                    public String getRightUrl() {
                        return rightUrl;
                    }

                    public Object getSearch() {
                        return search;
                    }

                    public Object getSize() {
                        return size;
                    }

                    public Object getSortType() {
                        return sortType;
                    }

                    public Object getStandardTxt() {
                        return standardTxt;
                    }

                    public int getStatus() {
                        return status;
                    }

                    public String getStemImage() {
                        return stemImage;
                    }

                    public String getStemUrl() {
                        return stemUrl;
                    }

                    public int getType() {
                        return type;
                    }

                    public long getUpdateTime() {
                        return updateTime;
                    }

                    /**
                     * Returns the stored Object; its runtime type is whatever the last setVid call
                     * passed.
                     */
                    public Object getVid() {
                        return vid;
                    }

                    public String getWrongUrl() {
                        return wrongUrl;
                    }

                    /**
                     * Returns the live list reference or null.
                     */
                    public List<?> getEvaluationAnswers() {
                        return evaluationAnswers;
                    }

                    public void setBeginCreateTime(Object beginCreateTime) {
                        this.beginCreateTime = beginCreateTime;
                    }

                    public void setCreateTime(long createTime) {
                        this.createTime = createTime;
                    }

                    public void setEnabled(boolean enabled) {
                        this.enabled = enabled;
                    }

                    public void setEndCreateTime(Object endCreateTime) {
                        this.endCreateTime = endCreateTime;
                    }

                    public void setEvaluationPackageId(Object evaluationPackageId) {
                        this.evaluationPackageId = evaluationPackageId;
                    }

                    public void setEvaluationsDuration(Object evaluationsDuration) {
                        this.evaluationsDuration = evaluationsDuration;
                    }

                    public void setId(int id) {
                        this.id = id;
                    }

                    public void setImageStatus(int imageStatus) {
                        this.imageStatus = imageStatus;
                    }

                    public void setKeyWordTxt(String keyWordTxt) {
                        this.keyWordTxt = keyWordTxt;
                    }

                    public void setKeyWordTxtUrl(Object keyWordTxtUrl) {
                        this.keyWordTxtUrl = keyWordTxtUrl;
                    }

                    public void setLevel(int level) {
                        this.level = level;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public void setOrderByClause(Object orderByClause) {
                        this.orderByClause = orderByClause;
                    }

                    public void setPage(Object page) {
                        this.page = page;
                    }

                    public void setRightTxt(Object rightTxt) {
                        this.rightTxt = rightTxt;
                    }

                    public void setRightTxtUrl(Object rightTxtUrl) {
                        this.rightTxtUrl = rightTxtUrl;
                    }

                    public void setRightUrl(String rightUrl) {
                        this.rightUrl = rightUrl;
                    }

                    public void setSearch(Object search) {
                        this.search = search;
                    }

                    public void setSize(Object size) {
                        this.size = size;
                    }

                    public void setSortType(Object sortType) {
                        this.sortType = sortType;
                    }

                    public void setStandardTxt(Object standardTxt) {
                        this.standardTxt = standardTxt;
                    }

                    public void setStatus(int status) {
                        this.status = status;
                    }

                    public void setStemImage(String stemImage) {
                        this.stemImage = stemImage;
                    }

                    public void setStemUrl(String stemUrl) {
                        this.stemUrl = stemUrl;
                    }

                    public void setType(int type) {
                        this.type = type;
                    }

                    public void setUpdateTime(long updateTime) {
                        this.updateTime = updateTime;
                    }

                    /**
                     * Accepts any Object, unlike VideoBean.setVid, which takes only a String.
                     */
                    public void setVid(Object vid) {
                        this.vid = vid;
                    }

                    public void setWrongUrl(String wrongUrl) {
                        this.wrongUrl = wrongUrl;
                    }

                    /**
                     * Stores the list of any element type without copying.
                     */
                    public void setEvaluationAnswers(List<?> evaluationAnswers) {
                        this.evaluationAnswers = evaluationAnswers;
                    }
                }
            }

            /**
             * Static nested in ElementBean beside EvaluationPackageBean; it holds video-level
             * fields and owns no further nested beans.
             */
            public static class VideoBean {

                private Object audio;
                private Object audioName;
                private Object beginCreateTime;
                /**
                 * ccVid and vid are both Strings and are independent; nothing relates one to the
                 * other.
                 */
                private String ccVid;
                private Object coverImageLarge;
                private Object coverImageMedium;
                private Object coverImageSmall;
                private long createTime;
                private String createUsername;
                /**
                 * An int defaulting to 0, with no unit given by the code.
                 */
                private int duration;
                private Object editorName;
                /**
                 * enabled, free and nominate are boolean properties, exposed as isEnabled, isFree
                 * and isNominate, and all default to false.
                 */
                private boolean enabled;
                private Object endCreateTime;
                private boolean free;
                private Object freeVideoTypeName;
                private int id;
                private Object ids;
                private String introduction;
                /**
                 * Typed Object here, unlike the String keyWordTxt in EvaluationsBean.
                 */
                private Object keyWordTxt;
                private int level;
                private String name;
                private boolean nominate;
                private Object orderByClause;
                private Object page;
                private Object progressTypeId;
                private Object progressTypeName;
                /**
                 * Typed Object rather than int, so a numeric read must first check the runtime
                 * type of the stored value.
                 */
                private Object quetionsCount;
                private Object search;
                private Object size;
                private Object sortType;
                private int status;
                private int type;
                private long updateTime;
                /**
                 * With accessors getVAddress and setVAddress, JavaBeans introspection
                 * (java.beans.Introspector) keeps the name VAddress unchanged because its first
                 * two letters are upper case, so name-based tools see the property as VAddress and
                 * not as the field name vAddress.
                 */
                private Object vAddress;
                private String vid;
                /**
                 * An Object field, separate from ElementBean's List<?> videoEleQuestions; setting
                 * one never changes the other.
                 */
                private Object videoEleQuetionsList;

                public Object getAudio() {
                    return audio;
                }

                public Object getAudioName() {
                    return audioName;
                }

                public Object getBeginCreateTime() {
                    return beginCreateTime;
                }

                public String getCcVid() {
                    return ccVid;
                }

                public Object getCoverImageLarge() {
                    return coverImageLarge;
                }

                public Object getCoverImageMedium() {
                    return coverImageMedium;
                }

                public Object getCoverImageSmall() {
                    return coverImageSmall;
                }

                public long getCreateTime() {
                    return createTime;
                }

                public String getCreateUsername() {
                    return createUsername;
                }

                /**
                 * Returns 0 when setDuration was never called.
                 */
                public int getDuration() {
                    return duration;
                }

                public Object getEditorName() {
                    return editorName;
                }

                public boolean isEnabled() {
                    return enabled;
                }

                public Object getEndCreateTime() {
                    return endCreateTime;
                }

                public boolean isFree() {
                    return free;
                }

                public Object getFreeVideoTypeName() {
                    return freeVideoTypeName;
                }

                public int getId() {
                    return id;
                }

                public Object getIds() {
                    return ids;
                }

                public String getIntroduction() {
                    return introduction;
                }

                public Object getKeyWordTxt() {
                    return keyWordTxt;
                }

                public int getLevel() {
                    return level;
                }

                public String getName() {
                    return name;
                }

                public boolean isNominate() {
                    return nominate;
                }

                public Object getOrderByClause() {
                    return orderByClause;
                }

                public Object getPage() {
                    return page;
                }

                public Object getProgressTypeId() {
                    return progressTypeId;
                }

                public Object getProgressTypeName() {
                    return progressTypeName;
                }

                public Object getQuetionsCount() {
                    return quetionsCount;
                }

                public Object getSearch() {
                    return search;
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

                public int getType() {
                    return type;
                }

                public long getUpdateTime() {
                    return updateTime;
                }

                /**
                 * Returns the stored Object, null until setVAddress runs; renaming this method
                 * changes the derived property name.
                 */
                public Object getVAddress() {
                    return vAddress;
                }

                /**
                 * Returns the stored String or null, independent of getCcVid.
                 */
                public String getVid() {
                    return vid;
                }

                /**
                 * Returns whatever Object was stored, so code expecting a list must check
                 * instanceof List before casting.
                 */
                public Object getVideoEleQuetionsList() {
                    return videoEleQuetionsList;
                }

                public void setAudio(Object audio) {
                    this.audio = audio;
                }

                public void setAudioName(Object audioName) {
                    this.audioName = audioName;
                }

                public void setBeginCreateTime(Object beginCreateTime) {
                    this.beginCreateTime = beginCreateTime;
                }

                public void setCcVid(String ccVid) {
                    this.ccVid = ccVid;
                }

                public void setCoverImageLarge(Object coverImageLarge) {
                    this.coverImageLarge = coverImageLarge;
                }

                public void setCoverImageMedium(Object coverImageMedium) {
                    this.coverImageMedium = coverImageMedium;
                }

                public void setCoverImageSmall(Object coverImageSmall) {
                    this.coverImageSmall = coverImageSmall;
                }

                public void setCreateTime(long createTime) {
                    this.createTime = createTime;
                }

                public void setCreateUsername(String createUsername) {
                    this.createUsername = createUsername;
                }

                public void setDuration(int duration) {
                    this.duration = duration;
                }

                public void setEditorName(Object editorName) {
                    this.editorName = editorName;
                }

                public void setEnabled(boolean enabled) {
                    this.enabled = enabled;
                }

                public void setEndCreateTime(Object endCreateTime) {
                    this.endCreateTime = endCreateTime;
                }

                public void setFree(boolean free) {
                    this.free = free;
                }

                public void setFreeVideoTypeName(Object freeVideoTypeName) {
                    this.freeVideoTypeName = freeVideoTypeName;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setIds(Object ids) {
                    this.ids = ids;
                }

                public void setIntroduction(String introduction) {
                    this.introduction = introduction;
                }

                public void setKeyWordTxt(Object keyWordTxt) {
                    this.keyWordTxt = keyWordTxt;
                }

                public void setLevel(int level) {
                    this.level = level;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setNominate(boolean nominate) {
                    this.nominate = nominate;
                }

                public void setOrderByClause(Object orderByClause) {
                    this.orderByClause = orderByClause;
                }

                public void setPage(Object page) {
                    this.page = page;
                }

                public void setProgressTypeId(Object progressTypeId) {
                    this.progressTypeId = progressTypeId;
                }

                public void setProgressTypeName(Object progressTypeName) {
                    this.progressTypeName = progressTypeName;
                }

                public void setQuetionsCount(Object quetionsCount) {
                    this.quetionsCount = quetionsCount;
                }

                public void setSearch(Object search) {
                    this.search = search;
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

                public void setType(int type) {
                    this.type = type;
                }

                public void setUpdateTime(long updateTime) {
                    this.updateTime = updateTime;
                }

                /**
                 * Stores any Object, including null.
                 */
                public void setVAddress(Object vAddress) {
                    this.vAddress = vAddress;
                }

                public void setVid(String vid) {
                    this.vid = vid;
                }

                /**
                 * Stores the value as given; nothing here converts it to a list or copies it from
                 * ElementBean.
                 */
                public void setVideoEleQuetionsList(Object videoEleQuetionsList) {
                    this.videoEleQuetionsList = videoEleQuetionsList;
                }
            }
        }
    }
}
