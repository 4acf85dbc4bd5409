/*
 * Binds each Song to a numbered row showing its name, its album and singer, and a selected or
 * unselected icon taken from the song's own checked flag. Two private helpers deal with album art.
 * One looks up a stored album art path through the media content provider, and the other decodes a
 * file's embedded cover into an ImageView.
 */
package com.melvifen.by.mvvm.adapter;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.openrum.sdk.agent.engine.external.BitmapFactoryInstrumentation;
import com.p.component_base.base.MyBaseQuickAdapter;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.bean.Song;

public class AddLocalMusicListAdapter extends MyBaseQuickAdapter<Song, BaseViewHolder> {
    public AddLocalMusicListAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Song item) {
        helper.setText(R.id.song_name_tv, item.getName());
        // Album and singer are joined with a slash, e.g. album "A" and singer "B" show as "A/B". A
        // null part shows as the text null, because of Java string concatenation.
        helper.setText(R.id.song_singer_tv, item.getAlbum() + "/" + item.getSinger());
        if (item.isChecked()) {
            helper.setImageResource(R.id.item_isChecked_iv, R.drawable.select_privacy);
        } else {
            helper.setImageResource(R.id.item_isChecked_iv, R.drawable.unselect_privacy);
        }
        // Row numbers are one-based, so adapter position 0 shows 1.
        helper.setText(R.id.number_tv, String.valueOf(helper.getAdapterPosition() + 1));
    }

    /**
     * Appends the id to the albums URI (id 12 gives .../albums/12) and reads only the album_art
     * column. It returns the first row's value, or null when the query has no rows or no columns.
     */
    private String getAlbumArt(Context context, int album_id) {
        String mUriAlbums = "content://media/external/audio/albums";
        String[] projection = new String[]{"album_art"};
        Cursor cur = context.getContentResolver().query(
                Uri.parse(mUriAlbums + "/" + Integer.toString(album_id)),
                projection, null, null, null);
        String album_art = null;
        if (cur.getCount() > 0 && cur.getColumnCount() > 0) {
            cur.moveToNext();
            album_art = cur.getString(0);
        }
        cur.close();
        return album_art;
    }

    /**
     * Reads the file's embedded picture and decodes all of its bytes into a bitmap. With no
     * embedded cover it returns early, so bg keeps its current image.
     */
    private void loadingCover(String url, ImageView bg) {
        MediaMetadataRetriever m = new MediaMetadataRetriever();
        m.setDataSource(url);
        byte[] data = m.getEmbeddedPicture();
        // 没有内嵌封面
        if (data == null) return;
        Bitmap cover = BitmapFactoryInstrumentation.decodeByteArray(data, 0, data.length);
        bg.setImageBitmap(cover);
    }
}
