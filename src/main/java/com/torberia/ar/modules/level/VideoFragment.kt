/*
 * Plays the video at the "URL" argument with ExoPlayer, building a player when the fragment
 * becomes visible and releasing it when hidden. On release, the position, window index and
 * playWhenReady are saved into fields. The next initializePlayer seeks back to them, so playback
 * resumes where it stopped. Above API 23 the player lives from onStart to onStop; on 23 and below
 * it lives from onResume to onPause.
 */
package com.torberia.ar.modules.level

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.databinding.VideoPlayerBinding
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.util.Util
import com.torberia.ar.R

class VideoFragment : Fragment() {
    private var player: SimpleExoPlayer? = null
    private var playbackPosition: Long = 0
    private var windowIndex = 0
    /**
     * Starts true so the first build plays at once; afterwards it mirrors the user's play or pause
     * state.
     */
    private var playWhenReady: Boolean = true

    private val binding by lazy(LazyThreadSafetyMode.NONE) { VideoPlayerBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity().window.navigationBarColor = resources.getColor(R.color.black)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
    }

    override fun onStart() {
        super.onStart()
        if (Util.SDK_INT > 23) {
            initializePlayer()
        }
    }

    override fun onResume() {
        super.onResume()
        // The null check stops a second player above API 23, where onStart has already built one.
        if (Util.SDK_INT <= 23 || player == null) {
            initializePlayer()
        }
    }

    override fun onPause() {
        super.onPause()
        if (Util.SDK_INT <= 23) {
            releasePlayer()
        }
    }

    override fun onStop() {
        super.onStop()
        if (Util.SDK_INT > 23) {
            releasePlayer()
        }
    }

    private fun releasePlayer() {
        player?.let {
            // State is read before release() because the player cannot be queried afterwards.
            playbackPosition = it.currentPosition
            windowIndex = it.currentWindowIndex
            playWhenReady = it.playWhenReady
            it.release()
        }
        player = null
    }

    private fun initializePlayer() {
        val exoPlayer = SimpleExoPlayer.Builder(requireContext()).build()
        binding.videoView.player = exoPlayer
        // A missing "URL" argument throws here through the !! operator.
        val mediaItem = MediaItem.fromUri(Uri.parse(requireArguments().getString("URL")!!))
        exoPlayer.setMediaItem(mediaItem)
        exoPlayer.playWhenReady = playWhenReady
        // On the first build both values are 0, so playback starts at the beginning of the first
        // window.
        exoPlayer.seekTo(windowIndex, playbackPosition)
        exoPlayer.prepare()
        player = exoPlayer
    }
}
