/*
 * Holds two integer request codes: 1000 for pay and 1001 for auth.
 */
package app.pay.codes

class PayCodes {
    companion object {
        const val REQUEST_PAY: Int = 1000
        const val REQUEST_AUTH: Int = 1001
    }
}
