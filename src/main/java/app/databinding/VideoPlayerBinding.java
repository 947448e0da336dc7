/*
 * Holds the video page's root, its toolbar and the player view, found once by id when inflate
 * creates the binding. getRoot returns the inflated root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.torberia.ar.R;

/**
 * View binding for video_player: a toolbar over the player view (VideoFragment).
 */
public final class VideoPlayerBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final PlayerView videoView;

    private VideoPlayerBinding(@NonNull View rootView) {
        this.rootView = rootView;
        this.toolbar = rootView.findViewById(R.id.toolbar);
        this.videoView = rootView.findViewById(R.id.video_view);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the root's layout_ attributes are not
        // applied. The caller must attach getRoot() to a container or set it as content.
        return new VideoPlayerBinding(inflater.inflate(R.layout.video_player, null, false));
    }
}
