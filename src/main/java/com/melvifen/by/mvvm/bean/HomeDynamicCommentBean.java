/*
 * Describes one page of comments in which each top-level ListBean carries its own list of Node
 * replies. Both levels implement Parcelable, so a comment and its replies can be passed between
 * Android components as one object. ListBean writes its nodes with writeTypedList and reads them
 * back with createTypedArrayList using Node.CREATOR, so each class's read order must match its own
 * write order. The expand and playing flags travel through the Parcel too, and setters let callers
 * toggle them, swap the nodes list and build Node objects locally.
 */
package com.melvifen.by.mvvm.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.p.component_data.bean.BaseData;

import java.util.List;

public class HomeDynamicCommentBean extends BaseData {
    /**
     * Null until filled in. PageBean itself is not Parcelable, so only individual ListBean entries
     * can go into a Parcel.
     */
    private PageBean page;

    public PageBean getPage() {
        return page;
    }

    public static class PageBean {
        /**
         * Top-level comments for this page; each entry keeps its replies in its own nodes list
         * rather than in this one.
         */
        private List<PageBean.ListBean> list;

        public List<PageBean.ListBean> getList() {
            return list;
        }

        public static class ListBean implements Parcelable {
            private int audioTime;
            private String content;
            private String createTime;
            private int dynamicId;
            private String headPortrait;
            private int id;
            private String nickname;
            /**
             * Replies as Node objects. It is null if a null list was written to the Parcel, so
             * check it before iterating.
             */
            private List<PageBean.Node> nodes;
            /**
             * Stored apart from nodes, so it need not equal nodes.size(). setNodes does not update
             * it, so after changing replies locally call setNodesCount as well to keep the two in
             * step.
             */
            private int nodesCount;
            private int type;
            private String uid;
            private String url;
            /**
             * expand and playing have setters and are also parceled, so a toggled state survives a
             * trip through a Parcel; both start false.
             */
            private boolean expand;
            private boolean playing;

            /**
             * Reads in exactly the order writeToParcel writes: ints and strings, then the typed
             * Node list, then two bytes. A field read out of turn takes another field's data; for
             * example, reading nodesCount before nodes would return the list length instead.
             */
            protected ListBean(Parcel in) {
                audioTime = in.readInt();
                content = in.readString();
                createTime = in.readString();
                dynamicId = in.readInt();
                headPortrait = in.readString();
                id = in.readInt();
                nickname = in.readString();
                // Rebuilds each element with Node.CREATOR, so Node's Parcel layout must match what
                // writeTypedList produced on the writing side.
                nodes = in.createTypedArrayList(PageBean.Node.CREATOR);
                nodesCount = in.readInt();
                type = in.readInt();
                uid = in.readString();
                url = in.readString();
                // Booleans travel as single bytes: any non-zero byte reads as true, and the writer
                // always uses 1 or 0.
                expand = in.readByte() != 0;
                playing = in.readByte() != 0;
            }

            /**
             * flags is not used, and every field is written unconditionally, including the nested
             * Node list.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(audioTime);
                dest.writeString(content);
                dest.writeString(createTime);
                dest.writeInt(dynamicId);
                dest.writeString(headPortrait);
                dest.writeInt(id);
                dest.writeString(nickname);
                // Writes the list length and then each Node through Node.writeToParcel; for
                // example, two replies give length 2 followed by two Node records, and a null list
                // is written as -1.
                dest.writeTypedList(nodes);
                dest.writeInt(nodesCount);
                dest.writeInt(type);
                dest.writeString(uid);
                dest.writeString(url);
                dest.writeByte((byte) (expand ? 1 : 0));
                dest.writeByte((byte) (playing ? 1 : 0));
            }

            /**
             * 0 signals that the parceled data holds no file descriptors; Node reports the same.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Android looks up this static field to rebuild a ListBean, and newArray only
             * allocates a null-filled array of the given size.
             */
            public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
                @Override
                public ListBean createFromParcel(Parcel in) {
                    return new ListBean(in);
                }

                @Override
                public ListBean[] newArray(int size) {
                    return new ListBean[size];
                }
            };

            public int getAudioTime() {
                return audioTime;
            }

            public String getContent() {
                return content;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getDynamicId() {
                return dynamicId;
            }

            public String getHeadPortrait() {
                return headPortrait;
            }

            public int getId() {
                return id;
            }

            public String getNickname() {
                return nickname;
            }

            public List<PageBean.Node> getNodes() {
                return nodes;
            }

            public int getNodesCount() {
                return nodesCount;
            }

            public int getType() {
                return type;
            }

            public String getUid() {
                return uid;
            }

            public String getUrl() {
                return url;
            }

            public boolean isExpand() {
                return expand;
            }

            public boolean isPlaying() {
                return playing;
            }

            /**
             * Changes only this flag; nothing else in the object reacts to it.
             */
            public void setExpand(boolean expand) {
                this.expand = expand;
            }

            /**
             * Stores the given reference, so later changes to that list show through getNodes, and
             * nodesCount is left unchanged.
             */
            public void setNodes(List<PageBean.Node> nodes) {
                this.nodes = nodes;
            }

            public void setNodesCount(int nodesCount) {
                this.nodesCount = nodesCount;
            }

            public void setPlaying(boolean playing) {
                this.playing = playing;
            }
        }

        /**
         * Reply inside a ListBean's nodes, with its own author fields, a second user reference
         * (lastId, lastNickname, lastUid), an audio url with audioTime, and commentId. Every field
         * has a setter, so a reply can be assembled or edited entirely in place.
         */
        public static class Node implements Parcelable {
            private int audioTime;
            private int commentId;
            private String content;
            private String createTime;
            private String headPortrait;
            private int id;
            private int lastId;
            private String lastNickname;
            private String lastUid;
            private String nickname;
            private int type;
            private String uid;
            private String url;
            private boolean expand;
            private boolean playing;
            /**
             * dynamicId, gender and isDynamicAuthor come after playing in the Parcel layout,
             * matching their declaration order here.
             */
            private int dynamicId;
            private int gender;
            private boolean isDynamicAuthor;

            /**
             * Lets a Node be created without a Parcel and then filled through its setters; every
             * field starts at 0, null or false.
             */
            public Node() {
            }

            /**
             * Reads in the declared field order with booleans as bytes, the same order
             * writeToParcel uses; changing one side alone shifts every following field.
             */
            protected Node(Parcel in) {
                audioTime = in.readInt();
                commentId = in.readInt();
                content = in.readString();
                createTime = in.readString();
                headPortrait = in.readString();
                id = in.readInt();
                lastId = in.readInt();
                lastNickname = in.readString();
                lastUid = in.readString();
                nickname = in.readString();
                type = in.readInt();
                uid = in.readString();
                url = in.readString();
                expand = in.readByte() != 0;
                playing = in.readByte() != 0;
                dynamicId = in.readInt();
                gender = in.readInt();
                isDynamicAuthor = in.readByte() != 0;
            }

            /**
             * flags is ignored. The three trailing fields are written after playing, so any new
             * field must be inserted at the same position in the Parcel constructor.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(audioTime);
                dest.writeInt(commentId);
                dest.writeString(content);
                dest.writeString(createTime);
                dest.writeString(headPortrait);
                dest.writeInt(id);
                dest.writeInt(lastId);
                dest.writeString(lastNickname);
                dest.writeString(lastUid);
                dest.writeString(nickname);
                dest.writeInt(type);
                dest.writeString(uid);
                dest.writeString(url);
                dest.writeByte((byte) (expand ? 1 : 0));
                dest.writeByte((byte) (playing ? 1 : 0));
                dest.writeInt(dynamicId);
                dest.writeInt(gender);
                dest.writeByte((byte) (isDynamicAuthor ? 1 : 0));
            }

            /**
             * 0 signals that no file descriptors are included.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Used by ListBean's createTypedArrayList to rebuild each reply, as well as for any
             * direct Parcel use; newArray only allocates a null-filled array.
             */
            public static final Creator<Node> CREATOR = new Creator<Node>() {
                @Override
                public Node createFromParcel(Parcel in) {
                    return new Node(in);
                }

                @Override
                public Node[] newArray(int size) {
                    return new Node[size];
                }
            };

            public int getAudioTime() {
                return audioTime;
            }

            public int getCommentId() {
                return commentId;
            }

            public String getContent() {
                return content;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getHeadPortrait() {
                return headPortrait;
            }

            public int getId() {
                return id;
            }

            public int getLastId() {
                return lastId;
            }

            public String getLastNickname() {
                return lastNickname;
            }

            public String getLastUid() {
                return lastUid;
            }

            public String getNickname() {
                return nickname;
            }

            public int getType() {
                return type;
            }

            public String getUid() {
                return uid;
            }

            public String getUrl() {
                return url;
            }

            public boolean isExpand() {
                return expand;
            }

            public boolean isPlaying() {
                return playing;
            }

            public void setAudioTime(int audioTime) {
                this.audioTime = audioTime;
            }

            public void setCommentId(int commentId) {
                this.commentId = commentId;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setDynamicId(int dynamicId) {
                this.dynamicId = dynamicId;
            }

            public void setExpand(boolean expand) {
                this.expand = expand;
            }

            public void setGender(int gender) {
                this.gender = gender;
            }

            public void setHeadPortrait(String headPortrait) {
                this.headPortrait = headPortrait;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIsDynamicAuthor(boolean isDynamicAuthor) {
                this.isDynamicAuthor = isDynamicAuthor;
            }

            public void setLastId(int lastId) {
                this.lastId = lastId;
            }

            public void setLastNickname(String lastNickname) {
                this.lastNickname = lastNickname;
            }

            public void setLastUid(String lastUid) {
                this.lastUid = lastUid;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setPlaying(boolean playing) {
                this.playing = playing;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
