/*
 * Shows a result card for a matched pair: both avatars and nicknames, today's date and the room
 * id, then plays an SVGA animation from assets with those values drawn into it. convertView fills
 * the views and picks the asset and a countdown length from the result level, then starts
 * decoding. The countdown starts only once decoding succeeds, and when it ends it clears the
 * animation and dismisses. The result, room id and animationTime must be set through the setters
 * before the dialog builds its view. onDismiss cleans up the animation view and the timer and then
 * tells the optional DismissListener, and the save button writes a JPEG snapshot of the dialog
 * into the gallery.
 */
package com.melvifen.by.mvvm.view.dialog.chatroom;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.p.component_base.nicedialog.BaseNiceDialogNoAni;
import com.p.component_base.nicedialog.ViewHolder;
import com.p.component_base.utils.ScreenUtil;
import com.p.component_base.utils.ToastUtils;
import com.p.component_data.bean.ChatBlindDateStateSwitch;
import com.melvifen.by.BanyouApplication;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.utils.BitmapUtils;
import com.melvifen.by.mvvm.utils.PicUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.List;

public class DialogBlindDateResultRoom extends BaseNiceDialogNoAni {


    /**
     * Null until convertView gets past the empty-animation exit and the unknown-level exit, which
     * is why onDismiss checks it before clearing.
     */
    private SVGAImageView mSVGAImageView;
    /**
     * Asset file name chosen from the result level; it stays null for levels outside 1 to 6, and
     * that closes the dialog.
     */
    private String sva_name;

    private TextView timeTv;
    public ChatBlindDateStateSwitch.BlindDateChooseResult getResultDtoList() {
        return resultDtoList;
    }

    /**
     * Must be set before the dialog is shown, because convertView reads avatars, nicknames, level
     * and animation from it without a null check.
     */
    public void setResultDtoList(ChatBlindDateStateSwitch.BlindDateChooseResult resultDtoList) {
        this.resultDtoList = resultDtoList;
    }

    private ChatBlindDateStateSwitch.BlindDateChooseResult resultDtoList;
    private LinearLayout contentLl;
    private int closeTime;
    /**
     * Seconds after playback starts before the bottom content row is hidden; for example 3 gives a
     * delay of 3000 ms.
     */
    private int animationTime;
    /**
     * One countdown per level, created in convertView and started only after the asset decodes. It
     * stays null when the level is unknown or the animation string is empty.
     */
    CountDownTimer timer = null;
    /**
     * Shown in the room id text and also drawn into the animation under key f.
     */
    private String roomId;

    private TextView roomIdTv;
    private LinearLayout bottomContentLl;
    private String Room_name;

    public int getCloseTime() {
        return closeTime;
    }

    public void setCloseTime(int closeTime) {
        this.closeTime = closeTime;
    }

    public int getAnimationTime() {
        return animationTime;
    }

    public void setAnimationTime(int animationTime) {
        this.animationTime = animationTime;
    }

    /**
     * Called from onDismiss, after the timer has been cancelled.
     */
    public interface DismissListener{
        void onDismiss();
    }
    public DismissListener getDismissListener() {
        return dismissListener;
    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    private DismissListener dismissListener;

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    /**
     * Builds the card in a fixed order: avatars and names first, then the exit on an empty
     * animation string, then the text views, the level branch, and last the asynchronous decode
     * that starts the countdown.
     */
    @Override
    public void convertView(final ViewHolder holder, final BaseNiceDialogNoAni dialog) {
        PicUtils.showPic(getActivity() ,holder.getView(R.id.left_head_img), resultDtoList.getHeadPortrait());
        PicUtils.showPic(getActivity() ,holder.getView(R.id.right_head_img), resultDtoList.getBeHeadPortrait());
        holder.setText(R.id.left_nike_name_tv,resultDtoList.getNickName());
        holder.setText(R.id.right_nike_name,resultDtoList.getBeNickName());
        // An empty animation string closes the dialog before any timer or animation view is set
        // up.
        if(TextUtils.isEmpty(resultDtoList.getAnimation())){
            dismiss();
            return;
        }
        roomIdTv = holder.getView(R.id.room_id_tv);
        roomIdTv.setText(roomId);
        contentLl =  holder.getView(R.id.content_ll);
        bottomContentLl =  holder.getView(R.id.bottom_content_ll);
        timeTv = holder.getView(R.id.time_tv);
        // Year, month and day with CJK unit characters in the default locale; the same formatter
        // also fills key e of the animation.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
        timeTv.setText(sdf.format(System.currentTimeMillis()));

                  // Each level picks its asset and countdown length, with a tick every second.
                  // Levels 1 and 2 run 8 s, level 3 runs 10 s, level 4 runs 13 s, level 5 runs 15
                  // s and level 6 runs 20 s.
                  if (resultDtoList.getLevel()  == 1){
                      sva_name = "5.svga";
                      timer = new CountDownTimer(8000, 1000) {
                          @Override
                          public void onTick(long l) {
                              // Writes the remaining whole seconds onto the close control; integer
                              // division floors, so 7999 ms shows as 7s.
                              holder.setText(R.id.close_iv,l/1000+"s");
                          }

                          @Override
                          public void onFinish() {
                              // The close button also calls this method directly, so this path
                              // clears the animation and dismisses for both the timeout and a
                              // manual close.
                              timer.cancel();
                              mSVGAImageView.clear();
                              dismiss();

                          }
                      };

                      Log.i("11111111111111111", "convertView: "+resultDtoList.getLevel());
                  }else if (resultDtoList.getLevel() == 2) {
                      sva_name = "q2.svga";
                      timer = new CountDownTimer(8000, 1000) {
                          @Override
                          public void onTick(long l) {
                              holder.setText(R.id.close_iv,l/1000+"s");
                          }

                          @Override
                          public void onFinish() {
                              timer.cancel();
                              mSVGAImageView.clear();
                              dismiss();

                          }
                      };
                      Log.i("11111111111111111", "convertView: "+resultDtoList.getLevel());
                  }else if (resultDtoList.getLevel() == 3) {
                      sva_name = "q3.svga";
                      timer = new CountDownTimer(10000, 1000) {
                          @Override
                          public void onTick(long l) {
                              holder.setText(R.id.close_iv,l/1000+"s");
                          }

                          @Override
                          public void onFinish() {
                              timer.cancel();
                              mSVGAImageView.clear();
                              dismiss();

                          }
                      };
                      Log.i("11111111111111111", "convertView: "+resultDtoList.getLevel());
                  } else if (resultDtoList.getLevel() == 4) {
                      sva_name = "q4.svga";
                      timer = new CountDownTimer(13000, 1000) {
                          @Override
                          public void onTick(long l) {
                              holder.setText(R.id.close_iv,l/1000+"s");
                          }

                          @Override
                          public void onFinish() {
                              timer.cancel();
                              mSVGAImageView.clear();
                              dismiss();

                          }
                      };
                      Log.i("11111111111111111", "convertView: "+resultDtoList.getLevel());
                  }else if (resultDtoList.getLevel() == 5) {
                      sva_name = "q5.svga";
                      timer = new CountDownTimer(15000, 1000) {
                          @Override
                          public void onTick(long l) {
                              holder.setText(R.id.close_iv,l/1000+"s");
                          }

                          @Override
                          public void onFinish() {
                              timer.cancel();
                              mSVGAImageView.clear();
                              dismiss();

                          }
                      };
                      Log.i("11111111111111111", "convertView: "+resultDtoList.getLevel());
                  }else if (resultDtoList.getLevel() == 6){
                      sva_name = "p1.svga";
                      timer = new CountDownTimer(20000, 1000) {
                          @Override
                          public void onTick(long l) {
                              holder.setText(R.id.close_iv,l/1000+"s");
                          }

                          @Override
                          public void onFinish() {
                              timer.cancel();
                              mSVGAImageView.clear();
                              dismiss();

                          }
                      };
                      Log.i("11111111111111111", "convertView: "+resultDtoList.getLevel());
                  }



        // Reached when the level is not 1 to 6, so neither an asset nor a timer exists.
        if (sva_name == null) {
            // dismiss() does nothing before the dialog is showing.
            dismissAllowingStateLoss();
            return;
        }
        // The view is looped once and kept on its last frame after stopping. Only the countdown, or
        // a failed decode, closes the dialog.
        parser = new SVGAParser(this.getContext());
        mSVGAImageView = holder.getView(R.id.mSVGAImageView);
        //设置循环次数
        mSVGAImageView.setLoops(1);
        //设置清除模式
        mSVGAImageView.setClearsAfterStop(false);

        // Decoding runs asynchronously. On success the countdown starts before the drawable is
        // built, and on failure the dialog is dismissed without the timer ever starting.
        parser.decodeFromAssets(sva_name, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                // mSVGAImageView 为 SVGAImageView 控件
                //控制动画时间

                timer.start();
                // Maps keys in the asset to runtime content: a and b are the two circular avatars,
                // c and d the nicknames, e the date and f the room id.
                final SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();

                TextPaint textPaint = new TextPaint();
                textPaint.setColor(Color.WHITE);
                textPaint.setTextAlign(Paint.Align.CENTER);
                textPaint.setTextSize(ScreenUtil.sp2px(getContext(),8));
                // Names longer than four characters keep only their first four, so "Sunshine"
                // becomes "Suns"; substring counts UTF-16 units.
                String successName =resultDtoList.getNickName();
                if (successName.length() > 4){
                    successName = successName.substring(0,4);
                }
                TextPaint paint = new TextPaint();
                paint.setTextAlign(Paint.Align.CENTER);
                paint.setColor(Color.WHITE);
                paint.setTextSize(ScreenUtil.sp2px(getContext(),8));
                String beNickName =resultDtoList.getBeNickName();
                if (beNickName.length() > 4){
                    beNickName = beNickName.substring(0,4);
                }
                dynamicEntity.setDynamicText(successName, textPaint, "c");
                dynamicEntity.setDynamicText(beNickName, paint, "d");

                String url = resultDtoList.getHeadPortrait();
                // Avatars load asynchronously through the application context and are put into
                // this same dynamic entity, possibly after the drawable has already been built
                // from it.
                Glide.with(BanyouApplication.getInstance())
                        .asBitmap()
                        .load(url)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                // The loaded bitmap goes through compressImage and then
                                // circleBitmap before filling slot a; slot b below gets the same
                                // treatment for the partner.
                                dynamicEntity.setDynamicImage(BitmapUtils.circleBitmap(BitmapUtils.compressImage(resource)), "a");
                            }
                        });

                Glide.with(BanyouApplication.getInstance())
                        .asBitmap()
                        .load(resultDtoList.getBeHeadPortrait())
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                dynamicEntity.setDynamicImage(BitmapUtils.circleBitmap(BitmapUtils.compressImage(resource)), "b");
                            }
                        });

                // Date and room id use a 10 sp white centered paint, larger than the 8 sp nickname
                // paints.
                TextPaint paint2 = new TextPaint();
                paint2.setTextAlign(Paint.Align.CENTER);
                paint2.setColor(Color.WHITE);
                paint2.setTextSize(ScreenUtil.sp2px(getContext(),10));
                dynamicEntity.setDynamicText(sdf.format(System.currentTimeMillis() ), paint2, "e");
                dynamicEntity.setDynamicText(roomId, paint2, "f");
                SVGADrawable drawable = new SVGADrawable(videoItem, dynamicEntity);
                mSVGAImageView.setImageDrawable(drawable);
                mSVGAImageView.startAnimation();
                // Hides the bottom content row animationTime seconds after playback begins; with
                // animationTime 0 it runs on the next pass of the message loop.
                contentLl.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        bottomContentLl.setVisibility(View.GONE);
                    }
                },animationTime*1000);
            }

            @Override
            public void onError() {
                // A decode failure closes the dialog, and in this path the timer was never
                // started.
                dismiss();
            }
        }, new SVGAParser.PlayCallback() {
            @Override
            public void onPlay(List<? extends File> list) {

            }
        });
        // Close runs the timer's finish logic directly, which clears the animation and dismisses;
        // when no timer was created the click does nothing.
        holder.setOnClickListener(R.id.close_lv, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (timer != null){
                    timer.onFinish();
                    dismiss();
                }
            }
        });
        holder.getView(R.id.save_image_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveImage();
            }
        });
    }


    /**
     * Created anew on each convertView call with this dialog's context.
     */
    private  SVGAParser parser;
    private  SVGAParser mSvgaParser;
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        mSvgaParser = null;
        // 动画为空时会在创建控件前关闭
        if (mSVGAImageView != null) {
            mSVGAImageView.clear();
        }
        // Stops further ticks, so no countdown callback writes to the views after dismissal.
        if(timer!=null){
            timer.cancel();
        }
        if (dismissListener != null){
            dismissListener.onDismiss();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(timer!=null){
            timer.cancel();
        }

    }

    /**
     * Captures the dialog's root view into DCIM/Camera as a quality-100 JPEG named by the current
     * milliseconds, such as 1234.jpg. Returns the absolute path, or null when writing throws an
     * IOException.
     */
    public String saveImage() {
        /**
         * 图片存储路径，图片名称以当前系统时间命名
         */
        String path = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator;

        File destDir = new File(path);

        if (!destDir.exists()) {// 判断文件夹是否存在
            // mkdir creates only the final Camera level, not any missing parent directories.
            destDir.mkdir();// 如果不存在则创建文件夹
        }

        View view = getView();

        view.buildDrawingCache();// 启用DrawingCache并创建位图
        Bitmap bitmap = view.getDrawingCache();

        String name = System.currentTimeMillis() + ".jpg";

        File file = new File(destDir, name);
        //保存到图库中
        try {

            // The finally block closes the stream even when compress or flush throws, and that
            // IOException then reaches the outer catch, which makes the method return null.
            FileOutputStream out = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
            } finally {
                out.close();
            }
            String insertedUri = null;
            try {
                // A FileNotFoundException here is only logged and leaves insertedUri null, which
                // triggers the scan fallback below.
                insertedUri = MediaStore.Images.Media.insertImage(getActivity().getContentResolver(), file.getAbsolutePath(), name, null);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            bitmap.recycle();
            view.destroyDrawingCache();
            // 调用系统图库扫描动态添加到相册
            if (insertedUri == null) {
                // Fallback when the media store insert returned null: a scan broadcast asks the
                // system to index the file at its own path.
                Uri localUri = Uri.fromFile(file);
                Intent localIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, localUri);
                getActivity().sendBroadcast(localIntent);
            }
            // The toast and the path are still produced when the gallery insert failed, because
            // the JPEG itself was already written.
            ToastUtils.showToastLong("保存成功");
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Hides the soft keyboard using the window token of the given view.
     */
    protected void hideInputKeyboard(View editText) {
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    @Override
    protected void dismissCallBack() {
        Log.e("dismissCallBack", "dismissCallBack");
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_blind_date_result;
    }
}
