/*
 * Mutable data holder, every field nullable, describing one action entry: mode, images, title,
 * hover colour and ripple.
 */
package technology.dubaileading.maccessteam.views.action.model

import android.graphics.drawable.Drawable

data class Actions(

    var mode: Int? = null,
    var imageBg: Int? = null,
    var image: Int? = null,
    var title: String? = null,
    var selectedHoverColor: Int? = null,
    var ripple: Drawable? = null
)
