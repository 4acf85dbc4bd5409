/*
 * ViewPager adapter that inflates one banner page per item and picks a fixed entry image from the
 * item's type. Page taps go to the listener with that page's position. It also holds an
 * alpha-video path: showMp4 copies a named asset into baseURl when no file with that name exists
 * there, builds a PlayerController tied to the activity, attaches it to a container, and starts
 * looping playback through startVideoGift. The constructor casts its context to FragmentActivity,
 * so it must be given one.
 */
package com.melvifen.by.mvvm.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;

import com.opensource.svgaplayer.SVGAParser;
import com.ss.ugc.android.alpha_player.IMonitor;
import com.ss.ugc.android.alpha_player.IPlayerAction;
import com.ss.ugc.android.alpha_player.controller.PlayerController;
import com.ss.ugc.android.alpha_player.model.AlphaVideoViewType;
import com.ss.ugc.android.alpha_player.model.DataSource;
import com.ss.ugc.android.alpha_player.model.ScaleType;
import com.ss.ugc.android.alpha_player.player.DefaultSystemPlayer;
import com.melvifen.by.BanyouApplication;
import com.melvifen.by.R;
import com.melvifen.by.mvp.adapter.BannerAdapter;
import com.melvifen.by.mvvm.bean.SvgaBannerBean;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class SvgaBannerAdapter extends PagerAdapter {

    /**
     * getCount and instantiateItem index into this list directly, so it must not be null.
     */
    private List<SvgaBannerBean> mBannerItems;
    /**
     * The type is BannerAdapter.SelectBannerListener from the mvp package, not the interface
     * nested in this class.
     */
    private BannerAdapter.SelectBannerListener mBannerListener;
    private Context mContext;
    private SVGAParser mSVGAParser;
    /**
     * Directory prefix for copied videos and for DataSource.baseDir. Paths are built by plain
     * concatenation, so it must end with a slash.
     */
    private String baseURl = "/storage/emulated/0/";
    /**
     * Replaced on every showMp4 call, and startVideoGift starts whichever controller was created
     * last.
     */
    private PlayerController mPlayerController;
    private FragmentActivity mActivity;


    public SvgaBannerAdapter(Context context, List<SvgaBannerBean> banners) {
        mContext = context;
        mBannerItems = banners;
        // Throws ClassCastException if the context is not a FragmentActivity.
        mActivity = (FragmentActivity) context;

    }

    public void setBannerListener(BannerAdapter.SelectBannerListener listener) {
        mBannerListener = listener;
    }

    @Override
    public int getCount() {
        // Gives the same result as size(): an empty list yields 0 pages.
        return mBannerItems.isEmpty() ? 0 : mBannerItems.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Each page key is the view itself, because instantiateItem returns the inflated layout.
        return view == o;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public Object instantiateItem(final ViewGroup container, @SuppressLint("RecyclerView") final int position) {
        // Inflating with a null parent means the XML root's layout params are not applied. The
        // page is then added to the container by addView below.
        final LinearLayout banner = (LinearLayout) LayoutInflater.from(container.getContext()).inflate(R.layout.banner_svga, null);
        ImageView rl = banner.findViewById(R.id.video_content_rl);
        // The lambda captures position, so a tap reports that page's index. Taps are ignored while
        // no listener is set.
        banner.setOnClickListener(v -> {
            if (mBannerListener != null) {
                mBannerListener.select(position);
            }
        });
        container.addView(banner);
        // Type 2 shows the wish entry image and type 1 shows the explore entry image. Any other
        // type keeps the image declared in the layout.
        if (mBannerItems.get(position).getType() == 2) {
            rl.setImageResource(R.drawable.ic_wish_enter_new);
        } else if (mBannerItems.get(position).getType() == 1) {
            rl.setImageResource(R.drawable.explore_enter_new);
        }

        return banner;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view that instantiateItem returned; the cast assumes that view is a
        // LinearLayout.
        container.removeView((LinearLayout) object);

    }


    private void showMp4(String fileId, ViewGroup content) {
        // For example, fileId "a.mp4" gives "/storage/emulated/0/a.mp4".
        File file = new File(baseURl + fileId);
        if (!file.exists()) {
            // The asset with the same name is copied only when the file is missing. On IOException
            // the stack trace is printed and player setup still goes ahead.
            try {
                InputStream in = BanyouApplication.getInstance().getAssets().open(fileId);
                CopyFile(in, baseURl + fileId);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // Uses the application instance and the activity, rendering into a GL texture view and
        // playing through the system media player.
        mPlayerController = new PlayerController(BanyouApplication.getInstance(),
                mActivity, AlphaVideoViewType.GL_TEXTURE_VIEW, new DefaultSystemPlayer());
        mPlayerController.setPlayerAction(new IPlayerAction() {
            @Override
            public void onVideoSizeChanged(int videoWidth, int videoHeight, ScaleType scaleType) {
                Log.e("SvgaBannerAdapter", "call onVideoSizeChanged(), videoWidth " + videoWidth + "videoHeight" + videoHeight + " scaleType " + scaleType);
            }

            @Override
            public void startAction() {
                Log.e("SvgaBannerAdapter", "startAction");
            }

            @Override
            public void endAction() {

            }

        });
        mPlayerController.setMonitor(new IMonitor() {

            @Override
            public void monitor(boolean isSuccess, String errorInfo, int width, int height, String tips) {
                Log.e("SvgaBannerAdapter", "monitor------" + tips);
            }
        });

        // The alpha view must be attached to content before startVideoGift starts playback.
        mPlayerController.attachAlphaView(content);

        startVideoGift(fileId);
    }


    /**
     * Builds a DataSource under baseURl that uses the same file for portrait and landscape,
     * aspect-fill scaling and looping, then starts the current controller on it.
     */
    private void startVideoGift(String fileId) {
        DataSource dataSource = new DataSource();
        dataSource.baseDir = baseURl;
        dataSource.setPortPath(fileId);
        dataSource.setLandPath(fileId);
        dataSource.setLandScaleType(ScaleType.ScaleAspectFill);
        dataSource.setPortScaleType(ScaleType.ScaleAspectFill);
        dataSource.setLoopingJava(true);
        mPlayerController.start(dataSource);
        Log.e("SvgaBannerAdapter", "-----mp4Name-----" + fileId);
        Log.e("mPlayerController", "-----start");

    }

    /**
     * Copies the stream to newPath in 1 KB chunks and closes both streams in finally. Before
     * copying, it creates an empty file at baseURl + "banner_xy.mp4" if that file is absent,
     * whatever newPath is. FileNotFoundException is caught first, so no delete happens when the
     * output cannot be opened. Other IOExceptions delete the partial file at newPath.
     */
    public void CopyFile(InputStream in, String newPath) {
        try {
            File dirs = new File(baseURl + "banner_xy.mp4");
            if (!dirs.exists()) {
                dirs.createNewFile();
            }
            FileOutputStream fos = new FileOutputStream(newPath);
            try {
                byte[] buffer = new byte[1024];
                int byteCount;
                // read returns -1 at end of stream, and the > 0 test also stops on a read of 0.
                while ((byteCount = in.read(buffer)) > 0) {
                    fos.write(buffer, 0, byteCount);
                }
            } finally {
                in.close();
                fos.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
            new File(newPath).delete();
        }
    }

    /**
     * Single-method callback that receives the tapped page index.
     */
    public interface SelectBannerListener {
        void select(int index);
    }

}
