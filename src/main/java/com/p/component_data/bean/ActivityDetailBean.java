/*
 * Models an activity-detail response as nested data holders. The outer object carries a list of
 * DataBean entries, and each entry groups one activity model, its per-model configuration details,
 * tickets, two progress lists and the gifts to show. Every class only stores what its setters
 * receive and returns it from its getters; nothing here computes, checks or defaults a value
 * beyond Java's own field defaults. Four nested types (ActivityModelDto, ModelConfigDetailDtos,
 * AppTicketDtoList, ShowGiftList) implement Android's Parcelable. Where a writeToParcel writes
 * fields, the matching Parcel constructor reads them back in the same order, so the two must
 * always be edited together.
 */
package com.p.component_data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Its only own state is the data list, which stays null until setData is called, so callers must
 * null-check getData before iterating it.
 */
public class ActivityDetailBean extends BaseData {

    /**
     * setData stores the caller's list reference as is, so later changes made through that list
     * also show up in what getData returns.
     */
    private List<DataBean> data;
    public void setData(List<DataBean> data) {
        this.data = data;
    }
    public List<DataBean> getData() {
        return data;
    }

    /**
     * One entry of the response. It does not implement Parcelable itself; of its parts,
     * ActivityModelDto, AppTicketDtoList and ShowGiftList do, while ProgressList does not. Each
     * list field stays null until its setter runs.
     */
    public static class DataBean {

        private ActivityModelDto activityModelDto;
        /**
         * The accessor pair for this field is named
         * setModelConfigDetailDtos/getModelConfigDetailDtos, so the property name they expose
         * differs from the field name; keep that in mind when searching for or renaming it.
         */
        private List<ModelConfigDetailDtos> modelConfigDetailDtoList;
        private List<AppTicketDtoList> appTicketDtoList;
        /**
         * This field and personalRedisProgressList share the ProgressList element type, so the
         * same entry shape is used for both lists; only which list an entry sits in tells them
         * apart.
         */
        private List<ProgressList> redisProgressList;
        private List<ProgressList> personalRedisProgressList;
        private List<ShowGiftList> showGiftList;

        public void setActivityModelDto(ActivityModelDto activityModelDto) {
            this.activityModelDto = activityModelDto;
        }

        public ActivityModelDto getActivityModelDto() {
            return activityModelDto;
        }

        public void setModelConfigDetailDtos(List<ModelConfigDetailDtos> modelConfigDetailDtoList) {
            this.modelConfigDetailDtoList = modelConfigDetailDtoList;
        }

        public List<ModelConfigDetailDtos> getModelConfigDetailDtos() {
            return modelConfigDetailDtoList;
        }

        public void setAppTicketDtoList(List<AppTicketDtoList> appTicketDtoList) {
            this.appTicketDtoList = appTicketDtoList;
        }

        public List<AppTicketDtoList> getAppTicketDtoList() {
            return appTicketDtoList;
        }

        public void setRedisProgressList(List<ProgressList> redisProgressList) {
            this.redisProgressList = redisProgressList;
        }

        public List<ProgressList> getRedisProgressList() {
            return redisProgressList;
        }

        public void setPersonalRedisProgressList(List<ProgressList> personalRedisProgressList) {
            this.personalRedisProgressList = personalRedisProgressList;
        }

        public List<ProgressList> getPersonalRedisProgressList() {
            return personalRedisProgressList;
        }

        public void setShowGiftList(List<ShowGiftList> showGiftList) {
            this.showGiftList = showGiftList;
        }

        public List<ShowGiftList> getShowGiftList() {
            return showGiftList;
        }

        /**
         * A flat record of the activity model with 13 fields: nine Strings and four ints (onShelf,
         * type, expendTicketNum, triggerTiming). These fields cross a Parcel in declaration order
         * as strings and ints.
         */
        public static class ActivityModelDto implements Parcelable {

            private String id;
            private String modelName;
            private String remark;
            /**
             * A primitive int, so an instance that never had setOnShelf called reads 0 here, the
             * same as an explicit 0.
             */
            private int onShelf;
            private String configStatus;
            private int type;
            private String createdTime;
            private String modifyPerson;
            private String activityId;
            private int expendTicketNum;
            private String imageUrl;
            private int triggerTiming;
            private String bannerPicture;

            public void setId(String id) {
                this.id = id;
            }

            public String getId() {
                return id;
            }

            public void setModelName(String modelName) {
                this.modelName = modelName;
            }

            public String getModelName() {
                return modelName;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getRemark() {
                return remark;
            }

            /**
             * Takes an Integer but stores into an int, so the value is auto-unboxed; passing null
             * throws NullPointerException instead of leaving the field unset. setType and
             * setExpendTicketNum behave the same way.
             */
            public void setOnShelf(Integer onShelf) {
                this.onShelf = onShelf;
            }

            public int getOnShelf() {
                return onShelf;
            }

            public void setConfigStatus(String configStatus) {
                this.configStatus = configStatus;
            }

            public String getConfigStatus() {
                return configStatus;
            }

            /**
             * Same unboxing as setOnShelf: a null argument throws NullPointerException, and any
             * non-null value is copied into the primitive field.
             */
            public void setType(Integer type) {
                this.type = type;
            }

            public int getType() {
                return type;
            }

            public void setCreatedTime(String createdTime) {
                this.createdTime = createdTime;
            }

            public String getCreatedTime() {
                return createdTime;
            }

            public void setModifyPerson(String modifyPerson) {
                this.modifyPerson = modifyPerson;
            }

            public String getModifyPerson() {
                return modifyPerson;
            }

            public void setActivityId(String activityId) {
                this.activityId = activityId;
            }

            public String getActivityId() {
                return activityId;
            }

            /**
             * Unboxes into the primitive field; null throws NullPointerException. ModelConfig
             * keeps its own expendTicketNum as a nullable Integer instead.
             */
            public void setExpendTicketNum(Integer expendTicketNum) {
                this.expendTicketNum = expendTicketNum;
            }

            public int getExpendTicketNum() {
                return expendTicketNum;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            /**
             * Unlike the neighbouring Integer setters, this one takes a primitive int, so callers
             * cannot pass null at all.
             */
            public void setTriggerTiming(int triggerTiming) {
                this.triggerTiming = triggerTiming;
            }

            public void setBannerPicture(String bannerPicture) {
                this.bannerPicture = bannerPicture;
            }

            public String getBannerPicture() {
                return bannerPicture;
            }

            public int getTriggerTiming(){
                return triggerTiming;
            }

            /**
             * Rebuilds an instance by reading values in exactly the order writeToParcel wrote
             * them. A Parcel carries no field names, so only position decides where each value
             * lands. If writeInt(onShelf) were moved after configStatus without the same change
             * here, the int read would take string data and every later field would shift.
             */
            protected ActivityModelDto(Parcel in) {
                // readString returns null when null was written, so a String field that was null
                // before parcelling comes back as null, not as an empty string.
                id = in.readString();
                modelName = in.readString();
                remark = in.readString();
                onShelf = in.readInt();
                configStatus = in.readString();
                type = in.readInt();
                createdTime = in.readString();
                modifyPerson = in.readString();
                activityId = in.readString();
                expendTicketNum = in.readInt();
                imageUrl = in.readString();
                triggerTiming = in.readInt();
                bannerPicture = in.readString();
            }

            /**
             * The flags argument is ignored. The output is the same for every flag value: nine
             * writeString and four writeInt calls, in declaration order.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(id);
                dest.writeString(modelName);
                dest.writeString(remark);
                dest.writeInt(onShelf);
                dest.writeString(configStatus);
                dest.writeInt(type);
                dest.writeString(createdTime);
                dest.writeString(modifyPerson);
                dest.writeString(activityId);
                dest.writeInt(expendTicketNum);
                dest.writeString(imageUrl);
                dest.writeInt(triggerTiming);
                dest.writeString(bannerPicture);
            }

            /**
             * Returns 0 because none of the fields holds a file descriptor, which is the only case
             * the Parcelable contents mask reports.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Android looks up this public static final field named CREATOR to unparcel the type.
             * Renaming it or dropping static stops a Parcel from rebuilding ActivityModelDto.
             */
            public static final Creator<ActivityModelDto> CREATOR = new Creator<ActivityModelDto>() {
                @Override
                public ActivityModelDto createFromParcel(Parcel in) {
                    return new ActivityModelDto(in);
                }

                @Override
                public ActivityModelDto[] newArray(int size) {
                    return new ActivityModelDto[size];
                }
            };
        }

        /**
         * Groups one ModelConfig with its LotteryModel, two ModelDetail objects (personalModel and
         * allModel) and three gift lists that share the GiftDtoList element type. Its nested
         * ModelConfig, LotteryModel, ModelDetail and GiftDtoList types are plain holders that do
         * not implement Parcelable.
         */
        public static class ModelConfigDetailDtos implements Parcelable{

            private ModelConfig modelConfig;
            private LotteryModel lotteryModel;
            /**
             * personalModel and allModel have the same ModelDetail type; only the field they are
             * stored in tells them apart.
             */
            private ModelDetail personalModel;
            private ModelDetail allModel;
            /**
             * The three gift lists are independent: setting one leaves the other two unchanged,
             * and each stays null until its own setter is called.
             */
            private List<GiftDtoList> giftDtoList;
            private List<GiftDtoList> personalGiftDtoList;
            private List<GiftDtoList> allGiftDtoList;

            protected ModelConfigDetailDtos(Parcel in) {
            }

            public static final Creator<ModelConfigDetailDtos> CREATOR = new Creator<ModelConfigDetailDtos>() {
                @Override
                public ModelConfigDetailDtos createFromParcel(Parcel in) {
                    return new ModelConfigDetailDtos(in);
                }

                @Override
                public ModelConfigDetailDtos[] newArray(int size) {
                    return new ModelConfigDetailDtos[size];
                }
            };

            public void setModelConfig(ModelConfig modelConfig) {
                this.modelConfig = modelConfig;
            }

            public ModelConfig getModelConfig() {
                return modelConfig;
            }

            public void setLotteryModel(LotteryModel lotteryModel) {
                this.lotteryModel = lotteryModel;
            }

            public LotteryModel getLotteryModel() {
                return lotteryModel;
            }

            public void setPersonalModel(ModelDetail personalModel) {
                this.personalModel = personalModel;
            }

            public ModelDetail getPersonalModel() {
                return personalModel;
            }

            public void setAllModel(ModelDetail allModel) {
                this.allModel = allModel;
            }

            public ModelDetail getAllModel() {
                return allModel;
            }

            public void setGiftDtoList(List<GiftDtoList> giftDtoList) {
                this.giftDtoList = giftDtoList;
            }

            public List<GiftDtoList> getGiftDtoList() {
                return giftDtoList;
            }

            public void setPersonalGiftDtoList(List<GiftDtoList> personalGiftDtoList) {
                this.personalGiftDtoList = personalGiftDtoList;
            }

            public List<GiftDtoList> getPersonalGiftDtoList() {
                return personalGiftDtoList;
            }

            public void setAllGiftDtoList(List<GiftDtoList> allGiftDtoList) {
                this.allGiftDtoList = allGiftDtoList;
            }

            public List<GiftDtoList> getAllGiftDtoList() {
                return allGiftDtoList;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
            }

            /**
             * Links a configuration to other records through string ids (lottery model, person
             * model, all model, activity model, activity, ticket). Nothing here resolves those ids
             * or checks that they match the objects stored next to it in ModelConfigDetailDtos.
             */
            public static class ModelConfig {

                private String id;
                private String name;
                /**
                 * A boxed Integer, so an unset count is null rather than 0. Assigning getNum() to
                 * an int unboxes it and throws NullPointerException when nothing was set.
                 */
                private Integer num;
                private String lotteryModelId;
                private String personModelId;
                private String allModelId;
                private String activityModelId;
                private String activityId;
                private String ticketId;
                private String remark;
                /**
                 * Nullable here, unlike ActivityModelDto.expendTicketNum, which is a primitive
                 * int. If both are read for the same activity, an unset value gives null here and
                 * 0 there.
                 */
                private Integer expendTicketNum;

                public void setId(String id) {
                    this.id = id;
                }

                public String getId() {
                    return id;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getName() {
                    return name;
                }

                public void setNum(Integer num) {
                    this.num = num;
                }

                public Integer getNum() {
                    return num;
                }

                public void setLotteryModelId(String lotteryModelId) {
                    this.lotteryModelId = lotteryModelId;
                }

                public String getLotteryModelId() {
                    return lotteryModelId;
                }

                public void setPersonModelId(String personModelId) {
                    this.personModelId = personModelId;
                }

                public String getPersonModelId() {
                    return personModelId;
                }

                public void setAllModelId(String allModelId) {
                    this.allModelId = allModelId;
                }

                public String getAllModelId() {
                    return allModelId;
                }

                public void setActivityModelId(String activityModelId) {
                    this.activityModelId = activityModelId;
                }

                public String getActivityModelId() {
                    return activityModelId;
                }

                public void setActivityId(String activityId) {
                    this.activityId = activityId;
                }

                public String getActivityId() {
                    return activityId;
                }

                public void setTicketId(String ticketId) {
                    this.ticketId = ticketId;
                }

                public String getTicketId() {
                    return ticketId;
                }

                public void setRemark(String remark) {
                    this.remark = remark;
                }

                public String getRemark() {
                    return remark;
                }

                public void setExpendTicketNum(Integer expendTicketNum) {
                    this.expendTicketNum = expendTicketNum;
                }

                public Integer getExpendTicketNum() {
                    return expendTicketNum;
                }
            }

            /**
             * A minimal lottery-model record: id, name, remark and a nullable Integer status that
             * is null until setStatus runs.
             */
            public static class LotteryModel {

                private String id;
                private String name;
                private String remark;
                private Integer status;

                public void setId(String id) {
                    this.id = id;
                }

                public String getId() {
                    return id;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getName() {
                    return name;
                }

                public void setRemark(String remark) {
                    this.remark = remark;
                }

                public String getRemark() {
                    return remark;
                }

                public void setStatus(Integer status) {
                    this.status = status;
                }

                public Integer getStatus() {
                    return status;
                }
            }

            /**
             * Mixes primitive ints (addPond, probability, pondCv), which default to 0, with boxed
             * Integers (type, pondNum, status), which default to null. For example, an unset
             * probability reads the same as a real 0, while an unset type can be told apart from
             * type 0.
             */
            public static class ModelDetail {

                private String id;
                private String name;
                /**
                 * Primitive, so setAddPond(int) cannot receive null, and a never-set instance
                 * reports 0.
                 */
                private int addPond;
                private int probability;
                private int pondCv;
                /**
                 * Nullable; a caller writing int t = getType() gets a NullPointerException if
                 * setType was never called or was called with null.
                 */
                private Integer type;
                private Integer pondNum;
                private String showModelId;
                private Integer status;

                public void setId(String id) {
                    this.id = id;
                }

                public String getId() {
                    return id;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getName() {
                    return name;
                }

                public void setAddPond(int addPond) {
                    this.addPond = addPond;
                }

                public int getAddPond() {
                    return addPond;
                }

                public void setProbability(int probability) {
                    this.probability = probability;
                }

                public int getProbability() {
                    return probability;
                }

                public void setPondCv(int pondCv) {
                    this.pondCv = pondCv;
                }

                public int getPondCv() {
                    return pondCv;
                }

                public void setType(Integer type) {
                    this.type = type;
                }

                public Integer getType() {
                    return type;
                }

                public void setPondNum(Integer pondNum) {
                    this.pondNum = pondNum;
                }

                public Integer getPondNum() {
                    return pondNum;
                }

                public void setShowModelId(String showModelId) {
                    this.showModelId = showModelId;
                }

                public String getShowModelId() {
                    return showModelId;
                }

                public void setStatus(Integer status) {
                    this.status = status;
                }

                public Integer getStatus() {
                    return status;
                }
            }

            /**
             * A gift entry as used in the three lists of ModelConfigDetailDtos. actualProbability
             * is an int and showProbability a double. The two are stored separately, and nothing
             * here derives one from the other or checks that they agree.
             */
            public static class GiftDtoList {

                private String id;
                private String giftId;
                private String lotteryModelId;
                private String giftName;
                private String giftImg;
                private Integer giftType;
                /**
                 * An int price, whereas ShowGiftList keeps giftPrice as a double. Copying from
                 * here to there widens exactly; going the other way would need an explicit cast
                 * that truncates the fraction.
                 */
                private int price;
                private int actualProbability;
                /**
                 * A double, so fractional values such as 0.5 are kept as given. actualProbability
                 * is an int and can only hold whole numbers.
                 */
                private double showProbability;
                /**
                 * timeOrNum and barrageType are nullable Integers here but primitive ints in
                 * ShowGiftList. Copying a null from here into ShowGiftList's int setters through
                 * unboxing throws NullPointerException.
                 */
                private Integer timeOrNum;
                private Integer barrageType;
                private String frameUrl;

                public void setId(String id) {
                    this.id = id;
                }

                public String getId() {
                    return id;
                }

                public void setGiftId(String giftId) {
                    this.giftId = giftId;
                }

                public String getGiftId() {
                    return giftId;
                }

                public void setLotteryModelId(String lotteryModelId) {
                    this.lotteryModelId = lotteryModelId;
                }

                public String getLotteryModelId() {
                    return lotteryModelId;
                }

                public void setGiftName(String giftName) {
                    this.giftName = giftName;
                }

                public String getGiftName() {
                    return giftName;
                }

                public void setGiftImg(String giftImg) {
                    this.giftImg = giftImg;
                }

                public String getGiftImg() {
                    return giftImg;
                }

                public void setGiftType(Integer giftType) {
                    this.giftType = giftType;
                }

                public Integer getGiftType() {
                    return giftType;
                }

                public void setPrice(int price) {
                    this.price = price;
                }

                public int getPrice() {
                    return price;
                }

                public void setActualProbability(int actualProbability) {
                    this.actualProbability = actualProbability;
                }

                public int getActualProbability() {
                    return actualProbability;
                }

                public void setShowProbability(double showProbability) {
                    this.showProbability = showProbability;
                }

                public double getShowProbability() {
                    return showProbability;
                }

                public void setTimeOrNum(Integer timeOrNum) {
                    this.timeOrNum = timeOrNum;
                }

                public Integer getTimeOrNum() {
                    return timeOrNum;
                }

                public void setBarrageType(Integer barrageType) {
                    this.barrageType = barrageType;
                }

                public Integer getBarrageType() {
                    return barrageType;
                }

                public void setFrameUrl(String frameUrl) {
                    this.frameUrl = frameUrl;
                }

                public String getFrameUrl() {
                    return frameUrl;
                }
            }
        }

        /**
         * A ticket record with 12 fields. It crosses a Parcel as eight strings and four ints
         * (price, giftId, createdTime) in declaration order.
         */
        public static class AppTicketDtoList implements Parcelable {

            private String id;
            private String name;
            private int price;
            /**
             * The gift id is an int here but a String in GiftDtoList and ShowGiftList. Matching a
             * ticket to a gift needs a conversion first, e.g.
             * String.valueOf(ticket.getGiftId()).equals(gift.getGiftId()).
             */
            private int giftId;
            private String image;
            private String activityId;
            private String remark;
            /**
             * An int here, while ActivityModelDto stores createdTime as a String, so the two
             * values cannot be compared without converting one of them.
             */
            private int createdTime;
            private String createPerson;
            private String modifyPerson;
            private String giftName;
            private String giftImg;

            public void setId(String id) {
                this.id = id;
            }

            public String getId() {
                return id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getName() {
                return name;
            }

            public void setPrice(int price) {
                this.price = price;
            }

            public int getPrice() {
                return price;
            }

            public void setGiftId(int giftId) {
                this.giftId = giftId;
            }

            public int getGiftId() {
                return giftId;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getImage() {
                return image;
            }

            public void setActivityId(String activityId) {
                this.activityId = activityId;
            }

            public String getActivityId() {
                return activityId;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getRemark() {
                return remark;
            }

            public void setCreatedTime(int createdTime) {
                this.createdTime = createdTime;
            }

            public int getCreatedTime() {
                return createdTime;
            }

            public void setCreatePerson(String createPerson) {
                this.createPerson = createPerson;
            }

            public String getCreatePerson() {
                return createPerson;
            }

            public void setModifyPerson(String modifyPerson) {
                this.modifyPerson = modifyPerson;
            }

            public String getModifyPerson() {
                return modifyPerson;
            }

            public void setGiftName(String giftName) {
                this.giftName = giftName;
            }

            public String getGiftName() {
                return giftName;
            }

            public void setGiftImg(String giftImg) {
                this.giftImg = giftImg;
            }

            public String getGiftImg() {
                return giftImg;
            }

            /**
             * Reads in the same sequence writeToParcel writes: two strings, two ints, three
             * strings, one int, then four strings. Inserting, removing or reordering a field on
             * only one side shifts every value read after it.
             */
            protected AppTicketDtoList(Parcel in) {
                id = in.readString();
                name = in.readString();
                price = in.readInt();
                giftId = in.readInt();
                image = in.readString();
                activityId = in.readString();
                remark = in.readString();
                createdTime = in.readInt();
                createPerson = in.readString();
                modifyPerson = in.readString();
                giftName = in.readString();
                giftImg = in.readString();
            }

            /**
             * Writes all 12 fields and ignores flags. Null strings are written as null and come
             * back as null through the Parcel constructor.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(id);
                dest.writeString(name);
                dest.writeInt(price);
                dest.writeInt(giftId);
                dest.writeString(image);
                dest.writeString(activityId);
                dest.writeString(remark);
                dest.writeInt(createdTime);
                dest.writeString(createPerson);
                dest.writeString(modifyPerson);
                dest.writeString(giftName);
                dest.writeString(giftImg);
            }

            /**
             * Returns 0 because no field is a file descriptor.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Parcel finds this public static final field by its exact name. createFromParcel
             * delegates to the protected constructor, and newArray returns an array of nulls of
             * the requested size.
             */
            public static final Creator<AppTicketDtoList> CREATOR = new Creator<AppTicketDtoList>() {
                @Override
                public AppTicketDtoList createFromParcel(Parcel in) {
                    return new AppTicketDtoList(in);
                }

                @Override
                public AppTicketDtoList[] newArray(int size) {
                    return new AppTicketDtoList[size];
                }
            };
        }

        /**
         * Every value, including the two progress counters, is kept as a String. Callers must
         * parse before doing arithmetic or ordering: "9".compareTo("10") is positive even though 9
         * < 10, and Integer.parseInt(null) throws NumberFormatException. This type does not
         * implement Parcelable.
         */
        public static class ProgressList {

            private String totalProgress;
            private String currentProgress;
            private String steamId;
            /**
             * pondNum is a String here but an Integer in ModelDetail, so linking the two needs a
             * parse or a String.valueOf first.
             */
            private String pondNum;
            private String guaranteeModelId;

            public void setTotalProgress(String totalProgress) {
                this.totalProgress = totalProgress;
            }

            public String getTotalProgress() {
                return totalProgress;
            }

            public void setCurrentProgress(String currentProgress) {
                this.currentProgress = currentProgress;
            }

            public String getCurrentProgress() {
                return currentProgress;
            }

            public void setSteamId(String steamId) {
                this.steamId = steamId;
            }

            public String getSteamId() {
                return steamId;
            }

            public void setPondNum(String pondNum) {
                this.pondNum = pondNum;
            }

            public String getPondNum() {
                return pondNum;
            }

            public void setGuaranteeModelId(String guaranteeModelId) {
                this.guaranteeModelId = guaranteeModelId;
            }

            public String getGuaranteeModelId() {
                return guaranteeModelId;
            }
        }

        /**
         * A displayable gift with 18 fields: eight Strings, eight ints and two doubles (giftPrice,
         * showProbability). Unlike GiftDtoList, every numeric field is primitive, so none of them
         * can be null, and each reads 0 until it is set.
         */
        public static class ShowGiftList implements Parcelable{

            private String id;
            private String giftId;
            private String lotteryModelId;
            private String giftName;
            private String giftImg;
            private int giftType;
            /**
             * Stored as a double and written with writeDouble, which takes 8 bytes in the Parcel,
             * compared with 4 for each writeInt around it.
             */
            private double giftPrice;
            private int actualProbability;
            private double showProbability;
            private int timeOrNum;
            private int barrageType;
            private String frameUrl;
            private int number;
            /**
             * isPrize, isShow and isRandom are plain ints, not booleans. This class accepts any
             * int value for them and gives none of those values a meaning.
             */
            private int isPrize;
            private String uid;
            private int isShow;
            private int isRandom;
            /**
             * randomFrequency is a String, so any numeric use requires parsing by the caller, with
             * the same null and format pitfalls described for ProgressList.
             */
            private String randomFrequency;

            public void setId(String id) {
                this.id = id;
            }

            public String getId() {
                return id;
            }

            public void setGiftId(String giftId) {
                this.giftId = giftId;
            }

            public String getGiftId() {
                return giftId;
            }

            public void setLotteryModelId(String lotteryModelId) {
                this.lotteryModelId = lotteryModelId;
            }

            public String getLotteryModelId() {
                return lotteryModelId;
            }

            public void setGiftName(String giftName) {
                this.giftName = giftName;
            }

            public String getGiftName() {
                return giftName;
            }

            public void setGiftImg(String giftImg) {
                this.giftImg = giftImg;
            }

            public String getGiftImg() {
                return giftImg;
            }

            public void setGiftType(int giftType) {
                this.giftType = giftType;
            }

            public int getGiftType() {
                return giftType;
            }

            public void setGiftPrice(double giftPrice) {
                this.giftPrice = giftPrice;
            }

            public double getGiftPrice() {
                return giftPrice;
            }

            public void setActualProbability(int actualProbability) {
                this.actualProbability = actualProbability;
            }

            public int getActualProbability() {
                return actualProbability;
            }

            public void setShowProbability(double showProbability) {
                this.showProbability = showProbability;
            }

            public double getShowProbability() {
                return showProbability;
            }

            public void setTimeOrNum(int timeOrNum) {
                this.timeOrNum = timeOrNum;
            }

            public int getTimeOrNum() {
                return timeOrNum;
            }

            public void setBarrageType(int barrageType) {
                this.barrageType = barrageType;
            }

            public int getBarrageType() {
                return barrageType;
            }

            public void setFrameUrl(String frameUrl) {
                this.frameUrl = frameUrl;
            }

            public String getFrameUrl() {
                return frameUrl;
            }

            public void setNumber(int number) {
                this.number = number;
            }

            public int getNumber() {
                return number;
            }

            public void setIsPrize(int isPrize) {
                this.isPrize = isPrize;
            }

            public int getIsPrize() {
                return isPrize;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public String getUid() {
                return uid;
            }

            public void setIsShow(int isShow) {
                this.isShow = isShow;
            }

            public int getIsShow() {
                return isShow;
            }

            public void setIsRandom(int isRandom) {
                this.isRandom = isRandom;
            }

            public int getIsRandom() {
                return isRandom;
            }

            public void setRandomFrequency(String randomFrequency) {
                this.randomFrequency = randomFrequency;
            }

            public String getRandomFrequency() {
                return randomFrequency;
            }

            /**
             * Mirrors writeToParcel exactly, including the two readDouble calls at the giftPrice
             * and showProbability positions. Reading giftPrice with readInt instead would consume
             * only part of the 8 bytes written by writeDouble and misalign every field after it.
             */
            protected ShowGiftList(Parcel in) {
                id = in.readString();
                giftId = in.readString();
                lotteryModelId = in.readString();
                giftName = in.readString();
                giftImg = in.readString();
                giftType = in.readInt();
                giftPrice = in.readDouble();
                actualProbability = in.readInt();
                showProbability = in.readDouble();
                timeOrNum = in.readInt();
                barrageType = in.readInt();
                frameUrl = in.readString();
                number = in.readInt();
                isPrize = in.readInt();
                uid = in.readString();
                isShow = in.readInt();
                isRandom = in.readInt();
                randomFrequency = in.readString();
            }

            /**
             * Writes all 18 fields in declaration order and ignores flags. Any field added to the
             * class must be appended at the same position here and in the Parcel constructor.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(id);
                dest.writeString(giftId);
                dest.writeString(lotteryModelId);
                dest.writeString(giftName);
                dest.writeString(giftImg);
                dest.writeInt(giftType);
                dest.writeDouble(giftPrice);
                dest.writeInt(actualProbability);
                dest.writeDouble(showProbability);
                dest.writeInt(timeOrNum);
                dest.writeInt(barrageType);
                dest.writeString(frameUrl);
                dest.writeInt(number);
                dest.writeInt(isPrize);
                dest.writeString(uid);
                dest.writeInt(isShow);
                dest.writeInt(isRandom);
                dest.writeString(randomFrequency);
            }

            /**
             * Returns 0 because no field is a file descriptor.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Required by Parcelable under this exact public static final name. createFromParcel
             * builds the instance through the protected constructor, and newArray only allocates a
             * null-filled array.
             */
            public static final Creator<ShowGiftList> CREATOR = new Creator<ShowGiftList>() {
                @Override
                public ShowGiftList createFromParcel(Parcel in) {
                    return new ShowGiftList(in);
                }

                @Override
                public ShowGiftList[] newArray(int size) {
                    return new ShowGiftList[size];
                }
            };
        }
    }
}
