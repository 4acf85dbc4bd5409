/*
 * Comment list response in which data.dynamicComments holds DynamicCommentsBean entries. Each
 * entry carries its content, a Date createTime, a dynamicId, the author's avatar, nickname and
 * uid, an int id, a String lastId, and a nextNodes list of NextNodesBean. Both nested types are
 * Parcelable, and each writes and reads its fields in one fixed order. The outer entry writes its
 * nextNodes as a typed list, so rebuilding the outer entry depends on NextNodesBean.CREATOR.
 * Neither nested type has setters, and the wrapper types are not Parcelable, so only the entries
 * themselves can be passed through a Parcel.
 */
package com.p.component_data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;
import java.util.List;

public class CommentListInfo extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Plain holder for the list, not Parcelable. Pass individual DynamicCommentsBean entries, or a
     * list of them, through a Parcel instead.
     */
    public static class DataBean {
        private List<DataBean.DynamicCommentsBean> dynamicComments;

        public List<DataBean.DynamicCommentsBean> getDynamicComments() {
            return dynamicComments;
        }

        public static class DynamicCommentsBean implements Parcelable {
            private String content;
            /**
             * Here createTime is a java.util.Date, whereas DynamicBean keeps createTime as a
             * String.
             */
            private Date createTime;
            private String dynamicId;
            private String headPortrait;
            private int id;
            /**
             * id is an int while lastId is a String, and nothing here converts between the two.
             */
            private String lastId;
            private List<DataBean.DynamicCommentsBean.NextNodesBean> nextNodes;
            private String nickname;
            private String uid;

            /**
             * Reads in the same order writeToParcel writes: String, value, String, String, int,
             * String, typed list, String, String. Keep both methods in step when adding a field.
             */
            protected DynamicCommentsBean(Parcel in) {
                content = in.readString();
                // writeValue stores a Date as a Serializable, and readValue returns an Object,
                // hence the cast. A null createTime round-trips as null.
                createTime = (Date) in.readValue(getClass().getClassLoader());
                dynamicId = in.readString();
                headPortrait = in.readString();
                id = in.readInt();
                lastId = in.readString();
                // writeTypedList first writes a length, which is -1 for a null list, and
                // createTypedArrayList returns null for -1. A missing nextNodes therefore comes
                // back as null, not as an empty list, and callers must check for null.
                nextNodes = in.createTypedArrayList(DataBean.DynamicCommentsBean.NextNodesBean.CREATOR);
                nickname = in.readString();
                uid = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(content);
                // Uses writeValue and not a long timestamp, so null is allowed. The read side must
                // use readValue to match.
                dest.writeValue(createTime);
                dest.writeString(dynamicId);
                dest.writeString(headPortrait);
                dest.writeInt(id);
                dest.writeString(lastId);
                // Each child is written through its own writeToParcel, so the child's field order
                // is part of this parcel layout too.
                dest.writeTypedList(nextNodes);
                dest.writeString(nickname);
                dest.writeString(uid);
            }

            @Override
            public int describeContents() {
                // Returns 0 because neither this entry nor its children hold file descriptors.
                return 0;
            }

            /**
             * Rebuilds a single entry, or an array of them, for Parcel list and array helpers.
             */
            public static final Creator<DynamicCommentsBean> CREATOR = new Creator<DynamicCommentsBean>() {
                @Override
                public DynamicCommentsBean createFromParcel(Parcel in) {
                    return new DynamicCommentsBean(in);
                }

                @Override
                public DynamicCommentsBean[] newArray(int size) {
                    return new DynamicCommentsBean[size];
                }
            };

            public String getContent() {
                return content;
            }

            public Date getCreateTime() {
                return createTime;
            }

            public String getDynamicId() {
                return dynamicId;
            }

            public String getHeadPortrait() {
                return headPortrait;
            }

            public int getId() {
                return id;
            }

            public String getLastId() {
                return lastId;
            }

            public List<DataBean.DynamicCommentsBean.NextNodesBean> getNextNodes() {
                return nextNodes;
            }

            public String getNickname() {
                return nickname;
            }

            public String getUid() {
                return uid;
            }

            /**
             * Child entry under a DynamicCommentsBean. It has content, a Date createTime, an
             * avatar, an int id, lastName and nickname, but no uid and no nested list of its own,
             * so the nesting stops at two levels.
             */
            public static class NextNodesBean implements Parcelable {
                private String content;
                private Date createTime;
                private String headPortrait;
                private int id;
                /**
                 * lastName is stored apart from nickname, and this class gives no rule tying the
                 * two together.
                 */
                private String lastName;
                private String nickname;

                /**
                 * Reads String, value, String, int, String, String, the same order that
                 * writeToParcel writes.
                 */
                protected NextNodesBean(Parcel in) {
                    content = in.readString();
                    // The same Date handling as the outer createTime, so null survives and the
                    // cast from Object is required.
                    createTime = (Date) in.readValue(getClass().getClassLoader());
                    headPortrait = in.readString();
                    id = in.readInt();
                    lastName = in.readString();
                    nickname = in.readString();
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(content);
                    // This must stay writeValue to match the readValue in the constructor.
                    dest.writeValue(createTime);
                    dest.writeString(headPortrait);
                    dest.writeInt(id);
                    dest.writeString(lastName);
                    dest.writeString(nickname);
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * The outer constructor passes this CREATOR to createTypedArrayList to rebuild
                 * nextNodes.
                 */
                public static final Creator<NextNodesBean> CREATOR = new Creator<NextNodesBean>() {
                    @Override
                    public NextNodesBean createFromParcel(Parcel in) {
                        return new NextNodesBean(in);
                    }

                    @Override
                    public NextNodesBean[] newArray(int size) {
                        return new NextNodesBean[size];
                    }
                };

                public String getContent() {
                    return content;
                }

                public Date getCreateTime() {
                    return createTime;
                }

                public String getHeadPortrait() {
                    return headPortrait;
                }

                public int getId() {
                    return id;
                }

                public String getLastName() {
                    return lastName;
                }

                public String getNickname() {
                    return nickname;
                }
            }
        }
    }
}
