// Stand-in for splitties-resources' colorSL (com.louiscad.splitties:splitties-resources).
package splitties.resources

import android.content.Context
import android.content.res.ColorStateList
import androidx.annotation.ColorRes

fun Context.colorSL(@ColorRes colorRes: Int): ColorStateList = getColorStateList(colorRes)
