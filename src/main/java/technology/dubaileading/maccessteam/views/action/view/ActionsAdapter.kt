/*
 * Binds a list of Actions into rows showing an icon, a title and a divider, and marks at most one
 * row as selected. A row click only reports the Actions and its position to the item listener; the
 * highlight moves only when updateClickedPosition is called, which redraws every row. The selected
 * row gets its hover colour, hides the arrow and plays a tick animation, and the end of that
 * animation notifies the tick listener.
 */
package technology.dubaileading.maccessteam.views.action.view

import android.animation.Animator
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import technology.dubaileading.maccessteam.R
import technology.dubaileading.maccessteam.views.action.model.Actions

/**
 * result must be non-null before the RecyclerView asks for the count or binds a row, because both
 * dereference it with !!.
 */
class ActionsAdapter constructor(private val context: Context, var result: List<Actions>?) : RecyclerView.Adapter<ActionsAdapter.MyViewHolder>() {
    private var onItemClickListener: OnItemClickListener? = null
    private var onTickAnimationCompletedListener: OnTickAnimationCompletedListener? = null
    /**
     * NO_POSITION is -1, which matches no row, so nothing is highlighted until
     * updateClickedPosition is called.
     */
    private var selectedPosition: Int = RecyclerView.NO_POSITION

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.row_action, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val actions: Actions = result!![position]
        // imageBg and image are used as drawable resource ids and must be non-null for every item.
        holder.actionImageView.background = ContextCompat.getDrawable(context, actions.imageBg!!)
        holder.actionImageView.setImageDrawable(ContextCompat.getDrawable(context, actions.image!!))
        holder.titleImageView.text = actions.title
        // With three actions, only position 2 hides its divider, so no line is drawn under the
        // last row.
        if (position == result!!.size - 1)
            holder.dividerView.visibility = View.GONE
        else
            holder.dividerView.visibility = View.VISIBLE
        // The position is captured at bind time, so the click reports the index this row had when
        // it was last bound.
        holder.itemView.setOnClickListener { views ->
            if (onItemClickListener != null)
                onItemClickListener!!.onItemClick(actions, position)
        }
        // View.setForeground exists only from API 23, so older devices show no ripple on the row.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            holder.itemView.foreground = actions.ripple
        if (selectedPosition==position) {
            holder.mainLinearLayout.setBackgroundColor(actions.selectedHoverColor!!)
            holder.rightArrowImageView.visibility = View.INVISIBLE
            holder.tickLottieAnimation.visibility = View.VISIBLE
            holder.tickLottieAnimation.playAnimation()
            // A row bound again keeps its view, so the listener of an earlier bind goes first.
            holder.tickLottieAnimation.removeAllAnimatorListeners()
            holder.tickLottieAnimation.addAnimatorListener(object : Animator.AnimatorListener{
                override fun onAnimationStart(animation: Animator) { }
                // The listener field is read when the animation ends, so a tick listener set after
                // binding is still notified.
                override fun onAnimationEnd(animation: Animator) {
                    if (onTickAnimationCompletedListener != null)
                        onTickAnimationCompletedListener!!.onTickAnimationCompleted()
                }
                override fun onAnimationCancel(animation: Animator) { }
                override fun onAnimationRepeat(animation: Animator) { }
            })
        } else {
            holder.mainLinearLayout.setBackgroundColor(Color.WHITE)
            holder.rightArrowImageView.visibility = View.VISIBLE
            holder.tickLottieAnimation.visibility = View.INVISIBLE
            // A recycled view may still be playing the tick from an earlier selected row, so the
            // animation is stopped here.
            holder.tickLottieAnimation.cancelAnimation()
        }
    }

    override fun getItemCount(): Int {
        return result!!.size
    }

    inner class MyViewHolder (itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal val actionImageView: ImageView = itemView.findViewById(R.id.actionImageView)
        internal val titleImageView: TextView = itemView.findViewById(R.id.titleImageView)
        internal val dividerView: View = itemView.findViewById(R.id.dividerView)
        internal val mainLinearLayout: LinearLayout = itemView.findViewById(R.id.mainLinearLayout)
        internal val tickLottieAnimation: LottieAnimationView = itemView.findViewById(R.id.tickLottieAnimation)
        internal val rightArrowImageView: ImageView = itemView.findViewById(R.id.rightArrowImageView)
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    interface OnItemClickListener {
        fun onItemClick(bean: Actions, position: Int)
    }

    fun setOnTickAnimationCompletedListener(onTickAnimationCompletedListener: OnTickAnimationCompletedListener) {
        this.onTickAnimationCompletedListener = onTickAnimationCompletedListener
    }

    interface OnTickAnimationCompletedListener {
        fun onTickAnimationCompleted()
    }

    /**
     * A null argument throws. Any value outside 0 to size minus 1 leaves no row highlighted, and
     * notifyDataSetChanged rebinds every row so the old selection turns white again.
     */
    fun updateClickedPosition(selectedPosition: Int?) {
        this.selectedPosition = selectedPosition!!
        notifyDataSetChanged()
    }

}
