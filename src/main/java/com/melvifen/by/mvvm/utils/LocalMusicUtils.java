package com.melvifen.by.mvvm.utils;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.melvifen.by.mvvm.bean.Song;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the music files on the device from the media store.
 */
public class LocalMusicUtils {

    /**
     * Every media-store entry marked as music whose file still exists, sorted by title. Needs the
     * storage (or audio) read permission; without it the list is empty.
     */
    public static List<Song> getmusic(Context context) {
        List<Song> songs = new ArrayList<>();
        String[] projection = {MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST,
                MediaStore.Audio.Media.ALBUM, MediaStore.Audio.Media.DATA};
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                projection, MediaStore.Audio.Media.IS_MUSIC + " != 0", null, MediaStore.Audio.Media.TITLE)) {
            if (cursor == null) {
                return songs;
            }
            while (cursor.moveToNext()) {
                String path = cursor.getString(3);
                if (path == null || !new File(path).exists()) {
                    continue;
                }
                Song song = new Song();
                song.setName(cursor.getString(0));
                song.setSinger(cursor.getString(1));
                song.setAlbum(cursor.getString(2));
                song.setPath(path);
                songs.add(song);
            }
        } catch (SecurityException e) {
            return songs;
        }
        return songs;
    }
}
