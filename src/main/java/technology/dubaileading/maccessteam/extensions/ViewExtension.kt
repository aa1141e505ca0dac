/*
 * Top-level helpers shared by the screens: toasts, status-bar and keyboard handling, navigation
 * animations, fragment lookup, date reformatting, MD5 hex digests, list chunking, and the fixed
 * list of attendance actions. The progress helpers share the file-level progressDialog, so
 * showProgress and dismissProgress act on the same dialog whichever Context calls them. getActions
 * and the global context helper depend on MAccessKioskApplication.appContext being set before they
 * run.
 */
package technology.dubaileading.maccessteam.extensions

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import technology.dubaileading.maccessteam.R
import technology.dubaileading.maccessteam.application.MAccessKioskApplication
import technology.dubaileading.maccessteam.views.action.model.Actions

/**
 * Holds at most one progress dialog at a time; showProgress replaces it, and dismissProgress hides
 * it but keeps the reference.
 */
private var progressDialog: Dialog? = null

/**
 * Get application context
 */
fun getGlobalContext(): Context {
  // Throws NullPointerException if the application has not yet set appContext.
  return MAccessKioskApplication.appContext!!
}

/**
 * Turns the translucent status bar on or off
 */
fun Activity.setStatusBarTranslucent(makeTranslucent: Boolean) {
  if (makeTranslucent) {
    window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
  } else {
    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
  }
}

/**
 * Set animation default
 */
fun getNavBuilder(): NavOptions.Builder {
  return NavOptions.Builder().setEnterAnim(R.anim.fade_in)
    .setExitAnim(R.anim.fade_out)
    .setPopEnterAnim(R.anim.fade_in)
    .setPopExitAnim(R.anim.fade_out)
}

/**
 * This is used to make simple Toast show easier
 */
fun Context.showToast(message: String?) {
  // If show throws, the stack trace is printed and show is called once more; a second exception
  // propagates to the caller.
  Toast.makeText(this, message, Toast.LENGTH_LONG).let { toast ->
    try {
      toast.show()
    } catch (e: Exception) {
      e.printStackTrace()
      toast.show()
    }
  }
}

/**
 * This is used to show progress dialog box
 */
fun Context.showProgress() {
  // Any dialog still showing is closed first, so repeated calls never leave an older dialog on
  // screen without a reference to it.
  @Suppress("ControlFlowWithEmptyBody")
  if (progressDialog != null) {
    if (progressDialog!!.isShowing) {
      progressDialog?.dismiss()
    }
  }
  progressDialog = Dialog(this)
  progressDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
  progressDialog?.setContentView(R.layout.dialog_progress)
  progressDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
  // Not cancelable, so back presses and outside taps leave it open; only dismissProgress closes
  // it.
  progressDialog?.setCancelable(false)
  progressDialog?.show()
}

/**
 * This is used to dismiss progress dialog
 */
fun Context.dismissProgress() {
  @Suppress("ControlFlowWithEmptyBody")
  if (progressDialog != null) {
    if (progressDialog!!.isShowing) {
      progressDialog?.dismiss()
    }
  }
}

/**
 * This is used to hide soft or virtual keyboard
 */
fun TextView.hideKeyboard() {
  clearFocus()
  val imm = getInputMethodManager()
  // The window token of this view tells the input method manager which window's keyboard to hide.
  imm?.hideSoftInputFromWindow(windowToken, 0)
}

/**
 * Returns the input method manager
 */
private fun TextView.getInputMethodManager(): InputMethodManager? {
  val manager = ContextCompat.getSystemService(context, InputMethodManager::class.java)
  return manager
}

/**
 * Builds the list of actions
 */
fun Context.getActions(): List<Actions> {
  val actions = ArrayList<Actions>()
  // The loop fixes the order check-in, break-out, break-in, check-out, with modes 1 to 4 matching
  // those positions.
  for (value in 0 until 4) {
    when (value) {
      0 -> {
        val action = Actions()
        action.mode = 1
        action.imageBg = R.drawable.ic_check_in_circle_bg
        action.image = R.drawable.ic_check_in
        action.title = getString(R.string.check_in)
        // Colours and ripples come from the application context, while titles use the receiver's
        // resources.
        action.selectedHoverColor = ContextCompat.getColor(getGlobalContext(), R.color.checkInHover)
        action.ripple = ContextCompat.getDrawable(getGlobalContext(), R.drawable.ripple_check_in)
        actions.add(action)
      }

      1 -> {
        val action = Actions()
        action.mode = 2
        action.imageBg = R.drawable.ic_break_out_circle_bg
        action.image = R.drawable.ic_break_out
        action.title = getString(R.string.break_out)
        action.selectedHoverColor =
          ContextCompat.getColor(getGlobalContext(), R.color.breakOutHover)
        action.ripple = ContextCompat.getDrawable(getGlobalContext(), R.drawable.ripple_break_out)
        actions.add(action)
      }
      2 -> {
        val action = Actions()
        action.mode = 3
        action.imageBg = R.drawable.ic_break_in_circle_bg
        action.image = R.drawable.ic_break_in
        action.title = getString(R.string.breakIn)
        action.selectedHoverColor = ContextCompat.getColor(getGlobalContext(), R.color.breakInHover)
        action.ripple = ContextCompat.getDrawable(getGlobalContext(), R.drawable.ripple_break_in)
        actions.add(action)
      }
      3 -> {
        val action = Actions()
        action.mode = 4
        action.imageBg = R.drawable.ic_check_out_circle_bg
        action.image = R.drawable.ic_check_out
        action.title = getString(R.string.checkOut)
        action.selectedHoverColor =
          ContextCompat.getColor(getGlobalContext(), R.color.checkOutHover)
        action.ripple = ContextCompat.getDrawable(getGlobalContext(), R.drawable.ripple_check_out)
        actions.add(action)
      }
    }
  }
  return actions
}

/**
 * Md5 hash
 */
fun String?.md5(): String {
  try {
    val md = MessageDigest.getInstance("MD5")
    // A null receiver makes this!! throw NullPointerException, which is caught below, so null
    // yields an empty string.
    val array = md.digest(this!!.toByteArray())
    val sb = StringBuilder()
    for (i in array.indices) {
      // Masking with 0xFF turns a negative byte into 0 to 255: byte -1 becomes 255, giving "ff";
      // byte 10 gives "a", padded to "0a", so the result is always 32 hex characters.
      var h = Integer.toHexString(0xFF and array[i].toInt())
      while (h.length < 2) h = "0$h"
      sb.append(h)
    }
    return sb.toString()
  } catch (e: NoSuchAlgorithmException) {
    e.printStackTrace()
  } catch (e: NullPointerException) {
    e.printStackTrace()
  }
  return ""
}

/**
 * This is used to get current fragment
 */
fun FragmentManager.getCurrentNavigationFragment(): Fragment? =
  primaryNavigationFragment?.childFragmentManager?.fragments?.first()

/**
 * This is used to parse input date in question in output date format we are looking for
 */
@Suppress("unused")
fun parseDate(inputDateString: String?, inputDateFormat: String?, outputDateFormat: String?): String {
  var formattedDate = ""
  // Only ParseException is caught; on a parse failure the empty string is returned, and other
  // exceptions reach the caller.
  try {
    val nextFormat = SimpleDateFormat(inputDateFormat, Locale.ENGLISH)
    val d = nextFormat.parse(inputDateString)
    val sdf = SimpleDateFormat(outputDateFormat, Locale.ENGLISH)
    formattedDate = sdf.format(d)
  } catch (e: ParseException) {
    e.printStackTrace()
  }
  return formattedDate
}

/**
 * Finds a fragment of the given class inside the navigation host fragment
 */
inline fun <reified F : Fragment> AppCompatActivity.getFragment(fragmentClass: Class<F>): F? {
  // Assumes the first fragment in the activity is the NavHostFragment; the cast throws otherwise,
  // and first() throws if there are no fragments.
  val supportFragmentManager = supportFragmentManager.fragments.first() as NavHostFragment
  supportFragmentManager.childFragmentManager.fragments.forEach {
    // isAssignableFrom also matches subclasses; the first match in the child list is returned.
    if (fragmentClass.isAssignableFrom(it.javaClass)) {
      return it as F
    }
  }
  return null
}

/**
 * Splits the list into chunks of the given size
 */
fun <T> List<T>?.chopped(size: Int): MutableList<MutableList<T>> {
  val list = mutableListOf<MutableList<T>>()
  val count = this?.size
  var i = 0
  // A null receiver makes count!! throw. For 7 items and size 3, the chunks are [0,3), [3,6) and
  // [6,7), with sizes 3, 3 and 1.
  while (i < count!!) {
    val next = i + size
    val subList = this!!.subList(i, minOf(count, next))
    // toMutableList copies each sub-list view, so later changes to the source list do not affect
    // the chunks.
    list += subList.toMutableList()
    i = next
  }
  return list
}
