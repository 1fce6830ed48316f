/*
 * Holds a list of frame bitmaps, filled by callers through getBitmaps, and shows each in an image
 * cell one sixth of the strip's width. Binding the last bitmap posts callBack to that image view,
 * so the callback runs after the binding returns and the caller can act on the full strip.
 */
package com.evmetec.vtools.ui.video;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evmetec.vtools.base.BaseApplication;
import com.evmetec.vtools.databinding.ThumbItemBinding;

import java.util.ArrayList;
import java.util.List;

import app.crop.util.DensityUtil;

/** The strip of video frames under the selection frame; tells callBack once the strip is laid out. */
public class ThumbAdapter extends RecyclerView.Adapter<ThumbAdapter.Holder> {
    private final Context context;
    /**
     * getBitmaps returns this list itself. Changes made through it reach the RecyclerView only
     * after one of the adapter's notify calls.
     */
    private final List<Bitmap> bitmaps = new ArrayList<>();
    private CallBack callBack;

    public ThumbAdapter(Context context) {
        this.context = context;
    }

    public List<Bitmap> getBitmaps() {
        return bitmaps;
    }

    public CallBack getCallBack() {
        return callBack;
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view is inflated without attaching so that its root has layout params to resize. For
        // example, a 1080px screen at density 3 gives (1080 - 120) / 6 = 160px per cell.
        ThumbItemBinding binding = ThumbItemBinding.inflate(LayoutInflater.from(context), parent, false);
        // six frames fill the strip between its 20dp margins
        binding.getRoot().getLayoutParams().width = (BaseApplication.screenWidth - DensityUtil.dpToPx(40)) / 6;
        return new Holder(binding.itemThumbIv);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.image.setImageBitmap(bitmaps.get(position));
        // Only the last position triggers the callback, and it does so again each time that cell
        // is rebound, for instance after scrolling back to it.
        if (position == bitmaps.size() - 1) {
            holder.image.post(() -> {
                if (callBack != null) callBack.callback();
            });
        }
    }

    @Override
    public int getItemCount() {
        return bitmaps == null ? 0 : bitmaps.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView image;

        Holder(ImageView image) {
            super(image);
            this.image = image;
        }
    }

    public interface CallBack {
        void callback();
    }
}
