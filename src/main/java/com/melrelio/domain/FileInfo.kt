package com.melrelio.domain

/**
 * Struct holding information about a file
 */
class FileInfo(val path: String, val size: Long, val mimeType: String) {

    /**
     * Equality stays by reference because only toString is overridden.
     */
    override fun toString(): String {
        return "FileInfo(path='$path', size=$size, mimeType='$mimeType')"
    }
}
