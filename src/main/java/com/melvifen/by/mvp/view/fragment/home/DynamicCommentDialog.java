/*
 * Shows a bottom dialog listing a dynamic's comments and passes taps inside it to a callback
 * supplied by the caller. show configures the held NiceDialog. When the dialog builds its view,
 * the convert listener wires the close and input buttons and calls bindComment, which creates the
 * list adapter once and reuses it afterwards. addComments and cleanComments then change that
 * adapter's data while the dialog is up.
 */
package com.melvifen.by.mvp.view.fragment.home;

import android.content.Context;
import android.view.Gravity;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.p.component_base.listener.LoadMoreListener;
import com.p.component_base.nicedialog.BaseNiceDialogNoAni;
import com.p.component_base.nicedialog.NiceDialog;
import com.p.component_base.nicedialog.ViewConvertListener;
import com.p.component_base.nicedialog.ViewHolder;
import com.p.component_data.bean.CommentListInfo;
import com.melvifen.by.R;
import com.melvifen.by.mvp.adapter.DynamicCommentListAdapter;
import com.melvifen.by.mvp.view.activity.UserDetailsActivity;

import java.util.List;

public class DynamicCommentDialog {

    private Context mContext;
    private RecyclerView mCommentRv;
    private NiceDialog mNiceDialog;
    private SelectCommentCallback mSelectCommentCallback;
    private DynamicCommentListAdapter mCommentListAdapter;
    private LoadMoreListener mLoadMoreListener;
    private int CommentsCurrentPage = 1;

    private static DynamicCommentDialog instance;

    public DynamicCommentDialog(Context context) {
        if (mNiceDialog == null)
            mNiceDialog = NiceDialog.init();
        this.mContext = context;
    }


    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        mLoadMoreListener = loadMoreListener;
    }


    public void setSelectCommentCallback(SelectCommentCallback selectCommentCallback) {
        mSelectCommentCallback = selectCommentCallback;
    }


    /**
     * Each call installs a new convert listener that captures this call's comments, so the list
     * bound is the one passed most recently.
     */
    public void show(List<CommentListInfo.DataBean.DynamicCommentsBean> comments, FragmentManager fragmentManager) {
        mNiceDialog
                .setLayoutId(R.layout.dialog_dynamic_comment)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, BaseNiceDialogNoAni baseNiceDialog) {
                        mCommentRv = holder.getView(R.id.dynamic_comment_rv);
                        holder.setOnClickListener(R.id.dialog_input, view -> {
                            // The callback is invoked unchecked, so setSelectCommentCallback must
                            // be called before the user can tap the input bar or a row.
                            mSelectCommentCallback.commentDynamic();
                        });
                        holder.setOnClickListener(R.id.iv_close_btn, view -> {
                            mNiceDialog.dismiss();
                        });
                        bindComment(comments);
                    }
                })
                .setGravity(Gravity.BOTTOM)
                .setHeight(500)
                .show(fragmentManager);
    }

    private void bindComment(List<CommentListInfo.DataBean.DynamicCommentsBean> comments) {
        // The first bind builds the adapter and its listeners. Later binds replace the existing
        // data, and every bind attaches the adapter to the current view.
        if (mCommentListAdapter == null) {
            mCommentListAdapter = new DynamicCommentListAdapter(mContext, comments);
            // A row tap hands the comment's id and author nickname to the callback. A tap on the
            // avatar, handled below, instead opens that commenter's details by uid.
            mCommentListAdapter.setOnItemClickListener((adapter, view, position) -> {
                CommentListInfo.DataBean.DynamicCommentsBean bean = (CommentListInfo.DataBean.DynamicCommentsBean) adapter.getItem(position);
                mSelectCommentCallback.selectComment(bean.getId(), bean.getNickname());
            });
            mCommentListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                if (view.getId() == R.id.comment_user_head) {
                    CommentListInfo.DataBean.DynamicCommentsBean bean = (CommentListInfo.DataBean.DynamicCommentsBean) adapter.getItem(position);
                    UserDetailsActivity.neStart(mContext, bean.getUid());
                }
            });
        } else {
            mCommentListAdapter.setNewData(comments);
        }
        mCommentRv.setAdapter(mCommentListAdapter);
        // Adapter and layout manager are set on every bind because mCommentRv is fetched again
        // from the holder each time the dialog view is converted.
        mCommentRv.setLayoutManager(new LinearLayoutManager(mContext));
    }


    /**
     * Comments passed before the first bind are dropped because no adapter exists yet.
     */
    public void addComments(List<CommentListInfo.DataBean.DynamicCommentsBean> comments) {
        if (mCommentListAdapter != null) {
            mCommentListAdapter.addData(comments);
        }
    }

    /**
     * Needs the adapter from an earlier bind. The list from getData is cleared directly, so the
     * full-refresh notify is what makes the RecyclerView redraw.
     */
    public void cleanComments() {
        mCommentListAdapter.getData().clear();
        mCommentListAdapter.notifyDataSetChanged();
    }

    /**
     * Returns false before the first show and whenever the dialog is not attached.
     */
    public boolean isAdded() {
        return mNiceDialog != null && mNiceDialog.isAdded();
    }


    /**
     * commentDynamic is fired from the input bar and selectComment from a row tap.
     */
    public interface SelectCommentCallback {
        void commentDynamic();

        void selectComment(int id, String name);

        void selectReply(int id);
    }
}
