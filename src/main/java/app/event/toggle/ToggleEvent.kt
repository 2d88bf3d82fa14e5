/*
 * Carries a show-or-hide flag, built only by post, which sends it on the app event bus.
 */
package app.event.toggle

class ToggleEvent private constructor(val displayOrHide: Boolean){
    companion object {
        fun post(displayOrHide: Boolean) {
            base.app.AppEventBus.post(
                ToggleEvent(
                    displayOrHide
                )
            )
        }
    }
}
