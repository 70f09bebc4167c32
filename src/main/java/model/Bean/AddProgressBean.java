/*
 * Holds a nested tree of plain mutable values: the outer type carries an integer code, a message
 * string and one DataBean, and DataBean in turn holds counts, scores, times, a certificate part,
 * an element part, a lesson record and a list of evaluation records. Every type here only stores
 * and returns fields through paired getters and setters, with no validation, computation, copying
 * or synchronization, so any value that is set comes back unchanged. Each nested type is a public
 * static class with an implicit no-argument constructor, so it can be created and filled without
 * an enclosing instance. Primitive fields read as zero or false until set, and reference fields
 * read as null.
 */
package model.Bean;

import java.util.List;

public class AddProgressBean {

    /**
     * Any int is accepted; nothing here checks or interprets it, and a bean that was never filled
     * reports 0.
     */
    private int code;
    /**
     * Null until setData is called, so a caller walking a chain such as
     * getData().getLessonRecord().getLessons().getElements() must check each step for null before
     * dereferencing it.
     */
    private DataBean data;
    /**
     * Null until set; an empty string and null are kept as distinct values because the setter
     * stores exactly what it is given.
     */
    private String msg;

    public int getCode() {
        return code;
    }

    /**
     * Returns the same DataBean object that is stored, so any setter called on the result changes
     * what this bean later reports.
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

    /**
     * Stores the reference without copying, so the caller and this bean share one DataBean
     * afterwards; passing null clears the field.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Static nested type, so it is built as new AddProgressBean.DataBean() with no outer instance;
     * it neither reads nor points back to the enclosing bean.
     */
    public static class DataBean {

        private int audioCount;
        /**
         * Inside DataBean the simple name resolves to DataBean.CertificateResponseBean, not to the
         * differently shaped class of the same name nested in LessonRecordBean, so the two cannot
         * be assigned to each other.
         */
        private CertificateResponseBean certificateResponse;
        private int count;
        /**
         * Stored as a long with no unit or conversion applied; a fresh bean reports 0 here and for
         * updateTime.
         */
        private long createTime;
        private ElementBean element;
        private boolean enable;
        /**
         * The lowercase c in the field name is mirrored in getEvaluationcurrent and
         * setEvaluationcurrent, which together form the JavaBeans property evaluationcurrent;
         * renaming one side alone breaks that pairing.
         */
        private int evaluationcurrent;
        private int evaluationtotal;
        /**
         * Typed Object, unlike rightCount and score, which are int: these can be null or hold any
         * type, so callers must test with instanceof before casting, whereas the int fields always
         * yield a number, 0 when unset.
         */
        private Object exRightCount;
        private Object exScore;
        private int id;
        /**
         * Typed Object, so no lesson structure is enforced here; the typed lesson data lives under
         * lessonRecord instead.
         */
        private Object lesson;
        private LessonRecordBean lessonRecord;
        private int rightCount;
        private int score;
        /**
         * Also an untyped Object; nothing in these classes inspects or converts it.
         */
        private Object scoreDetails;
        private int status;
        private int totalScore;
        private long updateTime;

        /**
         * Null until set, which is different from an empty list; code that loops over it needs a
         * null check first.
         */
        private List<EvaluationRecordListBean> evaluationRecordList;

        public int getAudioCount() {
            return audioCount;
        }

        public CertificateResponseBean getCertificateResponse() {
            return certificateResponse;
        }

        public int getCount() {
            return count;
        }

        public long getCreateTime() {
            return createTime;
        }

        public ElementBean getElement() {
            return element;
        }

        /**
         * Returns the stored list itself, so adding to or removing from the result changes this
         * bean's contents.
         */
        public List<EvaluationRecordListBean> getEvaluationRecordList() {
            return evaluationRecordList;
        }

        public int getEvaluationcurrent() {
            return evaluationcurrent;
        }

        public int getEvaluationtotal() {
            return evaluationtotal;
        }

        /**
         * The result must be cast by the caller; with a freshly built bean it is null.
         */
        public Object getExRightCount() {
            return exRightCount;
        }

        public Object getExScore() {
            return exScore;
        }

        public int getId() {
            return id;
        }

        public Object getLesson() {
            return lesson;
        }

        public LessonRecordBean getLessonRecord() {
            return lessonRecord;
        }

        public int getRightCount() {
            return rightCount;
        }

        public int getScore() {
            return score;
        }

        public Object getScoreDetails() {
            return scoreDetails;
        }

        public int getStatus() {
            return status;
        }

        public int getTotalScore() {
            return totalScore;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        /**
         * Boolean getters use the is prefix, so together with setEnable this forms the bean
         * property enable; a fresh bean reports false.
         */
        public boolean isEnable() {
            return enable;
        }

        public void setAudioCount(int audioCount) {
            this.audioCount = audioCount;
        }

        public void setCertificateResponse(CertificateResponseBean certificateResponse) {
            this.certificateResponse = certificateResponse;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setElement(ElementBean element) {
            this.element = element;
        }

        public void setEnable(boolean enable) {
            this.enable = enable;
        }

        /**
         * Keeps the caller's list object, so later changes the caller makes to that list show up
         * through getEvaluationRecordList as well.
         */
        public void setEvaluationRecordList(List<EvaluationRecordListBean> evaluationRecordList) {
            this.evaluationRecordList = evaluationRecordList;
        }

        public void setEvaluationcurrent(int evaluationcurrent) {
            this.evaluationcurrent = evaluationcurrent;
        }

        public void setEvaluationtotal(int evaluationtotal) {
            this.evaluationtotal = evaluationtotal;
        }

        public void setExRightCount(Object exRightCount) {
            this.exRightCount = exRightCount;
        }

        public void setExScore(Object exScore) {
            this.exScore = exScore;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLesson(Object lesson) {
            this.lesson = lesson;
        }

        public void setLessonRecord(LessonRecordBean lessonRecord) {
            this.lessonRecord = lessonRecord;
        }

        public void setRightCount(int rightCount) {
            this.rightCount = rightCount;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public void setScoreDetails(Object scoreDetails) {
            this.scoreDetails = scoreDetails;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTotalScore(int totalScore) {
            this.totalScore = totalScore;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        /**
         * Certificate details attached directly to DataBean; createTime is a long while
         * updateTime, className, id and userName are untyped Objects that may be null.
         */
        public static class CertificateResponseBean {

            private int billTotal;
            private String certificateName;
            /**
             * The underscore carries into the accessor names, giving the bean property
             * certificate_status rather than a camel-case one.
             */
            private int certificate_status;
            private Object className;
            private String content;
            private long createTime;
            /**
             * Typed Object rather than int, so an id may be absent or of any type; compare it with
             * equals or instanceof, not as a number.
             */
            private Object id;
            private String imgUrl;
            private int lessonId;
            private String lessonName;
            private Object updateTime;
            private Object userName;

            public int getBillTotal() {
                return billTotal;
            }

            public String getCertificateName() {
                return certificateName;
            }

            public int getCertificate_status() {
                return certificate_status;
            }

            public Object getClassName() {
                return className;
            }

            public String getContent() {
                return content;
            }

            public long getCreateTime() {
                return createTime;
            }

            public Object getId() {
                return id;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public int getLessonId() {
                return lessonId;
            }

            public String getLessonName() {
                return lessonName;
            }

            /**
             * Returns Object, unlike getCreateTime in this class, which returns long; callers
             * cannot treat the two time fields the same way.
             */
            public Object getUpdateTime() {
                return updateTime;
            }

            public Object getUserName() {
                return userName;
            }

            /**
             * Stores any int, including negative values, with no range check.
             */
            public void setBillTotal(int billTotal) {
                this.billTotal = billTotal;
            }

            public void setCertificateName(String certificateName) {
                this.certificateName = certificateName;
            }

            public void setCertificate_status(int certificate_status) {
                this.certificate_status = certificate_status;
            }

            public void setClassName(Object className) {
                this.className = className;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setId(Object id) {
                this.id = id;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public void setLessonId(int lessonId) {
                this.lessonId = lessonId;
            }

            public void setLessonName(String lessonName) {
                this.lessonName = lessonName;
            }

            public void setUpdateTime(Object updateTime) {
                this.updateTime = updateTime;
            }

            public void setUserName(Object userName) {
                this.userName = userName;
            }
        }

        /**
         * Element part of DataBean: here evaluationPackage is typed and video is an untyped
         * Object, the reverse of ElementsBean inside LessonsBean, so the two element classes are
         * not interchangeable.
         */
        public static class ElementBean {

            private EvaluationPackageBean evaluationPackage;
            private int id;
            private int level;
            /**
             * Typed Object, while ElementsBean.name is a String; callers must cast before using it
             * as text.
             */
            private Object name;
            private int type;
            private Object universally;
            /**
             * Read through isUse and written through setUse, forming the bean property use;
             * defaults to false.
             */
            private boolean use;
            private Object video;

            public EvaluationPackageBean getEvaluationPackage() {
                return evaluationPackage;
            }

            public int getId() {
                return id;
            }

            public int getLevel() {
                return level;
            }

            public Object getName() {
                return name;
            }

            public int getType() {
                return type;
            }

            public Object getUniversally() {
                return universally;
            }

            public Object getVideo() {
                return video;
            }

            /**
             * Returns the primitive value, so an unset field and an explicit false both read as
             * false.
             */
            public boolean isUse() {
                return use;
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

            public void setName(Object name) {
                this.name = name;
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

            public void setVideo(Object video) {
                this.video = video;
            }

            /**
             * Static nested type reached as
             * AddProgressBean.DataBean.ElementBean.EvaluationPackageBean; it holds only scalar
             * fields plus one untyped list.
             */
            public static class EvaluationPackageBean {

                private long createTime;
                private String createUsername;
                private boolean enabled;
                /**
                 * The wildcard element type means items read back only as Object, and nothing but
                 * null can be added through this reference.
                 */
                private List<?> evaluations;
                private int id;
                private int level;
                private String name;
                /**
                 * A String here, whereas status elsewhere in this file is an int or an untyped
                 * Object, so status values cannot be compared across these classes without
                 * conversion.
                 */
                private String status;
                private long updateTime;

                public long getCreateTime() {
                    return createTime;
                }

                public String getCreateUsername() {
                    return createUsername;
                }

                /**
                 * Returns the stored list, so callers see later changes to it; each element must
                 * be cast before typed use.
                 */
                public List<?> getEvaluations() {
                    return evaluations;
                }

                public int getId() {
                    return id;
                }

                public int getLevel() {
                    return level;
                }

                public String getName() {
                    return name;
                }

                public String getStatus() {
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

                public void setCreateUsername(String createUsername) {
                    this.createUsername = createUsername;
                }

                public void setEnabled(boolean enabled) {
                    this.enabled = enabled;
                }

                /**
                 * Accepts a list of any element type because of the wildcard, and keeps that list
                 * object without copying it.
                 */
                public void setEvaluations(List<?> evaluations) {
                    this.evaluations = evaluations;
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

                public void setStatus(String status) {
                    this.status = status;
                }

                public void setUpdateTime(long updateTime) {
                    this.updateTime = updateTime;
                }
            }
        }

        /**
         * Lesson record under DataBean, linking to a LessonsBean that holds the typed element and
         * video list.
         */
        public static class LessonRecordBean {

            private long createTime;
            /**
             * Untyped Object with no accessor logic beyond get and set.
             */
            private Object elementsRecordsLazy;
            private int id;
            private LessonsBean lessons;
            private Object name;
            private int score;
            /**
             * Plain int field defaulting to 0; the setter applies no range or check.
             */
            private int start;
            private int status;
            private long updateTime;
            private String username;

            public long getCreateTime() {
                return createTime;
            }

            public Object getElementsRecordsLazy() {
                return elementsRecordsLazy;
            }

            public int getId() {
                return id;
            }

            /**
             * Null until set; when present it is the entry point to the elements list below.
             */
            public LessonsBean getLessons() {
                return lessons;
            }

            public Object getName() {
                return name;
            }

            public int getScore() {
                return score;
            }

            public int getStart() {
                return start;
            }

            public int getStatus() {
                return status;
            }

            public long getUpdateTime() {
                return updateTime;
            }

            public String getUsername() {
                return username;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setElementsRecordsLazy(Object elementsRecordsLazy) {
                this.elementsRecordsLazy = elementsRecordsLazy;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setLessons(LessonsBean lessons) {
                this.lessons = lessons;
            }

            public void setName(Object name) {
                this.name = name;
            }

            public void setScore(int score) {
                this.score = score;
            }

            public void setStart(int start) {
                this.start = start;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setUpdateTime(long updateTime) {
                this.updateTime = updateTime;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            /**
             * Nested two levels under DataBean; it holds descriptive fields plus the ordered list
             * of ElementsBean items.
             */
            public static class LessonsBean {

                private String coverImageSmall;
                private long createTime;
                private String createUsername;
                /**
                 * The list keeps whatever order its setter received, and it is null until set
                 * rather than empty.
                 */
                private List<ElementsBean> elements;
                private boolean enabled;
                private int id;
                private int level;
                private String name;
                /**
                 * Stored as an int with no unit or scaling applied by this class.
                 */
                private int price;
                private long updateTime;

                public String getCoverImageSmall() {
                    return coverImageSmall;
                }

                public long getCreateTime() {
                    return createTime;
                }

                public String getCreateUsername() {
                    return createUsername;
                }

                /**
                 * Returns the live list, so edits through the result change this lesson's
                 * contents.
                 */
                public List<ElementsBean> getElements() {
                    return elements;
                }

                public int getId() {
                    return id;
                }

                public int getLevel() {
                    return level;
                }

                public String getName() {
                    return name;
                }

                public int getPrice() {
                    return price;
                }

                public long getUpdateTime() {
                    return updateTime;
                }

                public boolean isEnabled() {
                    return enabled;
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

                public void setElements(List<ElementsBean> elements) {
                    this.elements = elements;
                }

                public void setEnabled(boolean enabled) {
                    this.enabled = enabled;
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

                public void setPrice(int price) {
                    this.price = price;
                }

                public void setUpdateTime(long updateTime) {
                    this.updateTime = updateTime;
                }

                /**
                 * Element entries of a lesson: video is typed as VideoBean here, while
                 * evaluationPackage is an untyped Object.
                 */
                public static class ElementsBean {

                    private Object evaluationPackage;
                    private int id;
                    private int level;
                    private String name;
                    private int type;
                    private Object universally;
                    private boolean use;
                    /**
                     * Null for an element whose video was never set, so callers should check
                     * before reading the video's fields.
                     */
                    private VideoBean video;

                    public Object getEvaluationPackage() {
                        return evaluationPackage;
                    }

                    public int getId() {
                        return id;
                    }

                    public int getLevel() {
                        return level;
                    }

                    public String getName() {
                        return name;
                    }

                    public int getType() {
                        return type;
                    }

                    public Object getUniversally() {
                        return universally;
                    }

                    /**
                     * Returns the stored VideoBean itself; setters on it change this element's
                     * data.
                     */
                    public VideoBean getVideo() {
                        return video;
                    }

                    public boolean isUse() {
                        return use;
                    }

                    public void setEvaluationPackage(Object evaluationPackage) {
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
                     * Innermost type of this tree; all its members are scalar fields with get, is
                     * and set accessors.
                     */
                    public static class VideoBean {

                        private String coverImageSmall;
                        private long createTime;
                        private String createUsername;
                        private boolean enabled;
                        /**
                         * Exposed through isFree, giving the bean property free; false when never
                         * set.
                         */
                        private boolean free;
                        private int id;
                        private String introduction;
                        private int level;
                        private String name;
                        private int status;
                        private long updateTime;
                        /**
                         * Kept as a String exactly as set, with no parsing or format check.
                         */
                        private String vid;

                        public String getCoverImageSmall() {
                            return coverImageSmall;
                        }

                        public long getCreateTime() {
                            return createTime;
                        }

                        public String getCreateUsername() {
                            return createUsername;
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

                        /**
                         * Returns null when the value was never set.
                         */
                        public String getVid() {
                            return vid;
                        }

                        public boolean isEnabled() {
                            return enabled;
                        }

                        public boolean isFree() {
                            return free;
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

                        public void setStatus(int status) {
                            this.status = status;
                        }

                        public void setUpdateTime(long updateTime) {
                            this.updateTime = updateTime;
                        }

                        public void setVid(String vid) {
                            this.vid = vid;
                        }
                    }
                }
            }

            /**
             * A second, separate class with the same simple name as
             * DataBean.CertificateResponseBean; inside LessonRecordBean the simple name refers to
             * this one, so code there must qualify the name to reach the other.
             */
            public static class CertificateResponseBean {

                private int billTotal;
                /**
                 * An int here, whereas the DataBean variant has no such field and instead holds
                 * imgUrl and content strings.
                 */
                private int certificateIcon;
                private String certificateName;
                private int certificate_status;
                /**
                 * Time fields here are untyped Objects with underscore names, unlike the long
                 * createTime in the DataBean variant, so values cannot be copied between the two
                 * classes without conversion.
                 */
                private Object create_time;
                private Object id;
                private int lessonId;
                private String lessonName;
                private Object update_time;

                public int getBillTotal() {
                    return billTotal;
                }

                public int getCertificateIcon() {
                    return certificateIcon;
                }

                public String getCertificateName() {
                    return certificateName;
                }

                public int getCertificate_status() {
                    return certificate_status;
                }

                /**
                 * The underscore in the name yields the bean property create_time.
                 */
                public Object getCreate_time() {
                    return create_time;
                }

                public Object getId() {
                    return id;
                }

                public int getLessonId() {
                    return lessonId;
                }

                public String getLessonName() {
                    return lessonName;
                }

                public Object getUpdate_time() {
                    return update_time;
                }

                /**
                 * Stores any int with no check, as in the other certificate class.
                 */
                public void setBillTotal(int billTotal) {
                    this.billTotal = billTotal;
                }

                public void setCertificateIcon(int certificateIcon) {
                    this.certificateIcon = certificateIcon;
                }

                public void setCertificateName(String certificateName) {
                    this.certificateName = certificateName;
                }

                public void setCertificate_status(int certificate_status) {
                    this.certificate_status = certificate_status;
                }

                public void setCreate_time(Object create_time) {
                    this.create_time = create_time;
                }

                public void setId(Object id) {
                    this.id = id;
                }

                public void setLessonId(int lessonId) {
                    this.lessonId = lessonId;
                }

                public void setLessonName(String lessonName) {
                    this.lessonName = lessonName;
                }

                public void setUpdate_time(Object update_time) {
                    this.update_time = update_time;
                }
            }
        }

        /**
         * Element type of DataBean.evaluationRecordList; each instance is one record holding
         * scores, rates and an answer reference.
         */
        public static class EvaluationRecordListBean {
            private String answerAudioUrl;
            /**
             * Untyped Object, unlike createTime and updateTime in this class, which are longs.
             */
            private Object answerTime;
            private long createTime;
            /**
             * Plain int identifiers with no linked objects; looking up what they refer to is left
             * to the caller.
             */
            private int elementsRecordId;
            private int evaluationId;
            private int fluency;
            /**
             * The only double field in the tree; it is stored as given, without rounding or a
             * range limit.
             */
            private double hitRate;
            private String hitWord;
            private int id;
            private int integrity;
            private int score;
            /**
             * A String label kept apart from the numeric score; nothing in this class derives one
             * from the other.
             */
            private String scoreLevel;
            /**
             * Untyped Object, so a record may carry a null or non-numeric status.
             */
            private Object status;
            private long updateTime;

            public String getAnswerAudioUrl() {
                return answerAudioUrl;
            }

            public Object getAnswerTime() {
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

            public int getFluency() {
                return fluency;
            }

            /**
             * Returns the double exactly as set; a fresh record reports 0.0.
             */
            public double getHitRate() {
                return hitRate;
            }

            public String getHitWord() {
                return hitWord;
            }

            public int getId() {
                return id;
            }

            public int getIntegrity() {
                return integrity;
            }

            public int getScore() {
                return score;
            }

            public String getScoreLevel() {
                return scoreLevel;
            }

            public Object getStatus() {
                return status;
            }

            public long getUpdateTime() {
                return updateTime;
            }

            public void setAnswerAudioUrl(String answerAudioUrl) {
                this.answerAudioUrl = answerAudioUrl;
            }

            public void setAnswerTime(Object answerTime) {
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

            public void setFluency(int fluency) {
                this.fluency = fluency;
            }

            /**
             * No check is made, so NaN, negative values and values above one are all kept as
             * given.
             */
            public void setHitRate(double hitRate) {
                this.hitRate = hitRate;
            }

            public void setHitWord(String hitWord) {
                this.hitWord = hitWord;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIntegrity(int integrity) {
                this.integrity = integrity;
            }

            public void setScore(int score) {
                this.score = score;
            }

            public void setScoreLevel(String scoreLevel) {
                this.scoreLevel = scoreLevel;
            }

            /**
             * Accepts any object, including null, with no conversion.
             */
            public void setStatus(Object status) {
                this.status = status;
            }

            public void setUpdateTime(long updateTime) {
                this.updateTime = updateTime;
            }
        }
    }
}
