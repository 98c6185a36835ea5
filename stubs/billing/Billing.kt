/*
 * Stand-in for the app store's billing service, which can't be reached here: it answers that the
 * user has not paid for premium.
 */
package billing

import javax.inject.Inject

class Billing @Inject constructor() {
    fun isPremium(): Boolean = false
}
