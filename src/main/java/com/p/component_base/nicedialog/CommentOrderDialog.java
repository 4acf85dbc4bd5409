/*
 * Shows a rating dialog with five star images. Tapping star n sets the score to n, repaints the
 * stars and updates the score and feeling labels. Confirm reports the score through
 * CommentScoreCallback and dismisses, but only after a star has been tapped. Cancel dismisses
 * without reporting. The score lives in mScore, which starts at 0.
 */
package com.p.component_base.nicedialog;

import android.content.Context;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;

import com.p.component_base.R;
import com.p.component_base.utils.ToastUtils;

public class CommentOrderDialog {

    private static CommentOrderDialog instance;
    private Context mContext;
    private NiceDialog mNiceDialog;
    /**
     * 0 means no star has been tapped yet. Tapped values are 1 to 5.
     */
    private int mScore = 0;
    /**
     * Refilled from the layout on each build. Index i holds the star for score i + 1, which
     * setScore relies on.
     */
    private ImageView[] mImageViews = new ImageView[5];
    private CommentScoreCallback mCommentScoreCallback;

    private CommentOrderDialog(Context context) {
        this.mContext = context;
    }

    public static CommentOrderDialog with(Context context) {
        instance = new CommentOrderDialog(context);
        return instance;
    }

    public CommentOrderDialog setCommentScoreCallback(CommentScoreCallback commentScoreCallback) {
        this.mCommentScoreCallback = commentScoreCallback;
        return instance;
    }

    public void show(FragmentManager manager) {
        if (mNiceDialog == null) {
            mNiceDialog = new NiceDialog();
        }
        mNiceDialog.setLayoutId(R.layout.dialog_comment_order)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, BaseNiceDialogNoAni dialog) {
                        holder.setText(R.id.dialog_title, "评分");
                        holder.setText(R.id.dialog_cancel, "取消");
                        holder.setText(R.id.dialog_confirm, "确定");
                        mImageViews[0] = holder.getView(R.id.dialog_comment_score0);
                        mImageViews[1] = holder.getView(R.id.dialog_comment_score1);
                        mImageViews[2] = holder.getView(R.id.dialog_comment_score2);
                        mImageViews[3] = holder.getView(R.id.dialog_comment_score3);
                        mImageViews[4] = holder.getView(R.id.dialog_comment_score4);
                        // Each star listener sets the score to its position plus one, then writes
                        // the matching score and feeling labels.
                        holder.setOnClickListener(R.id.dialog_comment_score0, v -> {
                            setScore(1);
                            holder.setText(R.id.dialog_tv_score, "1分");
                            holder.setText(R.id.dialog_tv_feel, "很差");
                        });
                        holder.setOnClickListener(R.id.dialog_comment_score1, v -> {
                            setScore(2);
                            holder.setText(R.id.dialog_tv_score, "2分");
                            holder.setText(R.id.dialog_tv_feel, "糟糕");
                        });
                        holder.setOnClickListener(R.id.dialog_comment_score2, v -> {
                            setScore(3);
                            holder.setText(R.id.dialog_tv_score, "3分");
                            holder.setText(R.id.dialog_tv_feel, "一般");
                        });
                        holder.setOnClickListener(R.id.dialog_comment_score3, v -> {
                            setScore(4);
                            holder.setText(R.id.dialog_tv_score, "4分");
                            holder.setText(R.id.dialog_tv_feel, "挺好");
                        });
                        holder.setOnClickListener(R.id.dialog_comment_score4, v -> {
                            setScore(5);
                            holder.setText(R.id.dialog_tv_score, "5分");
                            holder.setText(R.id.dialog_tv_feel, "很棒");
                        });
                        holder.setOnClickListener(R.id.dialog_cancel, v -> dialog.dismiss());
                        holder.setOnClickListener(R.id.dialog_confirm, v -> {
                            // A score of 0 blocks confirm with a toast and keeps the dialog open.
                            if (mScore == 0) {
                                ToastUtils.showToastShort("未提交分数");
                            } else {
                                // Without a callback, confirm still dismisses once a score is set,
                                // but the score is not reported.
                                if (mCommentScoreCallback != null)
                                    mCommentScoreCallback.getScore(mScore);
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setMargin(55).setHeight(220)
                .show(manager);
    }

    /**
     * Repaints all five stars. The first loop resets the stars above score to the normal image,
     * and the second fills the rest. Example: for score 3, indices 4 and 3 become normal, then 0,
     * 1 and 2 become selected. Score 5 skips the first loop. Valid scores are 1 to 5.
     */
    private void setScore(int score) {
        mScore = score;
        for (int i = 5; i > score; i--) {
            mImageViews[i - 1].setImageResource(R.drawable.ic_comment_star_normal);
        }
        for (int i = 0; i < score; i++) {
            mImageViews[i].setImageResource(R.drawable.ic_comment_star_select);
        }
    }

    public interface CommentScoreCallback {
        /**
         * Receives a value from 1 to 5, never 0.
         */
        void getScore(int score);
    }
}
