/*
 * Unlike EasyPhotos, which reads the media store, this walks shared storage by file suffix, lists
 * videos or pictures but never both, and returns one tapped file, ignoring the count, camera and
 * puzzle settings.
 */
package com.huantansheng.easyphotos.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.huantansheng.easyphotos.setting.Setting;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Stand-in for the EasyPhotos picker screen (not served): lists the video or picture files on the
 * device's storage, newest first, and returns the tapped one under "keyOfEasyPhotosResult".
 */
public class EasyPhotosActivity extends Activity {
    public static final String RESULT = "keyOfEasyPhotosResult";
    private static final String[] VIDEO = {".mp4", ".mov", ".3gp", ".mkv", ".webm", ".avi"};
    private static final String[] IMAGE = {".jpg", ".jpeg", ".png", ".webp", ".gif", ".bmp"};
    private final ArrayList<File> files = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean videos = Setting.f > 0 || Setting.u.contains("video");
        collect(Environment.getExternalStorageDirectory(), videos ? VIDEO : IMAGE, 0);
        files.sort((a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        setTitle(videos ? "选择视频" : "选择图片");
        ListView list = new ListView(this);
        list.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return files.size();
            }

            @Override
            public Object getItem(int position) {
                return files.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                LinearLayout row = new LinearLayout(EasyPhotosActivity.this);
                row.setPadding(24, 16, 24, 16);
                ImageView thumb = new ImageView(EasyPhotosActivity.this);
                row.addView(thumb, new LinearLayout.LayoutParams(96, 96));
                TextView name = new TextView(EasyPhotosActivity.this);
                name.setPadding(24, 0, 0, 0);
                name.setText(files.get(position).getName());
                row.addView(name);
                if (Setting.engine != null) Setting.engine.loadPhoto(EasyPhotosActivity.this, files.get(position).getPath(), thumb);
                return row;
            }
        });
        list.setOnItemClickListener((parent, view, position, id) -> pick(files.get(position)));
        setContentView(list);
    }

    private void collect(File dir, String[] suffixes, int depth) {
        File[] children = dir.listFiles();
        // The root is read at depth 0 and folders down to depth 4; folders starting with a dot are
        // skipped, and so are unreadable ones.
        if (children == null || depth > 4) return;
        for (File f : children) {
            if (f.isDirectory()) {
                if (!f.getName().startsWith(".")) collect(f, suffixes, depth + 1);
                continue;
            }
            String name = f.getName().toLowerCase(Locale.ROOT);
            for (String s : suffixes) {
                if (name.endsWith(s)) {
                    files.add(f);
                    break;
                }
            }
        }
    }

    private void pick(File file) {
        ArrayList<Photo> result = new ArrayList<>();
        result.add(new Photo(file.getName(), file.getPath(), file.length()));
        setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(RESULT, result));
        finish();
    }
}
