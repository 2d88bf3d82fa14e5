package libx.android.common.log

/**
 * How the libx log writes: isConsole also prints each line to logcat.
 */
class LibxLogConfig private constructor(val isConsole: Boolean) {

    class Builder {
        private var isConsole = false

        fun setIsConsole(isConsole: Boolean): Builder {
            this.isConsole = isConsole
            return this
        }

        fun builder(): LibxLogConfig = LibxLogConfig(isConsole)
    }
}
