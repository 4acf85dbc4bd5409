/*
 * Serves as the Android ViewModel for the dynamic feed screens: feeds, post detail, likes, shares,
 * comments, follows, circle detail and topic labels. Each request method hands a parameter map to
 * DynamicFollowModel with an anonymous subscriber. Its next callback casts the result and sets it
 * on a MutableLiveData, which screens read through getters. Several streams are shared: like,
 * unlike and comment deletion feed one stream, follow and unfollow another, both comment methods a
 * third, and the like and share lists a fourth. Apart from dynamicShareCallback, every error
 * callback is empty, so observers see nothing from it.
 */
package com.melvifen.by.mvvm.modelview;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.p.component_base.base.MineSubscriber;
import com.p.component_base.base.MySubscriber;
import com.p.component_base.utils.ToastUtils;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.BaseObject;
import com.p.component_data.bean.FollowBean;
import com.melvifen.by.mvp.model.GetDynamicDetailModel;
import com.melvifen.by.mvvm.base.BaseViewModel;
import com.melvifen.by.mvvm.bean.CircleDetailBean;
import com.melvifen.by.mvvm.bean.CommentNodeBean;
import com.melvifen.by.mvvm.bean.DynamicFollowBean;
import com.melvifen.by.mvvm.bean.DynamicLabelList;
import com.melvifen.by.mvvm.bean.DynamicLikeBean;
import com.melvifen.by.mvvm.bean.HomeDynamicCommentBean;
import com.melvifen.by.mvvm.bean.NewDynamicDetailBean;
import com.melvifen.by.mvvm.model.DynamicFollowModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DynamicFollowModelView extends BaseViewModel {
    /*
    * 动态
    *   关注列表
    * */
    private MutableLiveData<DynamicFollowBean> mMutableLiveData = new MutableLiveData<>();

    /*
    * 新动态
    *   点赞
    * */
    private MutableLiveData<BaseData> mZanLiveData = new MutableLiveData<>();

    /**
     * Shared with nothing else; only dynamicShareCallback writes it, from both its next and error
     * callbacks.
     */
    public MutableLiveData<BaseData> getShareLiveData() {
        return mShareLiveData;
    }

    /**
     * Replaces the stream object itself. Callbacks read the field when they fire, so later results
     * go to the new instance and observers of the old one stop receiving anything.
     */
    public void setShareLiveData(MutableLiveData<BaseData> shareLiveData) {
        mShareLiveData = shareLiveData;
    }

    /*
    * 新动态
    *   分享
    * */
    private MutableLiveData<BaseData> mShareLiveData = new MutableLiveData<>();

    /**
     * One stream carries results from zan, unZan and deleteDynamicComment, so the value alone does
     * not tell an observer which call produced it.
     */
    public MutableLiveData<BaseData> getZanLiveData() {
        return mZanLiveData;
    }

    /**
     * Swapping the instance detaches existing observers in the same way as setShareLiveData.
     */
    public void setZanLiveData(MutableLiveData<BaseData> zanLiveData) {
        mZanLiveData = zanLiveData;
    }

    /*
    * 新动态
    *   点赞列表
    * */
    private MutableLiveData<DynamicLikeBean> mLikeBeanMutableLiveData = new MutableLiveData<>();
    /**
     * Receives comment list pages from getDynamicCommentList.
     */
    private MutableLiveData<HomeDynamicCommentBean> mHomeDynamicCommentBeanMutableLiveData = new MutableLiveData<>();
    /**
     * Receives the replies under one comment from getCommentListOfComments.
     */
    private MutableLiveData<CommentNodeBean> mCommentNodeBeanMutableLiveData = new MutableLiveData<>();
    /**
     * Written by both commentsDynamic and commentsDynamicNew.
     */
    private MutableLiveData<BaseData> commentsDynamicLiveData = new MutableLiveData<>();
    /**
     * Written only by deleteDynamic.
     */
    private MutableLiveData<BaseData> deleteLiveData = new MutableLiveData<>();
    private MutableLiveData<CircleDetailBean> mCircleDetailBeanMutableLiveData = new MutableLiveData<>();
    /**
     * Set by collectRoom for every result its next callback receives, whatever the result's code.
     */
    private MutableLiveData<BaseData> mCollectMLiveData = new MutableLiveData<>();

    private MutableLiveData<NewDynamicDetailBean> mDynamicDetailsBeanMutableLiveData = new MutableLiveData<>();


    private MutableLiveData<DynamicLabelList> dynamicLabelListMutableLiveData = new MutableLiveData<>();
    /**
     * Topic feed pages from getLabelDynamicList, kept apart from the main feed in
     * mMutableLiveData.
     */
    private MutableLiveData<DynamicFollowBean> labelDynamicListMutableLiveData = new MutableLiveData<>();
    /**
     * Written by both addAttention and cancelAttention.
     */
    private MutableLiveData<FollowBean> followBeanMutableLiveData = new MutableLiveData<>();

    /**
     * Created once per view model and exposed through getGetDynamicDetailModel.
     */
    private GetDynamicDetailModel mGetDynamicDetailModel = new GetDynamicDetailModel();

    /**
     * The single model instance that performs every request issued by this view model.
     */
    private DynamicFollowModel mDynamicFollowModel = new DynamicFollowModel();

    public DynamicFollowModelView(Application application) {
        super(application);
    }

    public GetDynamicDetailModel getGetDynamicDetailModel() {
        return mGetDynamicDetailModel;
    }
    public MutableLiveData<BaseData> getCollectMLiveData() {
        return mCollectMLiveData;
    }
    public MutableLiveData<CircleDetailBean> getCircleDetailBeanMutableLiveData() {
        return mCircleDetailBeanMutableLiveData;
    }

    public MutableLiveData<BaseData> getDeleteLiveData() {
        return deleteLiveData;
    }

    public MutableLiveData<CommentNodeBean> getCommentNodeBeanMutableLiveData() {
        return mCommentNodeBeanMutableLiveData;
    }

    public MutableLiveData<NewDynamicDetailBean> getDynamicDetailsBeanMutableLiveData() {
        return mDynamicDetailsBeanMutableLiveData;
    }

    /*
    * 动态详情
    * */
    public void getDynamicDetail(Map<String, Object> map) {
        // The cast assumes the model hands next a NewDynamicDetailBean, and any other BaseData
        // subtype throws ClassCastException. setValue throws when called off the main thread, so
        // this relies on next being delivered there.
        mDynamicFollowModel.getDynamicDetail(map, new MySubscriber() {
            @Override
            public void next(BaseData data) {
                NewDynamicDetailBean newDynamicDetailBean = (NewDynamicDetailBean) data;
                mDynamicDetailsBeanMutableLiveData.setValue(newDynamicDetailBean);
            }

            @Override
            public void error(BaseData data) {

            }
        });
    }


    /*
    * 收藏
    * */
    public void collectRoom(Map<String,Object> map){
        mDynamicFollowModel.collectRoom(map, new MySubscriber() {
            @Override
            public void next(BaseData basedata) {
                // The toast appears only for code 0, but the result is posted either way, so
                // observers must check getCode themselves.
                if(basedata.getCode()==0){
                    ToastUtils.showToastLong("收藏成功");
                }
                mCollectMLiveData.setValue(basedata);
            }

            @Override
            public void error(BaseData basedata) {

            }
        });
    }

    public MutableLiveData<HomeDynamicCommentBean> getHomeDynamicCommentBeanMutableLiveData() {
        return mHomeDynamicCommentBeanMutableLiveData;
    }

    /*
    * 点赞
    * */
    public void zan(Map<String, Object> map) {
        mDynamicFollowModel.zanDynamic(map, new MySubscriber() {
            @Override
            public void next(BaseData data) {
                mZanLiveData.setValue(data);
            }

            @Override
            public void error(BaseData data) {

            }
        });
    }
    /*
   * 删评
   * */
    public void deleteDynamicComment(Map<String, Object> map) {
        mDynamicFollowModel.deleteDynamicComment(map, new MySubscriber() {
            @Override
            public void next(BaseData data) {
                // The result goes into mZanLiveData, the same stream used by zan and unZan, not
                // into deleteLiveData.
                mZanLiveData.setValue(data);
            }
            @Override
            public void error(BaseData data) {
            }
        });
    }

    /*
    * 话题动态列表
    * */
    public void getLabelDynamicList(int dynamicLabelId, int currentPage, int pageSize) {
        // This map uses currentPage, whereas getLabelList sends pageIndex. Example: (7, 1, 20)
        // sends {dynamicLabelId=7, currentPage=1, pageSize=20}.
        Map<String,Object> map = new HashMap<>();
        map.put("dynamicLabelId", dynamicLabelId);
        map.put("currentPage", currentPage);
        map.put("pageSize", pageSize);
        mDynamicFollowModel.getLabelDynamicList(map, new MySubscriber() {
            @Override
            public void next(BaseData data) {
                DynamicFollowBean dynamicFollowBean = (DynamicFollowBean) data;
                labelDynamicListMutableLiveData.setValue(dynamicFollowBean);
            }

            @Override
            public void error(BaseData data) {

            }
        });
    }

    public MutableLiveData<DynamicFollowBean> getLabelDynamicListMutableLiveData() {
        return labelDynamicListMutableLiveData;
    }

    /*
    * 圈子详情
    * */
    public void circleDetail(Map<String, Object> map) {
        // The CircleDetailBean cast follows the same pattern as getDynamicDetail; error leaves the
        // stream unchanged.
        mDynamicFollowModel.circleDetail(map, new MySubscriber() {
            @Override
            public void next(BaseData data) {
                CircleDetailBean circleDetailBean = (CircleDetailBean) data;
                mCircleDetailBeanMutableLiveData.setValue(circleDetailBean);
            }

            @Override
            public void error(BaseData data) {

            }
        });
    }

    /*
     * 取消点赞
     * */
    public void unZan(Map<String, Object> map) {
        mDynamicFollowModel.cancelZanDynamic(map, new MySubscriber() {
            @Override
            public void next(BaseData data) {
                mZanLiveData.setValue(data);
            }

            @Override
            public void error(BaseData data) {
            }
        });
    }

    /**
     * This is the only request whose error callback posts. Failures reach mShareLiveData too, so
     * observers must inspect the BaseData rather than treat every value as success.
     */
    public void dynamicShareCallback(Map<String, Object> map) {
        mDynamicFollowModel.dynamicShareCallback(map, new MySubscriber() {
            @Override
            public void next(BaseData data) {
                mShareLiveData.setValue(data);
            }

            @Override
            public void error(BaseData data) {
                mShareLiveData.setValue(data);
            }
        });
    }
    /**
     * Follow and unfollow both post a FollowBean to followBeanMutableLiveData, so one observer
     * handles both outcomes.
     */
    public void addAttention(Map<String,Object> map) {
        mDynamicFollowModel.addAttention(map, new MySubscriber() {
            @Override
            public void next(BaseData data) {
                followBeanMutableLiveData.setValue((FollowBean) data);
            }

            @Override
            public void error(BaseData data) {
            }
        });
    }
    public MutableLiveData<FollowBean> getFollowBeanMutableLiveData() {
        return followBeanMutableLiveData;
    }

    public void cancelAttention(Map<String,Object> map){
        mDynamicFollowModel.cancelAttention(map, new MySubscriber() {
            @Override
            public void next(BaseData data) {
                followBeanMutableLiveData.setValue((FollowBean) data);
            }

            @Override
            public void error(BaseData data) {
            }
        });
    }
    /*
     * 发表评论
     * */
    public void commentsDynamic(Map<String, Object> map) {
        mDynamicFollowModel.commentsDynamic(map, new MySubscriber() {
            @Override
            public void next(BaseData data) {
                commentsDynamicLiveData.setValue(data);
            }

            @Override
            public void error(BaseData data) {
            }
        });
    }
    //新的评论接口
    public void commentsDynamicNew(int dynamicId, int commentId, String content, final int type, List<String> urlList, int audioLength){
        // Builds the request from typed arguments instead of a caller map. lastId is added only
        // for a non-zero commentId, so passing 0 leaves it out of the request.
        Map<String, Object> map = new HashMap<>();
        map.put("dynamicId", dynamicId);
        if(commentId != 0){
            map.put("lastId", commentId);
        }

        map.put("type", type);
        // Type 1 sends content, types 2 and 3 send the url list, and type 4 sends the url list
        // plus audioTime. Any other type sends only dynamicId, type and possibly lastId. Example:
        // type 4, commentId 0, audioLength 12 gives {dynamicId, type=4, url=urlList,
        // audioTime=12}.
        switch (type){
            case 1:
                map.put("content", content);
                break;
            case 2:
                map.put("url", urlList);
                break;
            case 3:
                map.put("url", urlList);
                break;
            case 4:
                map.put("url", urlList);
                map.put("audioTime", audioLength);
                break;
        }
        mDynamicFollowModel.commentsDynamicNew(map, new MySubscriber() {
            @Override
            public void next(BaseData data) {
                // Posts to the same stream as commentsDynamic, so observers of one also see
                // results of the other.
                commentsDynamicLiveData.setValue(data);
            }

            @Override
            public void error(BaseData data) {

            }
        });
    }
    /*
    * 删除动态
    * */
    public void deleteDynamic(Map<String, Object> map) {
        mDynamicFollowModel.deleteDynamic(map, new MySubscriber() {
            @Override
            public void next(BaseData data) {
                deleteLiveData.setValue(data);
            }
            @Override
            public void error(BaseData data) {
            }
        });
    }

    public MutableLiveData<BaseData> getCommentsDynamicLiveData() {
        return commentsDynamicLiveData;
    }

    /*
    * 点赞列表
    * */
    public void getDynamicZanList(Map<String, Object> map) {
        mDynamicFollowModel.getDynamicZanList(map, new MySubscriber() {
            @Override
            public void next(BaseData data) {
                DynamicLikeBean dynamicLikeBean = (DynamicLikeBean) data;
                mLikeBeanMutableLiveData.setValue(dynamicLikeBean);
            }

            @Override
            public void error(BaseData data) {

            }
        });
    }

    /**
     * Share list results arrive as DynamicLikeBean and land in mLikeBeanMutableLiveData, the same
     * stream as getDynamicZanList, so an observer receives whichever list arrived last.
     */
    public void getDynamicShareList(Map<String, Object> map) {
        mDynamicFollowModel.getDynamicShareList(map, new MySubscriber() {
            @Override
            public void next(BaseData data) {
                DynamicLikeBean dynamicLikeBean = (DynamicLikeBean) data;
                mLikeBeanMutableLiveData.setValue(dynamicLikeBean);
            }

            @Override
            public void error(BaseData data) {

            }
        });
    }

    /*
    * 评论列表
    * */
    public void getDynamicCommentList(Map<String, Object> map) {

        mDynamicFollowModel.getDynamicCommentList(map, new MySubscriber() {
            @Override
            public void next(BaseData data) {

                HomeDynamicCommentBean homeDynamicCommentBean = (HomeDynamicCommentBean) data;
                mHomeDynamicCommentBeanMutableLiveData.setValue(homeDynamicCommentBean);
            }

            @Override
            public void error(BaseData data) {

            }
        });
    }
    /*
     * 评论节点列表
     * */
    public void getCommentListOfComments(Map<String, Object> map) {

        mDynamicFollowModel.getCommentListOfComments(map, new MySubscriber() {
            @Override
            public void next(BaseData data) {

                CommentNodeBean homeDynamicCommentBean = (CommentNodeBean) data;
                mCommentNodeBeanMutableLiveData.setValue(homeDynamicCommentBean);
            }

            @Override
            public void error(BaseData data) {

            }
        });
    }

    public MutableLiveData<DynamicLikeBean> getLikeBeanMutableLiveData() {
        return mLikeBeanMutableLiveData;
    }

    /**
     * Replacing the instance detaches current observers; later like and share list results go to
     * the new one.
     */
    public void setLikeBeanMutableLiveData(MutableLiveData<DynamicLikeBean> likeBeanMutableLiveData) {
        mLikeBeanMutableLiveData = likeBeanMutableLiveData;
    }

    /**
     * circleId picks the source: 0 loads the watchlist, 1 loads the recommended list with the map
     * as passed, and any other value adds circleId to the caller's map first. Example: circleId 5
     * puts circleId=5 into map, where it stays after the call. All three branches post to
     * mMutableLiveData.
     */
    public void getList(Map<String, Object> map, int circleId) {
        if(circleId == 0){
            mDynamicFollowModel.getWatchlist(map, new MySubscriber() {
                @Override
                public void next(BaseData data) {
                    DynamicFollowBean dynamicFollowBean = (DynamicFollowBean) data;
                    mMutableLiveData.setValue(dynamicFollowBean);
                }

                @Override
                public void error(BaseData data) {

                }
            });
        }else if(circleId == 1){
            mDynamicFollowModel.getRecommendedList(map, new MySubscriber() {
                @Override
                public void next(BaseData data) {
                    DynamicFollowBean dynamicFollowBean = (DynamicFollowBean) data;
                    mMutableLiveData.setValue(dynamicFollowBean);
                }

                @Override
                public void error(BaseData data) {

                }
            });
        }else{
            map.put("circleId",circleId);
            mDynamicFollowModel.getRecommendedList(map, new MySubscriber() {
                @Override
                public void next(BaseData data) {
                    DynamicFollowBean dynamicFollowBean = (DynamicFollowBean) data;
                    mMutableLiveData.setValue(dynamicFollowBean);
                }

                @Override
                public void error(BaseData data) {

                }
            });
        }
    }
    public MutableLiveData<DynamicFollowBean> getMutableLiveData() {
        return mMutableLiveData;
    }

    public void getLabelList(int pageIndex, int pageSize) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        mDynamicFollowModel.getLabelList(map, new MineSubscriber<DynamicLabelList>() {
            @Override
            public void next(BaseObject<DynamicLabelList> dynamicLabelListBaseObject) {
                // Posts only when code is 0 and data is non-null. Other responses, and the empty
                // error callback, leave the stream unchanged.
                if(dynamicLabelListBaseObject.code==0&&dynamicLabelListBaseObject.getData()!=null){
                    dynamicLabelListMutableLiveData.setValue(dynamicLabelListBaseObject.getData());
                }
            }

            @Override
            public void error(BaseObject<DynamicLabelList> dynamicLabelListBaseObject) {

            }
        });

    }

    public MutableLiveData<DynamicLabelList> getDynamicLabelListMutableLiveData() {
        return dynamicLabelListMutableLiveData;
    }
}
