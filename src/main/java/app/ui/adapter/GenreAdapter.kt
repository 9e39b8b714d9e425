/*
 * Items come as a mixed list from ReplaceableListAdapter, and binding picks the label and checked
 * state by each item's type, so one adapter class serves every filter row.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.GenreChipBinding
import app.listener.GenreSelectionListener
import com.dortabex.novel.R
import com.dortabex.novel.api.entity.EntityAlphabetic
import com.dortabex.novel.api.entity.EntityBookType
import com.dortabex.novel.api.entity.EntityGenre
import com.dortabex.novel.api.entity.EntityStatus
import com.google.android.material.chip.Chip

/**
 * One filter row of the genre screen (book types, genres, letters or statuses), one chip per
 * entry. A tap goes to ClickListener(this, 2), which keeps at most one choice checked in the row
 * and reports it to [listener].
 */
class GenreAdapter(val listener: GenreSelectionListener) : ReplaceableListAdapter() {
    /**
     * The four current choices, one per kind of row; they start null, and nothing in this class
     * reads or writes them.
     */
    var selectedBookType: EntityBookType? = null
    var selectedGenre: EntityGenre? = null
    var selectedAlphabetic: EntityAlphabetic? = null
    var selectedStatus: EntityStatus? = null

    class GenreHolder(val binding: GenreChipBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val chip = LayoutInflater.from(parent.context).inflate(R.layout.view_genre_chip, parent, false) as Chip
        /**
         * Made checkable so the chip can show a checked state; the bound item's flag sets that
         * state on every bind.
         */
        chip.isCheckable = true
        /**
         * One listener per created chip; it finds the entry through the tag, so a recycled chip
         * keeps its listener and acts on whatever entry is bound.
         */
        chip.setOnClickListener(ClickListener(this, 2))
        /**
         * The chip serves as both the root and the label of the binding.
         */
        return GenreHolder(GenreChipBinding(chip, chip))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val chip = (holder as GenreHolder).binding.genreLabel
        val item = items[position]
        // ClickListener reads the entry back from the tag.
        chip.tag = item
        // An item of any other type leaves the chip's text and checked state from its previous
        // use.
        when (item) {
            is EntityBookType -> { chip.text = item.value; chip.isChecked = item.isChecked }
            is EntityGenre -> { chip.text = item.name; chip.isChecked = item.checked }
            is EntityAlphabetic -> { chip.text = item.value; chip.isChecked = item.isChecked }
            is EntityStatus -> { chip.text = item.desc; chip.isChecked = item.isChecked }
        }
    }
}
