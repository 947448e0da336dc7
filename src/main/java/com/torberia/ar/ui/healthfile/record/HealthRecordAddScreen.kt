/*
 * Hosts the Compose screen for adding a care record and handles the picker, upload and save work
 * it triggers through the shared AddCureViewModel. Three LiveData streams are observed: a tagged
 * event can open the image gallery, each upload result is counted and its location stored, and the
 * save result either returns to the previous screen or is passed to handleResource. Picking images
 * shows a loading destination and sizes the upload counter before any upload starts. Each upload
 * result then advances that counter until the batch is done.
 */
package com.torberia.ar.ui.healthfile.record

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import app.event.tagged.TaggedIntEvent
import app.image.loader.GlideImageEngine
import app.ui.healthrecord.AddCureViewModel
import app.ui.healthrecord.HealthRecordScaffold
import app.ruler.handleResource
import app.ruler.navigate
import app.ruler.RES_DISMISS
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.torberia.ar.R
import com.torberia.ar.modules.base.model.PostResponse
import com.torberia.ar.modules.base.model.ResourceData
import com.torberia.ar.modules.base.utils.ActivityHelper
import com.torberia.ar.modules.base.utils.MediaPathUtils
import scaffold.ScreenScaffold

/**
 * 健康档案，调理记录提交页面
 */
class HealthRecordAddScreen : Fragment() {
    /**
     * Fragment-scoped view model that holds the upload counter, the collected image locations and
     * the result streams observed below.
     */
    private val viewModel: AddCureViewModel by viewModels()


    private fun openGalleryOnRequest(event: TaggedIntEvent) {
        // Only the value -99 opens the gallery; any other tagged value is ignored here.
        if (event.value == -99)
            openGallery()
    }

    private fun onSubmitResult(data: ResourceData<*>) {
        if (data.isSuccess)
            findNavController().navigateUp()
        else
            handleResource(requireContext(), findNavController(), data)
    }

    private fun onUploadResult(data: ResourceData<*>) {
        // The counter is advanced before the check and whether or not the upload succeeded, so a
        // failed upload still counts toward the batch; with three images picked, the third result
        // makes finish() true and dismisses the loading screen.
        viewModel.uploadCounter.increase()
        if (viewModel.uploadCounter.finish())
            navigate(requireContext(), findNavController(), RES_DISMISS)
        if (data.isSuccess)
            // The cast assumes a successful upload carries a PostResponse; its location is added
            // to the view model's image list.
            viewModel.addImage((data.data as PostResponse).location)
        else
            handleResource(requireContext(), findNavController(), data)
    }

    private fun openGallery() {
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())
            .selectionMode(PictureConfig.MULTIPLE)
            .maxSelectNum(viewModel.getRemainingSlots())
            .theme(R.style.picture_default_style)
            .imageEngine(GlideImageEngine.getInstance())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: List<LocalMedia>?) {
                    // A null result does nothing, and an empty list starts neither the loading
                    // screen nor any upload.
                    result?.forEachIndexed { index, it ->
                        if (index == 0) {
                            findNavController().navigate(R.id.loading_fragment)
                            viewModel.uploadCounter.init(result.size)
                        }
                        val filePath = MediaPathUtils.getPath(it)
                        viewModel.uploadFile(filePath)
                    }
                }

                // Cancelling the picker deliberately leaves the screen unchanged.
                override fun onCancel() {
                }

            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observers use the fragment rather than the view lifecycle, so they stay registered
        // across view recreation.
        viewModel.taggedResult.observe(this, { openGalleryOnRequest(it) })
        viewModel.postResult.observe(this, { onUploadResult(it) })
        viewModel.saveState.observe(this, { onSubmitResult(it) })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
        setContent { ScreenScaffold { HealthRecordScaffold(findNavController()) } }
    }

    override fun onDestroyView() {
        // The status bar is reset before the view is torn down, and upload sources are removed
        // once super has run.
        ActivityHelper.setDefaultStatusBarStyle(requireActivity())
        super.onDestroyView()
        viewModel.removeUploadSources()
    }
}
