package functions

/** The work a screen does when Back is pressed; the result is ignored (Unit). */
fun interface BackPressCallback {
    fun invoke(): Any?
}
