/*
 * Binds a list of attendance logs to rows that show the person's name, an icon, background and
 * label picked by the log's mode, and the log's date and time in a new format. The list starts as
 * whatever the constructor gets and is swapped whole by refresh, which redraws every row. Rows are
 * inflated from row_unsynchronized_log, and MyViewHolder finds its four views once, so each bind
 * only sets content.
 */
package technology.dubaileading.maccessteam.views.unsynchronized_logs.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import technology.dubaileading.maccessteam.R
import technology.dubaileading.maccessteam.extensions.parseDate
import technology.dubaileading.maccessteam.views.action.model.AttendanceLog

class UnSynchronizedLogsAdapter(
    private val context: Context,
    var result: List<AttendanceLog>?
) :
    RecyclerView.Adapter<UnSynchronizedLogsAdapter.MyViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.row_unsynchronized_log, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val attendanceLog: AttendanceLog = result!![position]
        // Modes are matched as exact strings: "check-in", "check-out", "out" with the break-out
        // resources and "in" with the break-in ones; any other value sets no icon, background or
        // label here.
        if (attendanceLog.mode == "check-in") {
            holder.actionImageView.background =
                ContextCompat.getDrawable(context, R.drawable.ic_check_in_circle_bg)
            holder.actionImageView.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_check_in
                )
            )
            holder.actionTypeTextView.text = context.getString(R.string.check_in)
        } else if (attendanceLog.mode == "check-out") {
            holder.actionImageView.background =
                ContextCompat.getDrawable(context, R.drawable.ic_check_out_circle_bg)
            holder.actionImageView.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_check_out
                )
            )
            holder.actionTypeTextView.text = context.getString(R.string.checkOut)
        } else if (attendanceLog.mode == "out") {
            holder.actionImageView.background =
                ContextCompat.getDrawable(context, R.drawable.ic_break_out_circle_bg)
            holder.actionImageView.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_break_out
                )
            )
            holder.actionTypeTextView.text = context.getString(R.string.break_out)
        } else if (attendanceLog.mode == "in") {
            holder.actionImageView.background =
                ContextCompat.getDrawable(context, R.drawable.ic_break_in_circle_bg)
            holder.actionImageView.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_break_in
                )
            )
            holder.actionTypeTextView.text = context.getString(R.string.breakIn)
        }
        // Name and date are set for every row, whatever its mode.
        holder.nameTextView.text = attendanceLog.name
        // Joins date and time with a space, parses the result as yyyy-MM-dd HH:mm:ss and writes it
        // back as dd-MM-yyyy HH:mm:ss after the "at" string, so year-month-day turns into
        // day-month-year while the time stays the same.
        holder.dateTimeTextView.text = (context.getString(R.string.at) + " " + parseDate(
            attendanceLog.date + " " + attendanceLog.time,
            "yyyy-MM-dd HH:mm:ss",
            "dd-MM-yyyy HH:mm:ss"
        ))
    }

    override fun getItemCount(): Int {
        return result!!.size
    }

    /**
     * Holds the four row views found once when the holder is created, so recycled rows skip
     * findViewById on each bind.
     */
    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal val actionImageView: ImageView = itemView.findViewById(R.id.actionImageView)
        internal val nameTextView: TextView = itemView.findViewById(R.id.nameTextView)
        internal val actionTypeTextView: TextView = itemView.findViewById(R.id.actionTypeTextView)
        internal val dateTimeTextView: TextView = itemView.findViewById(R.id.dateTimeTextView)
    }

    /**
     * Replaces the list reference rather than its contents and tells the RecyclerView that all
     * rows changed, so every visible row is bound again.
     */
    fun refresh(result: List<AttendanceLog>) {
        this.result = result
        notifyDataSetChanged()
    }
}
