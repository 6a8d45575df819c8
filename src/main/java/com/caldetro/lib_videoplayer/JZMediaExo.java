/*
 * Plays Jzvd's videos through ExoPlayer, picking HLS or progressive loading from the URL. The
 * TextureView callback supplies the SurfaceTexture: the first one becomes the inherited
 * SAVED_SURFACE and triggers prepare, which builds a fresh player on it and prepares without
 * playing. ExoPlayer's listener callbacks are turned into the MediaPlayer-style calls Jzvd
 * expects: prepared, buffering start and end, rendering start, completion, error and video size.
 * Jzvd must call prepare (through the surface callback) before start, pause, seekTo, setVolume,
 * setSpeed or setSurface, since those use the player without a null check.
 */
package com.caldetro.lib_videoplayer;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Surface;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoSize;

import cn.jzvd.JZMediaInterface;
import cn.jzvd.Jzvd;

/**
 * Jzvd的ExoPlayer播放内核：m3u8走HLS，其余按普通文件播放。播放器建在界面线程上，
 * 状态按MediaPlayer的方式报给Jzvd（准备好、开始渲染、缓冲、完成、出错）。
 */
public class JZMediaExo extends JZMediaInterface implements Player.Listener {
    /**
     * Null before the first prepare and after release; isPlaying, getCurrentPosition, getDuration,
     * release and onIsLoadingChanged check for that.
     */
    private SimpleExoPlayer simpleExoPlayer;
    /**
     * False from each prepare until the player's first STATE_READY. It tells the first ready
     * (onPrepared) apart from ready-after-rebuffering, and keeps the initial load from being
     * reported as buffering.
     */
    private boolean prepared;

    public JZMediaExo(Jzvd jzvd) {
        super(jzvd);
    }

    /**
     * Util.inferContentType reads the URI, so a path ending in .m3u8 goes to HlsMediaSource. Every
     * other type, DASH and SmoothStreaming included, goes to ProgressiveMediaSource.
     */
    static MediaSource createMediaSource(Context context, String url) {
        DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(context);
        Uri uri = Uri.parse(url);
        if (Util.inferContentType(uri) == C.TYPE_HLS) {
            return new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(uri));
        }
        return new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(uri));
    }

    @Override
    public void prepare() {
        // Drops any previous player and its listener, so a repeated prepare leaves only one player
        // reporting to jzvd.
        release();
        Context context = jzvd.getContext();
        // Reset so the new player's first READY is reported as onPrepared, not as the end of
        // buffering.
        prepared = false;
        simpleExoPlayer = new SimpleExoPlayer.Builder(context).build();
        simpleExoPlayer.addListener(this);
        // With looping on, REPEAT_MODE_ONE replays the item, so STATE_ENDED and onCompletion are
        // not reached.
        simpleExoPlayer.setRepeatMode(jzvd.jzDataSource.looping ? Player.REPEAT_MODE_ONE : Player.REPEAT_MODE_OFF);
        simpleExoPlayer.setMediaSource(createMediaSource(context, jzvd.jzDataSource.getCurrentUrl().toString()));
        // Video is drawn into a Surface wrapping the TextureView's saved SurfaceTexture.
        simpleExoPlayer.setVideoSurface(new Surface(SAVED_SURFACE));
        // like MediaPlayer: Jzvd starts it from onPrepared
        simpleExoPlayer.prepare();
    }

    @Override
    public void start() {
        // Only sets playWhenReady. Playback begins when the player is ready, and
        // onIsPlayingChanged then reports it.
        simpleExoPlayer.setPlayWhenReady(true);
    }

    @Override
    public void pause() {
        simpleExoPlayer.setPlayWhenReady(false);
    }

    @Override
    public boolean isPlaying() {
        // The null check lets Jzvd poll before prepare or after release without failing.
        return simpleExoPlayer != null && simpleExoPlayer.isPlaying();
    }

    @Override
    public void seekTo(long time) {
        simpleExoPlayer.seekTo(time);
    }

    @Override
    public void release() {
        if (simpleExoPlayer != null) {
            SAVED_SURFACE = null;
            simpleExoPlayer.removeListener(this);
            simpleExoPlayer.release();
            simpleExoPlayer = null;
        }
    }

    @Override
    public long getCurrentPosition() {
        return simpleExoPlayer == null ? 0 : simpleExoPlayer.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        // Before the duration is known, ExoPlayer returns C.TIME_UNSET; that is reported as 0, as
        // it is when there is no player.
        return simpleExoPlayer == null || simpleExoPlayer.getDuration() == C.TIME_UNSET ? 0 : simpleExoPlayer.getDuration();
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        // ExoPlayer has a single volume, so the two channels are averaged: left 1.0 and right 0.0
        // give 0.5.
        simpleExoPlayer.setVolume((leftVolume + rightVolume) / 2);
    }

    @Override
    public void setSpeed(float speed) {
        // Only the speed is passed in, so pitch stays at its default.
        simpleExoPlayer.setPlaybackParameters(new PlaybackParameters(speed));
    }

    @Override
    public void setSurface(Surface surface) {
        simpleExoPlayer.setVideoSurface(surface);
    }

    /*------------------------------------------ExoPlayer -> Jzvd--------------------------------------------*/
    @Override
    public void onPlaybackStateChanged(int state) {
        // The first READY after prepare means prepared. Any later READY follows a rebuffer, so it
        // ends buffering.
        if (state == Player.STATE_READY) {
            if (!prepared) {
                prepared = true;
                jzvd.onPrepared();
            } else {
                jzvd.onInfo(MediaPlayer.MEDIA_INFO_BUFFERING_END, 0);
            }
        } else if (state == Player.STATE_BUFFERING && prepared) {
            // BUFFERING is only reported once prepared is set, so the initial load shows no
            // buffering indicator.
            jzvd.onInfo(MediaPlayer.MEDIA_INFO_BUFFERING_START, 0);
        } else if (state == Player.STATE_ENDED) {
            // Reported only when looping is off (see the repeat mode set in prepare).
            jzvd.onCompletion();
        }
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        // Jzvd moves from prepared to playing on MediaPlayer's rendering-start info
        if (isPlaying) {
            // Sent every time playback starts or resumes, after a pause or a rebuffer as well, not
            // only the first time.
            jzvd.onInfo(MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
        }
    }

    @Override
    public void onIsLoadingChanged(boolean isLoading) {
        if (simpleExoPlayer != null) {
            // Pushes the buffered percentage (0 to 100) whenever loading starts or stops.
            jzvd.setBufferProgress(simpleExoPlayer.getBufferedPercentage());
        }
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        // Every ExoPlaybackException reaches Jzvd with the same pair of codes, so the kind of
        // error is not passed on.
        jzvd.onError(1000, 1000);
    }

    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {
        // Passes the video's pixel size so Jzvd can size the texture view.
        jzvd.onVideoSizeChanged(videoSize.width, videoSize.height);
    }

    /*------------------------------------------TextureView--------------------------------------------*/
    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // The first available texture is saved, and prepare starts the player on it. A later
        // TextureView is given the saved texture instead, so the player keeps drawing into the
        // same one.
        if (SAVED_SURFACE == null) {
            SAVED_SURFACE = surface;
            prepare();
        } else {
            jzvd.textureView.setSurfaceTexture(SAVED_SURFACE);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning false tells the TextureView not to release the SurfaceTexture, so the saved
        // texture stays usable for reattaching.
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
