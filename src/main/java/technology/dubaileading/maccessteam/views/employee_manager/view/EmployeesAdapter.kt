/*
 * Shows employees in a RecyclerView with a text filter over them. Two lists are kept: result holds
 * the full set, and filteredList holds the rows actually drawn, which stay empty until refresh or
 * a published filter fills them. refresh copies new data into both lists. The filter reads result,
 * builds a list of matches and swaps it into filteredList when it publishes. Each bound row passes
 * taps to the one listener set through setOnItemClickListener.
 */
package technology.dubaileading.maccessteam.views.employee_manager.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import technology.dubaileading.maccessteam.R
import technology.dubaileading.maccessteam.views.employee_manager.model.Employees

class EmployeesAdapter(private val context: Context, var result: MutableList<Employees>?) : RecyclerView.Adapter<EmployeesAdapter.MyViewHolder>(){
    private var onItemClickListener : OnItemClickListener?=null
    /**
     * Starts empty, so getItemCount is zero until refresh or a filter publish; a publish replaces
     * this reference rather than copying into it.
     */
    private var filteredList : MutableList<Employees>? = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.row_employee,parent,false)
        return MyViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val employee = filteredList!![position]
        holder.nameTextView.text = employee.name
        holder.designationTextView.text = employee.designation
        holder.employeeIdTextView.text = employee.employee_id

        // The lambda keeps the position from bind time, and notifyDataSetChanged rebinds every
        // row, so it is renewed after each refresh or filter.
        holder.itemView.setOnClickListener{
            onItemClickListener?.onItemClick(employee,position)
        }

        // Only the last row hides its divider: with three rows, position 2 gets GONE and positions
        // 0 and 1 get VISIBLE. The else branch is needed because recycled holders keep their old
        // visibility.
        if (position == filteredList!!.size-1){
            holder.dividerView.visibility = View.GONE
        }else{
            holder.dividerView.visibility = View.VISIBLE
        }
    }

    override fun getItemCount(): Int {
        return filteredList!!.size
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener){
        this.onItemClickListener = onItemClickListener
    }

    inner class MyViewHolder(itemView : View):RecyclerView.ViewHolder(itemView){
        internal val nameTextView: TextView = itemView.findViewById(R.id.nameTextView)
        internal val designationTextView: TextView = itemView.findViewById(R.id.designationTextView)
        internal val employeeIdTextView: TextView = itemView.findViewById(R.id.employeeIdTextView)
        internal val dividerView: View = itemView.findViewById(R.id.dividerView)
    }

    /**
     * Both lists are cleared and refilled with the same items, so a later filter starts from the
     * new full set.
     */
    fun refresh(result: List<Employees>){
        filteredList?.clear()
        filteredList?.addAll(result)
        this.result?.clear()
        this.result?.addAll(result)
        notifyDataSetChanged()
    }

    interface OnItemClickListener{
        fun onItemClick(bean: Employees,position:Int)
    }

    fun getFilter(): Filter{
        return object : Filter(){
            override fun performFiltering(chars: CharSequence?): FilterResults {
                val charString = chars.toString()
                // An empty query publishes the very same list object as result, not a copy. The
                // rows change only when the result is published, on the main thread.
                val publishedList = if (charString.isEmpty()){
                    result
                }else{
                    val filtered = ArrayList<Employees>()
                    // Matching is a case-insensitive substring test on four fields, and a null
                    // field never matches; a query of "dev" keeps an employee whose designation is
                    // "Developer".
                    for (employee in result!!) {
                        if (employee.name?.contains(charString,true) == true ||
                            employee.doj?.contains(charString,true) == true ||
                            employee.designation?.contains(charString,true) == true ||
                            employee.employee_id?.contains(charString,true) == true
                        ) {
                            filtered.add(employee)
                        }
                    }
                    filtered
                }
                val results = FilterResults()
                results.values = publishedList
                return results
            }

            override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults?) {
                if (filterResults!=null && filterResults.values!=null){
                    filteredList = filterResults.values as ArrayList<Employees>
                    notifyDataSetChanged()
                }
            }

        }
    }
}
