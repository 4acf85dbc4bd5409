/*
 * Shows a full-screen sign-in result dialog built from a SignBean, which closes on a tap or by
 * itself two seconds after show. show starts the countdown before the base dialog appears.
 * convertView then binds the click handlers, sorts the sign list by type and fills two prize
 * slots: the lowest-type entry goes to the first slot and every other entry to the second. Type 1
 * entries show a quantity and a still picture, and other types show a name and a looping SVGA
 * animation decoded from a URL. Both dismiss paths cancel the countdown and notify the optional
 * listener.
 */
package com.melvifen.by.mvvm.view.dialog.main;

import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.p.component_base.nicedialog.BaseNiceDialogNoAni;
import com.p.component_base.nicedialog.ViewHolder;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.bean.SignBean;
import com.melvifen.by.mvvm.utils.PicUtils;

import java.io.File;
import java.net.URL;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 签到结果弹窗
 */
public class DialogSignResult extends BaseNiceDialogNoAni {
    /**
     * First prize slot, filled only from the entry at index 0 after sorting.
     */
    private TextView tvPrizeNum;
    private SVGAImageView ivPrize;
    /**
     * Second prize slot. Every entry past index 0 writes here, so the last one written stands.
     */
    private TextView tvPrizeSignNum;
    private SVGAImageView ivPrizeSign;
    /**
     * Built anew on each convertView and shared by the SVGA decodes of both slots.
     */
    private SVGAParser mSvgaParser;

    private SignBean mSignBean;
    /**
     * Created and started in show. It is kept so a manual dismiss can cancel it before its
     * onFinish calls dismiss again.
     */
    private CountDownTimer startShowCountDown;

    /**
     * Must be called before convertView runs, because the bean is read only there. Setting it
     * later does not refresh the views.
     */
    public void setSignBean(SignBean signBean) {
        this.mSignBean = signBean;
    }
    public DialogSignResult(SignBean signBean) {
        this.mSignBean = signBean;
    }

    public DialogSignResult() {
    }

    /**
     * Optional. When it is null, dismissal just skips the notification.
     */
    private DialogSignResult.OnDismissListener onDismissListener;


    @Override
    protected void dismissCallBack() {
        // Cancelling here stops the pending two-second timer from calling dismiss on a dialog that
        // is already closing.
        if (startShowCountDown != null) {
            startShowCountDown.cancel();
        }
        if (onDismissListener != null) {
            onDismissListener.onDismiss();
        }
    }

    @Override
    public void onDismiss(DialogInterface dlg) {
        if (startShowCountDown != null) {
            startShowCountDown.cancel();
        }
        if (onDismissListener != null) {
            onDismissListener.onDismiss();
        }
        // The listener is notified before the base class handles the dismissal.
        super.onDismiss(dlg);
    }

    public DialogSignResult setOnDismissListener(DialogSignResult.OnDismissListener listener) {
        this.onDismissListener = listener;
        return this;
    }

    public interface OnDismissListener {
        void onDismiss();
    }

    @Override
    public void convertView(ViewHolder holder, BaseNiceDialogNoAni whiteDialog) {
        // The parser is tied to the dialog's context, so it is made here once a context exists.
        mSvgaParser = new SVGAParser(getContext());
        holder.getView(R.id.layout_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, DialogSignResult.class);
                dismiss();
                MethodInfo.onClickEventEnd();
            }
        });
        // This inner panel gets a handler that does not dismiss. That makes it clickable, so taps
        // on it are consumed there and do not reach the outer views that do dismiss.
        holder.getView(R.id.layout_content_two).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, DialogSignResult.class);
                MethodInfo.onClickEventEnd();
            }
        });
        holder.getView(R.id.layout_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, DialogSignResult.class);
                dismiss();
                MethodInfo.onClickEventEnd();
            }
        });
       
        tvPrizeNum = holder.getView(R.id.tv_prize_num);
        ivPrize = holder.getView(R.id.iv_prize);
        ivPrizeSign = holder.getView(R.id.iv_prize_sign);
        tvPrizeSignNum = holder.getView(R.id.tv_prize_sign_num);

        // Without a bean the tap handlers still work, but both slots stay as the layout draws
        // them.
        if (mSignBean == null) {
            return;
        }

        //先type进行排序
        Collections.sort(mSignBean.getData().getSignList(), new Comparator<SignBean.DataBean.SignListBean>() {
            @Override
            public int compare(SignBean.DataBean.SignListBean o1, SignBean.DataBean.SignListBean o2) {
                return Integer.compare(o1.getType(), o2.getType());
            }
        });
        // The list was sorted ascending by type just above, in place in the bean. With types [2,
        // 1, 1] the order becomes [1, 1, 2]. Index 0 fills the first slot with "x" plus its
        // quantity, then indexes 1 and 2 both write the second slot, leaving the type 2 name as
        // its text.
        for (int i = 0; i < mSignBean.getData().getSignList().size(); i++) {
            SignBean.DataBean.SignListBean signListBean = mSignBean.getData().getSignList().get(i);
            if (i == 0) {
                // Type 1 shows a counted prize with a still picture. Any other type shows its name
                // with an animation.
                if (signListBean.getType() == 1) {
                    tvPrizeNum.setText("x" + signListBean.getQuantity());
                    PicUtils.showPic(ivPrize, signListBean.getUrl());
                } else {
                    tvPrizeNum.setText(""+signListBean.getName());
                    // A malformed URL throws here and the exception is swallowed. The name text is
                    // already set, and the picture stays as laid out.
                    try {
                        mSvgaParser.decodeFromURL(new URL(signListBean.getUrl()), new SVGAParser.ParseCompletion() {
                            @Override
                            public void onComplete(SVGAVideoEntity videoEntity) {
                                SVGADrawable drawable = new SVGADrawable(videoEntity);
                                ivPrize.setImageDrawable(drawable);
                                // With 1000 loops the animation keeps running for as long as the
                                // short-lived dialog stays up.
                                ivPrize.setLoops(1000);
                                ivPrize.startAnimation();
                            }

                            @Override
                            public void onError() {

                            }
                        }, new SVGAParser.PlayCallback() {
                            @Override
                            public void onPlay(List<? extends File> file) {

                            }
                        });
                    } catch (Exception e) {

                    }

                }
            } else {
                if (signListBean.getType() == 1) {
                    tvPrizeSignNum.setText("x" + signListBean.getQuantity());
                    PicUtils.showPic(ivPrizeSign, signListBean.getUrl());
                } else {
                    tvPrizeSignNum.setText(""+signListBean.getName());
                    try {
                        mSvgaParser.decodeFromURL(new URL(signListBean.getUrl()), new SVGAParser.ParseCompletion() {
                            @Override
                            public void onComplete(SVGAVideoEntity videoEntity) {
                                SVGADrawable drawable = new SVGADrawable(videoEntity);
                                ivPrizeSign.setImageDrawable(drawable);
                                ivPrizeSign.setLoops(1000);
                                ivPrizeSign.startAnimation();
                            }

                            @Override
                            public void onError() {

                            }
                        }, new SVGAParser.PlayCallback() {
                            @Override
                            public void onPlay(List<? extends File> file) {
                            }
                        });
                    } catch (Exception e) {

                    }

                }
            }
        }

        // With zero or one entry there is nothing for the second slot, so its section is hidden.
        // With two or more entries it stays visible.
        if (mSignBean.getData().getSignList().size() <= 1) {
            holder.getView(R.id.layout_sign_seven).setVisibility(View.GONE);
        }
    }

    @Override
    public BaseNiceDialogNoAni show(FragmentManager manager) {
        // Runs for 2000 ms with empty one-second ticks. Only onFinish matters, and it dismisses
        // the dialog.
        startShowCountDown = new CountDownTimer(2000, 1000) {
            @Override
            public void onTick(long l) {
            }

            @Override
            public void onFinish() {
                dismiss();
            }
        };
        startShowCountDown.start();
        // Size and gravity are applied to the dialog returned by the base show, so it fills the
        // screen and centers its content.
        return super.show(manager).setHeight(ViewGroup.LayoutParams.MATCH_PARENT).setWidth(ViewGroup.LayoutParams.MATCH_PARENT).setGravity(Gravity.CENTER);
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_sign_result;
    }
}
