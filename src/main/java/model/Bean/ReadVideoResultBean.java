/*
 * Holds a nested result as plain mutable objects. ReadVideoResultBean carries an int code, a
 * String msg and one DataBean. The DataBean holds an ElementBean and a list of
 * EvaluationRecordListBean. The ElementBean in turn holds a VideoBean and an
 * EvaluationPackageBean, which holds a list of EvaluationsBean. Each method only reads or assigns
 * one private field, so values keep Java's defaults (0, false, null) until set, and nothing is
 * checked or derived. No call order is required: the graph is built by creating each level and
 * passing it to its parent's setter, and it is read back by walking the getters down from the top.
 */
package model.Bean;

import java.io.Serializable;
import java.util.List;

/**
 * Top of the graph. Unlike its nested types, it does not implement Serializable, so writing an
 * instance with ObjectOutputStream throws NotSerializableException. Its DataBean can still be
 * written on its own, together with everything below it.
 */
public class ReadVideoResultBean {
    /**
     * Stored as a primitive, so a holder whose code was never set reports 0, and that cannot be
     * told apart from an explicit 0.
     */
    private int code;
    /**
     * Stays null until setMsg is called; the text is kept exactly as passed, with no trimming or
     * checking.
     */
    private String msg;
    /**
     * Single DataBean reference that stays null until setData. A caller chaining
     * getData().getElement().getVideo() must therefore check each level for null, because no level
     * is created by default.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Returns the stored reference, not a copy, so changes made through the returned DataBean are
     * visible through this holder as well.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Accepts any int; no set of allowed codes is checked, so negative or very large values are
     * stored unchanged.
     */
    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Replaces the reference outright. Passing null clears it, and one DataBean may end up shared
     * by several holders, since nothing is copied.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Core payload: scalar counts, scores and timestamps, a set of Object-typed slots, one
     * ElementBean and a list of EvaluationRecordListBean. It implements Serializable without
     * declaring a serialVersionUID, so the JVM derives one from the class shape. Adding, removing
     * or retyping a field changes that number, and streams written before the change then fail to
     * read back with InvalidClassException.
     */
    public static class DataBean implements Serializable{
        private int id;
        /**
         * Declared as Object, so any value fits. When the DataBean is serialized, the runtime
         * value must itself be Serializable, or writing fails; for example, a plain new Object()
         * here throws NotSerializableException.
         */
        private Object certificateResponse;
        private Object lesson;
        private int count;
        private Object stu;
        /**
         * Kept apart from count and exRightCount; none of these counters is derived from another
         * or checked against another.
         */
        private int rightCount;
        private int type;
        /**
         * Both totalScore and score are ints in the range -2,147,483,648 to 2,147,483,647. Nothing
         * ties them together, so a score of 120 with a totalScore of 100 is stored as given.
         */
        private int totalScore;
        private int score;
        private int status;
        /**
         * Typed long rather than int: a value such as 3,000,000,000 fits here but would overflow
         * an int. No unit or range is enforced.
         */
        private long createTime;
        private long updateTime;
        /**
         * Read through isEnable, not getEnable, so JavaBeans introspection reports the property as
         * "enable". The default is false until set.
         */
        private boolean enable;
        /**
         * These seven Object-typed slots recur under the same names in ElementBean, VideoBean,
         * EvaluationPackageBean and EvaluationsBean. Each copy is an independent field, so setting
         * one level's value leaves the others untouched.
         */
        private Object beginCreateTime;
        private Object endCreateTime;
        private Object search;
        private Object sortType;
        private Object page;
        private Object size;
        private Object orderByClause;
        private Object scoreDetails;
        /**
         * A separate int counter from rightCount; it defaults to 0, and the class never adds the
         * two together.
         */
        private int exRightCount;
        private Object exScore;
        private Object secretKey;
        private Object classTimesId;
        private Object lessonId;
        /**
         * Root of the ElementBean branch. It stays null until set, and because it is not
         * transient, serializing the DataBean writes the whole element subtree with it.
         */
        private ElementBean element;
        /**
         * The wildcard List<?> accepts a list of any element type. Through this type a caller can
         * only add null, and elements read back are typed as Object.
         */
        private List<?> lessonRecordIdList;
        /**
         * Typed list of per-record results, held by reference: the list given to
         * setEvaluationRecordList and the one returned by getEvaluationRecordList are the same
         * object.
         */
        private List<EvaluationRecordListBean> evaluationRecordList;
        private int audioCount;
        private int audioStatus;
        private Object elementsCountInScene;
        private Object learnCountInScene;
        /**
         * A String kept alongside the int score. The class never computes one from the other, so
         * they can disagree.
         */
        private String scoreLevel;
        private Object sceneStatus;
        /**
         * Two independent ints. Nothing keeps evaluationcurrent at or below evaluationtotal, so a
         * pair such as 5 and 3 is stored unchanged.
         */
        private int evaluationcurrent;
        private int evaluationtotal;

        public int getAudioCount() {
            return audioCount;
        }

        public int getAudioStatus() {
            return audioStatus;
        }

        public Object getElementsCountInScene() {
            return elementsCountInScene;
        }

        public Object getLearnCountInScene() {
            return learnCountInScene;
        }

        public String getScoreLevel() {
            return scoreLevel;
        }

        public Object getSceneStatus() {
            return sceneStatus;
        }

        /**
         * Introspection derives the property name "evaluationcurrent" from this getter, matching
         * the field's lowercase spelling. Renaming either side changes what name-based tools see.
         */
        public int getEvaluationcurrent() {
            return evaluationcurrent;
        }

        public int getEvaluationtotal() {
            return evaluationtotal;
        }

        /**
         * Returns the live list, so callers that add or remove entries change this DataBean's
         * state. A list that was never set comes back as null, not as an empty list.
         */
        public List<EvaluationRecordListBean> getEvaluationRecordList() {
            return evaluationRecordList;
        }

        /**
         * Because of the wildcard return type, elements come out as Object and must be cast by the
         * caller.
         */
        public List<?> getLessonRecordIdList() {
            return lessonRecordIdList;
        }

        public int getId() {
            return id;
        }

        public Object getCertificateResponse() {
            return certificateResponse;
        }

        public Object getLesson() {
            return lesson;
        }

        public int getCount() {
            return count;
        }

        public Object getStu() {
            return stu;
        }

        public int getRightCount() {
            return rightCount;
        }

        public int getType() {
            return type;
        }

        public int getTotalScore() {
            return totalScore;
        }

        public int getScore() {
            return score;
        }

        public int getStatus() {
            return status;
        }

        /**
         * A long, so narrowing the result to int needs an explicit cast and silently truncates
         * values above 2,147,483,647.
         */
        public long getCreateTime() {
            return createTime;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public boolean isEnable() {
            return enable;
        }

        public Object getBeginCreateTime() {
            return beginCreateTime;
        }

        public Object getEndCreateTime() {
            return endCreateTime;
        }

        public Object getSearch() {
            return search;
        }

        public Object getSortType() {
            return sortType;
        }

        public Object getPage() {
            return page;
        }

        public Object getSize() {
            return size;
        }

        public Object getOrderByClause() {
            return orderByClause;
        }

        public Object getScoreDetails() {
            return scoreDetails;
        }

        public int getExRightCount() {
            return exRightCount;
        }

        public Object getExScore() {
            return exScore;
        }

        public Object getSecretKey() {
            return secretKey;
        }

        public Object getClassTimesId() {
            return classTimesId;
        }

        public Object getLessonId() {
            return lessonId;
        }

        /**
         * Entry point to the video and evaluation package. Both sit one level further down and may
         * be null even when this element is present.
         */
        public ElementBean getElement() {
            return element;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * Stores the caller's list as given, so later edits the caller makes to that list show
         * through this DataBean.
         */
        public void setEvaluationRecordList(List<EvaluationRecordListBean> evaluationRecordList) {
            this.evaluationRecordList = evaluationRecordList;
        }

        /**
         * Accepts a list of any element type; passing null clears the field.
         */
        public void setLessonRecordIdList(List<?> lessonRecordIdList) {
            this.lessonRecordIdList = lessonRecordIdList;
        }

        public void setCertificateResponse(Object certificateResponse) {
            this.certificateResponse = certificateResponse;
        }

        public void setLesson(Object lesson) {
            this.lesson = lesson;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setStu(Object stu) {
            this.stu = stu;
        }

        public void setRightCount(int rightCount) {
            this.rightCount = rightCount;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setTotalScore(int totalScore) {
            this.totalScore = totalScore;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        /**
         * Plain assignment, with no link to the enabled flags on VideoBean, EvaluationPackageBean
         * or EvaluationsBean.
         */
        public void setEnable(boolean enable) {
            this.enable = enable;
        }

        public void setBeginCreateTime(Object beginCreateTime) {
            this.beginCreateTime = beginCreateTime;
        }

        public void setEndCreateTime(Object endCreateTime) {
            this.endCreateTime = endCreateTime;
        }

        public void setSearch(Object search) {
            this.search = search;
        }

        public void setSortType(Object sortType) {
            this.sortType = sortType;
        }

        public void setPage(Object page) {
            this.page = page;
        }

        public void setSize(Object size) {
            this.size = size;
        }

        public void setOrderByClause(Object orderByClause) {
            this.orderByClause = orderByClause;
        }

        public void setScoreDetails(Object scoreDetails) {
            this.scoreDetails = scoreDetails;
        }

        public void setExRightCount(int exRightCount) {
            this.exRightCount = exRightCount;
        }

        public void setExScore(Object exScore) {
            this.exScore = exScore;
        }

        public void setSecretKey(Object secretKey) {
            this.secretKey = secretKey;
        }

        public void setClassTimesId(Object classTimesId) {
            this.classTimesId = classTimesId;
        }

        public void setLessonId(Object lessonId) {
            this.lessonId = lessonId;
        }

        /**
         * Replaces the element reference; the old ElementBean, if any, is simply dropped from this
         * DataBean.
         */
        public void setElement(ElementBean element) {
            this.element = element;
        }

        public void setAudioCount(int audioCount) {
            this.audioCount = audioCount;
        }

        public void setAudioStatus(int audioStatus) {
            this.audioStatus = audioStatus;
        }

        public void setElementsCountInScene(Object elementsCountInScene) {
            this.elementsCountInScene = elementsCountInScene;
        }

        public void setLearnCountInScene(Object learnCountInScene) {
            this.learnCountInScene = learnCountInScene;
        }

        public void setScoreLevel(String scoreLevel) {
            this.scoreLevel = scoreLevel;
        }

        public void setSceneStatus(Object sceneStatus) {
            this.sceneStatus = sceneStatus;
        }

        /**
         * Accepts any int, including values above evaluationtotal or below 0.
         */
        public void setEvaluationcurrent(int evaluationcurrent) {
            this.evaluationcurrent = evaluationcurrent;
        }

        public void setEvaluationtotal(int evaluationtotal) {
            this.evaluationtotal = evaluationtotal;
        }

        /**
         * One entry of DataBean.evaluationRecordList, made of ids, timings, score fields and
         * several Object-typed slots. Like every nested type here, it is static, so it is created
         * with new ReadVideoResultBean.DataBean.EvaluationRecordListBean() without any enclosing
         * instance.
         */
        public static class EvaluationRecordListBean implements Serializable{
            private int id;
            /**
             * Plain int with no lookup behind it; nothing here checks it against the id of any
             * EvaluationsBean.
             */
            private int evaluationId;
            private int status;
            /**
             * answerTime and totalAnswerTime are separate ints. The class never sums answerTime
             * values into totalAnswerTime, so whoever fills the bean must set both.
             */
            private int answerTime;
            private long createTime;
            private long updateTime;
            private int score;
            private String scoreLevel;
            private int elementsRecordId;
            private int totalAnswerTime;
            /**
             * integrity is a primitive defaulting to 0, while fluency, hitRate and hitWord are
             * Object slots defaulting to null. Only the Object slots can show that no value was
             * supplied.
             */
            private int integrity;
            private Object fluency;
            private Object hitRate;
            private Object hitWord;
            /**
             * Typed Object, not String, so a caller must check the runtime type before treating it
             * as text.
             */
            private Object answerAudioUrl;
            private int repeatStatus;

            public int getId() {
                return id;
            }

            public int getEvaluationId() {
                return evaluationId;
            }

            public int getStatus() {
                return status;
            }

            public int getAnswerTime() {
                return answerTime;
            }

            /**
             * Timestamps here are long, like those on DataBean, but the two sets are separate
             * fields that are never compared or copied.
             */
            public long getCreateTime() {
                return createTime;
            }

            public long getUpdateTime() {
                return updateTime;
            }

            public int getScore() {
                return score;
            }

            public String getScoreLevel() {
                return scoreLevel;
            }

            public int getElementsRecordId() {
                return elementsRecordId;
            }

            public int getTotalAnswerTime() {
                return totalAnswerTime;
            }

            public int getIntegrity() {
                return integrity;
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

            public Object getAnswerAudioUrl() {
                return answerAudioUrl;
            }

            public int getRepeatStatus() {
                return repeatStatus;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setEvaluationId(int evaluationId) {
                this.evaluationId = evaluationId;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            /**
             * Accepts negative or zero values unchanged; no range is checked.
             */
            public void setAnswerTime(int answerTime) {
                this.answerTime = answerTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setUpdateTime(long updateTime) {
                this.updateTime = updateTime;
            }

            public void setScore(int score) {
                this.score = score;
            }

            public void setScoreLevel(String scoreLevel) {
                this.scoreLevel = scoreLevel;
            }

            public void setElementsRecordId(int elementsRecordId) {
                this.elementsRecordId = elementsRecordId;
            }

            public void setTotalAnswerTime(int totalAnswerTime) {
                this.totalAnswerTime = totalAnswerTime;
            }

            public void setIntegrity(int integrity) {
                this.integrity = integrity;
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

            public void setAnswerAudioUrl(Object answerAudioUrl) {
                this.answerAudioUrl = answerAudioUrl;
            }

            public void setRepeatStatus(int repeatStatus) {
                this.repeatStatus = repeatStatus;
            }
        }

        /**
         * Held by DataBean.element. It groups one VideoBean, one EvaluationPackageBean and a
         * wildcard question list alongside scene and editor slots. Serializing it also writes the
         * video and package subtrees, so every Object-typed value inside them must be Serializable
         * at the time of writing.
         */
        public static class ElementBean implements Serializable{
            private int id;
            private Object liveBroadcast;
            /**
             * Stays null until setVideo. It is independent of evaluationPackage, so a reader must
             * check each of the two separately, since either can be set without the other.
             */
            private VideoBean video;
            private Object elementsDuration;
            /**
             * sceneId is an int, sceneName a String and sceneLevel and sceneDuration are Object.
             * Only the Object slots can hold null, so a missing sceneId reads as 0.
             */
            private int sceneId;
            private String name;
            private int type;
            private int level;
            private Object universally;
            private Object editorId;
            private Object editorName;
            private String sceneName;
            private Object sceneLevel;
            private Object sceneDuration;
            private Object classTimeId;
            /**
             * Read through isUse, so introspection names the property "use"; it defaults to false.
             */
            private boolean use;
            private Object beginCreateTime;
            private Object endCreateTime;
            private Object search;
            private Object sortType;
            private Object page;
            private Object size;
            private Object orderByClause;
            /**
             * Independent of DataBean.lessonId and DataBean.classTimesId; nothing copies a value
             * between these slots.
             */
            private Object lessonsId;
            /**
             * The id slot and the EvaluationPackageBean object are set separately. No code keeps
             * evaluationPackageId equal to evaluationPackage.getId(), so a reader should pick one
             * source and stick to it.
             */
            private Object evaluationPackageId;
            private EvaluationPackageBean evaluationPackage;
            /**
             * A wildcard list like the others in this file: elements are read as Object, and only
             * null can be added through this type.
             */
            private List<?> videoEleQuestions;

            public int getId() {
                return id;
            }

            public Object getLiveBroadcast() {
                return liveBroadcast;
            }

            public VideoBean getVideo() {
                return video;
            }

            public Object getElementsDuration() {
                return elementsDuration;
            }

            public int getSceneId() {
                return sceneId;
            }

            public String getName() {
                return name;
            }

            public int getType() {
                return type;
            }

            public int getLevel() {
                return level;
            }

            public Object getUniversally() {
                return universally;
            }

            public Object getEditorId() {
                return editorId;
            }

            public Object getEditorName() {
                return editorName;
            }

            public String getSceneName() {
                return sceneName;
            }

            public Object getSceneLevel() {
                return sceneLevel;
            }

            public Object getSceneDuration() {
                return sceneDuration;
            }

            public Object getClassTimeId() {
                return classTimeId;
            }

            public boolean isUse() {
                return use;
            }

            public Object getBeginCreateTime() {
                return beginCreateTime;
            }

            public Object getEndCreateTime() {
                return endCreateTime;
            }

            public Object getSearch() {
                return search;
            }

            public Object getSortType() {
                return sortType;
            }

            public Object getPage() {
                return page;
            }

            public Object getSize() {
                return size;
            }

            public Object getOrderByClause() {
                return orderByClause;
            }

            public Object getLessonsId() {
                return lessonsId;
            }

            public Object getEvaluationPackageId() {
                return evaluationPackageId;
            }

            /**
             * Returns the stored package itself, so edits to it, or to its evaluations list,
             * change this element.
             */
            public EvaluationPackageBean getEvaluationPackage() {
                return evaluationPackage;
            }

            public List<?> getVideoEleQuestions() {
                return videoEleQuestions;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setLiveBroadcast(Object liveBroadcast) {
                this.liveBroadcast = liveBroadcast;
            }

            /**
             * Stores the reference only; the video's own fields are not checked or copied.
             */
            public void setVideo(VideoBean video) {
                this.video = video;
            }

            public void setElementsDuration(Object elementsDuration) {
                this.elementsDuration = elementsDuration;
            }

            public void setSceneId(int sceneId) {
                this.sceneId = sceneId;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public void setUniversally(Object universally) {
                this.universally = universally;
            }

            public void setEditorId(Object editorId) {
                this.editorId = editorId;
            }

            public void setEditorName(Object editorName) {
                this.editorName = editorName;
            }

            public void setSceneName(String sceneName) {
                this.sceneName = sceneName;
            }

            public void setSceneLevel(Object sceneLevel) {
                this.sceneLevel = sceneLevel;
            }

            public void setSceneDuration(Object sceneDuration) {
                this.sceneDuration = sceneDuration;
            }

            public void setClassTimeId(Object classTimeId) {
                this.classTimeId = classTimeId;
            }

            public void setUse(boolean use) {
                this.use = use;
            }

            public void setBeginCreateTime(Object beginCreateTime) {
                this.beginCreateTime = beginCreateTime;
            }

            public void setEndCreateTime(Object endCreateTime) {
                this.endCreateTime = endCreateTime;
            }

            public void setSearch(Object search) {
                this.search = search;
            }

            public void setSortType(Object sortType) {
                this.sortType = sortType;
            }

            public void setPage(Object page) {
                this.page = page;
            }

            public void setSize(Object size) {
                this.size = size;
            }

            public void setOrderByClause(Object orderByClause) {
                this.orderByClause = orderByClause;
            }

            public void setLessonsId(Object lessonsId) {
                this.lessonsId = lessonsId;
            }

            public void setEvaluationPackageId(Object evaluationPackageId) {
                this.evaluationPackageId = evaluationPackageId;
            }

            /**
             * Setting a package here does not update evaluationPackageId, so set both if readers
             * rely on either.
             */
            public void setEvaluationPackage(EvaluationPackageBean evaluationPackage) {
                this.evaluationPackage = evaluationPackage;
            }

            public void setVideoEleQuestions(List<?> videoEleQuestions) {
                this.videoEleQuestions = videoEleQuestions;
            }

            /**
             * Video record nested in ElementBean, holding names, two String identifiers, a
             * duration, cover and audio slots and boolean flags. Its qualified name is
             * ReadVideoResultBean.DataBean.ElementBean.VideoBean, and, being static, it needs no
             * enclosing instance to construct.
             */
            public static class VideoBean implements Serializable{
                private int id;
                private String name;
                private int level;
                /**
                 * ccVid and vid are two independent Strings. Either may be null while the other is
                 * set, and nothing here chooses between them.
                 */
                private String ccVid;
                private String vid;
                private String introduction;
                /**
                 * An int with no unit enforced; it reads 0 both when unset and when set to 0.
                 */
                private int duration;
                private Object size;
                private Object coverImageSmall;
                private Object coverImageMedium;
                private Object coverImageLarge;
                private String createUsername;
                private long createTime;
                /**
                 * Typed Object rather than int, so it may be null and needs a type check and cast
                 * before any arithmetic.
                 */
                private Object quetionsCount;
                private int status;
                private int type;
                /**
                 * free and enabled are separate booleans read through isFree and isEnabled; both
                 * default to false and are not linked.
                 */
                private boolean free;
                private boolean enabled;
                private long updateTime;
                private Object beginCreateTime;
                private Object endCreateTime;
                private Object search;
                private Object sortType;
                private Object page;
                private Object orderByClause;
                private Object ids;
                private Object videoEleQuetionsList;
                private Object editorName;
                private Object audio;
                private Object audioName;
                /**
                 * Read through isNominate, so introspection reports the property as "nominate".
                 */
                private boolean nominate;
                private Object freeVideoTypeName;
                private Object progressTypeId;
                private Object progressTypeName;
                /**
                 * Exposed through getVAddress and setVAddress. Under the JavaBeans rule that
                 * leaves a name unchanged when its first two letters are capitals, introspection
                 * reports this property as "VAddress" rather than "vAddress", which matters to any
                 * tool that maps values by property name.
                 */
                private Object vAddress;

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public int getLevel() {
                    return level;
                }

                public String getCcVid() {
                    return ccVid;
                }

                public String getVid() {
                    return vid;
                }

                public String getIntroduction() {
                    return introduction;
                }

                public int getDuration() {
                    return duration;
                }

                public Object getSize() {
                    return size;
                }

                public Object getCoverImageSmall() {
                    return coverImageSmall;
                }

                public Object getCoverImageMedium() {
                    return coverImageMedium;
                }

                public Object getCoverImageLarge() {
                    return coverImageLarge;
                }

                public String getCreateUsername() {
                    return createUsername;
                }

                public long getCreateTime() {
                    return createTime;
                }

                public Object getQuetionsCount() {
                    return quetionsCount;
                }

                public int getStatus() {
                    return status;
                }

                public int getType() {
                    return type;
                }

                public boolean isFree() {
                    return free;
                }

                public boolean isEnabled() {
                    return enabled;
                }

                public long getUpdateTime() {
                    return updateTime;
                }

                public Object getBeginCreateTime() {
                    return beginCreateTime;
                }

                public Object getEndCreateTime() {
                    return endCreateTime;
                }

                public Object getSearch() {
                    return search;
                }

                public Object getSortType() {
                    return sortType;
                }

                public Object getPage() {
                    return page;
                }

                public Object getOrderByClause() {
                    return orderByClause;
                }

                public Object getIds() {
                    return ids;
                }

                public Object getVideoEleQuetionsList() {
                    return videoEleQuetionsList;
                }

                public Object getEditorName() {
                    return editorName;
                }

                public Object getAudio() {
                    return audio;
                }

                public Object getAudioName() {
                    return audioName;
                }

                public boolean isNominate() {
                    return nominate;
                }

                public Object getFreeVideoTypeName() {
                    return freeVideoTypeName;
                }

                public Object getProgressTypeId() {
                    return progressTypeId;
                }

                public Object getProgressTypeName() {
                    return progressTypeName;
                }

                public Object getVAddress() {
                    return vAddress;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setLevel(int level) {
                    this.level = level;
                }

                public void setCcVid(String ccVid) {
                    this.ccVid = ccVid;
                }

                public void setVid(String vid) {
                    this.vid = vid;
                }

                public void setIntroduction(String introduction) {
                    this.introduction = introduction;
                }

                /**
                 * Accepts any int, including negatives; no check ties it to the evaluation
                 * package's duration fields.
                 */
                public void setDuration(int duration) {
                    this.duration = duration;
                }

                public void setSize(Object size) {
                    this.size = size;
                }

                public void setCoverImageSmall(Object coverImageSmall) {
                    this.coverImageSmall = coverImageSmall;
                }

                public void setCoverImageMedium(Object coverImageMedium) {
                    this.coverImageMedium = coverImageMedium;
                }

                public void setCoverImageLarge(Object coverImageLarge) {
                    this.coverImageLarge = coverImageLarge;
                }

                public void setCreateUsername(String createUsername) {
                    this.createUsername = createUsername;
                }

                public void setCreateTime(long createTime) {
                    this.createTime = createTime;
                }

                public void setQuetionsCount(Object quetionsCount) {
                    this.quetionsCount = quetionsCount;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public void setType(int type) {
                    this.type = type;
                }

                public void setFree(boolean free) {
                    this.free = free;
                }

                public void setEnabled(boolean enabled) {
                    this.enabled = enabled;
                }

                public void setUpdateTime(long updateTime) {
                    this.updateTime = updateTime;
                }

                public void setBeginCreateTime(Object beginCreateTime) {
                    this.beginCreateTime = beginCreateTime;
                }

                public void setEndCreateTime(Object endCreateTime) {
                    this.endCreateTime = endCreateTime;
                }

                public void setSearch(Object search) {
                    this.search = search;
                }

                public void setSortType(Object sortType) {
                    this.sortType = sortType;
                }

                public void setPage(Object page) {
                    this.page = page;
                }

                public void setOrderByClause(Object orderByClause) {
                    this.orderByClause = orderByClause;
                }

                public void setIds(Object ids) {
                    this.ids = ids;
                }

                public void setVideoEleQuetionsList(Object videoEleQuetionsList) {
                    this.videoEleQuetionsList = videoEleQuetionsList;
                }

                public void setEditorName(Object editorName) {
                    this.editorName = editorName;
                }

                public void setAudio(Object audio) {
                    this.audio = audio;
                }

                public void setAudioName(Object audioName) {
                    this.audioName = audioName;
                }

                public void setNominate(boolean nominate) {
                    this.nominate = nominate;
                }

                public void setFreeVideoTypeName(Object freeVideoTypeName) {
                    this.freeVideoTypeName = freeVideoTypeName;
                }

                public void setProgressTypeId(Object progressTypeId) {
                    this.progressTypeId = progressTypeId;
                }

                public void setProgressTypeName(Object progressTypeName) {
                    this.progressTypeName = progressTypeName;
                }

                public void setVAddress(Object vAddress) {
                    this.vAddress = vAddress;
                }
            }

            /**
             * Package held by ElementBean.evaluationPackage. It carries timing ints, storage keys,
             * flags and the list of EvaluationsBean. Its totals, such as packageTotalDuration and
             * evaluationNum, are stored as given and never computed from the evaluations list.
             */
            public static class EvaluationPackageBean implements Serializable {
                private Object beginCreateTime;
                private Object endCreateTime;
                private Object search;
                private Object sortType;
                private Object page;
                private Object size;
                private Object orderByClause;
                private int id;
                private String name;
                private int level;
                /**
                 * intervalTime, progressFrequency, replayCount and doEvaluationDuration are four
                 * independent ints with no range checks; a negative replayCount, for example, is
                 * kept as is.
                 */
                private int intervalTime;
                private int progressFrequency;
                private int replayCount;
                private int doEvaluationDuration;
                private Object length;
                private int type;
                private Object createUsername;
                /**
                 * ossKey is a String, while repackageOssKey and md5Key are Object, so only ossKey
                 * can be used as text without a type check.
                 */
                private String ossKey;
                private Object repackageOssKey;
                private Object md5Key;
                private long createTime;
                /**
                 * An int set only through its setter. Nothing sums the evaluations into it, and
                 * their evaluationsDuration values are Object-typed in any case.
                 */
                private int packageTotalDuration;
                private int status;
                private long updateTime;
                /**
                 * Read through isEnabled and defaulting to false; it is independent of the enabled
                 * flag on each EvaluationsBean in the list.
                 */
                private boolean enabled;
                private Object zipCode;
                /**
                 * An Object slot independent of evaluations.size(). A package whose list holds 3
                 * entries may report any evaluationNum here, including null.
                 */
                private Object evaluationNum;
                /**
                 * Typed list of evaluation items that stays null until setEvaluations, so check it
                 * before iterating.
                 */
                private List<EvaluationsBean> evaluations;

                public Object getBeginCreateTime() {
                    return beginCreateTime;
                }

                public Object getEndCreateTime() {
                    return endCreateTime;
                }

                public Object getSearch() {
                    return search;
                }

                public Object getSortType() {
                    return sortType;
                }

                public Object getPage() {
                    return page;
                }

                public Object getSize() {
                    return size;
                }

                public Object getOrderByClause() {
                    return orderByClause;
                }

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public int getLevel() {
                    return level;
                }

                public int getIntervalTime() {
                    return intervalTime;
                }

                public int getProgressFrequency() {
                    return progressFrequency;
                }

                public int getReplayCount() {
                    return replayCount;
                }

                public int getDoEvaluationDuration() {
                    return doEvaluationDuration;
                }

                public Object getLength() {
                    return length;
                }

                public int getType() {
                    return type;
                }

                public Object getCreateUsername() {
                    return createUsername;
                }

                public String getOssKey() {
                    return ossKey;
                }

                public Object getRepackageOssKey() {
                    return repackageOssKey;
                }

                public Object getMd5Key() {
                    return md5Key;
                }

                public long getCreateTime() {
                    return createTime;
                }

                public int getPackageTotalDuration() {
                    return packageTotalDuration;
                }

                public int getStatus() {
                    return status;
                }

                public long getUpdateTime() {
                    return updateTime;
                }

                public boolean isEnabled() {
                    return enabled;
                }

                public Object getZipCode() {
                    return zipCode;
                }

                public Object getEvaluationNum() {
                    return evaluationNum;
                }

                /**
                 * Returns the stored list itself, so sorting or filtering it in place changes the
                 * order seen by every other holder of this package.
                 */
                public List<EvaluationsBean> getEvaluations() {
                    return evaluations;
                }

                public void setBeginCreateTime(Object beginCreateTime) {
                    this.beginCreateTime = beginCreateTime;
                }

                public void setEndCreateTime(Object endCreateTime) {
                    this.endCreateTime = endCreateTime;
                }

                public void setSearch(Object search) {
                    this.search = search;
                }

                public void setSortType(Object sortType) {
                    this.sortType = sortType;
                }

                public void setPage(Object page) {
                    this.page = page;
                }

                public void setSize(Object size) {
                    this.size = size;
                }

                public void setOrderByClause(Object orderByClause) {
                    this.orderByClause = orderByClause;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setLevel(int level) {
                    this.level = level;
                }

                public void setIntervalTime(int intervalTime) {
                    this.intervalTime = intervalTime;
                }

                public void setProgressFrequency(int progressFrequency) {
                    this.progressFrequency = progressFrequency;
                }

                public void setReplayCount(int replayCount) {
                    this.replayCount = replayCount;
                }

                public void setDoEvaluationDuration(int doEvaluationDuration) {
                    this.doEvaluationDuration = doEvaluationDuration;
                }

                public void setLength(Object length) {
                    this.length = length;
                }

                public void setType(int type) {
                    this.type = type;
                }

                public void setCreateUsername(Object createUsername) {
                    this.createUsername = createUsername;
                }

                public void setOssKey(String ossKey) {
                    this.ossKey = ossKey;
                }

                public void setRepackageOssKey(Object repackageOssKey) {
                    this.repackageOssKey = repackageOssKey;
                }

                public void setMd5Key(Object md5Key) {
                    this.md5Key = md5Key;
                }

                public void setCreateTime(long createTime) {
                    this.createTime = createTime;
                }

                public void setPackageTotalDuration(int packageTotalDuration) {
                    this.packageTotalDuration = packageTotalDuration;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public void setUpdateTime(long updateTime) {
                    this.updateTime = updateTime;
                }

                public void setEnabled(boolean enabled) {
                    this.enabled = enabled;
                }

                public void setZipCode(Object zipCode) {
                    this.zipCode = zipCode;
                }

                public void setEvaluationNum(Object evaluationNum) {
                    this.evaluationNum = evaluationNum;
                }

                /**
                 * Replaces the whole list reference; entries from any previous list are not merged
                 * in.
                 */
                public void setEvaluations(List<EvaluationsBean> evaluations) {
                    this.evaluations = evaluations;
                }

                /**
                 * A single evaluation item in an EvaluationPackageBean, holding name, level and
                 * type ints, several URL and text Strings, status flags and a wildcard answer
                 * list. It is the deepest type in the graph, reached as
                 * getData().getElement().getEvaluationPackage().getEvaluations().get(i).
                 */
                public static class EvaluationsBean implements Serializable {
                    private Object beginCreateTime;
                    private Object endCreateTime;
                    private Object search;
                    private Object sortType;
                    private Object page;
                    private Object size;
                    private Object orderByClause;
                    private int id;
                    private String name;
                    private int level;
                    private int type;
                    /**
                     * stemUrl, rightUrl and wrongUrl are three separate Strings with no format
                     * check; any of them may be null independently of the others.
                     */
                    private String stemUrl;
                    private String rightUrl;
                    private String wrongUrl;
                    /**
                     * imageStatus and status are two independent ints; neither is derived from the
                     * other.
                     */
                    private int imageStatus;
                    private int status;
                    private boolean enabled;
                    private long createTime;
                    private long updateTime;
                    /**
                     * Not filled from the enclosing package. An EvaluationsBean inside a package
                     * whose id is 7 still reports null here unless setEvaluationPackageId is
                     * called.
                     */
                    private Object evaluationPackageId;
                    private String stemImage;
                    /**
                     * standardTxt is typed Object, while rightTxt and keyWordTxt are Strings, so
                     * only the latter two can be read as text without a type check.
                     */
                    private Object standardTxt;
                    /**
                     * rightTxt and keyWordTxt each have a matching Url field. Each pair is set
                     * separately, and nothing keeps a text and its Url consistent.
                     */
                    private String rightTxt;
                    private String rightTxtUrl;
                    private String keyWordTxt;
                    private String keyWordTxtUrl;
                    /**
                     * Object-typed, so it may be null and cannot be summed without a cast.
                     */
                    private Object evaluationsDuration;
                    /**
                     * A wildcard list of answers: elements come out as Object, and the list is
                     * held by reference.
                     */
                    private List<?> evaluationAnswers;

                    public Object getBeginCreateTime() {
                        return beginCreateTime;
                    }

                    public Object getEndCreateTime() {
                        return endCreateTime;
                    }

                    public Object getSearch() {
                        return search;
                    }

                    public Object getSortType() {
                        return sortType;
                    }

                    public Object getPage() {
                        return page;
                    }

                    public Object getSize() {
                        return size;
                    }

                    public Object getOrderByClause() {
                        return orderByClause;
                    }

                    public int getId() {
                        return id;
                    }

                    public String getName() {
                        return name;
                    }

                    public int getLevel() {
                        return level;
                    }

                    public int getType() {
                        return type;
                    }

                    public String getStemUrl() {
                        return stemUrl;
                    }

                    public String getRightUrl() {
                        return rightUrl;
                    }

                    public String getWrongUrl() {
                        return wrongUrl;
                    }

                    public int getImageStatus() {
                        return imageStatus;
                    }

                    public int getStatus() {
                        return status;
                    }

                    public boolean isEnabled() {
                        return enabled;
                    }

                    public long getCreateTime() {
                        return createTime;
                    }

                    public long getUpdateTime() {
                        return updateTime;
                    }

                    public Object getEvaluationPackageId() {
                        return evaluationPackageId;
                    }

                    public String getStemImage() {
                        return stemImage;
                    }

                    public Object getStandardTxt() {
                        return standardTxt;
                    }

                    public String getRightTxt() {
                        return rightTxt;
                    }

                    public String getRightTxtUrl() {
                        return rightTxtUrl;
                    }

                    public String getKeyWordTxt() {
                        return keyWordTxt;
                    }

                    public String getKeyWordTxtUrl() {
                        return keyWordTxtUrl;
                    }

                    public Object getEvaluationsDuration() {
                        return evaluationsDuration;
                    }

                    /**
                     * Returns the live list with elements typed as Object; a list that was never
                     * set is null.
                     */
                    public List<?> getEvaluationAnswers() {
                        return evaluationAnswers;
                    }

                    public void setBeginCreateTime(Object beginCreateTime) {
                        this.beginCreateTime = beginCreateTime;
                    }

                    public void setEndCreateTime(Object endCreateTime) {
                        this.endCreateTime = endCreateTime;
                    }

                    public void setSearch(Object search) {
                        this.search = search;
                    }

                    public void setSortType(Object sortType) {
                        this.sortType = sortType;
                    }

                    public void setPage(Object page) {
                        this.page = page;
                    }

                    public void setSize(Object size) {
                        this.size = size;
                    }

                    public void setOrderByClause(Object orderByClause) {
                        this.orderByClause = orderByClause;
                    }

                    public void setId(int id) {
                        this.id = id;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public void setLevel(int level) {
                        this.level = level;
                    }

                    public void setType(int type) {
                        this.type = type;
                    }

                    public void setStemUrl(String stemUrl) {
                        this.stemUrl = stemUrl;
                    }

                    public void setRightUrl(String rightUrl) {
                        this.rightUrl = rightUrl;
                    }

                    public void setWrongUrl(String wrongUrl) {
                        this.wrongUrl = wrongUrl;
                    }

                    public void setImageStatus(int imageStatus) {
                        this.imageStatus = imageStatus;
                    }

                    public void setStatus(int status) {
                        this.status = status;
                    }

                    public void setEnabled(boolean enabled) {
                        this.enabled = enabled;
                    }

                    public void setCreateTime(long createTime) {
                        this.createTime = createTime;
                    }

                    public void setUpdateTime(long updateTime) {
                        this.updateTime = updateTime;
                    }

                    public void setEvaluationPackageId(Object evaluationPackageId) {
                        this.evaluationPackageId = evaluationPackageId;
                    }

                    public void setStemImage(String stemImage) {
                        this.stemImage = stemImage;
                    }

                    public void setStandardTxt(Object standardTxt) {
                        this.standardTxt = standardTxt;
                    }

                    public void setRightTxt(String rightTxt) {
                        this.rightTxt = rightTxt;
                    }

                    public void setRightTxtUrl(String rightTxtUrl) {
                        this.rightTxtUrl = rightTxtUrl;
                    }

                    public void setKeyWordTxt(String keyWordTxt) {
                        this.keyWordTxt = keyWordTxt;
                    }

                    public void setKeyWordTxtUrl(String keyWordTxtUrl) {
                        this.keyWordTxtUrl = keyWordTxtUrl;
                    }

                    public void setEvaluationsDuration(Object evaluationsDuration) {
                        this.evaluationsDuration = evaluationsDuration;
                    }

                    /**
                     * Stores the caller's list as given; passing null clears it.
                     */
                    public void setEvaluationAnswers(List<?> evaluationAnswers) {
                        this.evaluationAnswers = evaluationAnswers;
                    }
                }
            }
        }
    }
}
