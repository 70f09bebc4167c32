/*
 * Holds a nested tree of plain mutable data objects. An outer object carries a numeric code, a
 * message and one DataBean. The DataBean carries lesson-level settings and a list of
 * ElementsLazyBean entries. Each entry may point to an EvaluationPackageBean, which lists
 * EvaluationsBean items, each of which lists EvaluationAnswersBean choices, and also to a
 * UniversallyBean and a VideoBean. Every nested class is static, and each class has only the
 * implicit no-argument constructor, so objects start empty and are filled field by field through
 * setters. Getters hand back the stored references, so parts of the tree are shared rather than
 * copied. The only method beyond accessors is ElementsLazyBean.clone, which builds a partial copy.
 */
package model.Bean;

import java.util.List;

/**
 * Top of the tree. A freshly built instance has code 0, data null and msg null until the setters
 * run, so code that walks getData().getElementsLazy() must check each step for null.
 */
public class LessonElementBean {

    /**
     * Being a primitive int, an unset code reads as 0 and cannot be told apart from a code that
     * was set to 0.
     */
    private int code;
    /**
     * A single payload object, not a list, so calling setData replaces the whole lesson subtree at
     * once.
     */
    private DataBean data;
    /**
     * Null until setMsg runs. Nothing links msg to code, so a message may sit alongside any code
     * value.
     */
    private String msg;

    public int getCode() {
        return code;
    }

    /**
     * Returns the same DataBean instance that was stored, so edits made through it also show up in
     * this bean.
     */
    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Accepts any int, including negatives; no range of valid codes is checked here.
     */
    public void setCode(int code) {
        this.code = code;
    }

    /**
     * There is no null check. Passing null clears the payload, and later getData calls return
     * null.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Because the class is static, it can be built with new DataBean() without an outer
     * LessonElementBean. The two are linked only when setData is called.
     */
    public static class DataBean {

        private int courseStage;
        private String coverImageSmall;
        /**
         * createTime and updateTime are longs stored as given. Nothing here converts them, orders
         * them or checks one against the other, so updateTime may hold a value below createTime if
         * it is assigned that way.
         */
        private long createTime;
        /**
         * Declared as Object, unlike the String createUsername in EvaluationPackageBean and
         * VideoBean. Any value can be stored here, so a reader must test its runtime type before
         * treating it as text.
         */
        private Object createUsername;
        /**
         * enabled and use are primitive booleans that default to false, so an instance never given
         * them reads false for both.
         */
        private boolean enabled;
        private int extendType;
        /**
         * The four ints whose names start with first have no range check. Zero, negative and large
         * values are kept exactly as given, and zero is also their unset value.
         */
        private int firstAudioReplayNum;
        private int firstTimeFollowRead;
        private int firstTimeLastReplay;
        private int firstTimePointRead;
        /**
         * This id belongs to this object only. Each element, package, evaluation, universally and
         * video object has its own separate id and level fields, and nothing here keeps them in
         * step.
         */
        private int id;
        private int level;
        private int mirrorPointer;
        private String name;
        /**
         * price is a bare int; no unit or bounds are applied here.
         */
        private int price;
        private int type;
        private long updateTime;
        private boolean use;
        /**
         * Null until setElementsLazy runs. The list object itself is held, so adding or removing
         * items through getElementsLazy changes this bean's contents.
         */
        private List<ElementsLazyBean> elementsLazy;

        public int getCourseStage() {
            return courseStage;
        }

        public String getCoverImageSmall() {
            return coverImageSmall;
        }

        public long getCreateTime() {
            return createTime;
        }

        public Object getCreateUsername() {
            return createUsername;
        }

        public boolean isEnabled() {
            return enabled;
        }

        public int getExtendType() {
            return extendType;
        }

        public int getFirstAudioReplayNum() {
            return firstAudioReplayNum;
        }

        public int getFirstTimeFollowRead() {
            return firstTimeFollowRead;
        }

        public int getFirstTimeLastReplay() {
            return firstTimeLastReplay;
        }

        public int getFirstTimePointRead() {
            return firstTimePointRead;
        }

        public int getId() {
            return id;
        }

        public int getLevel() {
            return level;
        }

        public int getMirrorPointer() {
            return mirrorPointer;
        }

        public String getName() {
            return name;
        }

        public int getPrice() {
            return price;
        }

        public int getType() {
            return type;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public boolean isUse() {
            return use;
        }

        /**
         * Returns the live list or null, never an empty default, so iterate only after a null
         * check.
         */
        public List<ElementsLazyBean> getElementsLazy() {
            return elementsLazy;
        }

        public void setCourseStage(int courseStage) {
            this.courseStage = courseStage;
        }

        public void setCoverImageSmall(String coverImageSmall) {
            this.coverImageSmall = coverImageSmall;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        /**
         * Accepts any object, including a String, a number or null, and keeps it unchanged.
         */
        public void setCreateUsername(Object createUsername) {
            this.createUsername = createUsername;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public void setExtendType(int extendType) {
            this.extendType = extendType;
        }

        public void setFirstAudioReplayNum(int firstAudioReplayNum) {
            this.firstAudioReplayNum = firstAudioReplayNum;
        }

        public void setFirstTimeFollowRead(int firstTimeFollowRead) {
            this.firstTimeFollowRead = firstTimeFollowRead;
        }

        public void setFirstTimeLastReplay(int firstTimeLastReplay) {
            this.firstTimeLastReplay = firstTimeLastReplay;
        }

        public void setFirstTimePointRead(int firstTimePointRead) {
            this.firstTimePointRead = firstTimePointRead;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setMirrorPointer(int mirrorPointer) {
            this.mirrorPointer = mirrorPointer;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public void setUse(boolean use) {
            this.use = use;
        }

        /**
         * Stores the caller's list without copying, so the caller and this bean share it; a later
         * change the caller makes to that list is visible here.
         */
        public void setElementsLazy(List<ElementsLazyBean> elementsLazy) {
            this.elementsLazy = elementsLazy;
        }

        /**
         * One element of the lesson. Its three links, evaluationPackage, universally and video,
         * may each be null. None of the shown code requires any particular one of them to be set.
         */
        public static class ElementsLazyBean   {

            private EvaluationPackageBean evaluationPackage;
            private int id;
            private int level;
            private String name;
            /**
             * sceneId, sceneName and sceneStatus are independent values; setting one does not
             * update the others.
             */
            private int sceneId;
            private String sceneName;
            private String sceneStatus;
            /**
             * type is a bare int. No constants or checks here define which values are allowed.
             */
            private int type;
            private UniversallyBean universally;
            private boolean use;
            private VideoBean video;

            /**
             * Returns the stored package or null. Because clone copies this reference, one package
             * may be reachable from several elements at once.
             */
            public EvaluationPackageBean getEvaluationPackage() {
                return evaluationPackage;
            }

            public int getId() {
                return id;
            }

            public int getLevel() {
                return level;
            }

            /**
             * Not carried over by clone, so on a copy this returns null.
             */
            public String getName() {
                return name;
            }

            public int getSceneId() {
                return sceneId;
            }

            public String getSceneName() {
                return sceneName;
            }

            public String getSceneStatus() {
                return sceneStatus;
            }

            public int getType() {
                return type;
            }

            public UniversallyBean getUniversally() {
                return universally;
            }

            /**
             * Reads false on any copy made by clone, whatever the source element held.
             */
            public boolean isUse() {
                return use;
            }

            public VideoBean getVideo() {
                return video;
            }

            public void setEvaluationPackage(EvaluationPackageBean evaluationPackage) {
                this.evaluationPackage = evaluationPackage;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setSceneId(int sceneId) {
                this.sceneId = sceneId;
            }

            public void setSceneName(String sceneName) {
                this.sceneName = sceneName;
            }

            public void setSceneStatus(String sceneStatus) {
                this.sceneStatus = sceneStatus;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setUniversally(UniversallyBean universally) {
                this.universally = universally;
            }

            public void setUse(boolean use) {
                this.use = use;
            }

            public void setVideo(VideoBean video) {
                this.video = video;
            }

            // Shallow copy of type, id, level and the linked content; the other fields stay unset.
            @Override
            public ElementsLazyBean clone() {
                // Builds a fresh instance rather than calling super.clone(). As a result the class
                // needs no Cloneable marker and the call cannot throw CloneNotSupportedException.
                // The public override with a covariant return type lets callers get an
                // ElementsLazyBean without a cast.
                ElementsLazyBean bean = new ElementsLazyBean();
                // Primitive fields are copied by value, so a later setType, setId or setLevel on
                // either object leaves the other unchanged.
                bean.setType(getType());
                bean.setId(getId());
                bean.setLevel(getLevel());
                // Only the reference is copied, so copy.getVideo() == original.getVideo(). Calling
                // setName on that VideoBean therefore changes what both elements hold.
                bean.setVideo(getVideo());
                // The same sharing applies here: both elements see one package and one evaluations
                // list, so edits to either show through both.
                bean.setEvaluationPackage(getEvaluationPackage());
                bean.setUniversally(getUniversally());
                // For example, an original with id 7, level 2, name "Intro", sceneId 3 and use
                // true yields a copy with id 7 and level 2, but with name null, sceneId 0,
                // sceneName and sceneStatus null, and use false.
                return bean;
            }

            /**
             * Holds a group of evaluations. Its evaluationNum is stored separately from the
             * evaluations list, so nothing keeps the two equal.
             */
            public static class EvaluationPackageBean {

                private long createTime;
                private String createUsername;
                private boolean enabled;
                private int evaluationNum;
                private int id;
                /**
                 * intervalTime, progressFrequency and replayCount are ints with no unit or bound
                 * applied here, and zero is their unset value.
                 */
                private int intervalTime;
                private int level;
                private String name;
                private int progressFrequency;
                private int replayCount;
                private int status;
                private int type;
                private long updateTime;
                /**
                 * Null until setEvaluations runs; the list is held by reference, not copied.
                 */
                private List<EvaluationsBean> evaluations;

                public long getCreateTime() {
                    return createTime;
                }

                public String getCreateUsername() {
                    return createUsername;
                }

                public int getEvaluationNum() {
                    return evaluationNum;
                }

                public int getId() {
                    return id;
                }

                public int getIntervalTime() {
                    return intervalTime;
                }

                public int getLevel() {
                    return level;
                }

                public String getName() {
                    return name;
                }

                public int getProgressFrequency() {
                    return progressFrequency;
                }

                public int getReplayCount() {
                    return replayCount;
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
                 * Returns the live list or null. getEvaluationNum is not derived from it: a
                 * package with three items in this list still reports evaluationNum 0 if that
                 * setter was never called.
                 */
                public List<EvaluationsBean> getEvaluations() {
                    return evaluations;
                }

                public boolean isEnabled() {
                    return enabled;
                }

                public void setCreateTime(long createTime) {
                    this.createTime = createTime;
                }

                public void setCreateUsername(String createUsername) {
                    this.createUsername = createUsername;
                }

                public void setEnabled(boolean enabled) {
                    this.enabled = enabled;
                }

                public void setEvaluationNum(int evaluationNum) {
                    this.evaluationNum = evaluationNum;
                }

                /**
                 * Stores the caller's list as is and leaves evaluationNum untouched.
                 */
                public void setEvaluations(List<EvaluationsBean> evaluations) {
                    this.evaluations = evaluations;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setIntervalTime(int intervalTime) {
                    this.intervalTime = intervalTime;
                }

                public void setLevel(int level) {
                    this.level = level;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setProgressFrequency(int progressFrequency) {
                    this.progressFrequency = progressFrequency;
                }

                public void setReplayCount(int replayCount) {
                    this.replayCount = replayCount;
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
                 * One item inside a package. Its string fields, including those whose names end in
                 * Url, are plain Strings with no parsing or format check, and each is null until
                 * set.
                 */
                public static class EvaluationsBean {

                    private long createTime;
                    private boolean enabled;
                    private int id;
                    private String keyWordTxt;
                    private String keyWordTxtUrl;
                    private int level;
                    private String name;
                    private String rightTxtUrl;
                    private String rightUrl;
                    private int status;
                    private String stemImage;
                    private String stemUrl;
                    private int type;
                    private long updateTime;
                    private String wrongUrl;
                    /**
                     * Null until setEvaluationAnswers runs. Nothing here limits how many answers
                     * carry a true right flag: it may be none, one or all of them.
                     */
                    private List<EvaluationAnswersBean> evaluationAnswers;

                    public long getCreateTime() {
                        return createTime;
                    }

                    public int getId() {
                        return id;
                    }

                    public String getKeyWordTxt() {
                        return keyWordTxt;
                    }

                    public String getKeyWordTxtUrl() {
                        return keyWordTxtUrl;
                    }

                    public int getLevel() {
                        return level;
                    }

                    public String getName() {
                        return name;
                    }

                    public String getRightTxtUrl() {
                        return rightTxtUrl;
                    }

                    public String getRightUrl() {
                        return rightUrl;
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

                    public String getWrongUrl() {
                        return wrongUrl;
                    }

                    /**
                     * Returns the held list or null. A reader that needs the entries whose right
                     * flag is true must scan the list and call isRight on each, since no index or
                     * count of them is stored.
                     */
                    public List<EvaluationAnswersBean> getEvaluationAnswers() {
                        return evaluationAnswers;
                    }

                    public boolean isEnabled() {
                        return enabled;
                    }

                    public void setCreateTime(long createTime) {
                        this.createTime = createTime;
                    }

                    public void setEnabled(boolean enabled) {
                        this.enabled = enabled;
                    }

                    /**
                     * Keeps the caller's list object, so later changes to it by the caller show
                     * through this getter.
                     */
                    public void setEvaluationAnswers(List<EvaluationAnswersBean> evaluationAnswers) {
                        this.evaluationAnswers = evaluationAnswers;
                    }

                    public void setId(int id) {
                        this.id = id;
                    }

                    public void setKeyWordTxt(String keyWordTxt) {
                        this.keyWordTxt = keyWordTxt;
                    }

                    public void setKeyWordTxtUrl(String keyWordTxtUrl) {
                        this.keyWordTxtUrl = keyWordTxtUrl;
                    }

                    public void setLevel(int level) {
                        this.level = level;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public void setRightTxtUrl(String rightTxtUrl) {
                        this.rightTxtUrl = rightTxtUrl;
                    }

                    public void setRightUrl(String rightUrl) {
                        this.rightUrl = rightUrl;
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

                    public void setWrongUrl(String wrongUrl) {
                        this.wrongUrl = wrongUrl;
                    }

                    /**
                     * Leaf of the evaluation branch. It holds no further links and has no id
                     * field. With equals not overridden, two entries holding equal values count as
                     * different objects.
                     */
                    public static class EvaluationAnswersBean {

                        private long createTime;
                        /**
                         * Declared as Object, so any value may be stored. A reader must check its
                         * runtime type before use, and null is its unset value.
                         */
                        private Object image;
                        private String name;
                        /**
                         * A primitive boolean defaulting to false, so an entry never given a value
                         * reads as false.
                         */
                        private boolean right;
                        private long updateTime;

                        public long getCreateTime() {
                            return createTime;
                        }

                        public Object getImage() {
                            return image;
                        }

                        public String getName() {
                            return name;
                        }

                        public boolean isRight() {
                            return right;
                        }

                        public long getUpdateTime() {
                            return updateTime;
                        }

                        public void setCreateTime(long createTime) {
                            this.createTime = createTime;
                        }

                        public void setImage(Object image) {
                            this.image = image;
                        }

                        public void setName(String name) {
                            this.name = name;
                        }

                        public void setRight(boolean right) {
                            this.right = right;
                        }

                        public void setUpdateTime(long updateTime) {
                            this.updateTime = updateTime;
                        }
                    }
                }
            }

            /**
             * Linked from an element through setUniversally. It holds text, status and time values
             * only and has no further links.
             */
            public static class UniversallyBean {

                private long createTime;
                private boolean enabled;
                private int id;
                /**
                 * Separate from the introduction field in VideoBean; setting one never affects the
                 * other.
                 */
                private String introduction;
                private int level;
                private String name;
                /**
                 * status is a plain int, as in the package and evaluation classes. Each class
                 * keeps its own value, and nothing checks it against enabled.
                 */
                private int status;
                private long updateTime;

                public long getCreateTime() {
                    return createTime;
                }

                public int getId() {
                    return id;
                }

                public String getIntroduction() {
                    return introduction;
                }

                public int getLevel() {
                    return level;
                }

                public String getName() {
                    return name;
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

                public void setCreateTime(long createTime) {
                    this.createTime = createTime;
                }

                public void setEnabled(boolean enabled) {
                    this.enabled = enabled;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setIntroduction(String introduction) {
                    this.introduction = introduction;
                }

                public void setLevel(int level) {
                    this.level = level;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public void setUpdateTime(long updateTime) {
                    this.updateTime = updateTime;
                }
            }

            /**
             * Linked from an element through setVideo. It has the most fields of the three classes
             * an element links to, all set one by one, and nothing checks that related fields are
             * filled together.
             */
            public static class VideoBean {

                private String audio;
                private String audioName;
                private String ccVid;
                private String coverImageLarge;
                private String coverImageSmall;
                private long createTime;
                private String createUsername;
                /**
                 * duration is a long kept as given. No unit is applied or converted here, and 0 is
                 * its unset value.
                 */
                private long duration;
                private boolean enabled;
                /**
                 * free, nominate and enabled are primitive booleans that read false until they are
                 * set.
                 */
                private boolean free;
                private int id;
                private String introduction;
                private int level;
                private String name;
                private boolean nominate;
                private int status;
                private long updateTime;
                /**
                 * vid and ccVid are separate Strings; setting one leaves the other as it was,
                 * which is null if it was never set.
                 */
                private String vid;

                public String getAudio() {
                    return audio;
                }

                public String getAudioName() {
                    return audioName;
                }

                public String getCcVid() {
                    return ccVid;
                }

                public String getCoverImageLarge() {
                    return coverImageLarge;
                }

                public String getCoverImageSmall() {
                    return coverImageSmall;
                }

                public long getCreateTime() {
                    return createTime;
                }

                public String getCreateUsername() {
                    return createUsername;
                }

                public long getDuration() {
                    return duration;
                }

                public int getId() {
                    return id;
                }

                public String getIntroduction() {
                    return introduction;
                }

                public int getLevel() {
                    return level;
                }

                public String getName() {
                    return name;
                }

                public int getStatus() {
                    return status;
                }

                public long getUpdateTime() {
                    return updateTime;
                }

                public String getVid() {
                    return vid;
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

                public void setAudio(String audio) {
                    this.audio = audio;
                }

                public void setAudioName(String audioName) {
                    this.audioName = audioName;
                }

                public void setCcVid(String ccVid) {
                    this.ccVid = ccVid;
                }

                public void setCoverImageLarge(String coverImageLarge) {
                    this.coverImageLarge = coverImageLarge;
                }

                public void setCoverImageSmall(String coverImageSmall) {
                    this.coverImageSmall = coverImageSmall;
                }

                public void setCreateTime(long createTime) {
                    this.createTime = createTime;
                }

                public void setCreateUsername(String createUsername) {
                    this.createUsername = createUsername;
                }

                public void setDuration(long duration) {
                    this.duration = duration;
                }

                public void setEnabled(boolean enabled) {
                    this.enabled = enabled;
                }

                public void setFree(boolean free) {
                    this.free = free;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setIntroduction(String introduction) {
                    this.introduction = introduction;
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

                public void setStatus(int status) {
                    this.status = status;
                }

                public void setUpdateTime(long updateTime) {
                    this.updateTime = updateTime;
                }

                /**
                 * Like every setter in this file, it stores the argument with no check, so null
                 * and empty values are accepted.
                 */
                public void setVid(String vid) {
                    this.vid = vid;
                }
            }
        }
    }
}
