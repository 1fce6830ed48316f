/*
 * Plays a file through MediaPlayer onto a Surface made from this view's SurfaceTexture, and fits
 * the picture into a box using a transform matrix. setVideoPath reads the display size from
 * metadata, falls back to the player's size once prepared, and calls fit. fit computes realWidth
 * and realHeight and notifies the RealWHListener. The surface may exist before or after the
 * player, so each path attaches it when the other is already there. A start asked for before
 * preparation is remembered and carried out in the prepared callback.
 */
package com.evmetec.vtools.ui.video;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import java.io.File;

import app.crop.util.CropData;

/**
 * A video player on a TextureView. The video is fitted, centred, into a fixed box (setVideoSize or
 * setFixedSize); the size it is drawn at is reported to the RealWHListener, and applyCropData turns a
 * region of that drawn area into video pixels.
 */
public class FixedTextureVideoView extends TextureView implements TextureView.SurfaceTextureListener {
    private MediaPlayer player;
    private Surface surface;
    /**
     * Set only by the prepared callback and cleared by releasePlayer. start, pause and isPlaying
     * use the player only while this is true.
     */
    private boolean prepared;
    /**
     * Records a start asked for before preparation. The prepared callback honours it, and pause
     * and releasePlayer clear it.
     */
    private boolean startWhenPrepared;
    /**
     * Together with fixedHeight, this is the box from setVideoSize. Zero means fit into the view's
     * own laid-out size.
     */
    private int fixedWidth;
    private int fixedHeight;
    /**
     * Display size of the video, after rotation. It stays zero until metadata or the prepared
     * player reports it.
     */
    private int videoWidth;
    private int videoHeight;
    /**
     * The size the video is drawn at inside the box, set by fit. applyCropData divides by
     * realWidth.
     */
    private float realWidth;
    private float realHeight;
    private MediaPlayer.OnCompletionListener completionListener;
    private FixedImageView.RealWHListener realWHListener;

    public FixedTextureVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    public void setVideoPath(String path) {
        // Any earlier player is released first, so only one MediaPlayer exists per view. This also
        // clears prepared and startWhenPrepared, so a start meant for the old video is not carried
        // over.
        releasePlayer();
        // Metadata is read only for a path that is an existing file. Other paths wait for the size
        // the player reports once prepared.
        if (new File(path).isFile()) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(path);
                videoWidth = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                videoHeight = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
                // A rotation of 90 or 270 degrees shows the picture sideways, so width and height
                // are swapped. For example, 1920x1080 stored with rotation 90 becomes 1080x1920.
                if (parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)) % 180 != 0) {
                    int w = videoWidth;
                    videoWidth = videoHeight;
                    videoHeight = w;
                }
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // If the box size is still zero here, fit returns early, and onSizeChanged fits again
            // later.
            fit();
        }
        player = new MediaPlayer();
        player.setOnPreparedListener(mp -> {
            prepared = true;
            // Only when metadata gave no width, as for non-file paths or a failed read, is the
            // player's reported size taken, as it is.
            if (videoWidth == 0 && mp.getVideoWidth() > 0) {
                videoWidth = mp.getVideoWidth();
                videoHeight = mp.getVideoHeight();
                fit();
            }
            if (startWhenPrepared) mp.start();
        });
        player.setOnCompletionListener(mp -> {
            if (completionListener != null) completionListener.onCompletion(mp);
        });
        try {
            player.setDataSource(path);
            // If the surface does not exist yet, onSurfaceTextureAvailable attaches it later.
            if (surface != null) player.setSurface(surface);
            // Preparation is asynchronous; playback continues in the prepared listener set above.
            player.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Missing or non-numeric metadata becomes 0, which fit treats as an unknown size and skips.
     */
    private static int parse(String value) {
        try {
            return value == null ? 0 : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The box the video is fitted into. */
    public void setVideoSize(int width, int height) {
        fixedWidth = width;
        fixedHeight = height;
        fit();
        // requestLayout makes onMeasure run again, so the view takes on the new fixed size.
        requestLayout();
    }

    public void setFixedSize(int width, int height) {
        setVideoSize(width, height);
    }

    /** Scales the video into the box, centred, and reports the size it is drawn at. */
    private void fit() {
        // A zero fixed dimension falls back to the view's own size. That size is zero before
        // layout, which makes fit return early.
        int boxW = fixedWidth > 0 ? fixedWidth : getWidth();
        int boxH = fixedHeight > 0 ? fixedHeight : getHeight();
        if (videoWidth <= 0 || videoHeight <= 0 || boxW <= 0 || boxH <= 0) return;
        // The smaller ratio keeps the whole picture inside the box. For example, a box of 1080x600
        // and a video of 1920x1080 give scale = min(0.5625, 0.5556) = 0.5556, so the video is
        // drawn at 1066.7x600.
        float scale = Math.min(boxW / (float) videoWidth, boxH / (float) videoHeight);
        realWidth = videoWidth * scale;
        realHeight = videoHeight * scale;
        Matrix matrix = new Matrix();
        // TextureView stretches content to fill the view, so the matrix scales it back by the
        // drawn-to-box ratio around the centre. In the example, x is scaled by 1066.7/1080 and y
        // by 1, leaving about 13px of width split between the two sides.
        matrix.setScale(realWidth / boxW, realHeight / boxH, boxW / 2f, boxH / 2f);
        setTransform(matrix);
        if (realWHListener != null) realWHListener.onSizeChanged(realWidth, realHeight);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Refits whenever the view's size changes. This matters when no fixed box is set and the
        // view's size is used.
        fit();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The fixed size applies only when both dimensions are set; otherwise normal measurement
        // is used.
        if (fixedWidth > 0 && fixedHeight > 0) {
            setMeasuredDimension(fixedWidth, fixedHeight);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public void setRealWH(FixedImageView.RealWHListener listener) {
        realWHListener = listener;
        // Fits at once, so the new listener receives the current drawn size if it is already
        // known.
        fit();
    }

    /**
     * Turns a region given in pixels of the drawn video into video pixels (whole, even sizes),
     * and records the video size and the scale in it.
     */
    public void applyCropData(CropData data) {
        // Leaves the data unchanged until both the drawn size and the video size are known.
        if (realWidth <= 0 || videoWidth <= 0) return;
        // One scale serves both axes because fit keeps the aspect ratio. For example, a video 1440
        // wide drawn at 960 gives scale 1.5: x 100 becomes 150, and width 303 becomes round(454.5)
        // = 455. That width is capped at 1440 - 150 = 1290 and then has its lowest bit cleared,
        // giving 454.
        float scale = videoWidth / realWidth;
        data.x = Math.round(data.x * scale);
        data.y = Math.round(data.y * scale);
        data.cropWidth = Math.min(Math.round(data.cropWidth * scale), videoWidth - data.x) & ~1;
        data.cropHeight = Math.min(Math.round(data.cropHeight * scale), videoHeight - data.y) & ~1;
        data.width = videoWidth;
        data.height = videoHeight;
        data.scale = scale;
    }

    public void start() {
        // Before preparation only the flag is set, so the video begins as soon as it is prepared.
        if (player != null && prepared) {
            player.start();
        } else {
            startWhenPrepared = true;
        }
    }

    public void pause() {
        // Clearing the flag also cancels a start that is still waiting for preparation.
        startWhenPrepared = false;
        if (player != null && prepared && player.isPlaying()) player.pause();
    }

    public boolean isPlaying() {
        // Before preparation, a pending start is reported as playing.
        return player != null && prepared ? player.isPlaying() : startWhenPrepared;
    }

    public void setRotate(int degrees) {
        // Rotates the view itself with setRotation, separately from the scaling transform set by
        // fit.
        setRotation(degrees);
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        completionListener = listener;
    }

    public void release() {
        releasePlayer();
    }

    public void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
        // These are reset even when there is no player, so neither flag outlives the player it
        // belonged to.
        prepared = false;
        startWhenPrepared = false;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        // Wraps the texture in a Surface. A player that already exists is attached now; otherwise
        // setVideoPath attaches the surface when it creates one.
        surface = new Surface(texture);
        if (player != null) player.setSurface(surface);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        // The player is detached before the surface it draws to is released.
        if (player != null) player.setSurface(null);
        if (surface != null) surface.release();
        surface = null;
        // Returning true tells the system that this view no longer renders to the SurfaceTexture
        // and lets the system release it.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
