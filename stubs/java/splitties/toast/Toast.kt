// Stand-in for splitties-toast's createToast (com.louiscad.splitties:splitties-toast).
package splitties.toast

import android.content.Context
import android.widget.Toast

fun Context.createToast(text: CharSequence, duration: Int): Toast = Toast.makeText(this, text, duration)
