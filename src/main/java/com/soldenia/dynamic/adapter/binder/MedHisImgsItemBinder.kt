/*
 * Binds a medical-history image row in a multitype RecyclerView list: a label, a total count and
 * up to four thumbnails loaded with Glide. onCreateViewHolder inflates the row, and ImgsItemHolder
 * looks up its views once. onBindViewHolder first resets the count, the tap listener, slot
 * visibility and pending Glide loads. Then, when the item's value is a non-empty ArrayList whose
 * first element is a String, it fills the count and passes at most the first four URLs to
 * showUploadImgs. A tap on the image area sends the full list, with position 0, to the
 * OnMedHisImgsCallback given to the constructor.
 */
package com.soldenia.dynamic.adapter.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.soldenia.dynamic.adapter.R
import com.soldenia.dynamic.adapter.entity.ImgsItemMedical
import me.drakeet.multitype.ItemViewBinder

/**
 * The one onImgsCallback passed in here is shared by every row this binder binds.
 */
class MedHisImgsItemBinder(val onImgsCallback :OnMedHisImgsCallback) : ItemViewBinder<ImgsItemMedical, MedHisImgsItemBinder.ImgsItemHolder>() {

    companion object{
        private val TAG = "MedHisImgsItemBinder"
    }

    override fun onCreateViewHolder(layoutInflater: LayoutInflater, viewGroup: ViewGroup): ImgsItemHolder {
        // attachToRoot is false because RecyclerView attaches the row itself; passing viewGroup
        // still gives the root its layout params.
        val root: View = layoutInflater.inflate(R.layout.dynamic_medhis_imgsitem, viewGroup, false)
        return ImgsItemHolder(root)
    }

    override fun onBindViewHolder(imgsItemHolder: ImgsItemHolder, imgsItemMedical: ImgsItemMedical) {
        imgsItemHolder.upload_data_label.text = imgsItemMedical.titleContent
        val obj = imgsItemMedical.value
        // Only a non-empty ArrayList is shown; null, empty or any other type shows the label, no
        // count, every slot empty and takes no tap, so a recycled holder drops its earlier item.
        imgsItemHolder.data_img_totalnum.text = ""
        imgsItemHolder.upload_data_imgs.setOnClickListener(null)
        // data_img1 is left out because showUploadImgs never hides it; only these four views can
        // be set to GONE by an earlier binding.
        for (view in listOf(imgsItemHolder.right_show_imgs, imgsItemHolder.data_img2, imgsItemHolder.data_img3, imgsItemHolder.data_img4)) {
            view.visibility = View.VISIBLE
        }
        // Clearing cancels any load still running for a previous item, so a late result cannot
        // land in a reused ImageView.
        for (view in listOf(imgsItemHolder.data_img1, imgsItemHolder.data_img2, imgsItemHolder.data_img3, imgsItemHolder.data_img4)) {
            Glide.with(imgsItemHolder.itemView.context).clear(view)
        }
        if (obj is ArrayList<*> && obj.isNotEmpty()) {
            val eleObj = obj[0]
            // Only the first element's type is tested, and the unchecked cast below then treats
            // the whole list as Strings.
            if (eleObj is String){
                val strListImgs :ArrayList<String> = obj as ArrayList<String>
                // The count uses the full list size, so with 7 URLs the text reads "共7张" while
                // only 4 thumbnails are shown.
                imgsItemHolder.data_img_totalnum.text = "共${strListImgs.size}张"
                // For 6 URLs subList(0,4) keeps indices 0 to 3; it is a view over strListImgs, not
                // a copy.
                var subList :List<String> = if (strListImgs.size > 4){
                    strListImgs.subList(0,4)
                }else{
                    strListImgs
                }
                showUploadImgs(imgsItemHolder,subList)
                // The listener sits on the container, so a tap on any thumbnail opens at position
                // 0 with the full list, not the trimmed one.
                imgsItemHolder.upload_data_imgs.setOnClickListener {
                    onImgsCallback.onImageClick(strListImgs,0)
                }
            }

        }


    }

    /**
     * Implemented by the host, which receives the complete URL list and a starting index.
     */
    interface OnMedHisImgsCallback{
        fun onImageClick(images: ArrayList<String>, position: Int)
    }

    /**
     * Sizes 1 to 4 pick a layout on slots that onBindViewHolder has shown again and emptied, so a
     * recycled holder keeps neither the slots that its earlier binding hid nor its images.
     */
    private fun showUploadImgs(holder: ImgsItemHolder, imgDatas: List<String>) {

        // Size 1 hides the right column and slots 2 to 4. Size 2 fills slots 1 and 3 and hides 2
        // and 4. Size 3 fills 1, 3 and 4 and hides 2. Size 4 fills all four. No other size reaches
        // here, because the caller passes only non-empty lists of at most 4.
        when (imgDatas.size) {
            1 -> {
                // The placeholder shows while loading, and the same drawable replaces a failed
                // load.
                Glide.with(holder.itemView.context)
                    .load(imgDatas[0])
                    .placeholder(R.drawable.dynamic_ic_placeshow_dyimg)
                    .error(R.drawable.dynamic_ic_placeshow_dyimg)
                    .into(holder.data_img1)
                holder.right_show_imgs.visibility = View.GONE
                holder.data_img2.visibility = View.GONE
                holder.data_img3.visibility = View.GONE
                holder.data_img4.visibility = View.GONE
            }
            2 -> {
                holder.data_img2.visibility = View.GONE
                holder.data_img4.visibility = View.GONE
                Glide.with(holder.itemView.context)
                    .load(imgDatas[0])
                    .placeholder(R.drawable.dynamic_ic_placeshow_dyimg)
                    .error(R.drawable.dynamic_ic_placeshow_dyimg)
                    .into(holder.data_img1)
                Glide.with(holder.itemView.context)
                    .load(imgDatas[1])
                    .placeholder(R.drawable.dynamic_ic_placeshow_dyimg)
                    .error(R.drawable.dynamic_ic_placeshow_dyimg)
                    .into(holder.data_img3)
            }
            3 -> {
                holder.data_img2.visibility = View.GONE
                Glide.with(holder.itemView.context)
                    .load(imgDatas[0])
                    .placeholder(R.drawable.dynamic_ic_placeshow_dyimg)
                    .error(R.drawable.dynamic_ic_placeshow_dyimg)
                    .into(holder.data_img1)
                Glide.with(holder.itemView.context)
                    .load(imgDatas[1])
                    .placeholder(R.drawable.dynamic_ic_placeshow_dyimg)
                    .error(R.drawable.dynamic_ic_placeshow_dyimg)
                    .into(holder.data_img3)
                Glide.with(holder.itemView.context)
                    .load(imgDatas[2])
                    .placeholder(R.drawable.dynamic_ic_placeshow_dyimg)
                    .error(R.drawable.dynamic_ic_placeshow_dyimg)
                    .into(holder.data_img4)
            }
            4 -> {
                Glide.with(holder.itemView.context)
                    .load(imgDatas[0])
                    .placeholder(R.drawable.dynamic_ic_placeshow_dyimg)
                    .error(R.drawable.dynamic_ic_placeshow_dyimg)
                    .into(holder.data_img1)
                Glide.with(holder.itemView.context)
                    .load(imgDatas[1])
                    .placeholder(R.drawable.dynamic_ic_placeshow_dyimg)
                    .error(R.drawable.dynamic_ic_placeshow_dyimg)
                    .into(holder.data_img2)
                Glide.with(holder.itemView.context)
                    .load(imgDatas[2])
                    .placeholder(R.drawable.dynamic_ic_placeshow_dyimg)
                    .error(R.drawable.dynamic_ic_placeshow_dyimg)
                    .into(holder.data_img3)
                Glide.with(holder.itemView.context)
                    .load(imgDatas[3])
                    .placeholder(R.drawable.dynamic_ic_placeshow_dyimg)
                    .error(R.drawable.dynamic_ic_placeshow_dyimg)
                    .into(holder.data_img4)
            }
        }
    }

    /**
     * Views are looked up once per inflated row, so binding never searches the tree. Each id must
     * exist in dynamic_medhis_imgsitem, because a null result would fail on these non-null
     * properties when the holder is built.
     */
    class ImgsItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val right_show_imgs: LinearLayout = itemView.findViewById(R.id.right_show_imgs)
        val upload_data_label: TextView = itemView.findViewById(R.id.upload_data_label)
        val upload_data_imgs: LinearLayout = itemView.findViewById(R.id.upload_data_imgs)
        val data_img1: ImageView = itemView.findViewById(R.id.data_img1)
        val data_img2: ImageView = itemView.findViewById(R.id.data_img2)
        val data_img3: ImageView = itemView.findViewById(R.id.data_img3)
        val data_img4: ImageView = itemView.findViewById(R.id.data_img4)
        val data_img_totalnum: TextView = itemView.findViewById(R.id.data_img_totalnum)
    }
}
