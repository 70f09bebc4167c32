/*
 * Holds an element result as nested plain data: an int code, a text message and one DataBean. The
 * DataBean carries the element's own fields, an EvaluationPackageBean with its question list, and
 * a VideoBean. Each question (EvaluationsBean) holds a list of RightTxtMapBean entries, each
 * wrapping one string. Every method only stores or returns a field, with no checks, conversion or
 * copying. Many fields are typed Object, so their values come back untyped and must be
 * type-checked by whoever reads them.
 */
package model.Bean;

import java.util.List;

public class ElementBean {

    /**
     * Status code as stored. It reads 0 until setCode runs, the same as a real zero.
     */
    private int code;
    /**
     * Unlike AllLearnBean, the payload here is a single DataBean rather than a list. It is null
     * until set.
     */
    private DataBean data;
    /**
     * Message text. It is null until set.
     */
    private String msg;

    public int getCode() {
        return code;
    }

    /**
     * Returns the stored DataBean itself, so changes made through it affect this bean.
     */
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
     * The element itself. Fields never set keep the Java defaults: 0 for ints, false for booleans,
     * null for references. The Object fields can hold any value a caller stores.
     */
    public static class DataBean {

        /**
         * Declared as Object, like most fields below. The getter returns whatever was stored, so a
         * reader must check the runtime type before casting, since a mismatched cast throws
         * ClassCastException.
         */
        private Object beginCreateTime;
        private Object classTimeId;
        private Object editorId;
        private Object editorName;
        private Object elementsDuration;
        private Object endCreateTime;
        /**
         * Nested EvaluationPackageBean. It is null when none is set, so reading its questions or
         * counts needs a null check first.
         */
        private EvaluationPackageBean evaluationPackage;
        /**
         * Stored apart from the evaluationPackage object, which has no id field of its own.
         * Nothing ties the two values together.
         */
        private Object evaluationPackageId;
        /**
         * id, level, sceneId and type are primitives, so a value never set reads as 0.
         */
        private int id;
        private Object lessonsId;
        private int level;
        private Object liveBroadcast;
        private String name;
        /**
         * orderByClause, page, search, size, sortType, beginCreateTime, endCreateTime and
         * editorName also exist in VideoBean. They are separate fields, and setting one here never
         * changes the other.
         */
        private Object orderByClause;
        private Object page;
        private Object sceneDuration;
        private int sceneId;
        private Object sceneLevel;
        private Object sceneName;
        private Object search;
        private Object size;
        private Object sortType;
        private int type;
        private Object universally;
        /**
         * Primitive boolean that reads false until set. It is read through isUse, the JavaBean
         * accessor form for a boolean.
         */
        private boolean use;
        /**
         * Nested VideoBean. It is null until set.
         */
        private VideoBean video;
        /**
         * Wildcard list type: its elements read back as Object, and only null can be added through
         * this reference.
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
         * Returns the stored package object itself, not a copy.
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
         * Under JavaBean naming this accessor exposes a property named use.
         */
        public boolean isUse() {
            return use;
        }

        public VideoBean getVideo() {
            return video;
        }

        /**
         * Returns the stored list itself. Because of the wildcard, each element needs a cast
         * before typed use.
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

        public void setEvaluationPackage(EvaluationPackageBean evaluationPackage) {
            this.evaluationPackage = evaluationPackage;
        }

        public void setEvaluationPackageId(Object evaluationPackageId) {
            this.evaluationPackageId = evaluationPackageId;
        }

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

        public void setVideo(VideoBean video) {
            this.video = video;
        }

        /**
         * Accepts a list of any element type and keeps the reference as it is.
         */
        public void setVideoEleQuestions(List<?> videoEleQuestions) {
            this.videoEleQuestions = videoEleQuestions;
        }

        /**
         * The test (exam) package of the element: its questions, their count and the time allowed.
         */
        public static class EvaluationPackageBean {

            /**
             * Stored apart from the evaluations list. Nothing here keeps it equal to
             * evaluations.size(), so the two can differ.
             */
            private int evaluationNum;
            /**
             * Question list. It is null until set, and an empty list is a separate case.
             */
            private List<EvaluationsBean> evaluations;
            /**
             * Total duration as an int. The code attaches no unit, and the value is 0 when unset.
             */
            private int packageTotalDuration;

            public int getEvaluationNum() {
                return evaluationNum;
            }

            public List<EvaluationsBean> getEvaluations() {
                return evaluations;
            }

            public int getPackageTotalDuration() {
                return packageTotalDuration;
            }

            public void setEvaluationNum(int evaluationNum) {
                this.evaluationNum = evaluationNum;
            }

            public void setEvaluations(List<EvaluationsBean> evaluations) {
                this.evaluations = evaluations;
            }

            public void setPackageTotalDuration(int packageTotalDuration) {
                this.packageTotalDuration = packageTotalDuration;
            }

            /**
             * One question: an id, a level, a standardTxt string and a list of RightTxtMapBean
             * entries. Its getters and setters are interleaved, but each one still only reads or
             * writes one field.
             */
            public static class EvaluationsBean {

                private int id;
                private int level;
                /**
                 * Typed as a List, not a Map, so entries keep list order and duplicates are
                 * allowed. It is null until set.
                 */
                private List<RightTxtMapBean> rightTxtMap;
                /**
                 * Single text value. It is null until set and is not compared with the rightTxtMap
                 * entries here.
                 */
                private String standardTxt;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public int getLevel() {
                    return level;
                }

                public void setLevel(int level) {
                    this.level = level;
                }

                public List<RightTxtMapBean> getRightTxtMap() {
                    return rightTxtMap;
                }

                public String getStandardTxt() {
                    return standardTxt;
                }

                public void setRightTxtMap(List<RightTxtMapBean> rightTxtMap) {
                    this.rightTxtMap = rightTxtMap;
                }

                public void setStandardTxt(String standardTxt) {
                    this.standardTxt = standardTxt;
                }

                /**
                 * Wraps one String, rightTxt, so each entry of an EvaluationsBean list contributes
                 * exactly one text.
                 */
                public static class RightTxtMapBean {

                    private String rightTxt;

                    public String getRightTxt() {
                        return rightTxt;
                    }

                    public void setRightTxt(String rightTxt) {
                        this.rightTxt = rightTxt;
                    }
                }
            }
        }

        /**
         * Video details. Typed identifiers, names, a duration, three booleans and two long values
         * sit alongside many Object fields whose values come back untyped.
         */
        public static class VideoBean {

            private Object audio;
            private Object audioName;
            private Object beginCreateTime;
            /**
             * ccVid and vid are two separate String identifiers. Nothing links them or checks one
             * against the other.
             */
            private String ccVid;
            private Object coverImageLarge;
            private Object coverImageMedium;
            private Object coverImageSmall;
            /**
             * createTime and updateTime are held as long values. This class never converts or
             * compares them.
             */
            private long createTime;
            private String createUsername;
            /**
             * Duration as an int with no unit given by the code. It is 0 when unset.
             */
            private int duration;
            private Object editorName;
            /**
             * enabled, free and nominate are primitive booleans that read false when never set.
             * They are exposed through isEnabled, isFree and isNominate.
             */
            private boolean enabled;
            private Object endCreateTime;
            private boolean free;
            private Object freeVideoTypeName;
            /**
             * The int id and the Object ids are separate fields, and setting one leaves the other
             * untouched.
             */
            private int id;
            private Object ids;
            private String introduction;
            private Object keyWordTxt;
            private int level;
            private String name;
            private boolean nominate;
            private Object orderByClause;
            private Object page;
            private Object progressTypeId;
            private Object progressTypeName;
            /**
             * Typed Object rather than a number, so a count stored here must be cast or parsed by
             * the reader.
             */
            private Object quetionsCount;
            private Object search;
            private Object size;
            private Object sortType;
            private int status;
            private int type;
            private long updateTime;
            /**
             * Accessed through getVAddress and setVAddress. Under java.beans naming rules the
             * property behind those accessors is named VAddress, so bean-based tools see that name
             * rather than the field name.
             */
            private Object vAddress;
            private String vid;
            /**
             * Object here, unlike the List<?> videoEleQuestions field in DataBean. The two are
             * separate fields on different objects.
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

            public int getDuration() {
                return duration;
            }

            public Object getEditorName() {
                return editorName;
            }

            public Object getEndCreateTime() {
                return endCreateTime;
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

            public Object getVAddress() {
                return vAddress;
            }

            public String getVid() {
                return vid;
            }

            /**
             * Returns the value untyped, so a list stored here needs a cast back to a List before
             * use.
             */
            public Object getVideoEleQuetionsList() {
                return videoEleQuetionsList;
            }

            public boolean isEnabled() {
                return enabled;
            }

            public boolean isFree() {
                return free;
            }

            public boolean isNominate() {
                return nominate;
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

            public void setVAddress(Object vAddress) {
                this.vAddress = vAddress;
            }

            public void setVid(String vid) {
                this.vid = vid;
            }

            public void setVideoEleQuetionsList(Object videoEleQuetionsList) {
                this.videoEleQuetionsList = videoEleQuetionsList;
            }
        }
    }
}
