package com.melrelio.tools.logger

interface Logger {
    companion object {
        /**
         * Must be assigned before the first read, or access throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: Logger
    }
}
