package app.shop.adapter

import com.cruxlab.sectionedrecyclerview.lib.a_2
import app.databinding.TitleContentBinding

/**
 * Keeps the binding so the adapter fills title and content, and ShopCommentSection can set the
 * header's title and subtitle directly.
 */
class HeaderViewHolder(val binding: TitleContentBinding) : a_2.a_3(binding.root)
