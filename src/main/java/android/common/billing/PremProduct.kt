/*
 * Describes a premium product with its price, subscription flag, billing period and trial length;
 * isTrial is true only for a positive trial day count.
 */
package android.common.billing

import android.common.R
import androidx.annotation.StringRes

data class PremProduct(
    val productId: String,
    val price: Float,
    val formattedPrice: String,
    val isSubs: Boolean,
    val period: Period = Period.Month,
    val trialPeriodDays: Int = 0
) {
    val isTrial: Boolean
        get() = trialPeriodDays > 0

    enum class Period(@StringRes val nameStr: Int) {
        Week(R.string.week), Month(R.string.month), Month3(R.string.month3), Month6(R.string.month6), Year(R.string.year), Lifetime(R.string.lifetime);

        companion object {
            /**
             * Maps period codes such as P1M or P3M to a period; any other code, such as P2W,
             * yields Lifetime.
             */
            fun from(per: String): Period {
                return when (per) {
                    "P1M" -> Month
                    "P1W" -> Week
                    "P1Y" -> Year
                    "P3M" -> Month3
                    "P6M" -> Month6
                    else -> Lifetime
                }
            }
        }
    }
}
