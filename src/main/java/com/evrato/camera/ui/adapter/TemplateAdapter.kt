/*
 * Binds PortraitModel items to two card kinds: a guide card playing a bundled video under a
 * pulsing create label, and image cards loaded by Glide with a name. Each card's height comes from
 * half the screen width less 40dp divided by the item's width-to-height ratio, so both kinds share
 * one column width. The guide video plays while its view is attached and while the host lifecycle
 * is resumed, and is stopped when its holder is recycled. Taps report position and item to the
 * listener given to setOnItemClickListener.
 */
package com.evrato.camera.ui.adapter

import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.brivaza.base.utils.dpToPx
import com.evrato.camera.App
import com.evrato.camera.model.PortraitModel
import com.evrato.tianya.camera.R
import com.evrato.tianya.camera.databinding.ItemHomeTabBinding
import com.evrato.tianya.camera.databinding.ItemTemplateGuideBinding
import unnamed.ScreenUtils
import unnamed.VideoCompletionListener

class TemplateAdapter(private val lifecycleOwner: LifecycleOwner?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * getItems returns this same list typed as read-only; the adapter itself never adds to it.
     */
    internal val items = ArrayList<PortraitModel>()

    fun getItems(): List<PortraitModel> = items

    /**
     * Type 0 only for a guide item at position 0; a guide item anywhere else is drawn as an
     * ordinary image card.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return if (item.isGuide && position == 0) {
            0
        } else {
            1
        }
    }

    /**
     * Stops the video of a guide holder leaving the screen so it does not play while waiting for
     * reuse.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        when (holder) {
            is TemplateGuideHolder -> {
                holder.itemTemplateGuideBinding.videoView.stopPlayback()
            }
        }
    }

    private var onItemClickListener: ((Int, PortraitModel) -> Unit)? = null

    fun setOnItemClickListener(listener: (Int, PortraitModel) -> Unit) {
        onItemClickListener = listener
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            val binding = ItemTemplateGuideBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            TemplateGuideHolder(binding)
        } else {
            val binding = ItemHomeTabBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            TemplateTabHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        Log.d("TemplateAdapter", "onBindViewHolder: ")
        // The type is recomputed rather than read from the holder, so the casts below rely on
        // onCreateViewHolder having built the matching holder for it.
        val viewType = getItemViewType(position)
        if (viewType == 0) {
            holder as TemplateGuideHolder
            val item = items[position]
            val binding = holder.itemTemplateGuideBinding
            // 引导页
            // The observer and the attach listener only use this holder's views, so a holder
            // registers them on its first bind alone.
            val firstBind = !holder.registered
            holder.registered = true
            if (firstBind) lifecycleOwner?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
                val videoView = holder.itemTemplateGuideBinding.videoView
                // Follows host pause and resume, starting the video again as the attach listener
                // does.
                if (event == Lifecycle.Event.ON_PAUSE) {
                    videoView.pause()
                } else if (event == Lifecycle.Event.ON_RESUME) {
                    videoView.start()
                }
            })
            val width = item.width * 1.0f
            val height = item.height * 1.0f
            val ratio = width / height
            val itemWidth = (ScreenUtils.getScreenWidth(App.getContext()) - 40.dpToPx()) / 2
            // If screen width less 40dp is 960px, itemWidth is 480; a 720x1280 item has ratio
            // 0.5625 and gets height 853.33, cut by toInt to 853.
            val itemHeight = itemWidth / ratio
            binding.rootCard.layoutParams.height = itemHeight.toInt()
            // The attach listener starts the video on entering the window and pauses it on
            // leaving; the completion listener is replaced on every bind.
            if (firstBind) binding.videoView.addOnAttachStateChangeListener(TemplateVideoAttachListener(binding))
            binding.videoView.setOnCompletionListener(VideoCompletionListener(binding))
            // The video is read from res/raw of the app package through an android.resource URI,
            // and setting it again on each bind reloads it.
            val path = "android.resource://${App.getContext().packageName}/${R.raw.guide_video}"
            val uri = Uri.parse(path)
            binding.videoView.setVideoURI(uri)
            // Scales tvCreate from 0.8 to 1.2 on both axes around its own center, since both
            // pivots are 0.5 relative to itself.
            val animation = ScaleAnimation(
                0.8f,
                1.2f,
                0.8f,
                1.2f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
            )
            animation.duration = 600
            // Repeats forever, restarting from 0.8 every 600ms.
            animation.repeatCount = Animation.INFINITE
            binding.tvCreate.startAnimation(animation)
        } else {
            holder as TemplateTabHolder
            val item = items[position]
            val binding = holder.binding
            val width = (item.width * 1.0f)
            val height = (item.height * 1.0f)
            val ratio = width / height
            val itemWidth = (App.getContext().resources.displayMetrics.widthPixels - 40.dpToPx()) / 2
            val itemHeight = itemWidth / ratio
            binding.rootCard.layoutParams.height = itemHeight.toInt()
            // RoundedCorners takes its radius in pixels, so corners are 5 pixels, not 5dp.
            Glide.with(binding.imgItemHomeTab).load(item.cover)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(5)))
                .into(binding.imgItemHomeTab)
            binding.tvItemHomeTab.text = item.name
        }
        // 点击事件监听
        holder.itemView.setOnClickListener {
            onItemClickListener?.invoke(
                position,
                items[position]
            )
        }
    }


    override fun getItemCount(): Int {
        return items.size
    }

    class TemplateGuideHolder(val itemTemplateGuideBinding: ItemTemplateGuideBinding) :
        RecyclerView.ViewHolder(itemTemplateGuideBinding.root) {
        /**
         * Set on first bind, so rebinding a recycled holder adds neither its lifecycle observer
         * nor its attach listener again.
         */
        var registered = false
    }

    class TemplateTabHolder(val binding: ItemHomeTabBinding) : RecyclerView.ViewHolder(binding.root)

}
