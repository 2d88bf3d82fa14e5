package libx.android.common.log

/** The config the libx log reads; set once at startup. */
var libxLogConfig: LibxLogConfig = LibxLogConfig.Builder().builder()
