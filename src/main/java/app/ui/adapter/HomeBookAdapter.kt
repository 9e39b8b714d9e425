/*
 * Builds the home screen's vertical list of recommendation sections, where each entry of the
 * superclass's items is one of the data classes at the bottom. getItemViewType maps the entry's
 * class to a view type, onCreateViewHolder builds the matching holder, and onBindViewHolder casts
 * the entry back and fills that holder. The banner holder runs an image carousel. The other
 * holders each wire a nested RecyclerView once in init, choosing a layout manager, a book adapter
 * given clickListener, and shared spacing. After that, each bind only sets the title, the
 * more-button tag and the nested data.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.repository.BookRepository
import app.databinding.BookListModuleBinding
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import app.glide.CoverRoundedCorners
import app.ui.listener.BookClickListener
import com.bumptech.glide.Glide
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.transformer.AlphaPageTransformer
import com.dortabex.novel.R
import com.dortabex.novel.api.entity.EntityBookInfo
import decoration.GridSpacingItemDecoration
import decoration.LinearSpacingItemDecoration

/**
 * 首页书籍推荐分组列表
 */
class HomeBookAdapter(
        val bookRepository: BookRepository, val clickListener: BookClickListener
) : ReplaceableListAdapter(
) {

    /**
     * View type ids, 1 through 6, returned by getItemViewType and matched in onCreateViewHolder;
     * they only need to differ from each other.
     */
    private val viewTypeBanner = 1

    private val viewTypeGrid = 2

    private val viewTypeGridTwoColumn = 3

    private val viewTypeGridThreeColumn = 4

    private val viewTypeLarge = 5

    /**
     * Also the fallback: getItemViewType returns it for any unmatched item, and the else branch of
     * onCreateViewHolder builds a HorizontalModuleHolder for it.
     */
    private val viewTypeHorizontal = 6

    /**
     * A single instance is shared by both vertical grid holders' nested lists. Each holder adds it
     * only in init, so rebinding a recycled holder never stacks spacing.
     */
    private val gridSpacingDecoration = GridSpacingItemDecoration()

    /**
     * Shared in the same way by the two horizontal linear holders.
     */
    private val linearSpacingDecoration = LinearSpacingItemDecoration()

    /**
     * Only the banner type inflates view_banner, whose root must be a Banner because BannerHolder
     * casts it. The other five inflate the same module layout and differ only in how their holder
     * sets up the nested list. attachToRoot is false so RecyclerView attaches the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {

            viewTypeBanner -> BannerHolder(
                    inflater.inflate(R.layout.view_banner, parent, false)
            )

            viewTypeGrid -> GridModuleHolder(
                    inflater.inflate(R.layout.list_item_home_book_module, parent, false)
            )

            viewTypeGridTwoColumn -> GridTwoColumnHolder(
                    inflater.inflate(R.layout.list_item_home_book_module, parent, false)
            )

            viewTypeGridThreeColumn -> GridThreeColumnHolder(
                    inflater.inflate(R.layout.list_item_home_book_module, parent, false)
            )

            viewTypeLarge -> LargeItemHolder(
                    inflater.inflate(R.layout.list_item_home_book_module, parent, false)
            )

            else -> HorizontalModuleHolder(
                    inflater.inflate(R.layout.list_item_home_book_module, parent, false)
            )
        }
    }

    /**
     * Dispatches on the holder's class rather than the view type, then casts the item to the
     * entity paired with that holder. This works because getItemViewType and onCreateViewHolder
     * pair each entity class with one holder.
     */
    override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder,
            position: Int
    ) {
        when (holder) {

            is BannerHolder -> {
                val banner = items[position] as EntityBanner
                // Refills the list handed to the gallery adapter rather than replacing it, since
                // banners is a val that adapter was built with; the banner is then told of it and
                // turns to its start page.
                holder.banners.clear()
                holder.banners.addAll(banner.dataList)
                (holder.itemView as Banner<EntityBookInfo, *>).setDatas(holder.banners)
            }

            is GridModuleHolder -> {
                val module = items[position] as EntityGrid
                // The more-button listener is fixed in init and the holder is reused across
                // modules, so the module's type is rewritten on the tag at every bind.
                holder.binding.viewTitle.moreButton.tag = module.type
                holder.binding.viewTitle.titleText.text = module.moduleTitle
                // Only the nested adapter's data changes here; the layout manager and decoration
                // remain from init.
                holder.adapter.setItems(module.dataList)
            }

            is GridTwoColumnHolder -> {
                val module = items[position] as EntityGridTwoColumn
                holder.binding.viewTitle.moreButton.tag = module.type
                holder.binding.viewTitle.titleText.text = module.moduleTitle
                holder.adapter.setItems(module.dataList)
            }

            is GridThreeColumnHolder -> {
                val module = items[position] as EntityGridThreeColumn
                holder.binding.viewTitle.moreButton.tag = module.type
                holder.binding.viewTitle.titleText.text = module.moduleTitle
                holder.adapter.setItems(module.dataList)
            }

            is LargeItemHolder -> {
                val module = items[position] as EntityHorizontalLarge
                holder.binding.viewTitle.moreButton.tag = module.type
                holder.binding.viewTitle.titleText.text = module.moduleTitle
                holder.adapter.setItems(module.dataList)
            }

            is HorizontalModuleHolder -> {
                // Any item reaching this holder through the fallback must still be an
                // EntityHorizontal, or this cast throws ClassCastException.
                val module = items[position] as EntityHorizontal
                holder.binding.viewTitle.moreButton.tag = module.type
                holder.binding.viewTitle.titleText.text = module.moduleTitle
                holder.adapter.setItems(module.dataList)
            }
        }
    }

    /**
     * Checks classes in order. For example, an EntityGridTwoColumn yields 3, so onCreateViewHolder
     * builds a GridTwoColumnHolder and binding casts the item back to EntityGridTwoColumn.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return when (item) {
            is EntityBanner -> viewTypeBanner
            is EntityGrid -> viewTypeGrid
            is EntityGridTwoColumn -> viewTypeGridTwoColumn
            is EntityGridThreeColumn -> viewTypeGridThreeColumn
            is EntityHorizontalLarge -> viewTypeLarge
            else -> viewTypeHorizontal
        }
    }

    inner class BannerHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * Owned by this holder and passed by reference to the gallery adapter in init, so it must
         * be changed in place, never reassigned.
         */
        val banners = ArrayList<EntityBookInfo>()

        init {
            // The view_banner root is taken as a Banner with this adapter type; setup runs once
            // per holder, not per bind.
            val banner = view as Banner<EntityBookInfo, BannerGalleryAdapter>
            val galleryAdapter = BannerGalleryAdapter(this@HomeBookAdapter, banners)

            banner.run {
                setStartPosition(1)
                addPageTransformer(AlphaPageTransformer())
                // Gallery width in dp: the screen width less dp_180, halved by integer division,
                // less dp_32, then divided by density and truncated. At 1080 px wide, density 3,
                // dp_180 = 540 px and dp_32 = 96 px, this gives (1080 − 540) / 2 = 270, then 270 −
                // 96 = 174, then 174 / 3 = 58 dp. The second argument is a fixed 32.
                setBannerGalleryEffect(
                        (((itemView.resources.displayMetrics.widthPixels -
                                itemView.resources.getDimensionPixelSize(R.dimen.dp_180)) / 2 -
                                itemView.resources.getDimensionPixelSize(R.dimen.dp_32)) /
                                itemView.context.resources.displayMetrics.density).toInt(), 32
                )
                setAdapter(galleryAdapter)
            }
        }

        /**
         * Takes the outer adapter explicitly for its listeners and is built on the holder's
         * banners list.
         */
        inner class BannerGalleryAdapter(
                private val homeAdapter: HomeBookAdapter, list: ArrayList<EntityBookInfo>
        ) : BannerImageAdapter<EntityBookInfo>(list) {

            override fun onBindView(
                    holder: BannerImageHolder,
                    data: EntityBookInfo,
                    position: Int,
                    size: Int
            ) {
                // The bound book is stored on the page view's tag before the listener is attached,
                // so the view carries it when clicked. A new listener with index 0 is made on
                // every bind.
                holder.itemView.tag = data
                holder.itemView.setOnClickListener(
                    TagClickListener(homeAdapter, 0)
                )
                // load cover image
                Glide.with(holder.imageView.context)
                        .load(data.cover)
                        .transform(CenterCrop(), CoverRoundedCorners())
                        .into(holder.imageView)
            }

        }
    }

    /**
     * Two spans in a horizontal GridLayoutManager, so books fill two rows column by column and
     * scroll sideways; no spacing decoration is added.
     */
    inner class GridModuleHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding: BookListModuleBinding = BookListModuleBinding.bind(view)
        val adapter = BookListAdapter(clickListener)

        init {
            // DEFAULT_INDEX is 0, the same value the two-column holder passes literally.
            binding.viewTitle.moreButton.setOnClickListener(
                ModuleMoreClickListener(
                    this@HomeBookAdapter,
                    DEFAULT_INDEX
                )
            )
            binding.bookList.layoutManager = GridLayoutManager(
                binding.root.context, 2 /* spanCount */, GridLayoutManager.HORIZONTAL, false
            )
            binding.bookList.adapter = adapter
        }

    }

    /**
     * A vertical two-span grid, since GridLayoutManager is vertical by default, using the compact
     * adapter and the shared grid spacing.
     */
    inner class GridTwoColumnHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding: BookListModuleBinding = BookListModuleBinding.bind(view)
        val adapter = CompactBookListAdapter(clickListener)

        init {
            binding.viewTitle.moreButton.setOnClickListener(
                ModuleMoreClickListener(
                    this@HomeBookAdapter, 0
                )
            )
            binding.bookList.layoutManager = GridLayoutManager(
                binding.root.context, 2 /* spanCount */
            )
            binding.bookList.addItemDecoration(gridSpacingDecoration)
            binding.bookList.adapter = adapter
        }
    }

    /**
     * Three vertical spans. Its more button gets a TagClickListener with 1 rather than the
     * ModuleMoreClickListener used elsewhere, while the tag still holds the module type set in
     * bind.
     */
    inner class GridThreeColumnHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding: BookListModuleBinding = BookListModuleBinding.bind(view)
        val adapter = BookAdapter(clickListener)

        init {
            binding.viewTitle.moreButton.setOnClickListener(
                TagClickListener(
                    this@HomeBookAdapter, 1
                )
            )
            binding.bookList.layoutManager = GridLayoutManager(binding.root.context, 3 /* spanCount */)
            binding.bookList.addItemDecoration(gridSpacingDecoration)
            binding.bookList.adapter = adapter
        }
    }

    /**
     * A single horizontal row of large covers, spaced by the shared linear decoration.
     */
    inner class LargeItemHolder(view: View) : RecyclerView.ViewHolder(view) {

        val binding: BookListModuleBinding = BookListModuleBinding.bind(view)
        val adapter = LargeCoverBookAdapter(clickListener)

        init {
            binding.viewTitle.moreButton.setOnClickListener(
                ModuleMoreClickListener(
                        this@HomeBookAdapter, 1
                )
            )
            binding.bookList.layoutManager = LinearLayoutManager(
                    binding.root.context,
                    LinearLayoutManager.HORIZONTAL, false
            )
            binding.bookList.addItemDecoration(linearSpacingDecoration)
            binding.bookList.adapter = adapter
        }
    }

    /**
     * The same horizontal row with the small-cover adapter, and also the holder for any item that
     * getItemViewType does not match.
     */
    inner class HorizontalModuleHolder(view: View) : RecyclerView.ViewHolder(view) {

        val binding: BookListModuleBinding = BookListModuleBinding.bind(view)
        val adapter = SmallCoverBookAdapter(clickListener)

        init {
            binding.viewTitle.moreButton.setOnClickListener(
                ModuleMoreClickListener(this@HomeBookAdapter, 1)
            )
            binding.bookList.run {
                layoutManager = LinearLayoutManager(
                        context, LinearLayoutManager.HORIZONTAL, false
                )
                addItemDecoration(linearSpacingDecoration)
                // Qualified because, inside run, the bare name adapter is the RecyclerView
                // property being assigned, not this holder's field.
                adapter = this@HorizontalModuleHolder.adapter
            }
        }

    }

    companion object {
        /**
         * The index GridModuleHolder passes to its ModuleMoreClickListener.
         */
        private const val DEFAULT_INDEX = 0
    }

    /**
     * A carousel section with books only, no title or type, since the banner bind reads just
     * dataList.
     */
    data class EntityBanner(val dataList: List<EntityBookInfo>)

    /**
     * The type is copied onto the more button's tag on each bind. It defaults to 0, except in
     * EntityGridThreeColumn, where it must be given.
     */
    data class EntityGrid(val type: Int = 0,
                          val moduleTitle: String?,
                          val dataList: List<EntityBookInfo>)

    data class EntityGridTwoColumn(val type: Int = 0,
                           val moduleTitle: String?,
                           val dataList: List<EntityBookInfo>)

    data class EntityGridThreeColumn(val type : Int,val moduleTitle: String?,
                           val dataList: List<EntityBookInfo>)

    /**
     * Reached through the else branch of getItemViewType rather than a check of its own.
     */
    data class EntityHorizontal(val type: Int = 0,
                                val moduleTitle: String?,
                                val dataList: List<EntityBookInfo>)

    data class EntityHorizontalLarge(val type: Int = 0,
                                     val moduleTitle: String?,
                                     val dataList: List<EntityBookInfo>)

}
