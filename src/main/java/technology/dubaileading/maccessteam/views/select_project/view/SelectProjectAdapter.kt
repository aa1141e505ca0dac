/*
 * Shows a list of projects as title rows in a RecyclerView, with a text filter and a click
 * callback. Two lists are kept: result holds the full set, and filteredList holds the rows on
 * screen. refresh copies new data into both lists. The filter reads result on a worker thread and
 * swaps filteredList on the main thread. Each bind sets the title, sends clicks with the project
 * and its position to the listener set through setOnItemClickListener, and hides the divider on
 * the last row.
 */
package technology.dubaileading.maccessteam.views.select_project.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import technology.dubaileading.maccessteam.R
import technology.dubaileading.maccessteam.views.select_project.model.Projects

/**
 * Every data change redraws the whole list through notifyDataSetChanged, so the lint warning for
 * that call is turned off.
 */
@SuppressLint("NotifyDataSetChanged")
class SelectProjectAdapter(
    private val context: Context,
    var result: MutableList<Projects>?
) : RecyclerView.Adapter<SelectProjectAdapter.MyViewHolder>() {
    private var onItemClickListener: OnItemClickListener? = null
    /**
     * Rows on screen; it starts empty, so getItemCount returns zero until refresh or a published
     * filter result fills it.
     */
    private var filteredList: MutableList<Projects>? = ArrayList<Projects>()

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal val nameTextView: TextView = itemView.findViewById(R.id.nameTextView)
        internal val dividerView: View = itemView.findViewById(R.id.dividerView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view: View =
            LayoutInflater.from(context).inflate(R.layout.row_select_project, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val project = filteredList!![position]
        holder.nameTextView.text = project.title

        // The listener is read at click time, so one set after binding is still used; position is
        // an index into the filtered list, not into result.
        holder.itemView.setOnClickListener {
            onItemClickListener?.onItemClick(project, position)
        }

        // Only the last row loses its divider: with 3 rows, position 2 gets GONE and positions 0
        // and 1 get VISIBLE. The else branch matters because recycled holders keep their old
        // visibility.
        if (position == filteredList?.size!! - 1) {
            holder.dividerView.visibility = View.GONE
        } else {
            holder.dividerView.visibility = View.VISIBLE
        }


    }

    override fun getItemCount(): Int {
        return filteredList?.size!!
    }

    interface OnItemClickListener {
        fun onItemClick(bean: Projects, position: Int)
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    /**
     * Both lists are cleared and refilled in place rather than replaced, so a list passed to the
     * constructor as result changes too.
     */
    fun refresh(result: List<Projects>) {
        filteredList?.clear()
        filteredList?.addAll(result)
        this.result?.clear()
        this.result?.addAll(result)
        notifyDataSetChanged()
    }

    fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(chars: CharSequence?): FilterResults {
                val charString = chars.toString()
                // The rows change only when the result is published, on the main thread.
                val publishedList: MutableList<Projects>?
                if (charString.isEmpty()) {
                    // An empty query publishes result itself, which shows every project again.
                    publishedList = result
                } else {
                    // This local shadows the adapter's field, which is left to publishResults.
                    val filteredList = ArrayList<Projects>()
                    for (row in result!!) {
                        // case-insensitive match on the project title
                        if (row.title != null) {
                            // The true argument is ignoreCase, so the query "tow" matches both
                            // "Tower A" and "Old TOWN".
                            if (row.title?.contains(charString, true)!!) {
                                filteredList.add(row)
                            }
                        }
                    }
                    publishedList = filteredList
                }
                val filterResults = FilterResults()
                filterResults.values = publishedList
                return filterResults
            }

            override fun publishResults(
                charSequence: CharSequence?,
                filterResults: FilterResults?
            ) {
                // When values is null, the current rows stay as they are.
                if (filterResults?.values != null) {
                    this@SelectProjectAdapter.filteredList =
                        filterResults.values as ArrayList<Projects>
                    notifyDataSetChanged()
                }
            }
        }
    }
}
